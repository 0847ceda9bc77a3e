package com.ixlatix.mvp.model.entity.market

/** A price alert the user set on a symbol. */
open class MarketPriceAlertEntity {
    var id: String? = null
    var symbol: String? = null
    var side: String? = null
    var value: String? = null
    var localRule: Int = 0
    var createTime: Long = 0
}
