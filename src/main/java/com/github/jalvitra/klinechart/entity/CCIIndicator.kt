/*
 * Holds the CCI indicator's period and line style; createDefault gives period 14.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class CCIIndicator(
    var period: Int,
    val cci: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = CCIIndicator(
            period = 14,
            cci = IndicatorLineStyle(true, "CCI", "normal", ColorPalette.getColor(3))
        )
    }
}
