/*
 * Holds a market trend series as separate Float lists of time and close values.
 */
package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep

@Keep
data class MarketTrendsBelbeNex(
    val time: List<Float>, val close: List<Float>
)
