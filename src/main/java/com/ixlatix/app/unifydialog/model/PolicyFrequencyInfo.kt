/*
 * Per-policy show counts for the current period and in total, both starting at zero, tagged with
 * the update time string given at construction.
 */
package com.ixlatix.app.unifydialog.model

import androidx.annotation.Keep

@Keep
class PolicyFrequencyInfo(val updateTime: String) {
    var periodEndTime: Long = 0

    var periodShowCount: Int = 0

    var totalShowCount: Int = 0

    override fun toString(): String {
        return "PolicyFrequencyInfo{periodEndTime=" + periodEndTime + ", periodShowCount=" + periodShowCount + ", totalShowCount=" + totalShowCount + ", updateTime=" + updateTime + "}"
    }
}
