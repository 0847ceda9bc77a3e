package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {
    private val label = StringKeys.ResultLabelKey.value()
    /**
     * A success carrying a null value is reported as a generic error.
     */
    internal fun toResult(result: Outcome<Boolean, out Throwable>): Result<Boolean> {
        return when (result) {
            is SuccessOutcome -> result.value?.let { Result.Ok(label, it) }
                ?: Result.Err(label, null, SignalError.Reason.Generic)
            
            is FailureOutcome -> {
                val e = result.throwable
                // Only the error itself or its direct cause is checked for NetworkError.
                Result.Err(label, null, if (e is NetworkError || e.cause is NetworkError) SignalError.Reason.Network2 else SignalError.Reason.Generic)
            }
        }
    }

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
