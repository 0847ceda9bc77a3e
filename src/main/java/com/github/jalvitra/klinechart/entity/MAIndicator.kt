package com.github.jalvitra.klinechart.entity

/**
 * One line of an indicator: its period (value), style, and the result computed for a candle.
 */
data class MAIndicator(
    var isEnable: Boolean,
    var value: String,
    var width: String,
    var color: String
) : Cloneable {
    var name: String = value
    var itemId: Int = 0
    /** Whether the settings show a check box for this line; false shows it as a title. */
    @JvmField
    var enableCheckedBox: Boolean = true
    var isEnableCheckedBox: Boolean
        get() = enableCheckedBox
        set(value) {
            enableCheckedBox = value
        }
    var isEnableWidth: Boolean = true
    /** Value computed for one candle; NaN while too few candles precede it. */
    @Transient
    var calcResult: Double = Double.NaN

    fun isNaValue(): Boolean = calcResult.isNaN()

    fun getPaintWidth(): Float = paintWidthOf(width)

    public override fun clone(): MAIndicator = super.clone() as MAIndicator

    companion object {
        @JvmStatic
        fun paintWidthOf(width: String?): Float = when (width) {
            "bold" -> 3f
            "thin" -> 1f
            else -> 2f
        }
    }
}
