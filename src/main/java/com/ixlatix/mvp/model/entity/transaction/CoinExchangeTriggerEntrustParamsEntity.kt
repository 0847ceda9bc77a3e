/*
 * Holds the fields of a spot stop-limit order request as plain mutable values, all nullable
 * strings except the seek bar's integer progress. Nothing here checks them.
 */
package com.ixlatix.mvp.model.entity.transaction

/** The body of a spot stop-limit order. */
open class CoinExchangeTriggerEntrustParamsEntity {
    var currency: String? = null
    var market: String? = null
    var price: String? = null
    var qty: String? = null
    var nonce: String? = null
    var tradeType: String? = null
    var triggerPrice: String? = null
    var triggerType: String? = null
    var seekBarProgress: Int = 0
    var orderBookDepth: String? = null
    var orderBookType: String? = null
}
