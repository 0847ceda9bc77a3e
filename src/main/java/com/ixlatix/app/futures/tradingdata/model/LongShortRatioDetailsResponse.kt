/*
 * Groups two long/short ratio detail sets, top account and top holding account, each defaulting to
 * null.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LongShortRatioDetailsResponse(
    val topAccountDetails: LongShortRatioDetailsDto? = null,
    val topHoldingAccountDetails: LongShortRatioDetailsDto? = null
)
