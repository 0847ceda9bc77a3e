/*
 * Holds OBV settings: one editable period and two line-style references that cannot be reassigned.
 * createDefault returns a new instance with period 30 on each call.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class OBVIndicator(
    var period: Int,
    val obv: IndicatorLineStyle,
    val maObv: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = OBVIndicator(
            period = 30,
            obv = IndicatorLineStyle(true, "OBV", "normal", ColorPalette.getColor(3)),
            maObv = IndicatorLineStyle(true, "MAOBV", "normal", ColorPalette.getColor(9))
        )
    }
}
