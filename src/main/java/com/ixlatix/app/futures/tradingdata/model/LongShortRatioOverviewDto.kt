/*
 * Holds a timestamp string and four LongShortPercentDto readings named for 1h, 4h, 12h and 24h,
 * all nullable.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LongShortRatioOverviewDto(
    val timestamp: String? = null,
    val longPercent1h: LongShortPercentDto? = null,
    val longPercent4h: LongShortPercentDto? = null,
    val longPercent12h: LongShortPercentDto? = null,
    val longPercent24h: LongShortPercentDto? = null
)
