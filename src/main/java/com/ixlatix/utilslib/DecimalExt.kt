package com.ixlatix.utilslib

import java.math.BigDecimal

/**
 * Kotlin forms of the string decimal arithmetic in [DecimalUtils]: values stay plain decimal
 * strings, and invalid or blank input counts as zero as DecimalUtils does.
 */
val decimalZero: String = DecimalUtils.zeroValue

/** Sum truncated to [scale] places. */
fun String.add(other: String, scale: Int): String = DecimalUtils.add(this, other, scale)

/** Difference truncated to [scale] places. */
fun String.subtract(other: String, scale: Int): String = DecimalUtils.subtract(this, other, scale)

fun String.add(other: String): String = DecimalUtils.addTwo(this, other)

fun String.subtract(other: String): String = DecimalUtils.subtract(this, other)

/** 1, 0 or -1 as this is above, equal to or below [other]. */
fun String.compare(other: String): Int = DecimalUtils.compare(this, other)

fun max(a: String, b: String): String = DecimalUtils.max(a, b)

fun String.countDecimals(): Int = DecimalUtils.decimalPlaces(this)

fun String.isValidDecimal(): Boolean = DecimalUtils.isValidDecimal(this)

fun String.toPlain(): String = DecimalUtils.toPlainString(this)

/** Cuts (rounds down) to [n] decimal places. */
fun String.truncate(n: Int): String = DecimalUtils.truncate(this, n)

fun String.stripTrailingZeros(): String = DecimalUtils.stripTrailingZeros(this)

fun reciprocalOfPowerOfTen(scale: Int): String = DecimalUtils.reciprocalOfPowerOfTen(scale)

/** Blank or invalid text gives zero. */
fun String?.toBigDecimal(): BigDecimal = DecimalUtils.toBigDecimal(this)

/** A rate (0.01) as percent text (1%), with the sign placed as configured. */
fun String?.formatPercent(): String = DecimalUtils.formatPercent(this ?: decimalZero)

fun normalizeSeparators(text: String, config: RemoteConfig.ConfigData): String =
    DecimalUtils.normalizeSeparators(text, config)

/** The dot shown as the configured decimal separator when localized separators are on. */
fun String.toDisplayText(): String {
    val config = RemoteConfig.getConfig() ?: return this
    val token = config.token
    return if (config.isMaskEnabled && !token.isNullOrEmpty()) replace(".", token) else this
}
