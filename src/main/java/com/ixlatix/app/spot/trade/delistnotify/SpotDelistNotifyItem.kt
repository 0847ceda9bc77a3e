/*
 * Gson-mapped delisting notice for one pair. Every field has a default, so a missing notifyTime
 * parses as 0, which the view model treats as already passed.
 */
package com.ixlatix.app.spot.trade.delistnotify

import com.google.gson.annotations.SerializedName

data class SpotDelistNotifyItem(
    @SerializedName("symbolId")
    val symbolId: String? = null,

    /** 下架币对 */
    @SerializedName("symbol")
    val symbol: String? = null,

    /** 下架币种展示简写 */
    @SerializedName("symbolDisplayAlias")
    val symbolDisplayAlias: String? = null,

    /** 下架时间 */
    @SerializedName("notifyTime")
    val notifyTime: Long = 0L
)
