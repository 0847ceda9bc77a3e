package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

/** Futures PnL and PnL rate over the last 60 to 360 days. */
@Keep
data class FuturesRecentPnlDto(
    val recentPnl60: BigDecimal? = null,
    val recentPnlRate60: BigDecimal? = null,
    val recentPnl90: BigDecimal? = null,
    val recentPnlRate90: BigDecimal? = null,
    val recentPnl120: BigDecimal? = null,
    val recentPnlRate120: BigDecimal? = null,
    val recentPnl150: BigDecimal? = null,
    val recentPnlRate150: BigDecimal? = null,
    val recentPnl180: BigDecimal? = null,
    val recentPnlRate180: BigDecimal? = null,
    val recentPnl360: BigDecimal? = null,
    val recentPnlRate360: BigDecimal? = null
)
