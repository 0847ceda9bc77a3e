/*
 * Groups a timestamp string with LiquidationAmountDto values for the 1h, 4h, 12h and 24h fields,
 * any of which may be null.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LiquidationOverviewDto(
    val timestamp: String? = null,
    val liquidation1h: LiquidationAmountDto? = null,
    val liquidation4h: LiquidationAmountDto? = null,
    val liquidation12h: LiquidationAmountDto? = null,
    val liquidation24h: LiquidationAmountDto? = null
)
