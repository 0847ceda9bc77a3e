/*
 * Turns a list of SealedOutcome values into a SignalResult of 0/1 flags that is always Ok, keeping
 * the list's order and length.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FlagMapper {
    private val logTag = W29288.t3.g.setPivotYN16904()

    @JvmStatic
    fun mapToFlags(sealedOutcomes: List<SealedOutcome>): SignalResult<List<Int>> = SignalResult.Ok(logTag,
        sealedOutcomes.map { sealedData ->
            when (sealedData) {
                // For example, [Ready, Pending, Ready] gives [1, 0, 1]. The when has no else
                // branch, so it must name every case.
                SealedOutcome.Pending -> 0
                SealedOutcome.Ready -> 1
            }
        }
    )
}
