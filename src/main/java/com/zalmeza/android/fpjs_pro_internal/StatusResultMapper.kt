/*
 * Converts an Int outcome into a Status-tagged SignalResult, classifying failures by exception
 * type.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps an [Int] result to a
 * [SignalResult<Int>] result
 */
internal object StatusResultMapper {

    private val tag = Strings.Status.value
    fun mapToStatusResult(p: TypedOutcome<Int, Throwable>): SignalResult<Int> {
        return when (p) {
            is SuccessOutcome -> SignalResult.Ok(tag, p.value)
            is FailureOutcome -> {
                val e = p.error
                // Only one level of cause is inspected, so a CodedException wrapped twice falls to
                // Generic.
                val errorUnwrapped = e.cause
                // Checks run in order, so an error wrapping a SignalUnavailableException maps to
                // Network2 even if it is itself a CodedException.
                SignalResult.Err(
                    tag,
                    null,
                    when {
                        (e is SignalUnavailableException) || (errorUnwrapped is SignalUnavailableException) -> ErrorKinds.ErrorKind.Network2
                        ((e is CodedException) || (errorUnwrapped is CodedException)) -> ErrorKinds.ErrorKind.ErrorSpecific
                        ((e is CodedError) || (errorUnwrapped is CodedError)) -> ErrorKinds.ErrorKind.ErrorOther
                        else -> ErrorKinds.ErrorKind.Generic
                    })
            }
        }
    }
}
