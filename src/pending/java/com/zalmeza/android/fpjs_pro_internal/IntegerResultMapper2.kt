package com.zalmeza.android.fpjs_pro_internal

object IntegerResultMapper2 {
    private val tag = SingletonRegistry.SingletonNectar.instance.label()

    fun mapIntegerResult(
        outcome: Outcome<Int, Throwable>,
    ): CollectResult<Int> {
        // Success passes the value through unchanged; any failure maps to Generic whatever the
        // throwable is.
        return when (outcome) {
            is SuccessOutcome -> CollectResult.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> {
                val kind = ErrorKinds.ErrorKind.Generic
                CollectResult.Err(tag, errorKind = kind)
            }
        }
    }
}
