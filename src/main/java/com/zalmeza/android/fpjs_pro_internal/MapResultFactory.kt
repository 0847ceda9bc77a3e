package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory for creating [SignalResult] instances from map operations.
 */
internal object MapResultFactory {

    /**
     * Resolved once at object initialisation and shared by every result this factory builds.
     */
    private val sourceName: String = SingletonRegistry.SingletonMapSource.value()

    /**
     * Converts an [TypedOutcome] containing a map of strings to any type to a [SignalResult] containing a map of strings.
     *
     * @param value An [TypedOutcome] containing a map of strings to any type or an error.
     * @return A [SignalResult] encapsulating the map of strings to any type or an error.
     */
    @JvmStatic
    fun toMapResult(value: TypedOutcome<Map<String, Any?>, Throwable>): SignalResult<Map<String, Any?>> {
        val result: SignalResult<Map<String, Any?>> = when (value) {
            is SuccessOutcome -> SignalResult.Ok(sourceName, value.value)
            is FailureOutcome -> SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Generic)
        }
        return result
    }

}
