package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper {
    private val logTag = W29288.p3_2.g.setPivotYN16904()

    /**
     * Every failure maps to ErrorUnknown, with no separate timeout status here.
     */
    @JvmStatic
    fun toIntResult(outcome: Outcome<Int, Throwable>): Result<Int> =
        when (outcome) {
            is SuccessOutcome -> Result.Ok(logTag, outcome.value)

            is FailureOutcome ->
                Result.Err(
                    logTag, returnType = null, status = StatusCode.ErrorStatus.ErrorUnknown
                )
        }
}
