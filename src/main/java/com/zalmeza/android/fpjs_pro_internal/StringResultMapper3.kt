package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder53.value()
    fun mapStringResult(outcome: Outcome2<String, Throwable>):
            SignalResult<String> {
        return when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(tag, outcome.value)
            is FailureOutcome -> {
                // A failure counts as network only when the throwable or its direct cause is a
                // NetworkException2; deeper causes fall through to Generic.
                val isNetwork = outcome.error is NetworkException2 ||
                        outcome.error.cause is NetworkException2
                if (isNetwork) {
                    SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Network2)
                } else {
                    SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
