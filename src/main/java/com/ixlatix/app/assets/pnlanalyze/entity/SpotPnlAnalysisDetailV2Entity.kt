package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * V2: 累计收益明细
 */
@Keep
data class SpotPnlAnalysisDetailV2Entity(
    val accumulatedProfit: BigDecimal?,
    val accumulatedRate: BigDecimal?,
    val profit: BigDecimal?,
    val profitRate: BigDecimal?,
    val time: String?,
    val totalBalance: BigDecimal?
)
