/*
 * Turns an Outcome2 into an Int SignalResult. A success is passed through DeviceInfo.getCode, and
 * a failure becomes a generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper2 {
    private val label = Strings.IntResultLabel.value

    @JvmStatic
    fun toIntResult(outcome: Outcome2<Status, Throwable>): SignalResult<Int> {
        return if (outcome is SuccessOutcome) {
            SignalResult.Ok(label, DeviceInfo.getCode(outcome.value))
        } else if (outcome is FailureOutcome) {
            val err: Throwable = outcome.error
            // The error is dropped, so callers see only ErrorKind.Generic with a null second
            // argument.
            SignalResult.Err(label, null, ErrorKind.Generic)
        } else {
            // Reached only by an Outcome2 that is neither subtype.
            throw kotlin.NoWhenBranchMatchedException()
        }
    }
}
