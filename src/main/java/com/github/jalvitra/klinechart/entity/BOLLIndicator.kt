/*
 * Holds the BOLL indicator's settings: two integer parameters and four line styles.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class BOLLIndicator(
    var length: Int,
    var stdDev: Int,
    val upper: IndicatorLineStyle,
    val basis: IndicatorLineStyle,
    val lower: IndicatorLineStyle,
    var background: IndicatorLineStyle
) {
    companion object {
        /**
         * Builds a new instance on each call with length 20 and stdDev 2. Background gets false as
         * its first style argument, and the other three styles get true.
         */
        fun createDefault() = BOLLIndicator(
            length = 20,
            stdDev = 2,
            upper = IndicatorLineStyle(true, "Upper", "normal", ColorPalette.getColor(3)),
            basis = IndicatorLineStyle(true, "Basis", "normal", ColorPalette.getColor(9)),
            lower = IndicatorLineStyle(true, "Lower", "normal", ColorPalette.getColor(7)),
            background = IndicatorLineStyle(false, "Background", "normal", ColorPalette.getColor(2))
        )
    }
}
