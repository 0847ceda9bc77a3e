/*
 * Holds the take-profit and stop-loss settings for one order as mutable, nullable strings. Both
 * order types default to 5, and the one-argument constructor gives every field except orderId
 * these same defaults.
 */
package com.ixlatix.mvp.model.entity.contract

data class FuturesBatchStopLossParamsEntity(

    var orderId: String,
    var takeProfitPrice: String? = null,
    var takeProfitVolume: String? = null,
    var profitTrend:String? = null,
    var stopLossPrice: String? = null,
    var stopLossVolume: String? = null,
    var lossTrend:String? = null,
    var takeProfitOrderType: Int = 5,
    var takeProfitOrderPrice: String? = null,
    var stopLossOrderType: Int = 5,
    var stopLossOrderPrice: String? =
        null

) {
    constructor(orderId: String) : this(orderId, null, null, null, null, null, null, 5, null, 5, null)
}
