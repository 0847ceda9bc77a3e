package com.zalmeza.android.fpjs_pro_internal

object ErrorAwareIntMapper {
    private val categoryTag: String = SingletonRegistry.SingletonRipple.instance.label()

    fun map(result: Result<Int, Throwable>): Signal<Int> {
        return when (result) {
            is Success -> SignalSuccess(
                rippleLabel = categoryTag,
                value = result.value
            )
            is Failure -> {
                // Only a NetworkException2 that is the error itself or its direct cause counts as
                // a timeout. Deeper nesting falls back to ErrorUnknown.
                val errorStatus =
                    if (result.error is NetworkException2 || result.error.cause is NetworkException2) {
                        ErrorStatus.ErrorTimeout
                    } else {
                        ErrorStatus.ErrorUnknown
                    }
                SignalFailure(
                    rippleLabel = categoryTag,
                    value = null,
                    errorStatus = errorStatus
                )
            }
        }
    }
}
