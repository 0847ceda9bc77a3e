/*
 * Carries long-side, short-side and liquidateAmount values as raw strings, each nullable.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LiquidationAmountDto(
    val longSide: String? = null,
    val shortSide: String? = null,
    val liquidateAmount: String? = null
)
