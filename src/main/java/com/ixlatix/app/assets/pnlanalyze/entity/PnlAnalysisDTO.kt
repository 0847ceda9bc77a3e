/*
 * Holds one profit-and-loss snapshot: yesterday, today and recent amounts with rates, total equity
 * as text, and a timestamp that starts at zero and is the only reassignable field.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
data class PnlAnalysisDTO(
    val historyDailyData: HistoryDailyDataDTO?,

    val yesterdayPnl: BigDecimal?,
    val yesterdayPnlRate: BigDecimal?,

    val todayPnl: BigDecimal?,
    val todayPnlRate: BigDecimal?,

    val recentPnl: BigDecimal?,
    val recentPnlRate: BigDecimal?,
    val recentPnl30: BigDecimal?,
    val recentPnlRate30: BigDecimal?,

    val totalVolume: BigDecimal? = null, // 总成交额

    val totalEquity: String,
    val accurate: Boolean? = true,

    var timestamp: Long = 0,
    val cumulative180Pnl: BigDecimal? = null, //180天累计盈亏
    val cumulative180PnlRate: BigDecimal? = null //180天累计盈亏率

)
