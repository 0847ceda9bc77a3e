/*
 * Turns recurring-buy strategy entities into list rows of display text. buildStrategyItems first
 * calls buildNumberFields, which queues the numeric fields of every entity into one batch for
 * FlutterNumberFormat.convertSymbolData and hands each converted string back through a setter kept
 * at the same index. The resulting NumberFields for each id then feed buildRow, together with rate
 * and PnL values taken from RecurringStrategyUseCase. When converted text is empty, the helpers
 * fall back to raw values or "--", and they take signs and the up/down flag from the raw PnL or
 * rate.
 */
package com.ixlatix.app.spot.trade

import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.flutter.model.ShowNumberData
import com.ixlatix.flutter.model.SymbolDataConvertData
import com.ixlatix.flutter.utils.FlutterNumberFormat
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.utilslib.DecimalUtils
import java.math.RoundingMode
import java.util.Locale

object RecurringStrategyListFormatter {

    /**
     * Sent as the format of every number queued for conversion, both in the batch and in
     * formatNumber.
     */
    private const val FIXED_ROUND_DOWN = "down"
    private const val FORMAT_RATE_SCALE = 2
    private const val FORMAT_PNL_SCALE = 4

    /**
     * Text for one entity; formatInvestAmount holds the raw invest amount, while the other four
     * hold converter output, or stay null if no result came back.
     */
    private data class NumberFields(
        val formatInvestAmount: String? = null,
        val formatTotalInvest: String? = null,
        val formatRate: String? = null,
        val formatAvgPrice: String? = null,
        val formatPnlAmount: String? = null
    ) {
        companion object {
            fun empty() = NumberFields()
        }
    }

    /**
     * Mutable target that the setters write into once the batch conversion returns; build copies
     * its current values into a NumberFields.
     */
    private class NumberFieldsBuilder {
        var investAmount: String? = null
        var totalInvest: String? = null
        var rate: String? = null
        var avgPrice: String? = null
        var pnlAmount: String? = null

        fun build(): NumberFields {
            return NumberFields(
                formatInvestAmount = investAmount,
                formatTotalInvest = totalInvest,
                formatRate = rate,
                formatAvgPrice = avgPrice,
                formatPnlAmount = pnlAmount
            )
        }
    }

    /**
     * Entities without an id are skipped, so they get no map entry and buildStrategyItems falls
     * back to NumberFields.empty() for them. If two entities share an id, the later builder
     * replaces the earlier one in the map.
     */
    private fun buildNumberFields(useCase: RecurringStrategyUseCase, list: List<RecurringStrategyEntity>): Map<Long, NumberFields> {
        if (list.isEmpty()) return emptyMap()
        val showNumberItems = mutableListOf<ShowNumberData>()
        // Kept parallel to showNumberItems: entry i here receives the converted result of request
        // i. Each entity adds four requests, in the order total invest, rate, average price, PnL.
        val setters = mutableListOf<(String) -> Unit>()
        val builders = mutableMapOf<Long, NumberFieldsBuilder>()
        list.forEach { entity ->
            val id = entity.id ?: return@forEach
            val builder = NumberFieldsBuilder()
            builders[id] = builder

            // The invest amount is not converted; its raw string is stored, and an empty string
            // becomes null.
            builder.investAmount = entity.investAmount.toStringOrEmpty().takeIf { it.isNotEmpty() }
            // The price scale from the use case sets the precision for both total invest and
            // average price.
            val amountScale = useCase.getPriceScale(entity)
            addShowNumberField(
                showNumberItems,
                setters,
                entity.totalInvest,
                FIXED_ROUND_DOWN,
                amountScale,
                true
            ) { builder.totalInvest = it }
            addShowNumberField(
                showNumberItems,
                setters,
                entity.rate,
                FIXED_ROUND_DOWN,
                FORMAT_RATE_SCALE,
                null
            ) { builder.rate = it }
            // Only the first asset composition supplies the average price; if there is none, an
            // empty string is sent.
            val avg = entity.assetCompositions?.firstOrNull()?.avgPrice.orEmpty()
            addShowNumberField(showNumberItems, setters, avg, FIXED_ROUND_DOWN, amountScale, true) { builder.avgPrice = it }
            // Here the PnL comes from the raw entity status, whereas buildStrategyItems later asks
            // for it with the normalized status.
            addShowNumberField(
                showNumberItems,
                setters,
                useCase.getDisplayPnl(entity, entity.status),
                FIXED_ROUND_DOWN,
                FORMAT_PNL_SCALE,
                true
            ) { builder.pnlAmount = it }
        }
        // Reached only when every entity lacked an id.
        if (showNumberItems.isEmpty()) return emptyMap()
        // All values are converted in one batch; each setter takes the result at its own index.
        val data = SymbolDataConvertData(st = null, percent = null, displayName = null, showNumber = showNumberItems)
        val converted = FlutterNumberFormat.convertSymbolData(data).showNumber ?: emptyList()
        // If the converter returns fewer results than were requested, the trailing setters never
        // run and their fields stay null. For example, two entities queue 8 requests; if only 6
        // come back, the second entity's average price and PnL remain null.
        for (i in setters.indices) {
            if (i < converted.size) {
                // A null converted number is stored as an empty string, not as null.
                val value = converted[i].number.orEmpty()
                setters[i](value)
            }
        }
        return builders.mapValues { it.value.build() }
    }

    /**
     * Appends a request and its setter together, so that their indices stay aligned; a null value
     * is sent as an empty string.
     */
    private fun addShowNumberField(
        fields: MutableList<ShowNumberData>,
        setters: MutableList<(String) -> Unit>,
        value: Any?,
        roundingMode: String,
        precision: Int,
        isZeroCutted: Boolean?,
        setter: (String) -> Unit
    ) {
        fields.add(
            ShowNumberData(
                number = value.toStringOrEmpty(),
                format = roundingMode,
                precision = precision,
                isZeroCutted = isZeroCutted,
                isDexZeroCutted = null,
                isMultiple = null
            )
        )
        setters.add(setter)
    }

    private fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()

    /**
     * nowMs defaults to the current time; every row uses the same value, so all durations share
     * one reference instant.
     */
    fun buildStrategyItems(
        useCase: RecurringStrategyUseCase,
        entities: List<RecurringStrategyEntity>,
        nowMs: Long = System.currentTimeMillis()
    ): List<RecurringStrategyListItem> {
        val numberCache = buildNumberFields(useCase, entities)
        return entities.map { entity ->
            val numbers = entity.id?.let { numberCache[it] } ?: NumberFields.empty()
            // The normalized status drives the status text, the rate and the PnL for this row.
            val status = RecurringStatusMapper.normalizeStatus(entity.status)
            val market = entity.market.orEmpty()
            // The use case receives the converted rate text, so returnRate.scaledFormat may come
            // from the batch result.
            val returnRate = useCase.getDisplayRate(entity, numbers.formatRate, status)
            val pnlAmount = useCase.getDisplayPnl(entity, status)
            RecurringStrategyListItem(
                entity = entity,
                display = buildRow(
                    entity = entity,
                    numbers = numbers,
                    market = market,
                    status = status,
                    returnRate = returnRate,
                    pnlAmountRaw = pnlAmount,
                    nowMs = nowMs
                )
            )
        }
    }

    private fun buildRow(
        entity: RecurringStrategyEntity,
        numbers: NumberFields,
        market: String,
        status: String?,
        returnRate: RecurringReturnRate,
        pnlAmountRaw: String?,
        nowMs: Long
    ): RecurringStrategyItemDisplay {
        val avgPrice = entity.assetCompositions?.firstOrNull()?.avgPrice.orEmpty()
        val title = getStrategyTitle(entity)
        // The sign comes from the raw PnL when it is non-empty. Otherwise it comes from the scaled
        // rate, then from the raw rate, and empty input counts as up. For example, a PnL of "-0.5"
        // gives false; a null PnL with rateRaw "0.12" gives true.
        val pnlPositive = pnlAmountRaw?.takeIf { it.isNotEmpty() }?.let { isNonNegativeAmount(it) } ?: isNonNegativeRate(returnRate.scaledFormat?.takeIf { it.isNotEmpty() } ?: returnRate.rateRaw)
        // Only pnlWithRateText uses this signed text; the formatPnlAmount field keeps the unsigned
        // converter output.
        val pnlAmount = formatPnlSign(numbers.formatPnlAmount, pnlAmountRaw)

        return RecurringStrategyItemDisplay(
            formatInvestAmount = numbers.formatInvestAmount,
            formatTotalInvest = numbers.formatTotalInvest,
            formatRate = numbers.formatRate,
            formatAvgPrice = numbers.formatAvgPrice,
            formatPnlAmount = numbers.formatPnlAmount,
            strategyTitle = title,
            statusTagText = getStatusText(status),
            returnRateText = formatRatePercent(returnRate.scaledFormat, returnRate.rateRaw),
            pnlLabelText = getPnlLabel(market),
            pnlWithRateText = formatPnlWithRate(pnlAmount, formatRatePercent(returnRate.scaledFormat, returnRate.rateRaw)),
            returnRateIsUp = pnlPositive,
            runningDurationSubtitle = getDurationText(entity.createTime, nowMs),
            totalInvestText = formatWithMarket(numbers.formatTotalInvest, entity.totalInvest, market),
            frequencyText = getFrequencyText(entity),
            amountPerCycleText = formatWithMarket(numbers.formatInvestAmount, entity.investAmount, market),
            nextTimeText = formatTimeMs(entity.nextRecurringTime),
            avgPriceText = formatWithMarket(numbers.formatAvgPrice, avgPrice, market),
            createTimeText = formatTimeMs(entity.createTime)
        )
    }

    /**
     * The display alias is preferred over the currency, and both are trimmed. If neither has text,
     * the title is just the localized suffix.
     */
    fun getStrategyTitle(entity: RecurringStrategyEntity?): String {
        val asset = entity?.assetCompositions?.firstOrNull()
        val rawCurrency = asset?.displayAlias?.trim().orEmpty().ifEmpty {
            asset?.currency?.trim().orEmpty()
        }
        val suffix = ResourceStrings.getString("ob_spot_recurring_buy")
        return if (rawCurrency.isEmpty()) suffix else "$rawCurrency $suffix"
    }

    /**
     * A null or unrecognized status is shown as active.
     */
    fun getStatusText(status: String?): String {
        return when (status) {
            "RUNNING" -> ResourceStrings.getString("ob_spot_recurring_buy_status_active")
            "PAUSED" -> ResourceStrings.getString("ob_spot_recurring_buy_status_paused")
            "STOPPED" -> ResourceStrings.getString("ob_spot_recurring_buy_status_stopped")
            else -> ResourceStrings.getString("ob_spot_recurring_buy_status_active")
        }
    }

    /**
     * The end point depends on status: for STOPPED it is stoppedTime, then updateTime, then now;
     * for PAUSED it is updateTime, then now. A negative span is clamped to zero. This returns an
     * empty string instead of "--", so getStatusWithElapsed can leave out the separator.
     */
    private fun getElapsedText(entity: RecurringStrategyEntity, status: String?, nowMs: Long): String {
        val createTime = entity.createTime ?: return ""
        if (createTime <= 0L) return ""
        val endTime = when (status) {
            "STOPPED" -> entity.stoppedTime?.takeIf { it > 0L } ?: entity.updateTime?.takeIf { it > 0L } ?: nowMs
            "PAUSED" -> entity.updateTime?.takeIf { it > 0L } ?: nowMs
            else -> nowMs
        }
        val diffMs = (endTime - createTime).coerceAtLeast(0L)
        val text = formatDurationMs(diffMs)
        return if (text == "--") "" else text
    }

    /**
     * Unlike getElapsedText, this always measures up to nowMs, whatever the status, and shows "--"
     * when the create time is missing or not positive.
     */
    fun getDurationText(createTime: Long?, nowMs: Long): String {
        val label = ResourceStrings.getString("ob_spot_recurring_buy_duration")
        return "$label ${formatDuration(createTime, nowMs)}"
    }

    private fun formatDuration(createTime: Long?, nowMs: Long): String {
        if (createTime == null || createTime <= 0L) return "--"
        val diffMs = (nowMs - createTime).coerceAtLeast(0L)
        return formatDurationMs(diffMs)
    }

    private fun getFrequencyText(entity: RecurringStrategyEntity?): String {
        val frequency = entity?.recurringFrequency.orEmpty()
        // A null step or a step below 1 becomes 1.
        val step = entity?.recurringStep?.takeIf { it >= 1 } ?: 1
        // Uppercasing with Locale.ROOT keeps the match independent of the device locale.
        return when (frequency.uppercase(Locale.ROOT)) {
            "HOURLY" -> ResourceStrings.formatString("ob_spot_recurring_buy_every_num_hours", step.toString())
            "DAILY" -> ResourceStrings.formatString("ob_spot_recurring_buy_per_num_days", step.toString())
            "WEEKLY" -> getWeekdayName(step)
            "MONTHLY" -> ResourceStrings.formatString("ob_spot_recurring_buy_every_num_days", step.toString())
            else -> "--"
        }
    }

    private fun getWeekdayName(step: Int): String {
        val list = listOf(
            ResourceStrings.getString("ob_common_monday"),
            ResourceStrings.getString("ob_common_tuesday"),
            ResourceStrings.getString("ob_common_wednesday"),
            ResourceStrings.getString("ob_common_thursday"),
            ResourceStrings.getString("ob_common_friday"),
            ResourceStrings.getString("ob_common_saturday"),
            ResourceStrings.getString("ob_common_sunday")
        )
        // The step is read as a weekday, where 1 is Monday and 7 is Sunday; any other value, such
        // as 8, is shown as its number.
        val idx = step - 1
        return list.getOrNull(idx) ?: step.toString()
    }

    /**
     * Converted text is preferred, then the raw amount. If both are empty the result is "--";
     * otherwise the market is appended after a space, so "100" with "USDT" gives "100 USDT".
     */
    private fun formatWithMarket(formattedAmount: String?, rawAmount: String?, market: String): String {
        val normalized = formattedAmount?.takeIf { it.isNotEmpty() } ?: rawAmount?.takeIf { it.isNotEmpty() }
        val raw = normalized ?: return "--"
        return if (market.isEmpty()) raw else "$raw $market"
    }

    /**
     * When the market is empty, USDT is used as the unit.
     */
    fun getPnlLabel(market: String): String {
        val label = ResourceStrings.formatString(
            "ob_contract_tpsl_type_pnl_with_unit",
            market.ifEmpty { "USDT" }
        )
        return label
    }

    /**
     * Examples: "+1.2" with "--" gives "+1.2"; "--" with "+5.00%" gives "+0 (+5.00%)"; both
     * present gives "+1.2 (+5.00%)".
     */
    fun formatPnlWithRate(formattedPnlAmount: String, formattedReturnRate: String): String {
        val hasAmount = formattedPnlAmount.isNotEmpty() && formattedPnlAmount != "--"
        val hasRate = formattedReturnRate.isNotEmpty() && formattedReturnRate != "--"
        if (!hasAmount && !hasRate) return "--"
        val amount = if (hasAmount) {
            formattedPnlAmount
        } else {
            "+0"
        }
        if (!hasRate) return amount
        return "$amount ($formattedReturnRate)"
    }

    /**
     * The sign comes from the raw rate when there is one, while the digits come from the formatted
     * value truncated to two places. A non-negative rate gets "+". A negative rate that truncates
     * to zero is forced to show "-" before the unsigned zero, so its sign is not lost. For
     * example, rateRaw "0.1234" shows as "+0.12%".
     */
    fun formatRatePercent(formattedValue: String?, rateRaw: String?): String {
        val fallback = rateRaw?.takeIf { it.isNotEmpty() }
            ?: formattedValue?.takeIf { it.isNotEmpty() }
            ?: return "--"
        val base = formattedValue?.takeIf { it.isNotEmpty() } ?: fallback
        val value = DecimalUtils.roundPlain(base, FORMAT_RATE_SCALE, RoundingMode.DOWN)
        val isPositive = isNonNegativeRate(fallback)
        if (!isPositive && DecimalUtils.compare(value, DecimalUtils.zeroValue) == 0) {
            val innerValue = value.removePrefix("-")
            return "-$innerValue%"
        }
        val text = "${if (isPositive) "+" else ""}$value"
        return "$text%"
    }

    /**
     * A null or empty amount counts as non-negative.
     */
    private fun isNonNegativeAmount(value: String?): Boolean {
        if (value.isNullOrEmpty()) return true
        return DecimalUtils.signum(value) >= 0
    }

    private fun isNonNegativeRate(rate: String?): Boolean {
        if (rate.isNullOrEmpty()) return true
        return DecimalUtils.signum(rate) >= 0
    }

    /**
     * Any minus sign rules out zero, so "-0" is never treated as zero here. A leading "+" is
     * removed before the numeric check, and non-numeric text is not zero.
     */
    private fun isZeroValue(display: String): Boolean {
        if (display.contains("-")) return false
        val numeric = display.removePrefix("+")
        if (!DecimalUtils.isNumeric(numeric)) return false
        return DecimalUtils.signum(numeric) == 0
    }

    /**
     * Single-value form of the batch conversion in buildNumberFields, using the same rounding
     * format; it returns an empty string when the converter gives no result.
     */
    fun formatNumber(raw: Any?, precision: Int, isZeroCutted: Boolean?): String {
        val data = SymbolDataConvertData(
            st = null, percent = null, displayName = null,
            showNumber = listOf(
                ShowNumberData(
                    number = raw?.toString().orEmpty(),
                    format = FIXED_ROUND_DOWN,
                    precision = precision,
                    isZeroCutted = isZeroCutted,
                    isDexZeroCutted = null,
                    isMultiple = null
                )
            )
        )
        return FlutterNumberFormat.convertSymbolData(data).showNumber?.firstOrNull()?.number.orEmpty()
    }

    /**
     * The display text falls back from converted text, to raw text, to "+0". If the raw amount is
     * empty, the display is returned unchanged. A non-negative raw amount gets "+" unless a sign
     * is already present. A negative raw amount whose display reads as zero becomes "-0"; for
     * example, raw "-0.00001" converted to "0" gives "-0".
     */
    fun formatPnlSign(formattedPnlAmount: String?, pnlAmount: String?): String {
        val display = formattedPnlAmount?.takeIf { it.isNotEmpty() && it != "--" }
            ?: pnlAmount?.takeIf { it.isNotEmpty() && it != "--" }
            ?: "+0"
        if (pnlAmount.isNullOrEmpty()) {
            return display
        }
        if (isNonNegativeAmount(pnlAmount)) {
            return if (display.contains("+") || display.contains("-")) {
                display
            } else {
                "+$display"
            }
        }
        return if (isZeroValue(display)) {
            "-0"
        } else {
            display
        }
    }

    fun formatDurationMs(diffMs: Long): String {
        val result = DateUtils.formatDurationDhm(diffMs)
        // An empty result from DateUtils becomes "--".
        return result.ifEmpty { "--" }
    }

    private fun formatTimeMs(timeMs: Long?): String {
        if (timeMs == null || timeMs <= 0L) return "--"
        // A missing or non-positive time gives "--"; otherwise the time is shown to the minute in
        // GMT+8 with English formatting.
        return DateUtils.formatMinuteInZone(timeMs, "GMT+8", Locale.ENGLISH)
    }

    /**
     * The result is "status | elapsed", or just the status text when no elapsed time can be
     * computed.
     */
    fun getStatusWithElapsed(entity: RecurringStrategyEntity, status: String?, nowMs: Long = System.currentTimeMillis()): String {
        val statusText = getStatusText(status)
        val elapsed = getElapsedText(entity, status, nowMs)
        if (elapsed.isEmpty()) return statusText
        return TextUtil.concat(statusText, " | ", elapsed)
    }
}
