package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep

/**
 * V2: 汇总
 */
@Keep
data class SpotPnlAnalysisSummaryV2Entity(
    val month: SummaryDetailEntity?,
    val week: SummaryDetailEntity?,
    val yesterday: SummaryDetailEntity?,
    val cumulative180d: SummaryDetailEntity? = null,
)
