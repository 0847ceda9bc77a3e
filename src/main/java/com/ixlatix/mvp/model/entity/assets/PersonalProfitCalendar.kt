/*
 * Holds one profit-calendar entry: a Long timestamp and total, flexible and fixed-term USDT profit
 * as strings.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PersonalProfitCalendar(
    val profitDateTime: Long,
    @SerializedName("totalProfitUsdt") val totalProfitUSDT: String,
    @SerializedName("flexibleProfitUsdt") val flexibleProfitUSDT: String,
    @SerializedName("fixedTermProfitUsdt") val fixedTermProfitUSDT: String,
)
