/*
 * Carries today's profit-and-loss amount and rate; both must be passed, possibly null.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TodayPnlAnalysisDTO(
    val todayPnl: BigDecimal?,//今日盈亏
    val todayPnlRate: BigDecimal?,//今日盈亏率
)
