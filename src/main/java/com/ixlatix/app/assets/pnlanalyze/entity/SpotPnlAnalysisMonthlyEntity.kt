/*
 * Holds one period's accumulated profit; both fields may be null.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SpotPnlAnalysisMonthlyEntity(
    val time: String?,
    val accumulatedProfit: BigDecimal?
)
