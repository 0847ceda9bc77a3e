/*
 * Pairs one day's label with the trading-hours segments listed for it.
 */
package com.ixlatix.app.futures

import androidx.annotation.Keep

@Keep
data class FuturesTradingHoursDaySchedule(
    val dayLabel: String,
    val segments: List<FuturesTradingHoursSegment>
)
