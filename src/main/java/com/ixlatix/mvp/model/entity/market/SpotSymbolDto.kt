/*
 * Describes a spot trading pair mapped by Gson from short JSON keys, with display strings built
 * from the coin name, market and optional alias. The fee rates, order types and weight are mutable
 * body properties set after parsing.
 */
package com.ixlatix.mvp.model.entity.market

import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

data class SpotSymbolDto(
    val id: String,
    @SerializedName("vn") val vCoinName: String,
    @SerializedName("srt") val sort: Int,
    @SerializedName("sts") val status: Int,
    @SerializedName("tp") val type: String,
    @SerializedName("ps") val priceScale: Int,
    @SerializedName("qs") val quantityScale: Int,
    @SerializedName("slf") val stLabelSwitch: Int,
    @SerializedName("cp") val conceptPlate: List<String>,
    @SerializedName("m") val market: String? = null,
    @SerializedName("vna") val displayAlias: String?,
    @SerializedName("ca") val contractAddress: String?,
    @SerializedName("fn") val fullName: String?,
    @SerializedName("in") val icon: String
) {
    /**
     * TextUtils.isEmpty treats null and "" alike. With no alias this gives displayName, such as
     * "BTC/USDT"; with alias "XBT" it gives "XBT/USDT".
     */
    val displayAliasName: String
        get() = if (TextUtils.isEmpty(displayAlias)) {
            displayName
        } else {
            "$displayAlias/$market"
        }

    /**
     * The ?: fallback only satisfies the type checker, since an empty or null alias already takes
     * the first branch.
     */
    val displayAliasOrCoinName: String
        get() = if (TextUtils.isEmpty(displayAlias)) {
            vCoinName
        } else {
            displayAlias ?: vCoinName
        }

    val displayName: String
        get() = "$vCoinName/$market"

    /**
     * With vCoinName "BTC" and market "USDT" this gives "BTC_USDT".
     */
    val symbol: String
        get() = "${vCoinName}_$market"

    /**
     * True only when status is exactly 4.
     */
    val isHidden: Boolean
        get() {
            return 4 == status
        }

    /**
     * Body properties are outside the constructor, so equals, hashCode, toString and copy ignore
     * them, and copy resets them to defaults.
     */
    var makerFeeRate: String? = null

    var takerFeeRate: String? = null

    var availableOrderTypeList: List<MarketSymbolEntity.OrderTypeEntity>? = null

    @Ignore
    var weight = 0
}
