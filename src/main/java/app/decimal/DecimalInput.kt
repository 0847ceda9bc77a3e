package app.decimal

import com.ixlatix.utilslib.add
import com.ixlatix.utilslib.decimalZero
import com.ixlatix.utilslib.max
import com.ixlatix.utilslib.reciprocalOfPowerOfTen
import com.ixlatix.utilslib.stripTrailingZeros
import com.ixlatix.utilslib.subtract

/**
 * Decimal input that steps by [progress], or by 10^-scale when no progress is given.
 * Formatting and parsing are delegated to [DecimalFormatter].
 */
class DecimalInput(
    private val progress: String? = null,
    scale: Int = 2,
    maxLength: Int = 30,
) : InputFormatter {

    constructor(progress: String?, scale: Int) : this(progress, scale, 30)

    companion object {
        /** Step size: [progress] if given, else 10^-scale. */
        fun computeInitial(progress: String?, scale: Int): String {
            if (!progress.isNullOrBlank()) {
                // A given progress wins over scale, so scale then only limits decimal places.
                return progress.stripTrailingZeros()
            }
            return if (scale > 16) {
                // Scales above 16 use reciprocalOfPowerOfTen instead of a double power.
                reciprocalOfPowerOfTen(scale).stripTrailingZeros()
            } else {
                // For example, scale 2 gives 0.01, whose text is "0.01".
                val step = Math.pow(10.0, (-scale).toDouble()).toString()
                step.stripTrailingZeros()
            }
        }
    }

    /**
     * Computed once; it is both the formatter's increment and the step used here.
     */
    private val initialValue: String = computeInitial(progress, scale)
    private val formatter = DecimalFormatter(
        increment = initialValue,
        decimalPlaces = scale,
        maxLength = maxLength,
    )

    val maxLength: Int get() = formatter.maxLength
    val scale: Int get() = formatter.decimalPlaces

    /**
     * The round trip through format and normalize applies the formatter's truncation and length
     * limit, and returns plain form.
     */
    private fun String.formatRaw(): String = when {
        isBlank() -> ""
        else -> formatter.normalize(formatter.format(this))
    }

    /** Returns [current] decreased by the step, never below zero, or null if [current] is blank. */
    override fun stepUp(current: String): String? {
        // Unlike DecimalFormatter, blank input is not treated as zero.
        if (current.isBlank()) return null
        // The clamp at zero is applied here because the formatter is built without a minValue.
        return max(decimalZero, current.subtract(initialValue)).formatRaw()
    }

    /** Converts a normalized value to its display form. */
    override fun format(value: String): String = formatter.format(value)

    /** Converts typed [rawInput] to a normalized value. */
    override fun parse(rawInput: String, previous: String): String? =
        formatter.parse(rawInput, previous)

    /** Converts display text to a normalized plain decimal. */
    override fun normalize(displayText: String): String = formatter.normalize(displayText)

    /** Returns [current] increased by the step. */
    override fun stepDown(current: String): String? = current.add(initialValue).formatRaw()
}
