/*
 * Pairs a text label with a float ratio for one tick.
 */
package com.ixlatix.app.futures

import androidx.annotation.Keep

@Keep
data class FuturesTradingHoursTick(
    val label: String,
    val ratio: Float
)
