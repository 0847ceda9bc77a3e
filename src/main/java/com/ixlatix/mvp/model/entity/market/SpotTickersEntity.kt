/*
 * Holds one market's 24-hour ticker as the raw strings the server sends. Nothing here parses them,
 * so callers convert the prices and volumes themselves.
 */
package com.ixlatix.mvp.model.entity.market

/** One spot market's 24-hour ticker. */
open class SpotTickersEntity {
    var id: String? = null
    var symbol: String? = null
    var openPrice: String? = null
    var closePrice: String? = null
    var highPrice: String? = null
    var lowPrice: String? = null
    var quantity: String? = null
    var amt: String? = null
    var rate: String? = null
}
