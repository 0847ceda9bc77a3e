package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper5 {
    private val tag = SingletonRegistry.SingletonMeadow.value()

    @JvmStatic
    fun mapResult(p: Outcome2<Int, Throwable>): Result2<Int> = when (p) {
        is SuccessOutcome -> Result2.Ok(tag, p.value)
        is FailureOutcome -> Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    }

}
