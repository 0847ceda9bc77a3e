/*
 * Holds long and short side values as strings, both defaulting to null.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LongShortPercentDto(
    val longSide: String? = null,
    val shortSide: String? = null
)
