/*
 * Holds one trimmed resource-slot entry ready for display and tracking.
 */
package com.ixlatix.app.market.slot

data class QuotesSlotUi(
    val activityId: String?,
    val configVersion: String,
    val iconUrl: String?,
    val content: String,
    val jumpUrl: String?,
    val entryKey: String?,
)
