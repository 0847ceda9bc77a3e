/*
 * Converts a TypedOutcome of Boolean into a SignalResult tagged with SingletonCobalt's value. A
 * success holding true or false becomes Ok with that value. A success whose value is null, or any
 * failure, becomes an Err with a null payload. For a failure, the error kind depends on the
 * exception chain.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NullableBooleanResultMapper {
    private val TAG = SingletonRegistry.SingletonCobalt.value()
    fun TypedOutcome<Boolean, Throwable>.toBooleanResult(): SignalResult<Boolean> {
        return when (this) {
            is SuccessOutcome -> {
                // A null value gives a Generic Err instead of Ok, so Ok only ever carries a real
                // Boolean.
                value?.let { value ->
                    SignalResult.Ok(TAG, value)
                } ?: run {
                    SignalResult.Err(
                        TAG,
                        null,
                        ErrorKinds.ErrorKind.Generic
                    )
                }
            }
            is FailureOutcome -> {
                val cause = error
                // Checks SignalUnavailableException, not NetworkException; only the error or its direct cause
                // counts toward Network.
                SignalResult.Err(
                    TAG,
                    null,
                    if (cause is SignalUnavailableException || cause.cause is SignalUnavailableException) {
                        ErrorKinds.ErrorKind.Network2
                    } else {
                        ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
