/*
 * Mutable per-day record keyed by the constructor timestamp, with two zero-initialised counters
 * and a nullable list of policy id strings.
 */
package com.ixlatix.app.unifydialog.model

import androidx.annotation.Keep

@Keep
class DailyInfo(val dateMills: Long) {
    var homeVisitCount: Long = 0

    var homeStayDuration: Long = 0

    var todayNotShowPolicyIds: MutableList<String?>? = null

    override fun toString(): String {
        return "DailyInfo{ dateMills=$dateMills, homeVisitCount=$homeVisitCount, homeStayDuration=$homeStayDuration, todayNotShowPolicyIds=$todayNotShowPolicyIds}"
    }
}
