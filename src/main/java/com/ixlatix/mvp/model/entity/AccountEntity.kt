/*
 * Models a user account parsed by Gson, with per-currency asset totals looked up through
 * findTotal.
 */
package com.ixlatix.mvp.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountEntity(
        @SerializedName(value = "uid", alternate = ["digitalId"])
        var uid: String,
        var account: String,
        var loginName: String?,
        var loginType: String?,
        var areaCode: String?,
        var countryCode: String?,
        var isSubAccount: Boolean = false// 是否是子账号

) {
    @SerializedName("assetOverviewList")
    var assetList: List<AssetOverviewList>? = null
    var avatar: String? = null
    /**
     * Reads fall back to account when no nickname is set; writes store into nickname.
     */
    var nickName: String
        @JvmName("getNickname")
        get() = nickname ?: account
        set(value) {
            nickname = value
        }
    private var nickname: String? = null
     /**
      * Returns null when the list is null, the total of the first exact currency match, or an
      * empty string when none matches.
      */
     fun findTotal(currency: String): String? {
        if (assetList == null) return null
        for (info in assetList!!) {
            if (info.currency.equals(currency)) {
                return info.total
            }
        }
        return ""
    }
}
