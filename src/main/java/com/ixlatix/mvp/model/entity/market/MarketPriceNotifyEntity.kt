package com.ixlatix.mvp.model.entity.market

import com.ixlatix.utilslib.PercentUtils

/**
 * A price warning on a symbol. type 1 fires when the price reaches [price]; 2 and 3 when it rises
 * or drops by [price] percent.
 */
class MarketPriceNotifyEntity {
    var id: String? = null
    var symbol: String = ""
    var type: Int = 0
    var price: String? = null

    /** The price, or for a rise or drop the percent. */
    val displayValue: String?
        get() = if (type == 1) price else PercentUtils.formatPercent(price)
}
