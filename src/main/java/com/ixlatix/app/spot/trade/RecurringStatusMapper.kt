/*
 * Turns raw status codes or names into RUNNING, STOPPED or PAUSED; unknown values pass through
 * trimmed and uppercased.
 */
package com.ixlatix.app.spot.trade

import java.util.Locale

object RecurringStatusMapper {
    fun normalizeStatus(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        return when (raw.trim().uppercase(Locale.ROOT)) {
            "1", "ACTIVE", "RUNNING" -> "RUNNING"
            "2", "STOPPED" -> "STOPPED"
            "3", "PAUSED" -> "PAUSED"
            else -> raw.trim().uppercase(Locale.ROOT)
        }
    }

    /**
     * Codes 1 and 3 normalize to RUNNING and PAUSED, the two statuses isActiveStatus accepts.
     */
    fun getActiveStatusCodes(): List<String> = listOf("1", "3")

    fun isActiveStatus(normalizedStatus: String?): Boolean {
        return normalizedStatus == "RUNNING" || normalizedStatus == "PAUSED"
    }
}
