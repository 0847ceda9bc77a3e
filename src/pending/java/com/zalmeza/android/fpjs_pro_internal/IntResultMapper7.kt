package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper7 {
    private val tag = SingletonRegistry.SingletonIris.instance.label()

    fun mapIntResult(
        outcome: Outcome<Int, Throwable>,
    ): CollectResult<Int> {
        // Success passes the value through; every failure maps to Generic without inspecting the
        // throwable.
        return when (outcome) {
            is SuccessOutcome -> CollectResult.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
    }
}
