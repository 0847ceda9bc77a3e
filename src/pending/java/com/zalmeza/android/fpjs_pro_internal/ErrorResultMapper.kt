package com.zalmeza.android.fpjs_pro_internal

internal object ErrorResultMapper {

    private val tag = SignalName.RootFdCounts.key
    /**
     * Success reports the sum from totalCount, not the individual counts.
     */
    fun mapToErrorResult(p: Result2<RootFdDetectionCounts, Throwable>): Signal<Int> {
        return when (p) {
            is Success -> Signal.SignalSuccess(tag, p.value.totalCount())
            is Failure -> {
                val error = p.error
                Signal.SignalFailure(tag, null, status = classifyError(error))
            }
        }
    }

    private fun classifyError(e: Throwable): StatusCode.ErrorStatus {
        // Only one level of cause is checked; an exception nested deeper maps to ErrorUnknown.
        val errorUnwrapped = e.cause
        val errorStatus = when {
            // Network is tested first, so an error that is both network and timeout maps to
            // ErrorTimeout.
            e is NetworkException2 || errorUnwrapped is NetworkException2 -> StatusCode.ErrorStatus.ErrorTimeout
            e is TimeoutException2 || errorUnwrapped is TimeoutException2 -> StatusCode.ErrorStatus.ErrorSpecific
            else -> StatusCode.ErrorStatus.ErrorUnknown
        }
        return errorStatus
    }
}
