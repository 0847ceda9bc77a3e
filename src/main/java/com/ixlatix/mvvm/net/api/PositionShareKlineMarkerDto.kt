/*
 * Describes one chart marker; barIndex stays null when absent, while the other numbers default to
 * zero.
 */
package com.ixlatix.mvvm.net.api

import androidx.annotation.Keep

@Keep
data class PositionShareKlineMarkerDto(
    val type: String? = null,
    val time: Long = 0L,
    val barIndex: Int? = null,
    val barTime: Long = 0L,
)
