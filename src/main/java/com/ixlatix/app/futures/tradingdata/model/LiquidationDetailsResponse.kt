/*
 * Wraps one LiquidationDetailsDto read from the JSON key details; it stays null when absent.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LiquidationDetailsResponse(
    val details: LiquidationDetailsDto? = null
)
