/*
 * Holds series of times, long side, short side and long side ratio values as nullable string
 * lists.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class LongShortRatioDetailsDto(
    val times: List<String>? = null,
    val longSide: List<String>? = null,
    val shortSide: List<String>? = null,
    val longSideRatio: List<String>? = null
)
