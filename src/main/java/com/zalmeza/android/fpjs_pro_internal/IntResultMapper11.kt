/*
 * Converts an integer outcome, whose failure is a Throwable, into a SignalResult under one shared
 * label. A failure is checked for NetworkException twice, first on the error itself and then on
 * its immediate cause, so a wrapped network error still reports Network2.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper11 {
    private val label = Strings.TitleStrings.value

    // A network failure, directly or as the cause, maps to Network2; anything else to Generic.
    @JvmStatic
    fun toIntegerResult(outcome: TypedOutcome<Int, Throwable>): SignalResult<Int> = when (outcome) {
        is SuccessOutcome -> SignalResult.Ok(payload = outcome.value, label = label)
        is FailureOutcome -> when (val err = outcome.error) {
            is NetworkException -> SignalResult.Err(
                errorKind = ErrorKinds.ErrorKind.Network2, label = label
            )
            else -> when {
                // Only one level of cause is checked, so a network error nested deeper ends up as
                // Generic.
                err.cause is NetworkException -> SignalResult.Err(
                    errorKind = ErrorKinds.ErrorKind.Network2, label = label
                )
                else -> SignalResult.Err(
                    errorKind = ErrorKinds.ErrorKind.Generic, label = label
                )
            }
        }
    }
}
