/*
 * Kotlin display helpers for BigDecimal and string values: "--" for null, a theme colour chosen
 * from the rounded sign, and formatted numbers wrapped by StringUtils.wrapLtr.
 */
package app.ui.helpers

import app.util.UiUtils
import com.ixlatix.app.R
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import com.ixlatix.utilslib.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

fun String?.orDash(): String = if (isNullOrEmpty()) "--" else this

/**
 * Null gives the bright colour. Rounding happens before the sign test: -0.001 with scale 2 and
 * DOWN becomes 0.00 and is green. With isPercent it first becomes -0.1, then -0.10, and is red.
 */
fun BigDecimal?.signColor(
    context: android.content.Context,
    scale: Int = 2,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    isPercent: Boolean = false
): Int {
    if (this == null) {
        return UiUtils.getThemeAttrData(context, R.attr.ctRestInfoBrightColor)
    }
    val sign = if (isPercent) {
        multiply(BigDecimal.valueOf(100)).setScale(scale, roundingMode)
    } else {
        setScale(scale, roundingMode)
    }
    return if (sign >= BigDecimal.ZERO) {
        UiUtils.getThemeAttrData(context, R.attr.ctRestInfoGreenColor)
    } else {
        UiUtils.getThemeAttrData(context, R.attr.ctRestInfoRedColor)
    }
}

fun BigDecimal?.formatPlainValue(): String =
    this?.let { StringUtils.wrapLtr(AmountFormatter.formatBigDecimal(it)) } ?: "--"

fun BigDecimal?.formatValueWithScale(scale: Int, trailingZero: Boolean = false): String =
    this?.let { StringUtils.wrapLtr(AmountFormatter.formatBigDecimalScaled(it, scale, trailingZero)) } ?: "--"

/**
 * The plain string is truncated to 3 decimal places by DecimalUtils before formatCompact applies
 * indentScale.
 */
fun BigDecimal?.formatIndented(indentScale: Int): String =
    this?.let {
        val truncated = DecimalUtils.truncate(it.toPlainString(), 3)
        DecimalUtils.formatCompact(truncated, indentScale)
    } ?: "--"

/**
 * The value is multiplied by 100 and rounded, so 0.12345 with scale 2 and DOWN gives 12.34. It
 * passes through DataGuard.decrypt before percent formatting. "+" is added only when the value is
 * strictly positive, so zero gets no sign.
 */
fun BigDecimal?.formatPercentValue(
    scale: Int = 2,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    isAddPlus: Boolean = false,
    trailingZero: Boolean = true
): String {
    this ?: return "--"
    val roundedValue = this.multiply(BigDecimal.valueOf(100))
        .setScale(scale, roundingMode)
    val ret = DataGuard.decrypt(roundedValue.toPlainString(), trailingZero)
    val value = if (isAddPlus && roundedValue.signum() > 0) "+${PercentUtils.formatPercent(ret)}" else PercentUtils.formatPercent(ret)
    return StringUtils.wrapLtr(value)
}
