package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper2 {
    private val label = Strings.IntResultLabel.value

    @JvmStatic
    fun toIntResult(outcome: Outcome2<Status, Throwable>): Result2<Int> {
        return if (outcome is SuccessOutcome) {
            Result2.Ok(label, DeviceInfo.getCode(outcome.value))
        } else if (outcome is FailureOutcome) {
            val err: Throwable = outcome.error
            // The error is dropped here, and every failure maps to Generic.
            Result2.Err(label, null, ErrorKind.Generic)
        } else {
            // Outcomes that are neither success nor failure throw.
            throw kotlin.NoWhenBranchMatchedException()
        }
    }
}
