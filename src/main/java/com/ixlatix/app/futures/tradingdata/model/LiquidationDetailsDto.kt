/*
 * Holds liquidation detail series as separate string lists for times, prices, long side and short
 * side.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LiquidationDetailsDto(
    val times: List<String>? = null,
    val prices: List<String>? = null,
    val longSide: List<String>? = null,
    val shortSide: List<String>? = null
)
