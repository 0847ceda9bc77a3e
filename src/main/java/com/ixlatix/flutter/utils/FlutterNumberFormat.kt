/*
 * Converts batches of number and symbol display requests from the Flutter side into formatted
 * strings, and reports the locale separator settings. convertSymbolData walks the four lists of a
 * SymbolDataConvertData, resolving symbols through MarketListManager and sending numbers through
 * formatNumber, which picks a rounding mode by format name before handing the value to
 * DecimalUtils or AmountFormatter. The separator getters, formatDecimal and getDecimalConfigJson
 * all read the shared Outcome.config, so their results follow whatever config is current; with no
 * config they fall back to ".", ",", the raw input and false.
 */
package com.ixlatix.flutter.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.flutter.model.DisplayNameData
import com.ixlatix.flutter.model.LanguageDecimalConfig
import com.ixlatix.flutter.model.PercentData
import com.ixlatix.flutter.model.ShowNumberData
import com.ixlatix.flutter.model.StData
import com.ixlatix.flutter.model.SymbolDataConvertData
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.NumberFormatter
import com.ixlatix.utilslib.Outcome

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList

object FlutterNumberFormat {

    /**
     * Rounds number to precision with the mode named by format, then formats it; an empty number,
     * or a format that matches no branch (null included), comes back unchanged. Modes starting
     * with "full" use roundPlain and pass true as AmountFormatter's second argument, the others
     * use roundStripped and pass false. With isMultiple true every branch instead truncates to
     * precision, or 2 when precision is null, and formats compactly.
     */
    private fun formatNumber(
        number: String,
        format: String?,
        precision: Int?,
        isZeroCutted: Boolean? = false,
        isDexZeroCutted: Boolean? = false,
        isMultiple: Boolean? = false
    ): String {
        var res = number
        if (TextUtils.isEmpty(number)) return res
        // Only an explicit true forces zero cutting; null counts as false, and isDexZeroCutted is
        // treated the same way below.
        val isCutted = (isZeroCutted == true) //强制去0

        when (format) {
            "up" -> {  //向上取整
                // A null precision skips rounding, so the value reaches the formatter with its
                // original digits.
                precision?.let {res = DecimalUtils.roundStripped(res, it, RoundingMode.UP)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, false, isCutted, isDexZeroCutted == true)
                }
            }
            "fullUp" -> {  //全向上取整
                precision?.let {res = DecimalUtils.roundPlain(res, it, RoundingMode.UP)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, true, isCutted, isDexZeroCutted == true)
                }
            }
            "halfUp" -> {  //四舍五入
                precision?.let {res = DecimalUtils.roundStripped(res, it, RoundingMode.HALF_UP)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, false, isCutted, isDexZeroCutted == true)
                }
            }
            "halfFullUp" -> {  //全四舍五入
                precision?.let {res = DecimalUtils.roundPlain(res, it, RoundingMode.HALF_UP)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, true, isCutted, isDexZeroCutted == true)
                }
            }
            "down" -> {  //向下取整
                precision?.let {res = DecimalUtils.roundStripped(res, it, RoundingMode.DOWN)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, false, isCutted, isDexZeroCutted == true)
                }
            }
            "validDown" -> {  //向下取 ,少精度补零，超出的精度截断
                // Unlike the other modes, validDown always applies a precision, defaulting to 2,
                // and converts through toBigDecimal and toPlainString first so truncateFraction
                // works on plain digits rather than exponent notation.
                val ps = precision ?: 2
                val targetNumber = DecimalUtils.toBigDecimal(res).toPlainString()
                val truncated = DecimalUtils.truncateFraction(targetNumber, ps)
                if (isMultiple == true) {
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(truncated, true, isCutted, isDexZeroCutted == true)
                }
            }
            "fullDown" -> {  //全向下取
                precision?.let {res = DecimalUtils.roundPlain(res, it, RoundingMode.DOWN)}
                if (isMultiple == true) {
                    val ps = precision ?: 2
                    res = DecimalUtils.formatCompact(DecimalUtils.truncate(res, ps), ps)
                } else {
                    res = AmountFormatter.formatWithCutOptions(res, true, isCutted, isDexZeroCutted == true)
                }
            }
        }

        return res
    }

    /**
     * Returns the configured decimal token only when decimal formatting is enabled and the token
     * is non-null, otherwise ".".
     */
    fun getDecimalSeparator(): String {
        var res = "."
        if (isDecimalEnabled()) {
            Outcome.config?.let {
                it.token?.let{token ->
                    res = token
                }
            }
        }

        return res
    }

    /**
     * The configured group id is used only when both decimal and group separators are enabled; a
     * null id also leaves ",".
     */
    fun getGroupSeparator(): String {
        var res = ","
        if (isDecimalEnabled() && isGroupSeparatorEnabled()) {
            Outcome.config?.let {
                it.id?.let{id ->
                    res = id
                }
            }
        }

        return res
    }

    /**
     * Passes rawValue through when there is no config, masking is off, or parsing throws;
     * otherwise decodes the plain BigDecimal form with DataGuard and keeps a trailing dot as the
     * configured token, so "12." still reads as mid-entry.
     */
    fun formatDecimal(rawValue: String): String {
        return try {
            val config = Outcome.config ?: return rawValue // 兜底：未配置则原样返回
            if (!config.isMaskEnabled()) return rawValue

            // A lone "." would make the BigDecimal constructor throw, so it is read as "0.", which
            // it accepts.
            val targetValue = if (rawValue == ".") "0." else rawValue
            val dot = "."

            val big = BigDecimal(targetValue)
            val decoded = DataGuard.decode(big.toPlainString())
            // a trailing dot is shown with the configured decimal separator
            val decimalString = if(targetValue.endsWith(dot)) config.token else ""
            "$decoded$decimalString"
        } catch (e: Exception) {
            e.printStackTrace()
            rawValue
        }
    }

    /**
     * Empty input and a missing config both return the value untouched; otherwise DecimalUtils
     * rewrites its separators using the config.
     */
    fun formatWithConfig(value: String): String {
        if(value.isEmpty()) return value

        val config = Outcome.config ?: return value
        return DecimalUtils.normalizeSeparators(value, config)
    }

    /**
     * Serialises the same four values the getters report, so the JSON matches what the other
     * methods apply at the time of the call.
     */
    fun getDecimalConfigJson(): String {
        val decimalToken = getDecimalSeparator()
        val groupId = getGroupSeparator()
        val groupEnable = isGroupSeparatorEnabled()
        val decimalEnable = isDecimalEnabled()
        val model = LanguageDecimalConfig(decimalToken, groupId, decimalEnable, groupEnable)
        return Gson().toJson(model)
    }

    /**
     * Group separators follow the config's isLogEnabled flag; with no config they are off.
     */
    fun isGroupSeparatorEnabled(): Boolean {
        Outcome.config?.let {
            return it.isLogEnabled()
        }
        return false
    }

    fun isDecimalEnabled(): Boolean {
        Outcome.config?.let {
            return it.isMaskEnabled()
        }
        return false
    }

    /**
     * Builds a new SymbolDataConvertData whose four lists keep input order; a null input list
     * becomes an empty one.
     */
    fun convertSymbolData(symbolDataConvertData: SymbolDataConvertData): SymbolDataConvertData {
        val stList = LinkedList<StData>()
        val percentList = LinkedList<PercentData>()
        val displayNameList = LinkedList<DisplayNameData>()
        val showNumberList = LinkedList<ShowNumberData>()

        symbolDataConvertData.st?.forEach {
            val stEntity = it.symbol?.let { symbol -> MarketListManager.getInstance().getSymbolEntity(symbol) }

            // A null symbol or one MarketListManager cannot resolve yields false rather than
            // failing.
            val showStLabel = stEntity?.showStLabel() == true
            stList.add(StData(it.symbol, showStLabel))
        }

        symbolDataConvertData.percent?.forEach {
            // The number is scaled by 100 before rounding, so precision counts digits of the
            // percentage, not of the fraction.
            val newNumber = DecimalUtils.multiply(it.number, "100")

            // No cut flags are passed, so formatNumber uses its false defaults and the isMultiple
            // path never applies to percents.
            val formatResult = formatNumber(newNumber, it.format, it.precision)

            val res = NumberFormatter.formatPercent(formatResult)
            percentList.add(PercentData(res, it.format, it.precision))
        }

        val marketList = MarketListManager.getInstance()

        symbolDataConvertData.displayName?.forEach {
            var displayName = it.symbol ?: ""
            val separator = it.separator
            var alias = it.displayAlias
            if (displayName.isNotBlank()) {
                if (alias.isNullOrBlank()) {
                    // A blank alias is looked up as the slash name first, then the display name,
                    // skipping blank results; it stays null if neither gives one.
                    alias = marketList.getSlashName(displayName)?.takeIf { n -> n.isNotBlank() }
                        ?: marketList.getDisplayName(displayName)
                            ?.takeIf { n -> n.isNotBlank() }
                }

                // Symbols with "_" or "/" are split into base and quote: "BTC_USDT" with alias
                // "Bitcoin" and separator "-" becomes "Bitcoin/USDT", then "Bitcoin-USDT". Only
                // the first two parts are kept, so "A/B/C" with no alias or separator gives "A/B".
                if (displayName.contains("_") || displayName.contains("/")) {
                    val replacement = "/"
                    val parts = displayName.replace("_", replacement).split("/")
                    val base = if (alias.isNullOrBlank()) parts.getOrNull(0).orEmpty()
                    else alias
                    val quote = parts.getOrNull(1) ?: ""
                    var res = base + "/" + quote
                    if (!separator.isNullOrEmpty()) {
                        res = res.replace("/", separator)
                    }

                    displayName = res
                } else {
                    // Plain symbols show the alias if one was given or found, otherwise
                    // MarketListManager's display alias.
                    displayName = alias ?: marketList.getDisplayAlias(displayName)
                }
            }
            // A blank symbol skips the lookups and is emitted as is, null becoming "", with the
            // alias exactly as supplied.
            displayNameList.add(DisplayNameData(displayName, separator, alias))
        }

        symbolDataConvertData.showNumber?.forEach {
            // A null number becomes "", which formatNumber returns unchanged.
            val showNumberRes = formatNumber(it.number.orEmpty(), it.format, it.precision, it.isZeroCutted, it.isDexZeroCutted, it.isMultiple)
            showNumberList.add(ShowNumberData(showNumberRes, it.format, it.precision, it.isZeroCutted, it.isDexZeroCutted, it.isMultiple))
        }

        return SymbolDataConvertData(stList, percentList, displayNameList, showNumberList)
    }
}
