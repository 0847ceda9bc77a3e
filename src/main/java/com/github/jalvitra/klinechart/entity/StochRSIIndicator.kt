/*
 * Holds Stochastic RSI settings: four editable periods and two line-style references that cannot
 * be reassigned. createDefault builds a new instance per call, with periods 14, 14, 3 and 3 and
 * palette entries 3 and 9 for K and D.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class StochRSIIndicator(
    var rsiPeriod: Int,
    var stochPeriod: Int,
    var kPeriod: Int,
    var dPeriod: Int,
    val kSmooth: IndicatorLineStyle,
    val dSmooth: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = StochRSIIndicator(
            rsiPeriod = 14,
            stochPeriod = 14,
            kPeriod = 3,
            dPeriod = 3,
            kSmooth = IndicatorLineStyle(true, "K", "normal", ColorPalette.getColor(3)),
            dSmooth = IndicatorLineStyle(true, "D", "normal", ColorPalette.getColor(9))
        )
    }
}
