package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper7 {
    private val tag = SingletonRegistry.SingletonIris.value()

    fun mapIntResult(
        outcome: Outcome2<Int, Throwable>,
    ): Result2<Int> {
        // Success passes the value through; every failure maps to Generic without inspecting the
        // throwable.
        return when (outcome) {
            is SuccessOutcome -> Result2.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> Result2.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
    }
}
