package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper2 {
    private val tag = SingletonRegistry.SingletonHolder41.value()

    @JvmStatic
    fun mapResult(p: Outcome2<String, Throwable>): Result2<String> = when (p) {
        is SuccessOutcome -> Result2.Ok(tag, p.value)
        is FailureOutcome -> Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    }

}
