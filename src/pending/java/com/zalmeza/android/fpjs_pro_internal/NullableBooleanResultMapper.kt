package com.zalmeza.android.fpjs_pro_internal

internal object NullableBooleanResultMapper {
    private val TAG = SingletonRegistry.SingletonCobalt.instance.key()
    fun Outcome2<Boolean, Throwable>.toBooleanResult(): Result2<Boolean> {
        return when (this) {
            is SuccessOutcome -> {
                // A null value yields a Generic error instead of Ok.
                value?.let { value ->
                    Result2.Ok(tag = TAG, value = value)
                } ?: run {
                    Result2.Err(
                        tag = TAG,
                        description = null,
                        errCode = ErrorKinds.ErrorKind.Generic.instance,
                    )
                }
            }
            is FailureOutcome -> {
                val cause = error
                // Checks NetworkError, not NetworkException; only the error or its direct cause
                // counts toward Network.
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
