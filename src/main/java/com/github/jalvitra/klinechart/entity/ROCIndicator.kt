/*
 * Holds ROC settings: two editable periods and two line-style references that cannot be
 * reassigned. Each createDefault call builds a fresh instance with periods 12 and 6 and palette
 * entries 3 and 9.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class ROCIndicator(
    var rocPeriod: Int,
    var maRocPeriod: Int,
    val roc: IndicatorLineStyle,
    val maRoc: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = ROCIndicator(
            rocPeriod = 12,
            maRocPeriod = 6,
            roc = IndicatorLineStyle(true, "ROC", "normal", ColorPalette.getColor(3)),
            maRoc = IndicatorLineStyle(true, "MAROC", "normal", ColorPalette.getColor(9))
        )
    }
}
