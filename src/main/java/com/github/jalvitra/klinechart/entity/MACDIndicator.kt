/*
 * Holds MACD settings: three periods that can be edited in place, and two line-style references
 * that cannot be reassigned. createDefault builds a new instance on each call, with periods 12, 26
 * and 9 and palette entries 3 and 9.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class MACDIndicator(
    var fastLength: Int,
    var slowLength: Int,
    var singleLength: Int,
    val dif: IndicatorLineStyle,
    val dea: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = MACDIndicator(
            fastLength = 12,
            slowLength = 26,
            singleLength = 9,
            dif = IndicatorLineStyle(true, "DIF", "normal", ColorPalette.getColor(3)),
            dea = IndicatorLineStyle(true, "DEA", "normal", ColorPalette.getColor(9))
        )
    }
}
