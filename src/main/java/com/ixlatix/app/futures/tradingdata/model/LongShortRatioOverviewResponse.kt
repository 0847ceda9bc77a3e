/*
 * Combines a long/short ratio overview with top account and top holding account details, each
 * defaulting to null.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LongShortRatioOverviewResponse(
    val overview: LongShortRatioOverviewDto? = null,
    val topAccountDetails: LongShortRatioDetailsDto? = null,
    val topHoldingAccountDetails: LongShortRatioDetailsDto? = null
)
