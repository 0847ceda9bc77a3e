package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * V2: 概览
 */
@Keep
data class SpotPnlAnalysisOverviewV2Entity(
    val usdtTotal: BigDecimal?,
    val other: BigDecimal?,
    val assets: List<SpotOverviewAssetsEntity>?
)
