/*
 * Converts a boolean fetch outcome into a SignalResult that always carries one shared label. A
 * success passes its value through unchanged. A failure is sorted by the kind of
 * FetchResult.Outcome it holds.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object InCallResultMapper {
    private val label = Strings.PrefixStrings.value

    @JvmStatic
    fun toBooleanResult(outcome: TypedOutcome<Boolean, FetchResult.Outcome>): SignalResult<Boolean> =
        when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(payload = outcome.value, label = label)
            is FailureOutcome -> when (val inner = outcome.error) {
                is FetchResult.Outcome.Network -> {
                    // Network and Specific outcomes get their own error kinds, and every other
                    // outcome falls back to Generic.
                    SignalResult.Err(
                        errorKind = ErrorKinds.ErrorKind.Network2,
                        label = label
                    )
                }
                is FetchResult.Outcome.Specific -> {
                    SignalResult.Err(errorKind = ErrorKinds.ErrorKind.ErrorSpecific, label = label)
                }
                else -> SignalResult.Err(errorKind = ErrorKinds.ErrorKind.Generic, label = label)
            }
        }
}
