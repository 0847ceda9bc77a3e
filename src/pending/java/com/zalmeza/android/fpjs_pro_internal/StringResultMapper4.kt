package com.zalmeza.android.fpjs_pro_internal

object StringResultMapper {
    private val logTag = W29288.kg_2.g.setPivotYN16904()

    @JvmStatic
    fun toStringResult(stringOutcome: Outcome<String, Throwable>): Result<String> =
        when (stringOutcome) {
            is FailureOutcome -> {
                Result.Err(
                    logTag,
                    returnType = null,
                    status = when {
                        // A timeout counts whether it is thrown directly or wrapped one level deep
                        // as the cause; deeper nesting falls to ErrorUnknown.
                        stringOutcome.error is ExecutionTimeoutException ||
                            stringOutcome.error.cause is ExecutionTimeoutException -> StatusCode.ErrorStatus.ErrorTimeout

                        else -> StatusCode.ErrorStatus.ErrorUnknown
                    }
                )
            }

            is SuccessOutcome -> {
                Result.Ok(logTag, stringOutcome.value)
            }
        }
}
