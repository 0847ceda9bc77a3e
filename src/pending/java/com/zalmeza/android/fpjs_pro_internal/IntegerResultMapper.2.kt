package com.zalmeza.android.fpjs_pro_internal

internal object IntegerResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder42.instance.key()
    fun Outcome2<Int, Throwable>.toIntegerResult(): Result2<Int> {
        // Success passes the Int through unchanged; every failure, network or not, becomes Generic
        // with no description.
        return when (this) {
            is SuccessOutcome -> {
                Result2.Ok(tag = TAG, value = value)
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
