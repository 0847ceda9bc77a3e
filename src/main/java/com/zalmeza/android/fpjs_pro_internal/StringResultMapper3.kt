package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder53.value()
    fun mapStringResult(outcome: Outcome2<String, Throwable>):
            Result2<String> {
        return when (outcome) {
            is SuccessOutcome -> Result2.Ok(tag, outcome.value)
            is FailureOutcome -> {
                // A failure counts as network only when the throwable or its direct cause is a
                // NetworkException2; deeper causes fall through to Generic.
                val isNetwork = outcome.error is NetworkException2 ||
                        outcome.error.cause is NetworkException2
                if (isNetwork) {
                    Result2.Err(tag, null, ErrorKinds.ErrorKind.Network2)
                } else {
                    Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
