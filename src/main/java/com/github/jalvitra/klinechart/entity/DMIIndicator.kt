/*
 * Holds the DMI indicator's two integer periods and four line styles, which callers can adjust.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class DMIIndicator(
    var diPeriod: Int,
    var adxPeriod: Int,
    val pdi: IndicatorLineStyle,
    val mdi: IndicatorLineStyle,
    val adx: IndicatorLineStyle,
    val adxr: IndicatorLineStyle
) {
    companion object {
        /**
         * Builds a new instance on each call, with both periods set to 14 and every line style
         * given true as its first argument.
         */
        fun createDefault() = DMIIndicator(
            diPeriod = 14,
            adxPeriod = 14,
            pdi = IndicatorLineStyle(true, "PDI", "normal", ColorPalette.getColor(3)),
            mdi = IndicatorLineStyle(true, "MDI", "normal", ColorPalette.getColor(9)),
            adx = IndicatorLineStyle(true, "ADX", "normal", ColorPalette.getColor(7)),
            adxr = IndicatorLineStyle(true, "ADXR", "normal", ColorPalette.getColor(2))
        )
    }
}
