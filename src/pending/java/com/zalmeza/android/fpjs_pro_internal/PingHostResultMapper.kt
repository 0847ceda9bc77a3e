package com.zalmeza.android.fpjs_pro_internal

internal object PingHostResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder43.instance.key()
    fun Outcome2<PingHostHelper, Throwable>.toIntResult(): Result2<Int> {
        // Every failure maps to Generic whatever its cause; success carries the helper's code from
        // toCode.
        return when (this) {
            is SuccessOutcome -> {
                Result2.Ok(tag = TAG, value = this.value.toCode())
            }
            is FailureOutcome -> {
                val cause = error
                Result2.Err(
                    tag = TAG,
                    description = null,
                    errCode = ErrorKinds.ErrorKind.Generic.instance
                )
            }
        }
    }
}
