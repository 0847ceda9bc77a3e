/*
 * Holds TRIX settings: one editable period and one fixed line style. createDefault starts at
 * period 12 with palette entry 3.
 */
package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

data class TRIXIndicator(
    var period: Int,
    val trix: IndicatorLineStyle
) {
    companion object {
        fun createDefault() = TRIXIndicator(
            period = 12,
            trix = IndicatorLineStyle(true, "TRIX", "normal", ColorPalette.getColor(3))
        )
    }
}
