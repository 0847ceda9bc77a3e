package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder53.value()
    fun mapStringResult(outcome: TypedOutcome<String, Throwable>):
            SignalResult<String> {
        return when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(tag, outcome.value)
            is FailureOutcome -> {
                // A failure counts as network only when the throwable or its direct cause is a
                // SignalUnavailableException; deeper causes fall through to Generic.
                val isNetwork = outcome.error is SignalUnavailableException ||
                        outcome.error.cause is SignalUnavailableException
                if (isNetwork) {
                    SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Network2)
                } else {
                    SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
