package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper8 {

    private val logTag = SingletonRegistry.SingletonDelta.value()

    @JvmStatic
    fun mapResult(result: Outcome2<Int, Throwable>): Result2<Int> =
        when (result) {
            is SuccessOutcome -> Result2.Ok(
                logTag = logTag,
                payload = result.value.toInt()
            )

            is FailureOutcome -> Result2.Err(
                logTag = logTag,
                cause = null,
                errorCode = ErrorKinds.ErrorKind.Generic
            )
        }
}
