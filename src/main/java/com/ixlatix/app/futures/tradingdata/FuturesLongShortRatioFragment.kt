/*
 * Shows futures long/short ratio data: a summary block with four interval cards and two charts,
 * one for top accounts and one for top holding accounts. The ViewModel is taken from the host
 * activity's scope rather than this fragment's. setupViews wires the picker result listeners,
 * click handlers and refresh before initViewModel starts the collectors. Each collector binds one
 * ViewModel stream to its views.
 */
package com.ixlatix.app.futures.tradingdata

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.lifecycle.ViewModel
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import chart.trading.clearHighlight
import com.ixlatix.app.futures.tradingdata.domain.model.LongShortRatioScene
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesLongShortRatioBinding
import kotlinx.coroutines.flow.collectLatest
import views.ViewVisibility

internal class FuturesLongShortRatioFragment :
    BaseBindingFragment<FuturesTradingDataContentViewModel, FragmentFuturesLongShortRatioBinding>() {
    
    companion object {
        fun newInstance(): FuturesLongShortRatioFragment = FuturesLongShortRatioFragment()
    }
    
    /**
     * Passing requireActivity() scopes the ViewModel to the activity, and throws if the fragment
     * is not yet attached.
     */
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return super.obtainViewModelFrom(requireActivity(), modelClass)
    }

    /**
     * Called from outside; returns early when the fragment has no view, since there are then no
     * charts whose highlight could be cleared.
     */
    fun refreshCharts() {
        if (view == null) return
        viewBinding.longShortChart.clearHighlight()
        viewBinding.secondaryChart.clearHighlight()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup comes first, so the placeholder texts and listeners are in place before any
        // collected value arrives.
        setupViews()
        initViewModel()
    }
    
    private fun setupViews() = with(viewBinding) {
        // This request key must match the one passed to showIntervalPicker for the first card;
        // otherwise the chosen interval is never delivered here.
        TradingDataCardHelper.registerIntervalListener(childFragmentManager, viewLifecycleOwner, "lsr_top_account") { interval ->
            viewModel.setLongShortInterval(LongShortRatioScene.TOP_ACCOUNT, interval)
        }
        // Paired by key with the second card's picker, and updates the top holding scene instead
        // of the top account scene.
        TradingDataCardHelper.registerIntervalListener(childFragmentManager, viewLifecycleOwner, "lsr_top_holding") { interval ->
            viewModel.setLongShortInterval(LongShortRatioScene.TOP_HOLDING_ACCOUNT, interval)
        }

        // Only pull-to-refresh is used on this layout.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { _ ->
            viewModel.refreshLongShort()
            // The refresh indicator stops right after the reload is requested, without waiting for
            // new data to arrive.
            refreshLayout.finishRefresh()
        }
        
        textThird.setTextFromKey("ob_kline_futures_trading_data_long_short_ratio_overview_desc")

        ImageBinder.bindClick(intervalFirst.root) {
            // The current interval is handed to the picker along with the key the result comes
            // back under.
            TradingDataCardHelper.showIntervalPicker(childFragmentManager, "lsr_top_account", viewModel.topAccountInterval.value)
        }
        ImageBinder.bindClick(intervalSecond.root) {
            TradingDataCardHelper.showIntervalPicker(childFragmentManager, "lsr_top_holding", viewModel.topHoldingInterval.value)
        }

        // Placeholder text shown until a row or chart is bound.
        textFirst.setTextFromKey("ob_common_no_data")
        textSecond.setTextFromKey("ob_common_no_data")
    }
    
    private fun initViewModel() {
        // collectLatest cancels unfinished work for an older emission, and the isAdded/view check
        // skips binding once the view is gone.
        launchWhenStarted { viewModel.displayName.collectLatest { symbol -> 
            if (!isAdded || view == null) return@collectLatest
            viewBinding.run {
                textFourth.setTextFromKeyWithArg("ob_kline_futures_trading_data_long_short_ratio_overview_title", symbol)
                textFifth.setTextFromKeyWithArg("ob_kline_futures_trading_data_long_short_ratio_chart_title_top", symbol)
                textSixth.setTextFromKeyWithArg("ob_kline_futures_trading_data_long_short_ratio_chart_title_top_holding", symbol)
            }
        } }
        launchWhenStarted { viewModel.topAccountRatio.collectLatest { row ->
            if (!isAdded || view == null) return@collectLatest
            viewBinding.run {
                // row may be null; the null timestamp and percentages are passed to the helpers as
                // they are.
                textSeventh.setTextFromKeyWithArg("ob_kline_futures_trading_data_updated_time", TradingDataCardHelper.formatTimestamp(row?.timestamp))
                // The cards do not follow their names: cardSecond shows 1h, cardFourth 4h,
                // cardFirst 12h and cardThird 24h.
                TradingDataCardHelper.bindLongShortRatio(cardSecond, TradingDataInterval.H1, row?.longPercent1h)
                TradingDataCardHelper.bindLongShortRatio(cardFourth, TradingDataInterval.H4, row?.longPercent4h)
                TradingDataCardHelper.bindLongShortRatio(cardFirst, TradingDataInterval.H12, row?.longPercent12h)
                TradingDataCardHelper.bindLongShortRatio(cardThird, TradingDataInterval.H24, row?.longPercent24h)
            }
        } }
        launchWhenStarted { viewModel.topAccountRatioChart.collectLatest { chart ->
            if (!isAdded || view == null) return@collectLatest
            viewBinding.run {
                longShortChart.bindDetails(chart)
                // Show the empty placeholder when the chart has no points
                chart?.times.isNullOrEmpty().not().let {
                    ViewVisibility.setVisible(longShortChartGroup, !it)
                    ViewVisibility.setVisibleOrGone(longShortChart, it)
                }
            }
        } }
        launchWhenStarted { viewModel.topHoldingRatioChart.collectLatest { chart ->
            if (!isAdded || view == null) return@collectLatest
            viewBinding.run {
                secondaryChart.bindDetails(chart)
                // Same placeholder rule as the first chart, applied to the top holding chart and
                // its group.
                chart?.times.isNullOrEmpty().not().let {
                    ViewVisibility.setVisible(secondaryChartGroup, !it)
                    ViewVisibility.setVisibleOrGone(secondaryChart, it)
                }
            }
        } }
        // Keeps the first card's interval label in step with the ViewModel, including after a
        // picker result passes through setLongShortInterval.
        launchWhenStarted { viewModel.topAccountInterval.collectLatest { interval ->
            if (!isAdded || view == null) return@collectLatest
            TradingDataCardHelper.bindIntervalLabel(
                viewBinding.intervalFirst,
                interval
            )
        } }
        launchWhenStarted { viewModel.topHoldingInterval.collectLatest { interval ->
            if (!isAdded || view == null) return@collectLatest
            TradingDataCardHelper.bindIntervalLabel(
                viewBinding.intervalSecond,
                interval
            )
        } }
    }
}
