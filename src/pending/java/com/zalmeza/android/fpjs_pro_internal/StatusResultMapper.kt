package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps an [Int] result to a
 * [Signal<Int>] result
 */
internal object StatusResultMapper {

    private val tag = SignalName.Status.key
    fun mapToStatusResult(p: Result2<Int, Throwable>): Signal<Int> {
        return when (p) {
            is Success -> Signal.SignalSuccess(tag, p.value)
            is Failure -> {
                val e = p.error
                // Only the direct cause is checked.
                val errorUnwrapped = e.cause
                Signal.SignalFailure(tag, null,
                    status = when {
                        (e is NetworkException2) || (errorUnwrapped is NetworkException2) -> StatusCode.ErrorStatus.ErrorTimeout
                        ((e is CodedException) || (errorUnwrapped is CodedException)) -> StatusCode.ErrorStatus.ErrorSpecific
                        ((e is CodedError) || (errorUnwrapped is CodedError)) -> StatusCode.ErrorStatus.ErrorOther
                        else -> StatusCode.ErrorStatus.ErrorUnknown
                    })
            }
        }
    }
}
