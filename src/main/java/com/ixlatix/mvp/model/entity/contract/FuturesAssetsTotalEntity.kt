/*
 * Holds a futures account's asset totals as nullable strings, each defaulting to null, so an
 * instance can be built with any subset of fields.
 */
package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

@Keep
data class FuturesAssetsTotalEntity(
    //币种
    var currency: String? = null,
    //总可用
    var totalAvailable: String? = null,
    //累计盈利
    var totalProfit: String? = null,
    //净资产
    var totalNetValue: String? = null,
    //总钱包余额
    var totalWalletBalance: String? = null,
    //净资金
    var totalNetBalance: String? = null,
    //资产
    var totalNetValueFiat: String? = null,
    //可用抵用券
    var availableVoucher: String? = null,
    //维持保证金率
    var mmr: String? = null,
    //初始保证金率
    var imr: String? = null,
    var contributeEquity: String? = null,
    //可用余额
    var availableBalance: String? = null,
    var debtAmount: String? = null
)
