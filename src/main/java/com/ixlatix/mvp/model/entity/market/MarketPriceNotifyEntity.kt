package com.ixlatix.mvp.model.entity.market

/**
 * A price warning on a symbol. type 1 fires when the price reaches [price]; 2 and 3 when it rises
 * above or drops below [price].
 */
class MarketPriceNotifyEntity {
    var id: String? = null
    var symbol: String = ""
    var type: Int = 0
    var price: String? = null

    /** The alert's price, for every type. */
    val displayValue: String?
        get() = price
}
