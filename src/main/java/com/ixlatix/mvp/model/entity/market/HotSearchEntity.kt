/*
 * Describes a hot-search entry by currency, market and business type. Its display name is resolved
 * through fallbacks, and its symbol is joined as currency_market. businessType is checked against
 * the companion's spot and future codes.
 */
package com.ixlatix.mvp.model.entity.market

import android.text.TextUtils
import androidx.annotation.Keep
import com.ixlatix.app.utils.MarketListManager

@Keep
data class HotSearchEntity(
    val currency: String? = null,
    private val currencyDisplay: String? = null,
    val market: String? = null,
    val businessType: Int = 0,
    val displayAlias: String? = null
) {
    // Prefers the alias, then the stored display name, then the market list's name for the currency
    fun getCurrencyDisplay(): String? = when {
        !TextUtils.isEmpty(displayAlias) -> displayAlias
        // Reached only when there is no alias. An empty stored name hands the lookup to
        // MarketListManager.
        TextUtils.isEmpty(currencyDisplay) -> MarketListManager.getInstance().getDisplayAlias(currency)
        else -> currencyDisplay
    }

    /**
     * Built on every read, and a null part prints as "null", so currency "BTC" with market "USDT"
     * gives "BTC_USDT".
     */
    val symbol: String
        get() = "${currency}_${market}"

    @JvmField
    var hotLevel: Int = 0

    fun isFutureSymbol(): Boolean = TYPE_FUTURE == businessType

    override fun toString(): String {
        return "HotSearchEntity(currency=$currency, currencyDisplay=$currencyDisplay, market=$market, " +
                "businessType=$businessType, displayAlias=$displayAlias)"
    }

    companion object {
        const val TYPE_SPOT = 1
        const val TYPE_FUTURE = 2
    }
}
