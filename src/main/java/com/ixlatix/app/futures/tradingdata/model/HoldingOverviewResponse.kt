/*
 * Pairs an optional overview with optional details, and either may be null on its own.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class HoldingOverviewResponse(
    val overview: HoldingOverviewDto? = null,
    val details: HoldingDetailsDto? = null
)
