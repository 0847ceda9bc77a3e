package com.zalmeza.android.fpjs_pro_internal

internal object IntegerResultMapper2 {
    private val tag = SingletonRegistry.SingletonNectar.value()

    fun mapIntegerResult(
        outcome: Outcome2<Int, Throwable>,
    ): Result2<Int> {
        // Success passes the value through unchanged; any failure maps to Generic whatever the
        // throwable is.
        return when (outcome) {
            is SuccessOutcome -> Result2.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> {
                val kind = ErrorKinds.ErrorKind.Generic
                Result2.Err(tag, errorKind = kind)
            }
        }
    }
}
