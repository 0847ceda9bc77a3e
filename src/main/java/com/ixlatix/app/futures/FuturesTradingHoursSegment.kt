/*
 * Describes one segment by its start and end ratios and an integer category.
 */
package com.ixlatix.app.futures

import androidx.annotation.Keep

@Keep
data class FuturesTradingHoursSegment(
    val startRatio: Float,
    val endRatio: Float,
    val categoryType: Int
)
