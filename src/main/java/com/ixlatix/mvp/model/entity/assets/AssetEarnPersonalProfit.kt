/*
 * Holds a user's earnings totals as nullable decimal strings. The highest rate and auto-earn flag
 * stay private, so callers read them only as a formatted percentage or a null-safe boolean.
 */
package com.ixlatix.mvp.model.entity.assets

import android.text.TextUtils

import androidx.annotation.Keep

import com.ixlatix.utilslib.DecimalUtils

@Keep
data class AssetEarnPersonalProfit(
    /**定期总收益*/
    val fixedTermTotalProfitUsdt: String?,
    /**活期总收益*/
    val flexibleTotalProfitUsdt: String?,
    private val highestRate: String?,
    private var openHoldAutoEarn: Boolean?,
    /**今日定期收益*/
    val todayFixedTermProfitUsdt: String?,
    /**今日活期收益*/
    val todayFlexibleProfitUsdt: String?,
    /**今日总收益*/
    val todayTotalProfitUsdt: String?,
    /**总收益*/
    val totalProfitUsdt: String?,
    /**累计理财收益*/
    val holdingEarnTotalProfitUsdt: String?,
    /**今日收益*/
    val todayHoldingEarnProfitUsdt: String?,
    /**累计现货收益*/
    val spotHoldingEarnTotalProfitUsdt: String?,
    /**累计合约收益*/
    val swapHoldingEarnTotalProfitUsdt: String?
)  {


    /**
     * Returns null when the rate is null, empty or not positive, so a zero rate shows no
     * percentage. Otherwise DecimalUtils formats it as a percent.
     */
    fun getRateString(): String? {
        return if (!TextUtils.isEmpty(highestRate) && DecimalUtils.isPositive(highestRate!!)) DecimalUtils
                .formatPercent(highestRate) else null
    }

    fun enableAutoEarn(): Boolean {
        // A missing flag counts as auto-earn being off.
        return openHoldAutoEarn ?: false
    }
}
