/*
 * Nullable string lists of times, prices and holdings; @Keep preserves it from shrinking.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep

@Keep
data class HoldingDetailsDto(
    val times: List<String>? = null,
    val prices: List<String>? = null,
    val holdings: List<String>? = null
)
