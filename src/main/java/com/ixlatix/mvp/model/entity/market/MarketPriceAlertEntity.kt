package com.ixlatix.mvp.model.entity.market

/** A price alert the user set on a symbol. */
open class MarketPriceAlertEntity {
    var id: String? = null
    var symbol: String? = null
    var side: String? = null
    var value: String? = null
    /** The rule sent at creation: 0 price, 1 24h change, 2 5 min change. */
    var ruleType: Int = 0
    var createTime: Long = 0

    /** The add form's alert type (0 to 5) that the rule and its side ("1" down) were made from. */
    val localRule: Int get() = ruleType * 2 + if ("1" == side) 1 else 0
}
