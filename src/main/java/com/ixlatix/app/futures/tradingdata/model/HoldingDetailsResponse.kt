/*
 * Wraps an optional HoldingDetailsDto under details, which stays null when absent.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class HoldingDetailsResponse(
    val details: HoldingDetailsDto? = null
)
