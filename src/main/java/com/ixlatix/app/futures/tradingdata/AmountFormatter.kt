/*
 * Formats numeric amount strings for display in compact form and returns null for null, blank or
 * non-numeric input. Simplified Chinese goes through formatCompact, which picks a 万, 亿 or 万亿
 * divisor from the size of the value, and appendUnit then divides, truncates and adds the suffix.
 * Every other language is handed to the utils AmountFormatter.
 */
package com.ixlatix.app.futures.tradingdata

import com.ixlatix.app.utils.AmountFormatter as AmountDisplayUtils
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal

object AmountFormatter {

    private val TEN_THOUSAND = BigDecimal("10000")
    private val HUNDRED_MILLION = BigDecimal("100000000")
    private val TRILLION = BigDecimal("1000000000000")

    @JvmStatic
    fun formatAmount(value: String?, fractionDigits: Int = 2): String? {
        if (value.isNullOrBlank()) return null
        if (!DecimalUtils.isNumeric(value)) return null
        // 其他语言使用通用格式。
        if (!CacheUtils.isSimplifiedChinese()) {
            return AmountDisplayUtils.formatCompact(value, fractionDigits)
        }
        // 简体中文以"万"、"亿"、"万亿"为单位显示。
        return formatCompact(value, fractionDigits)
    }

    private fun formatCompact(value: String, fractionDigits: Int): String {
        val abs = DecimalUtils.abs(value)
        // Thresholds are checked from the largest down against the absolute value, and each
        // boundary counts as reached. So -50000 still gets 万, and its sign survives because
        // appendUnit receives value rather than abs. 123456789 is at least 100000000, so it is
        // divided by that and ends in 亿.
        val (divisor, unit) = when {
            DecimalUtils.compare(abs, TRILLION.toPlainString()) >= 0 -> TRILLION to "万亿"
            DecimalUtils.compare(abs, HUNDRED_MILLION.toPlainString()) >= 0 -> HUNDRED_MILLION to "亿"
            DecimalUtils.compare(abs, TEN_THOUSAND.toPlainString()) >= 0 -> TEN_THOUSAND to "万"
            else -> null to ""
        }
        return appendUnit(value, divisor, unit, fractionDigits, spaceBeforeUnit = false)
    }

    private fun appendUnit(
        value: String,
        divisor: BigDecimal?,
        unit: String,
        fractionDigits: Int,
        spaceBeforeUnit: Boolean,
    ): String {
        // With no divisor the value is only truncated. In both branches the truncated string
        // passes through DataGuard.decrypt before any unit is appended.
        val displayValue = if (divisor == null) {
            DataGuard.decrypt(DecimalUtils.truncate(value, fractionDigits), true)
        } else {
            DataGuard.decrypt(DecimalUtils.truncate(DecimalUtils.divide(value, divisor.toPlainString()), fractionDigits), true)
        }
        if (unit.isEmpty()) return displayValue
        return if (spaceBeforeUnit) "$displayValue $unit" else "$displayValue$unit"
    }

}
