/*
 * Describes one recommended coin with a checked flag, rate and price display data. A category of
 * "spot" switches display formatting, and the market is the text after the symbol's first
 * underscore.
 */
package com.ixlatix.appconfig.data

import java.math.BigDecimal

data class RecommendFavoriteCoin @JvmOverloads constructor(
    val category: String,
    val symbol: String,
    var isChecked: Boolean = true,
    var rate: BigDecimal? = null,
    var price: String? = null,
    var priceScale: Int = 2,
    var name: String? = null
) {

    fun isSpot(): Boolean = category == "spot"

    /**
     * A non-empty name wins; otherwise the symbol is used. Example: symbol "BTC_USDT" and no name
     * gives "BTC USDT" for spot and "BTCUSDT" otherwise, while name "Bitcoin" on a non-spot coin
     * gives "BitcoinUSDT".
     */
    fun getDisplayName(): String {
        name?.takeIf { it.isNotEmpty() }?.let {
            return when {
                isSpot() -> it
                else -> {
                    val market = market
                    if (market.isNullOrEmpty()) {
                        it
                    } else {
                        "${it}${market}"
                    }
                }
            }
        } ?: run {
            return when {
                isSpot() -> symbol.replace("_", " ")
                else -> symbol.replace("_", "")
            }
        }
    }

    val market: String?
        get() {
            // Only the first underscore splits, so "A_B_C" yields "B_C", and a trailing underscore
            // yields an empty string.
            val startIndex = symbol.indexOf("_")
            if (startIndex < 0) {
                return null
            } else {
                return symbol.substring(startIndex + 1, symbol.length)
            }
        }
}
