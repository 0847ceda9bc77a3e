/*
 * Packages one futures position's figures (side, income, return rate, prices, leverage, times,
 * flags) as a parcelable share payload, keeping values as the strings given. The init block copies
 * the private _symbol into the inherited symbol, with null becoming empty, and sets apiType to
 * "CONTRACT". getShareContent derives the shared text from returnRate.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcelable
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuturesPositionShareInfo(
    /** 持仓方向 */
    val side: Int,
    /** 是否持仓中 */
    val isHoldPosition: Boolean,
    /** 收益额 */
    val incomeAmount: String?,
    /** 收益额单位 */
    val incomeAmountUnit: String?,
    /** 回报率 */
    val returnRate: String?,
    /** 持仓平均价 */
    val averageOpenPrice: String?,
    /** 平仓价 */
    val closePrice: String?,
    /** 公允价 */
    val fairPrice: String?,
    /** 最新成交价 */
    val lastPrice: String?,
    private val _symbol: String?,
    /** 杠杆倍数 */
    val leverage: String?,
    /** 仓位ID */
    val positionId: String?,
    /** 开仓时间 */
    var createTime: Long = 0,
    /** 更新时间 */
    var updateTime: Long = 0,
    /** 节约金额 */
    val savedAmount: String = DecimalUtils.zeroValue,
    var isTriggeredByClose: Boolean = false,
    var isHistoryPosition: Boolean = false,
    var isUnderProtection: Boolean = false,
    override var pageName: String?
): BaseShareData(), Parcelable {

    /**
     * Gives returnRate to DecimalUtils.divideScaled with divisor "100" and scale 4, so the content
     * is derived from the rate rather than copied from it.
     */
    override fun getShareContent(): String = DecimalUtils.divideScaled(returnRate, "100", 4)

    /**
     * pageName follows the defaulted parameters and has no default, so a positional call to the
     * primary constructor must pass everything. This one sets savedAmount to
     * DecimalUtils.zeroValue and the three flags to false.
     */
    constructor(side: Int,
                isHoldPosition: Boolean,
                incomeAmount: String?,
                incomeAmountUnit: String?,
                returnRate: String?,
                averageOpenPrice: String?,
                closePrice: String?,
                fairPrice: String?,
                lastPrice: String?,
                symbol: String?,
                leverage: String?,
                positionId: String?,
                createTime: Long,
                updateTime: Long,
                pageName: String?
    ): this(side, isHoldPosition, incomeAmount, incomeAmountUnit, returnRate, averageOpenPrice,
        closePrice, fairPrice, lastPrice, symbol, leverage, positionId, createTime, updateTime,
        DecimalUtils.zeroValue, false, false, false, pageName)

    /**
     * Same as above but keeps the caller's savedAmount; the flags start false and stay settable
     * because they are var.
     */
    constructor(side: Int,
                isHoldPosition: Boolean,
                incomeAmount: String?,
                incomeAmountUnit: String?,
                returnRate: String?,
                averageOpenPrice: String?,
                closePrice: String?,
                fairPrice: String?,
                lastPrice: String?,
                symbol: String?,
                leverage: String?,
                positionId: String?,
                createTime: Long,
                updateTime: Long,
                savedAmount: String,
                pageName: String?
    ): this(side, isHoldPosition, incomeAmount, incomeAmountUnit, returnRate, averageOpenPrice,
        closePrice, fairPrice, lastPrice, symbol, leverage, positionId, createTime, updateTime,
        savedAmount, false, false, false, pageName)

    /**
     * Parcelize parcels only primary-constructor values and rebuilds through that constructor, so
     * this runs again after unparcelling; any later change to symbol or apiType is lost.
     */
    init {
        this.symbol = _symbol ?: ""
        this.apiType = "CONTRACT"
    }

}
