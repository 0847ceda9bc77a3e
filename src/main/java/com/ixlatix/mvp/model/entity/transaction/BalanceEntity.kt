/*
 * Holds one currency's balance as strings; available and frozen are private so their getters can
 * return "0" in place of null.
 */
package com.ixlatix.mvp.model.entity.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 账户余额
 */
@Parcelize
data class BalanceEntity(
    /**
     * 币种
     */
    val currency: String? = null,

    /**
     * 总额
     */
    val total: String? = null,

    /**
     * getter 返回可用金额或 0
     */
    private val available: String? = null,

    /**
     * getter 返回冻结金额或 0
     */
    private val frozen: String? = null
): Parcelable {

    /**
     * 可用额
     */
    fun getAvailable(): String = available ?: "0"

    /**
     * 冻结额
     */
    fun getFrozen(): String = frozen ?: "0"

    companion object {

        @JvmStatic
        fun convertTo(data: WsSpotBalanceEntity): BalanceEntity {
            // A null data.data leaves every field null, so getAvailable and getFrozen then give
            // "0" while total stays null.
            return BalanceEntity(currency = data.data?.s, total = data.data?.to, available = data.data?.av, frozen = data.data?.fr)
        }

    }

}
