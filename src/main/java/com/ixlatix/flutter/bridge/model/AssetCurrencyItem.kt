package com.ixlatix.flutter.bridge.model

import androidx.annotation.Keep

/**
 * @Description 用户持有的币种列表接口返回Bean
 */
@Keep
data class AssetCurrencyItem (
    val currency: String?,
    val total: String?,
    val usdtTotal: String?,
    val available: String?,
    val usdtAvailable: String?,
    val frozen: String?,
    val usdtFrozen: String?,
    val sort: String?,
    val currencyFullName: String?,
    val currencyDisplayName: String?,
    val icon: String?,
    val marketType: String?,
    val currencyStatusEnum: String?,
    val enableWithdraw: Boolean?,
    val enableDeposit: Boolean?,
    val offline: Boolean?,
    val openTime: String?,
)
