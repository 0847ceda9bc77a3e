package com.zalmeza.android.fpjs_pro_internal

object StringResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder53.instance.label()
    fun mapStringResult(outcome: Outcome<String, Throwable>):
            CollectResult<String> {
        return when (outcome) {
            is SuccessOutcome -> CollectResult.Ok(tag, outcome.value)
            is FailureOutcome -> {
                // A failure counts as network only when the throwable or its direct cause is a
                // NetworkError; deeper causes fall through to Generic.
                val isNetwork = outcome.value is NetworkError ||
                        outcome.value.cause is NetworkError
                if (isNetwork) {
                    CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Network2)
                } else {
                    CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
