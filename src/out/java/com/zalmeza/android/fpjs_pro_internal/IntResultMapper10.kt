/*
 * Maps an Int outcome to a SignalResult. A success keeps its value, and every failure becomes a
 * Generic Err that drops the Throwable, with no timeout check.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper {
    private val logTag = W29288.p3_2.g.setPivotYN16904()

    @JvmStatic
    fun toIntResult(outcome: Outcome2<Int, Throwable>): SignalResult<Int> =
        when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(logTag, outcome.value)

            is FailureOutcome ->
                SignalResult.Err(
                    logTag, returnType = null, status = ErrorKinds.ErrorKind.Generic
                )
        }
}
