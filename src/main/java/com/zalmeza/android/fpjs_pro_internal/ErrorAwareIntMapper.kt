package com.zalmeza.android.fpjs_pro_internal

internal object ErrorAwareIntMapper {
    private val categoryTag: String = SingletonRegistry.SingletonRipple.value()

    fun map(result: TypedOutcome<Int, Throwable>): SignalResult<Int> {
        return when (result) {
            is SuccessOutcome -> SignalResult.Ok(
                label = categoryTag,
                payload = result.value
            )
            is FailureOutcome -> {
                // Only a SignalUnavailableException that is the error itself or its direct cause counts as
                // a timeout. Deeper nesting falls back to ErrorUnknown.
                val errorStatus =
                    if (result.error is SignalUnavailableException || result.error.cause is SignalUnavailableException) {
                        ErrorKinds.ErrorKind.Network2
                    } else {
                        ErrorKinds.ErrorKind.Generic
                    }
                SignalResult.Err(
                    label = categoryTag,
                    payload = null,
                    errorKind = errorStatus
                )
            }
        }
    }
}
