/*
 * Holds one futures candle from a websocket push. Every field starts null, so a key missing from a
 * message stays null and each value must be checked before use.
 */
package com.ixlatix.mvvm.kline.entity

import java.math.BigDecimal

/** One futures candle pushed over the websocket; time is in seconds. */
class WsFuturesKLineDto {
    var symbol: String? = null
    var interval: String? = null
    var time: Long? = null
    var open: BigDecimal? = null
    var close: BigDecimal? = null
    var high: BigDecimal? = null
    var low: BigDecimal? = null
    var realOpen: BigDecimal? = null
    var realClose: BigDecimal? = null
    var realHigh: BigDecimal? = null
    var realLow: BigDecimal? = null
    var quantity: BigDecimal? = null
    var amount: BigDecimal? = null
}
