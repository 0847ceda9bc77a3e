/*
 * Carries cumulative and current profit amounts and rates; every field must be passed, though it
 * may be null.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SummaryDetailEntity(
    val accumulatedProfit: BigDecimal?,//累积盈利
    val accumulatedRate: BigDecimal?,//累积盈利率
    val profit: BigDecimal?,//盈利
    val profitRate: BigDecimal?,//盈利率
)
