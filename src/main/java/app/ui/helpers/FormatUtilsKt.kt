/*
 * Kotlin extensions that format decimal strings and BigDecimal values for display by delegating to
 * NumberFormatUtils, AmountFormatter, DecimalUtils and PercentUtils. Several of them return "--"
 * for null or empty input. The percent-change helpers chain scaling by 100, amount formatting, a
 * sign prefix and percent formatting.
 */
package app.ui.helpers

import com.ixlatix.app.utils.NumberFormatUtils
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 百分比显示
 */
fun String.toDisplayString(): String = PercentUtils.formatPercent(this)

// 数字格式
fun BigDecimal?.formatDecimal(
    showAsPercent: Boolean = false,
    trailingZero: Boolean = false,
    indent0: Boolean = true,
    scale: Int = -1,
    defaultValue: String = "--"
): String =
    NumberFormatUtils.format(
        this,
        showAsPercent,
        trailingZero,
        indent0,
        scale,
        defaultValue
    )
/**
 * Delegates with trailingZero set to false.
 */
fun String.formatAmount(): String = formatAmountWithZeros(false)

// 带 trailingZero flag 的格式化
fun String.formatAmountWithZeros(trailingZero: Boolean): String =
    com.ixlatix.app.utils.AmountFormatter.formatWithFlag(this, trailingZero)

// 带 rounding 的格式化
fun String.formatAmountRounded(trailingZero: Boolean, mode: RoundingMode): String =
    com.ixlatix.app.utils.AmountFormatter.formatWithRounding(this, trailingZero, mode)

// 非负判定（>= 0）
fun String?.isPositiveText(): Boolean =
    com.ixlatix.utilslib.DecimalUtils.compare(this, com.ixlatix.utilslib.DecimalUtils.zeroValue) >= 0

// scale 计算包装
fun String?.scaleText(scale: Int): String =
    com.ixlatix.utilslib.DecimalUtils.truncate(this, scale)

// 数值格式化（默认值 --）
fun BigDecimal?.formatNumberOrDash(): String =
    NumberFormatUtils.format(this, true, false, scale = 2, defaultValue = "--")

/**
 * Null gives "--". Because the check is >= 0, zero also gets "+" when needPositiveSign is set. The
 * number itself goes through formatNumberOrDash, which formats as a percent at scale 2.
 */
fun BigDecimal?.formatSignedNumber(needPositiveSign: Boolean): String {
    if (this == null) return "--"
    return if (needPositiveSign && this >= BigDecimal.ZERO) "+" + formatNumberOrDash() else formatNumberOrDash()
}

fun String?.formatScaled(scale: Int): String = DecimalUtils.truncateFraction(this, scale)

fun String.toPercentText(): String = DecimalUtils.multiplyStripped(this, "100")

/**
 * The sign is tested on the original string, not on the rounded text, so "0" yields a "+" prefix.
 * The rounding mode is applied both in the multiply-by-100 step and in the amount formatting.
 */
fun String.formatPercentChange(mode: RoundingMode): String {
    val base = DecimalUtils.multiplyRounded(this, "100", 2, mode)
    val amountText = base.formatAmountRounded(true, mode)
    val prefixed = if (isPositiveText()) "+$amountText" else amountText
    return prefixed.toDisplayString()
}

// 百分比变化：统一符号与百分比展示
fun String?.formatPercentChangeOrDash(mode: RoundingMode = RoundingMode.DOWN): String =
    if (isNullOrEmpty()) "--" else formatPercentChange(mode)
