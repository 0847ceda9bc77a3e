/*
 * Immutable holder pairing a countdown end time with a category and window bounds.
 */
package com.ixlatix.app.futures

import androidx.annotation.Keep

@Keep
data class FuturesLowLiquidityState(
    val countdownEndMillis: Long,
    val categoryType: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
)
