/*
 * Holds one slot entry from a network response; every field is nullable with a null default, so an
 * absent value simply stays null.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class QuotesSlotDto(
    val slotId: Long? = null,
    val activityId: String? = null,
    val configVersion: String? = null,
    val iconUrl: String? = null,
    val content: String? = null,
    val jumpUrl: String? = null,
    val slotType: Int? = null,
    val key: String? = null,
    val entryKey: String? = null,
    val name: String? = null
)
