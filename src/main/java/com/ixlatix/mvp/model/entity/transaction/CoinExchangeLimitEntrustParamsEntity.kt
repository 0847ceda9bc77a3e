package com.ixlatix.mvp.model.entity.transaction

/** The body of a spot limit order (orderType is the post-only choice; tradeType 1 buys, 2 sells). */
open class CoinExchangeLimitEntrustParamsEntity {
    var orderType: String? = null
    var symbol: String? = null
    var marketId: String? = null
    var tradePrice: String? = null
    var tradeNumber: String? = null
    var nonce: String? = null
    var vcoinId: String? = null
    var tradeType: Int = 0
    var seekBarProgress: Int = 0
    var orderBookDepth: String? = null
    var orderBookType: String? = null
}
