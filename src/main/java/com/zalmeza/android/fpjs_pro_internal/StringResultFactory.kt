package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory for creating [SignalResult] instances from string operations.
 */
internal object StringResultFactory {

    private val sourceName: String = SingletonRegistry.SingletonStringSource.value()

    /**
     * Converts an [TypedOutcome] containing a string to a [SignalResult] containing a string.
     *
     * @param value An [TypedOutcome] containing a string or an error.
     * @return A [SignalResult] encapsulating the string or an error.
     */
    @JvmStatic
    fun toStringResult(value: TypedOutcome<String, Throwable>): SignalResult<String> {
        val result: SignalResult<String> = when (value) {
            is SuccessOutcome -> SignalResult.Ok(sourceName, value.value)
            is FailureOutcome -> {
                // A network error counts whether thrown directly or wrapped one level deep; deeper
                // causes fall back to the generic kind.
                val isNetworkError = value.error is NetworkException || value.error.cause is NetworkException
                val errorKind = if (isNetworkError) ErrorKinds.ErrorKind.Network2 else ErrorKinds.ErrorKind.Generic
                // The throwable itself is not passed on; only its error kind survives.
                SignalResult.Err(sourceName, null, errorKind)
            }
        }
        return result
    }

}
