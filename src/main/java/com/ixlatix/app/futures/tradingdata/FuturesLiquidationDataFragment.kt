/*
 * Displays a futures symbol's liquidation data: four period overview cards, a liquidation chart
 * with legend, and a period selector. The view model is taken from the hosting activity, so the
 * symbol, interval and data are shared with anything else in that activity that obtains the same
 * view model. onViewCreated first wires the views and then starts four collectors for symbol name,
 * summary, chart and interval. Each collector skips its update once the fragment is detached or
 * its view is gone. A period picked in the picker comes back through the "liquidation_interval"
 * listener and goes to setLiquidationInterval, whose flow then updates the interval label.
 */
package com.ixlatix.app.futures.tradingdata

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.lifecycle.ViewModel
import chart.trading.clearHighlight
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesLiquidationDataBinding
import app.ui.helpers.bindClick as setOnClick
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import kotlinx.coroutines.flow.collectLatest
import app.theme.ThemeColors
import views.ViewVisibility

/**
 * Fragment for displaying futures liquidation data.
 * Shows overview cards for different time periods (1h, 4h, 12h, 24h),
 * a liquidation chart, and time period selector.
 */
class FuturesLiquidationDataFragment : BaseBindingFragment<FuturesTradingDataContentViewModel, FragmentFuturesLiquidationDataBinding>() {

    /**
     * Takes no arguments, because every piece of displayed data comes from the activity-scoped
     * view model.
     */
    companion object {
        fun newInstance(): FuturesLiquidationDataFragment {
            return FuturesLiquidationDataFragment()
        }
    }

    /**
     * Using requireActivity makes the view model instance shared at activity scope, and it throws
     * if the fragment is not attached.
     */
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return obtainViewModelFrom(requireActivity(), modelClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and the interval listener are set up before the collectors start, so the first
        // emitted values land on bound views.
        setupViews()
        initViewModel()
    }

    private fun setupViews() {
        // Register interval change listener
        TradingDataCardHelper.registerIntervalListener(
            childFragmentManager, viewLifecycleOwner, "liquidation_interval"
        ) { interval ->
            viewModel.setLiquidationInterval(interval)
        }

        // Used only for the theme colours of the long and short legend items.
        val context = viewBinding.root.context

        // Refresh layout: a refresh reloads the liquidation data
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // A pull to refresh only asks the view model to reload, and the new data arrives later
        // through the summary and chart flows.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.refreshLiquidation()
            // This is called straight after the request, so the spinner stops without waiting for
            // the reload to finish.
            viewBinding.refreshLayout.finishRefresh()
        }

        // Click time period to open picker
        viewBinding.intervalBinding.root.setOnClick {
            // The key must match the one given to registerIntervalListener, or the picked interval
            // never reaches the view model; the current value is passed in as the starting choice.
            TradingDataCardHelper.showIntervalPicker(
                childFragmentManager, "liquidation_interval", viewModel.liquidationInterval.value
            )
        }

        // Set up overview card labels
        TradingDataCardHelper.bindLiquidationLabels(viewBinding.overviewCard2)
        // The cards are not in period order: card2 is 1h, card4 is 4h, card1 is 12h and card3 is
        // 24h, matching the summary binding below.
        TradingDataCardHelper.bindLiquidationLabels(viewBinding.overviewCard4)
        TradingDataCardHelper.bindLiquidationLabels(viewBinding.overviewCard1)
        TradingDataCardHelper.bindLiquidationLabels(viewBinding.overviewCard3)

        // Set up chart legend items
        TradingDataCardHelper.bindLegendItem(
            viewBinding.legendItem1,
            ResourceStrings.get("ob_kline_futures_trading_data_liquidation_data_chart_detail_long_liq"),
            ThemeColors.getTrendColor(context, true)
        )
        // legendItem2 is left out here because its label needs the symbol and is bound in the
        // displayName collector.
        TradingDataCardHelper.bindLegendItem(
            viewBinding.legendItem3,
            ResourceStrings.get("ob_kline_futures_trading_data_liquidation_data_chart_detail_short_liq"),
            ThemeColors.getTrendColor(context, false)
        )

        // Set "No data" text
        viewBinding.textView1.setTextFromKey("ob_common_no_data")
    }

    private fun initViewModel() {
        // Observe symbol name changes for UI updates
        launchWhenStarted {
            // collectLatest cancels an unfinished update when a newer symbol arrives.
            viewModel.displayName.collectLatest { symbol ->
                if (!isAdded || view == null) return@collectLatest

                viewBinding.textView3.setTextFromKeyWithArg("ob_kline_futures_trading_data_liquidation_data_overview_title", symbol)
                viewBinding.textView2.setTextFromKeyWithArg("ob_kline_futures_trading_data_liquidation_data_chart_title", symbol)
                TradingDataCardHelper.bindLegendItem(
                    viewBinding.legendItem2,
                    ResourceStrings.formatString("ob_kline_futures_trading_data_open_interest_chart_detail_price", symbol),
                    ThemeColors.getAttrColor(viewBinding.root.context, com.ixlatix.client.R.attr.warning)
                )
            }
        }

        // Observe liquidation summary
        launchWhenStarted {
            // summary may be null, and the safe calls then pass null for the timestamp and for
            // every period.
            viewModel.liquidationSummary.collectLatest { summary ->
                if (!isAdded || view == null) return@collectLatest

                // Update timestamp
                viewBinding.textView4.setTextFromKeyWithArg(
                    "ob_kline_futures_trading_data_updated_time",
                    TradingDataCardHelper.formatTimestamp(summary?.timestamp)
                )

                // Update overview cards
                TradingDataCardHelper.bindLiquidationOverview(viewBinding.overviewCard2, TradingDataInterval.H1, summary?.liquidation1h)
                // Keep this card-to-interval mapping the same as the label setup in setupViews.
                TradingDataCardHelper.bindLiquidationOverview(viewBinding.overviewCard4, TradingDataInterval.H4, summary?.liquidation4h)
                TradingDataCardHelper.bindLiquidationOverview(viewBinding.overviewCard1, TradingDataInterval.H12, summary?.liquidation12h)
                TradingDataCardHelper.bindLiquidationOverview(viewBinding.overviewCard3, TradingDataInterval.H24, summary?.liquidation24h)
            }
        }

        // Observe liquidation chart
        launchWhenStarted {
            viewModel.liquidationChart.collectLatest { chart ->
                if (!isAdded || view == null) return@collectLatest

                // 传递 priceScale 和 symbol
                viewBinding.liquidationChart.setPriceScale(viewModel.priceScale.value)
                // priceScale and displayName are read as current values here, so a change to
                // either one alone does not redraw the chart.
                viewBinding.liquidationChart.updateDetails(chart, viewModel.displayName.value)

                // Show chart or no data based on chart data availability
                val hasData = chart?.times?.isNotEmpty() == true
                // hasData is false when the chart, its times, or both are null or empty; then the
                // no-data group shows and the chart is hidden.
                ViewVisibility.showOrGone(viewBinding.group, !hasData)
                ViewVisibility.showOrHide(viewBinding.liquidationChart, hasData)
            }
        }

        // Observe interval change - update UI
        launchWhenStarted {
            viewModel.liquidationInterval.collectLatest { interval ->
                if (!isAdded || view == null) return@collectLatest

                // Runs on the first value too, so the label shows the current interval as soon as
                // collection starts.
                TradingDataCardHelper.bindIntervalLabel(viewBinding.intervalBinding, interval)
            }
        }
    }

    /**
     * Clears the liquidation chart's highlight while the view exists.
     */
    fun refreshChart() {
        // Returns early when there is no view, so the binding is never touched outside the view's
        // lifetime.
        if (view == null) return

        // 清除图表高亮
        viewBinding.liquidationChart.clearHighlight()
    }
}
