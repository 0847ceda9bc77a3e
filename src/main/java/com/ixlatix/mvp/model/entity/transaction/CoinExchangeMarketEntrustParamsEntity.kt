package com.ixlatix.mvp.model.entity.transaction

/** The body of a spot market order; marketType says whether the amount or the total was typed. */
open class CoinExchangeMarketEntrustParamsEntity {
    var orderType: String? = null
    var currency: String? = null
    var market: String? = null
    var tradeType: String? = null
    var quantity: String? = null
    var amount: String? = null
    var nonce: String? = null
    var tradeNumber: String? = null
    var seekBarProgress: Int = 0
    var orderBookDepth: String? = null
    var orderBookType: String? = null
    var marketType: String? = null
    var auto: Boolean = false
}
