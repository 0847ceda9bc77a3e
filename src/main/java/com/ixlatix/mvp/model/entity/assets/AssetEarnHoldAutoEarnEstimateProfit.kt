package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

/**
 * 余币宝-预计收益数据
 */
@Keep
data class AssetEarnHoldAutoEarnEstimateProfit(
    /**
     * 折算为总资产
     * 现货
     */
    val spotValidPositionUSDT:String?,

    /**
     * 折算为总资产
     * 合约
     */
    val swapValidPositionUSDT:String?,

    /**
     * 折算为总资产
     * 现货+合约
     */
    val totalValidPositionUSDT:String?,

    /**
     * 预计收益
     */
    var profit:String?
)
