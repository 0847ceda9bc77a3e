package com.github.jalvitra.klinechart.entity

import app.chart3.ColorPalette

/**
 * The factors are kept as typed text, parsed where the SAR is computed.
 */
data class SARIndicator(
    var accelerationFactor: String,
    var maxAccelerationFactor: String,
    var upColor: String,
    var downColor: String
) {
    companion object {
        fun createDefault() = SARIndicator(
            accelerationFactor = "0.02",
            maxAccelerationFactor = "0.2",
            upColor = ColorPalette.getColor(3),
            downColor = ColorPalette.getColor(9)
        )
    }
}
