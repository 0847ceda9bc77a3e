/*
 * Holds one currency's asset balances as nullable strings, with per-account amounts and
 * origin-prefixed counterparts, and exposes its code, full name and icon through IConvertCurrency.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

@Keep
data class OverviewInfoEntity(
    val currency: String? = null,
    val icon: String? = null,
    val vcoinNameFull: String? = null,
    val total: String? = null,
    val spot: String? = null,
    val otc: String? = null,
    val margin: String? = null,
    val contract: String? = null,
    val strategy: String? = null,
    val originTotal: String? = null,
    val originSpot: String? = null,
    val originOtc: String? = null,
    val originMargin: String? = null,
    val originContract: String? = null,
    val earn: String? = null,
) : IConvertCurrency {
    /**
     * Each getter returns its field unchanged, so it yields null whenever that field kept its
     * default.
     */
    override fun getConvertCurrency(): String? = currency

    override fun getConvertCurrencyFullName(): String? = vcoinNameFull

    override fun getConvertCurrencyIcon(): String? = icon
}
