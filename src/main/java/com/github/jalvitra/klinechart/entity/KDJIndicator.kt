/*
 * Holds the KDJ periods and the style of its K, D and J lines. createDefault uses periods 9, 3 and
 * 3, with all three lines shown at normal width in three palette colours.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class KDJIndicator(
    var calcPeriod: Int,
    var period1: Int,
    var period2: Int,
    val k: IndicatorLineStyle,
    val d: IndicatorLineStyle,
    val j: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = KDJIndicator(
            calcPeriod = 9,
            period1 = 3,
            period2 = 3,
            k = IndicatorLineStyle(true, "K", "normal", ColorPalette.getColor(3)),
            d = IndicatorLineStyle(true, "D", "normal", ColorPalette.getColor(9)),
            j = IndicatorLineStyle(true, "J", "normal", ColorPalette.getColor(7))
        )
    }
}
