package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {
    private val TAG = SingletonRegistry.SingletonZephyr.instance.key()
    fun Outcome2<Boolean, Throwable>.toBooleanResult(): Result2<Boolean> {
        return when (this) {
            is SuccessOutcome -> {
                Result2.Ok(value = this.value, tag = TAG)
            }
            is FailureOutcome -> {
                val cause = error
                // Network is chosen only when the error or its direct cause is a NetworkException;
                // deeper wrapping falls back to Generic.
                Result2.Err(
                    tag = TAG,
                    description = null,
                    errCode = if (cause is NetworkException || cause.cause is NetworkException) {
                        ErrorKinds.ErrorKind.Network.instance
                    } else {
                        ErrorKinds.ErrorKind.Generic.instance
                    }
                )
            }
        }
    }
}
