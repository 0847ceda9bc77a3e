package app.decimal

import com.ixlatix.utilslib.RemoteConfig
import com.ixlatix.utilslib.add
import com.ixlatix.utilslib.compare
import com.ixlatix.utilslib.countDecimals
import com.ixlatix.utilslib.decimalZero
import com.ixlatix.utilslib.isValidDecimal
import com.ixlatix.utilslib.normalizeSeparators
import com.ixlatix.utilslib.subtract
import com.ixlatix.utilslib.toDisplayText
import com.ixlatix.utilslib.toPlain
import com.ixlatix.utilslib.truncate

/**
 * String-based decimal formatter. All values are plain decimal [String].
 *
 * The [normalize] function converts display text (localised separators) to normalized form.
 */
open class DecimalFormatter(
    private val increment: String = "1",
    private val minValue: String? = null,
    private val maxValue: String? = null,
    val decimalPlaces: Int = 2,
    val maxLength: Int = 30,
) : InputFormatter {

    companion object {
        /** Matches optional sign + digits + optional decimal point + optional fraction part */
        private val numberPattern = Regex("^-?\\d*\\.?\\d*$")
    }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private fun value(value: String): String {
        // Fraction digits kept are the increment's decimal count, or decimalPlaces when the
        // increment has none, capped at decimalPlaces. For example, an increment with 2 decimals
        // and decimalPlaces 4 keeps 2 digits.
        val minimum = increment.countDecimals().takeIf { it > 0 } ?: decimalPlaces
        // The cut counts characters, so a sign and the dot count toward maxLength.
        return value
            .truncate(minOf(decimalPlaces, minimum))
            .let { if (it.length > maxLength) it.substring(0, maxLength) else it }
    }

    /**
     * Blank input steps from zero instead of failing in the arithmetic.
     */
    private fun String.blankAsZero(): String = ifBlank { decimalZero }

    private fun String.localizeDecimal(): String {
        // Without a remote config the dot is left unchanged.
        val config = RemoteConfig.getConfig() ?: return this
        if (!contains(".")) return this
        return replace(".", config.token)
    }

    /**
     * The receiver is the raw input and the argument is the normalized text, so a lone or leading
     * separator is detected in either form.
     */
    private fun String.isPartialInput(rawText: String): Boolean {
        val trimmed = trim().toString()
        return trimmed == "." ||
            rawText == "." ||
            trimmed.startsWith(RemoteConfig.getConfig()?.token ?: ".") ||
            rawText.startsWith(".")
    }

    private fun String.exceedsMax(): Boolean =
        maxValue != null && compare(maxValue) > 0

    private fun isValidNumber(rawInput: String): Boolean {
        // Every part of the pattern is optional, so a lone "-" matches and must be rejected here.
        if (!rawInput.matches(numberPattern) || rawInput == "-") return false
        if (rawInput.length > maxLength) return false
        val separatorIndex = rawInput.indexOf(".")
        if (separatorIndex >= 0) {
            // For example, "1.234" has its dot at index 1, giving 5 - 1 - 1 = 3 fraction digits,
            // which fails when decimalPlaces is 2.
            val fractionDigits = rawInput.length - separatorIndex - 1
            if (fractionDigits > decimalPlaces) return false
        }
        return true
    }

    private fun String.belowMin(): Boolean =
        minValue != null && compare(minValue) < 0

    /**
     * Canonical means value() leaves the text unchanged, so it has no excess fraction digits and
     * is within maxLength.
     */
    private fun String.isCanonical(): Boolean =
        isNotBlank() && this != "." && !startsWith(".") &&
            isValidDecimal() && value(this) == this

    private fun String.normalizeDisplay(): String {
        val config = RemoteConfig.getConfig() ?: return trim()
        return normalizeSeparators(trim(), config)
    }

    // ------------------------------------------------------------------
    // InputFormatter contract (all String)
    // ------------------------------------------------------------------

    /** Returns [current] decreased by [increment], or null if the result is below the minimum. */
    override fun stepUp(current: String): String? {
        // The result is truncated before the range check, so the minimum is compared against the
        // value actually returned.
        val next = value(current.blankAsZero().subtract(increment, decimalPlaces))
        return if (next.belowMin()) null else next
    }

    /** Converts a normalized value to its display form. Non-canonical values only get the localized separator. */
    override fun format(value: String): String = when {
        value.isBlank() -> ""
        value.isCanonical() -> this.value(value).toDisplayText()
        else -> value.localizeDecimal()
    }

    /** Converts typed [rawInput] to a normalized value. Returns null for invalid input and
     * falls back to the normalized [previous] value when the result is out of range. */
    override fun parse(rawInput: String, previous: String): String? = when {
        rawInput.isBlank() -> ""
        else -> {
            val normalized = rawInput.normalizeDisplay()
            when {
                normalized.isBlank() -> ""
                !isValidNumber(normalized) -> null
                // This runs after validation and before isValidDecimal, so a partly typed "." or
                // ".5" is returned as typed.
                rawInput.isPartialInput(normalized) -> normalized
                normalized.isValidDecimal() -> {
                    val plain = normalized.toPlain()
                    if (plain.isCanonical()) {
                        // Out-of-range input reverts to the normalized previous value; a blank
                        // previous gives "".
                        value(plain)
                            .takeUnless { it.belowMin() || it.exceedsMax() }
                            ?: normalize(previous).ifBlank { "" }
                    } else if (plain.belowMin() || plain.exceedsMax()) {
                        normalize(previous).ifBlank { "" }
                    } else {
                        // A non-canonical value in range is returned without truncation.
                        plain
                    }
                }
                else -> normalized
            }
        }
    }

    /** Converts display text (localized separators) to a normalized plain decimal. */
    override fun normalize(displayText: String): String = when {
        displayText.isBlank() -> ""
        else -> {
            val decimalStr = displayText.normalizeDisplay()
            when {
                decimalStr.isBlank() -> ""
                // Only valid decimals are rewritten by toPlain; other text keeps just the
                // normalized separators.
                decimalStr.isValidDecimal() -> decimalStr.toPlain()
                else -> decimalStr
            }
        }
    }

    /** Returns [current] increased by [increment], or null if the result exceeds the maximum. */
    override fun stepDown(current: String): String? {
        val next = value(current.blankAsZero().add(increment, decimalPlaces))
        return if (next.exceedsMax()) null else next
    }
}
