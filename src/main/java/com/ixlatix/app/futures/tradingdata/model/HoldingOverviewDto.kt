package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

/**
 * All fields are nullable strings.
 */
@Keep
data class HoldingOverviewDto(
    val timestamp: String? = null,
    val holdingCoin: String? = null,
    val holdingUSD: String? = null,
    val changePercent1h: String? = null,
    val changePercent4h: String? = null,
    val changePercent12h: String? = null,
    val changePercent24h: String? = null
)
