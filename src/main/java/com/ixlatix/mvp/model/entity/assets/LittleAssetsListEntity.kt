/*
 * Holds a currency's balances as BigDecimal amounts plus an exchange flag with a code and reason,
 * exposing two of the amounts as plain strings.
 */
package com.ixlatix.mvp.model.entity.assets

import java.math.BigDecimal

data class LittleAssetsListEntity(
    @JvmField var currency: String? = null, // BTC
    @JvmField var available: BigDecimal? = null, // 可用
    @JvmField var usdtAvailable: BigDecimal? = null, // 可用
    private var targetAvailable: BigDecimal? = null, // 可用
    var isEnableExchange: Boolean = true,
    @JvmField var cantExchangeCode: String? = null,
    @JvmField var cantExchangeReason: String? = null

) {
    /**
     * toPlainString avoids exponent form, so 1E-8 yields 0.00000001; a null amount gives null.
     */
    val availablePlainString: String?
        get() {
            return available?.toPlainString()
        }
    val targetAvailablePlainString: String?
        get() {
            return targetAvailable?.toPlainString()
        }
}
