/*
 * Turns trading-data strings into display text and binds it onto the futures trading-data card
 * layouts; it also builds and reads back the interval picker dialog. The formatters share "--" as
 * the placeholder for missing or unusable values, and the dollar variants check for it before
 * adding "$" so "$--" is never shown. The long/short card combines sentiment resolution, percent
 * text and ConstraintLayout horizontal weights, so the two bars split the width in proportion to
 * the long and short values. showIntervalPicker and registerIntervalListener must use the same
 * request key, and the listener reads the chosen item from the "result_item" bundle entry.
 */
package com.ixlatix.app.futures.tradingdata

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.LayoutLiquidationOverviewCardBinding
import com.ixlatix.client.databinding.LayoutLongShortRatioCardBinding
import com.ixlatix.client.databinding.LayoutTradingDataChangeCardBinding
import com.ixlatix.client.databinding.LayoutTradingDataIntervalBinding
import com.ixlatix.client.databinding.LayoutTradingDataLegendItemBinding
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import com.ixlatix.utilslib.StringUtils
import app.market2.LiquidationAmount
import app.market2.LongShortPercent
import app.theme.ThemeColors
import views.ViewVisibility
import java.math.RoundingMode

/**
 * Holds no state: every method works only on its arguments and the bindings passed in.
 */
object TradingDataCardHelper {

    // ---------- Formatters ----------

    fun formatAmount(value: String?): String {
        // Blank or non-numeric input never reaches the formatter, and a null result from it also
        // maps to the placeholder.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) return "--"
        // Calls the AmountFormatter in this package by its full name, not the imported utils
        // AmountFormatter used by the other formatters here.
        val formatted = com.ixlatix.app.futures.tradingdata.AmountFormatter.formatAmount(value) ?: return "--"
        return StringUtils.wrapLtr(formatted)
    }

    fun formatDollarAmount(value: String?): String {
        val formatted = formatAmount(value)
        // The placeholder is returned bare; otherwise the already wrapped amount gets a "$" prefix
        // and is wrapped again.
        if (formatted == "--") return formatted
        return StringUtils.wrapLtr("$" + formatted)
    }

    fun formatFloatDollar(value: Float, scale: Int?, axisDecimals: Int?): String {
        // NaN and infinities stop here, before toString could produce text such as "NaN".
        if (!value.isFinite()) return "--"
        val max = scale ?: 2
        // scale (default 2) caps the decimals and axisDecimals is clamped into 0..scale, e.g.
        // scale 4 with axisDecimals 6 gives 4, scale null with axisDecimals 1 gives 1, and both
        // null gives 2.
        val min = axisDecimals?.coerceIn(0, max) ?: max
        val formatted = AmountFormatter.formatWithFlag(
            DecimalUtils.roundStripped(value.toString(), min, RoundingMode.HALF_UP),
            false
        )
        return if (formatted == "--") formatted else StringUtils.wrapLtr("$" + formatted)
    }

    fun formatValue(value: String?): String {
        // bindLongShortRatio calls this with null for its empty state, so whatever formatRounded
        // returns for null is what that card shows.
        val formatted = AmountFormatter.formatRounded(value, false, false, false, false)
        if (formatted == "--") return formatted
        return StringUtils.wrapLtr(PercentUtils.formatPercent(formatted))
    }

    fun formatDollarValue(value: String?): String {
        val formatted = formatWithScale(value)
        if (formatted == "--") return formatted
        return StringUtils.wrapLtr("$" + formatted)
    }

    fun formatSignedPercent(value: String?): String {
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) return "--"
        // Truncating to 2 decimals before rounding means 1.239 becomes 1.23, not 1.24.
        val truncated = DecimalUtils.truncate(value, 2)
        val formatted = AmountFormatter.formatRounded(truncated, false, true, false, false)
        if (formatted == "--") return formatted
        // A "+" is added only when no sign is present, e.g. "1.23" becomes "+1.23" while "-0.5"
        // stays as it is.
        val signed = if (formatted.startsWith("-") || formatted.startsWith("+")) formatted else "+$formatted"
        return StringUtils.wrapLtr(PercentUtils.formatPercent(signed))
    }

    fun formatWithScale(value: String?, scale: Int? = null): String {
        // With a scale, the value is cut to that many decimals before formatting; this result is
        // not wrapped, and formatDollarValue does the wrapping.
        return if (scale != null) {
            val truncated = DecimalUtils.truncateStripped(value, scale)
            AmountFormatter.formatWithFlag(truncated, false)
        } else {
            AmountFormatter.formatWithFlag(value, false)
        }
    }

    fun formatTimestamp(timestamp: String?): String {
        if (timestamp.isNullOrBlank()) return "--"
        // A null or blank result from the date formatter both fall back to the placeholder.
        return (DateUtils.formatTimestampString(timestamp, "") ?: "").ifBlank { "--" }
    }

    // ---------- Sentiment (long/short ratio) ----------

    fun resolveSentiment(longSide: String?, shortSide: String?): LongShortSentiment {
        // If either side is missing or non-numeric, the result is NEUTRAL rather than a guess from
        // one side.
        val longValue = parseNumeric(longSide) ?: return LongShortSentiment.NEUTRAL
        val shortValue = parseNumeric(shortSide) ?: return LongShortSentiment.NEUTRAL
        return when {
            // Compares the parsed numbers, e.g. 52.1 against 47.9 gives BULLISH, and equal values
            // give NEUTRAL.
            longValue > shortValue -> LongShortSentiment.BULLISH
            longValue < shortValue -> LongShortSentiment.BEARISH
            else -> LongShortSentiment.NEUTRAL
        }
    }

    private fun sentimentColor(context: Context, sentiment: LongShortSentiment): Int {
        return when (sentiment) {
            LongShortSentiment.BULLISH -> ThemeColors.resolveTrendColor(context, true)
            LongShortSentiment.BEARISH -> ThemeColors.resolveTrendColor(context, false)
            // NEUTRAL uses the primary text colour, while the other two use the trend colour for
            // up or down.
            LongShortSentiment.NEUTRAL -> ThemeColors.resolveColorRes(context, com.ixlatix.client.R.attr.textPrimary)
        }
    }

    fun sentimentLabelKey(sentiment: LongShortSentiment): String {
        return when (sentiment) {
            // These keys are resolved to text by setTextFromKey in bindLongShortRatio.
            LongShortSentiment.BULLISH -> "ob_kline_futures_trading_data_long_short_ratio_bullish"
            LongShortSentiment.BEARISH -> "ob_kline_futures_trading_data_long_short_ratio_bearish"
            LongShortSentiment.NEUTRAL -> "ob_kline_futures_trading_data_long_short_ratio_neutral"
        }
    }

    // ---------- Layout weights ----------

    private fun applyPercentWeight(view: View, value: String?) {
        // Null, non-numeric or negative input becomes weight 0.
        val percent = parsePercent(value)
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalWeight = percent
            // Assigning the params back is what makes the view pick up the new weight.
            view.layoutParams = this
        }
        // A bar with weight 0 is hidden, so a long side of "0" leaves the short bar filling the
        // row.
        ViewVisibility.setVisible(view, percent > 0f)
    }

    private fun parsePercent(value: String?): Float = value?.toFloatOrNull()?.coerceAtLeast(0f) ?: 0f

    // ---------- Bind card compositions ----------

    fun bindChangeCard(
        binding: LayoutTradingDataChangeCardBinding,
        label: String,
        value: CharSequence,
        valueColor: Int? = null
    ) {
        binding.firstTextView.text = label
        binding.secondTextView.text = value
        // A null colour resets to the primary text colour, so a reused binding drops any earlier
        // colour.
        binding.secondTextView.setTextColor(valueColor ?: ThemeColors.resolveColorRes(binding.root.context, com.ixlatix.client.R.attr.textPrimary))
    }

    fun bindLegendItem(binding: LayoutTradingDataLegendItemBinding, text: String, color: Int) {
        binding.legendText.text = text
        // Colours the legend swatch by tinting its background.
        binding.legendColor.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun bindIntervalLabel(binding: LayoutTradingDataIntervalBinding, interval: TradingDataInterval) {
        binding.textView.setTextFromKeyWithArg(
            "ob_kline_futures_trading_data_long_short_ratio_card_interval_single",
            interval.hourLabel
        )
    }

    fun bindLongShortRatio(
        binding: LayoutLongShortRatioCardBinding,
        interval: TradingDataInterval,
        percent: LongShortPercent?
    ) {
        binding.textOne.setTextFromKeyWithArg(
            "ob_kline_futures_trading_data_long_short_ratio_card_interval",
            interval.hourLabel
        )
        // Empty state: placeholder texts, both bars hidden through zero weight, and the separator
        // hidden. The sentiment text colour is left as it was.
        if (percent == null) {
            binding.textThree.text = "--"
            binding.textTwo.text = formatValue(null)
            binding.textFour.text = formatValue(null)
            applyPercentWeight(binding.dividerTwo, null)
            applyPercentWeight(binding.dividerThree, null)
            ViewVisibility.setVisible(binding.dividerOne, false)
            return
        }

        // Sentiment compares the raw strings, while the bar widths below come from parsePercent.
        val sentiment = resolveSentiment(percent.longSide, percent.shortSide)
        binding.textThree.setTextFromKey(sentimentLabelKey(sentiment))
        binding.textThree.setTextColor(sentimentColor(binding.root.context, sentiment))

        binding.textTwo.text = formatValue(percent.longSide)
        binding.textFour.text = formatValue(percent.shortSide)

        applyPercentWeight(binding.dividerTwo, percent.longSide)
        applyPercentWeight(binding.dividerThree, percent.shortSide)

        val longWeight = parsePercent(percent.longSide)
        val shortWeight = parsePercent(percent.shortSide)
        // The separator shows only when both bars are visible, e.g. 60/40 shows it and 100/0 hides
        // it.
        ViewVisibility.setVisible(binding.dividerOne, longWeight > 0f && shortWeight > 0f)
    }

    fun bindLiquidationOverview(
        binding: LayoutLiquidationOverviewCardBinding,
        interval: TradingDataInterval,
        amount: LiquidationAmount?
    ) {
        binding.textOne.setTextFromKeyWithArg(
            "ob_kline_futures_trading_data_liquidation_data_card_interval",
            interval.hourLabel
        )
        // A null amount makes all three fields the placeholder.
        binding.textSix.text = formatDollarAmount(amount?.liquidateAmount)
        binding.textThree.text = formatDollarAmount(amount?.longSide)
        binding.textFive.text = formatDollarAmount(amount?.shortSide)
    }

    fun bindLiquidationLabels(binding: LayoutLiquidationOverviewCardBinding) {
        // bindLiquidationOverview does not set textTwo or textFour, so these labels come only from
        // here.
        binding.textTwo.setTextFromKey("ob_kline_futures_trading_data_liquidation_data_long_orders")
        binding.textFour.setTextFromKey("ob_kline_futures_trading_data_liquidation_data_short_orders")
    }

    // ---------- Interval picker ----------

    fun registerIntervalListener(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        requestKey: String,
        onSelected: (TradingDataInterval) -> Unit
    ) {
        // The listener is tied to lifecycleOwner, so results are delivered only while that owner
        // is active.
        fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { _, bundle ->
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_item", SimpleBottomListDialogV2.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("result_item") as? SimpleBottomListDialogV2.Item
            } ?: return@setFragmentResultListener
            // A missing item, or data that is not an interval, ends the callback without calling
            // onSelected.
            val interval = item.data as? TradingDataInterval ?: return@setFragmentResultListener
            onSelected(interval)
        }
    }

    fun showIntervalPicker(
        fragmentManager: FragmentManager,
        requestKey: String,
        selected: TradingDataInterval
    ) {
        // Builds one row per enum entry in declaration order, marks the current interval as
        // selected, and carries the interval as item data for registerIntervalListener to cast
        // back.
        val items = TradingDataInterval.entries.map { interval ->
            SimpleBottomListDialogV2.Item(
                ResourceStrings.formatString(
                    "ob_kline_futures_trading_data_long_short_ratio_card_interval_single",
                    interval.hourLabel
                ),
                interval == selected,
                interval
            )
        }
        SimpleBottomListDialogV2.showList(fragmentManager, requestKey, ArrayList<Parcelable>(items))
    }

    // ---------- Internal ----------

    private fun parseNumeric(value: String?): Double? {
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) return null
        return value.toDoubleOrNull()
    }

}
