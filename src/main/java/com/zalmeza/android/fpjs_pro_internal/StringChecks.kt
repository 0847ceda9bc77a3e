/*
 * Probes native signal levels and returns a typed outcome. API level 36 and above gets Failure
 * before any native call. Otherwise the first array element is a status code: a positive code
 * succeeds with the rest of the array, -3 means Unsupported, and everything else means
 * Unavailable. Any failure reported by setPivotYN16904 itself also becomes Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal class StringChecks(private val context: NativeDeviceInfo) {

    sealed class ProbeResult {
        object Unsupported : ProbeResult()
        object Unavailable : ProbeResult()
        object Failure : ProbeResult()
    }

    companion object

    fun probe(): TypedOutcome<CloneCgroupPids, ProbeResult> = when (val result =
        setPivotYN16904 {
            if (Build.VERSION.SDK_INT >= 36) FailureOutcome(ProbeResult.Failure) else {
                // Example: [5, 10, 20] gives CloneCgroupPids(5, [10, 20]).
                val raw = context.getSignalLevels()
                // The first element is the status code, the remaining ones are passed on as values.
                when (val rc = raw?.firstOrNull()) {
                    // Both a null array and an empty one reach this branch, because firstOrNull
                    // returns null for either.
                    null -> FailureOutcome(ProbeResult.Unavailable)
                    -3 -> FailureOutcome(ProbeResult.Unsupported)
                    in 1..Int.MAX_VALUE -> SuccessOutcome(
                        CloneCgroupPids(rc, raw.drop(1))
                    )
                    else -> FailureOutcome(ProbeResult.Unavailable)
                }
            }
        }) {
        is SuccessOutcome -> result.value
        is FailureOutcome -> FailureOutcome(ProbeResult.Unavailable)
    }

}
