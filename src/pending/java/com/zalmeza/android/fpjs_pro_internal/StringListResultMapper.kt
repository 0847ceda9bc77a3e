package com.zalmeza.android.fpjs_pro_internal

internal object StringListResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder57.instance.key()
    fun Outcome2<List<String>, Throwable>.toStringListResult(): Result2<List<String>> {
        return when (this) {
            is SuccessOutcome -> {
                // An empty list still counts as Ok; there is no size check.
                Result2.Ok(tag = TAG, value = this.value)
            }
            is FailureOutcome -> {
                val cause = error
                // Network only when the error or its immediate cause is NetworkError; otherwise
                // Generic.
                Result2.Err(
                    tag = TAG,
                    description = null,
                    errCode = if (cause is NetworkError || cause.cause is NetworkError) {
                        ErrorKinds.ErrorKind.Network.instance
                    } else {
                        ErrorKinds.ErrorKind.Generic.instance
                    }
                )
            }
        }
    }
}
