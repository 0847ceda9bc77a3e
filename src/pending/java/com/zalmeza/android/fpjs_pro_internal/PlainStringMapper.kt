package com.zalmeza.android.fpjs_pro_internal

object PlainStringMapper {
    private val tag = SingletonRegistry.SingletonTrio.instance.label()

    fun mapPlainString(outcome: Outcome<String, Throwable>): CollectResult<String> {
        // The success string passes unchanged; every failure maps to Generic regardless of its
        // throwable.
        return when (outcome) {
            is SuccessOutcome -> CollectResult.Ok(tag, outcome.value)
            is FailureOutcome -> CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
    }
}
