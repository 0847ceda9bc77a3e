/*
 * Converts a string outcome into a SignalResult. A success passes its value through, and a failure
 * becomes an Err whose kind depends on whether a timeout caused it.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper4 {
    private val logTag = W29288.kg_2.g.setPivotYN16904()

    @JvmStatic
    fun toStringResult(stringOutcome: TypedOutcome<String, Throwable>): SignalResult<String> =
        when (stringOutcome) {
            is FailureOutcome -> {
                SignalResult.Err(
                    logTag,
                    null,
                    when {
                        // Only the error itself and its direct cause are checked. A timeout
                        // wrapped two levels deep falls through to Generic.
                        stringOutcome.error is ExecutionTimeoutException ||
                            stringOutcome.error.cause is ExecutionTimeoutException -> ErrorKinds.ErrorKind.Network2

                        else -> ErrorKinds.ErrorKind.Generic
                    }
                )
            }

            is SuccessOutcome -> {
                SignalResult.Ok(logTag, stringOutcome.value)
            }
        }
}
