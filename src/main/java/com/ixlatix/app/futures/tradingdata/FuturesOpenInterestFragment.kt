/*
 * Shows a futures open-interest view: a summary with the update time, total open interest and four
 * per-interval change cards, plus a chart with a two-item legend. After the view is created,
 * listeners are set up and then four lifecycle-bound collectors each watch one flow of the view
 * model and redraw their own section. Each collector skips updates when the fragment is detached
 * or has no view. A picked interval comes back through a result keyed "holding_interval" and goes
 * to the view model, whose holdingInterval flow then updates the interval label.
 */
package com.ixlatix.app.futures.tradingdata

import android.content.Context
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.lifecycle.ViewModel
import chart.trading.clearHighlight
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesOpenInterestBinding
import com.ixlatix.client.databinding.LayoutTradingDataChangeCardBinding
import app.font.TypefaceSpan
import app.ui.helpers.bindClick as onClick
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import kotlinx.coroutines.flow.collectLatest
import app.market2.HoldingOverview
import app.theme.ThemeColors
import views.setGoneIf
import views.setVisibleIf

class FuturesOpenInterestFragment : BaseBindingFragment<FuturesTradingDataContentViewModel, FragmentFuturesOpenInterestBinding>() {

    private val binding get() = viewBinding

    /**
     * Passes the host activity as the owner, so the view model is looked up at activity level
     * rather than per fragment instance; requireActivity throws if the fragment is not attached.
     */
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return obtainViewModelFrom(requireActivity(), modelClass)
    }

    companion object {
        /**
         * Creates a holding fragment instance.
         *
         * @return open interest fragment
         */
        fun newInstance(): FuturesOpenInterestFragment = FuturesOpenInterestFragment()
    }

    /**
     * Sets up listeners and observers.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    /**
     * Clears the chart's highlight if the view exists.
     */
    fun resetChart() {
        // binding needs a live view, so callers may safely invoke this before the view exists or
        // after it is destroyed.
        if (view == null) return
        binding.openInterestChart.clearHighlight()
    }

    /**
     * Collects view model state and updates the UI while the view is attached.
     */
    private fun observeViewModel() {
        launchWhenStarted {
            // collectLatest cancels a still-running block when a newer symbol arrives; the symbol
            // feeds both the titles and the legend text.
            viewModel.displayName.collectLatest { symbol ->
                if (isAdded && view != null) {
                    bindTitles(symbol)
                    bindChartLabels(symbol)
                }
            }
        }
        launchWhenStarted {
            viewModel.holdingSummary.collectLatest { overview ->
                if (isAdded && view != null) {
                    bindOverview(overview)
                }
            }
        }
        launchWhenStarted {
            viewModel.holdingChart.collectLatest { details ->
                if (isAdded && view != null) {
                    // The price scale is read as a snapshot, not collected, so a scale change
                    // alone does not redraw the chart; it is applied before the data on every
                    // chart emission.
                    binding.openInterestChart.setPriceScale(viewModel.priceScale.value)
                    binding.openInterestChart.setOpenInterestData(details, viewModel.displayName.value)
                    // Null details or an empty times list give false, which shows chartGroup and
                    // hides the chart; with at least one time, chartGroup is gone and the chart is
                    // visible.
                    val hasChartData = !details?.times.isNullOrEmpty()
                    binding.chartGroup.setGoneIf(hasChartData)
                    binding.openInterestChart.setVisibleIf(hasChartData)
                }
            }
        }
        launchWhenStarted {
            viewModel.holdingInterval.collectLatest { interval ->
                if (isAdded && view != null) {
                    TradingDataCardHelper.bindIntervalLabel(binding.intervalFirst, interval)
                }
            }
        }
    }

    /**
     * Binds refresh and interval-picker actions.
     */
    private fun setupListeners() {
        // The key must match the one passed to showIntervalPicker below, or the picked interval
        // never reaches setHoldingInterval.
        TradingDataCardHelper.registerIntervalListener(childFragmentManager, viewLifecycleOwner, "holding_interval") { interval ->
            viewModel.setHoldingInterval(interval)
        }
        // Pull-to-refresh is switched off here, so the listener only runs if refreshing is
        // triggered some other way; finishRefresh is called at once without waiting for
        // refreshHolding to complete.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshHolding()
            binding.refreshLayout.finishRefresh()
        }
        binding.intervalFirst.root.onClick {
            TradingDataCardHelper.showIntervalPicker(childFragmentManager, "holding_interval", viewModel.holdingInterval.value)
        }
        // Static text set once here; the collectors never change it.
        binding.textFirst.setTextFromKey("ob_common_no_data")
    }

    private fun bindTitles(symbol: String) {
        binding.textThird.setTextFromKeyWithArg("ob_kline_futures_trading_data_open_interest_overview_title", symbol)
        binding.textSecond.setTextFromKeyWithArg("ob_kline_futures_trading_data_open_interest_chart_title", symbol)
    }

    private fun bindChartLabels(symbol: String) {
        val context = binding.root.context
        val anchorColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.warning)
        val dataColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.primary)
        TradingDataCardHelper.bindLegendItem(
            binding = binding.legendFirst,
            text = ResourceStrings.formatString("ob_kline_futures_trading_data_open_interest_chart_detail_price", symbol),
            color = anchorColor,
        )
        TradingDataCardHelper.bindLegendItem(
            binding = binding.legendSecond,
            text = ResourceStrings.getString("ob_kline_futures_trading_data_open_interest_chart_detail_open_interest"),
            color = dataColor,
        )
    }

    private fun bindOverview(overview: HoldingOverview?) {
        binding.textFourth.setTextFromKeyWithArg(
            key = "ob_kline_futures_trading_data_updated_time",
            arg = TradingDataCardHelper.formatTimestamp(overview?.timestamp),
        )
        TradingDataCardHelper.bindChangeCard(
            binding = binding.cardFifth,
            label = ResourceStrings.getString("ob_kline_futures_trading_data_open_interest_card_open_interest"),
            value = formatOpenInterest(
                context = requireContext(),
                usd = overview?.holdingUSD,
                coin = overview?.holdingCoin,
                baseCoinName = viewModel.displayName.value,
            ),
        )
        // Card view names do not follow interval order: cardSecond is 1h, cardFourth is 4h,
        // cardFirst is 12h and cardThird is 24h.
        bindChangeCard(binding.cardSecond, TradingDataInterval.H1, overview?.changePercent1h)
        bindChangeCard(binding.cardFourth, TradingDataInterval.H4, overview?.changePercent4h)
        bindChangeCard(binding.cardFirst, TradingDataInterval.H12, overview?.changePercent12h)
        bindChangeCard(binding.cardThird, TradingDataInterval.H24, overview?.changePercent24h)
    }

    private fun formatOpenInterest(
        context: Context,
        usd: String?,
        coin: String?,
        baseCoinName: String,
    ): CharSequence {
        val formattedUsd = TradingDataCardHelper.formatDollarAmount(usd)
        // "--" from formatDollarAmount marks a missing USD value; the coin part is then dropped
        // and the plain placeholder is returned without spans or direction marks.
        if (formattedUsd == "--") return formattedUsd
        // For example, formatted parts A and B with name BTC give "A ≈ B BTC". The span then
        // covers everything from "≈" to the end, making it bold in the secondary text color while
        // A keeps the default style.
        val raw = "$formattedUsd ≈ ${TradingDataCardHelper.formatAmount(coin)} $baseCoinName"
        val spannable = SpannableStringBuilder(raw)
        val splitIndex = raw.indexOf("≈")
        if (splitIndex >= 0) {
            spannable.setSpan(
                TypefaceSpan(
                    context = context,
                    type = android.graphics.Typeface.BOLD,
                    color = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textSecondary),
                ),
                splitIndex,
                raw.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // Wrap in left-to-right embedding marks so the line keeps its order in RTL layouts
        return SpannableStringBuilder().apply {
            append("\u202A")
            append(spannable)
            append("\u202C")
        }
    }

    private fun bindChangeCard(
        binding: LayoutTradingDataChangeCardBinding,
        interval: TradingDataInterval,
        value: String?,
    ) {
        // A null value counts as a rise, and a "-" anywhere in the string counts as a fall. For
        // example, "-3.2" picks the falling trend color, while "5.1" or null picks the rising one.
        val isRise = value?.contains("-") != true
        // The interval's hourLabel is inserted into the label template; the raw value is formatted
        // as a signed percent.
        TradingDataCardHelper.bindChangeCard(
            binding = binding,
            label = ResourceStrings.formatString(
                "ob_kline_futures_trading_data_open_interest_card_open_interest_interval",
                interval.hourLabel,
            ),
            value = TradingDataCardHelper.formatSignedPercent(value),
            valueColor = ThemeColors.pickTrendColor(binding.root.context, isRise),
        )
    }

}
