/*
 * Holds a liquidation overview and its details, each null when absent.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LiquidationOverviewResponse(
    val overview: LiquidationOverviewDto? = null,
    val details: LiquidationDetailsDto? = null
)
