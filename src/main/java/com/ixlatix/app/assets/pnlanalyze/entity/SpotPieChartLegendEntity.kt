/*
 * Legend entry for the asset share pie chart.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep

/**
 * 资产占比 图例
 */
@Keep
data class SpotPieChartLegendEntity(
    val currency: String,
    var percent: String
) {
    /**
     * These are declared outside the constructor, so data-class equals and hashCode ignore color
     * and isSelect.
     */
    var color: Int = 0
    var isSelect: Boolean = false
}
