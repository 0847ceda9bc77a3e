package com.ixlatix.app.kline.entity

import androidx.annotation.Keep

/** Whether a spot coin has a futures market, and that market's symbol. */
@Keep
data class CurrencyMatchFuturesDto(
    val matchResult: Boolean = false,
    val symbol: String = ""
)
