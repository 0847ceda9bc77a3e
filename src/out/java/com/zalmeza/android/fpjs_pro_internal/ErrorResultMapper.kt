/*
 * Reduces a root fd detection outcome to its total count as an Int signal and classifies failures
 * into an error status.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ErrorResultMapper {

    private val tag = Strings.RootFdCounts.value
    fun mapToErrorResult(p: SignalResult<RootFdDetectionCounts, Throwable>): SignalResult<Int> {
        // Success reports only totalCount(), not the separate counts.
        return when (p) {
            is SuccessOutcome -> SignalResult.Ok(tag, p.value.totalCount())
            is FailureOutcome -> {
                val error = p.error
                SignalResult.Err(tag, null, status = classifyError(error))
            }
        }
    }

    private fun classifyError(e: Throwable): StatusCode.ErrorStatus {
        // Only the error and its direct cause are checked; UnusableValueException maps to
        // ErrorSpecific and anything else to Generic.
        val errorUnwrapped = e.cause
        val errorStatus = when {
            e is SignalUnavailableException || errorUnwrapped is SignalUnavailableException -> ErrorKinds.ErrorKind.Network2
            e is UnusableValueException || errorUnwrapped is UnusableValueException -> ErrorKinds.ErrorKind.ErrorSpecific
            else -> ErrorKinds.ErrorKind.Generic
        }
        return errorStatus
    }
}
