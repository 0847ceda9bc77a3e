package com.ixlatix.app.kline.model

/** The display texts of a futures contract's trading rules, "--" where a value is unknown. */
data class FuturesTradingRulesModel(
    val icon: String?,
    val currency: String?,
    val futureType: String?,
    val leverageMultiplier: String?,
    val futuresSize: String?,
    val miniOrderAmt: String?,
    val limitOrderQty: String?,
    val tickSize: String?,
    val priceCap: String?,
    val maxOpenOrders: String?,
    val threshold: String?
)
