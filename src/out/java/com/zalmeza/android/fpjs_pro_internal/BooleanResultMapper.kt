package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {
    private val label = Strings.ResultLabelKey.value
    /**
     * A success carrying a null value is reported as a generic error.
     */
    internal fun toResult(result: Outcome2<Boolean, out Throwable>): Result2<Boolean> {
        return when (result) {
            is SuccessOutcome -> result.value?.let { Result2.Ok(label, it) }
                ?: Result2.Err(label, null, ErrorKinds.ErrorKind.Generic)
            
            is FailureOutcome -> {
                val e = result.throwable
                // Only the error itself or its direct cause is checked for NetworkError.
                Result2.Err(label, null, if (e is NetworkError || e.cause is NetworkError) ErrorKinds.ErrorKind.Network2 else ErrorKinds.ErrorKind.Generic)
            }
        }
    }

    private val TAG = SingletonRegistry.SingletonZephyr.value()
    fun Outcome2<Boolean, Throwable>.toBooleanResult(): Result2<Boolean> {
        return when (this) {
            is SuccessOutcome -> {
                Result2.Ok(payload = this.value, label = TAG)
            }
            is FailureOutcome -> {
                val cause = error
                // Network is chosen only when the error or its direct cause is a NetworkException;
                // deeper wrapping falls back to Generic.
                Result2.Err(
                    label = TAG,
                    payload = null,
                    errorKind = if (cause is NetworkException || cause.cause is NetworkException) {
                        ErrorKinds.ErrorKind.Network2
                    } else {
                        ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
