package com.github.jalvitra.klinechart.entity

/**
 * Style of one indicator line: shown or not, its label, its width name ("normal", "bold") and its
 * colour as "#RRGGBB".
 */
data class IndicatorLineStyle(
    var isEnable: Boolean,
    var name: String,
    var width: String,
    var color: String
) {
    /** Stroke width in pixels for the width name. */
    fun getPaintWidth(): Float = MAIndicator.paintWidthOf(width)
}
