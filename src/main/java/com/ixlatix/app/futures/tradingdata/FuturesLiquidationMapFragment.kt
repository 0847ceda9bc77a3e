/*
 * Shows a liquidation map chart with a three-item legend that switches the short, long and
 * current-price series on and off, and a tooltip for the point picked on the chart. onViewCreated
 * wires the views first, then collects the view model's time label and map data while the fragment
 * is started. Each new map pushes the price scale and data into the chart and hides the tooltip.
 * Picking a point calls showTooltip, which fills the marker rows for the visible series and
 * positions the marker after layout. Pausing, toggling a legend item or destroying the view clears
 * the selection or the chart callback.
 */
package com.ixlatix.app.futures.tradingdata

import android.content.res.ColorStateList
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKeyWithArg
import chart.trading.TradingDataMarkerRow
import chart.trading.TradingDataRowBinder
import com.ixlatix.app.futures.tradingdata.chart.LiquidationMapChartView
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesLiquidationMapBinding
import com.ixlatix.client.databinding.LayoutTradingDataLegendItemBinding
import app.theme.ThemeColors
import views.visible
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.max

class FuturesLiquidationMapFragment : BaseBindingFragment<FuturesLiquidationMapViewModel, FragmentFuturesLiquidationMapBinding>() {

    private val binding get() = viewBinding

    override fun <T : ViewModel?> obtainViewModel(modelClass: Class<T>): T {
        // The view model comes from requireActivity(), so it is tied to the hosting activity
        // rather than to this fragment.
        return obtainViewModelFrom(requireActivity(), modelClass)
    }

    override fun onDestroyView() {
        // Dropping the callback keeps the chart from calling showTooltip after this fragment's
        // view is gone.
        binding.mapChart.onPointSelected = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // hideTooltip also clears the chart's selection, so no point stays highlighted after the
        // marker is hidden.
        hideTooltip()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        val context = binding.root.context
        // Pull-to-refresh is turned off here, so this listener only runs if refresh is enabled
        // again elsewhere; it ends the refresh right after asking for new data, without waiting
        // for it.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshMap()
            binding.refreshLayout.finishRefresh()
        }

        // showTooltip resolves these same three colors again, so legend dots and tooltip dots
        // match.
        val shortColor = ThemeColors.resolveTrendColor(context, false)
        val longColor = ThemeColors.resolveTrendColor(context, true)
        val currentPriceColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.warning)

        // legendItem3 maps to short, legendItem2 to long and legendItem1 to current price; the
        // click handlers below keep that pairing.
        TradingDataCardHelper.bindLegendItem(binding.legendItem3, ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_short_liq"), shortColor)
        TradingDataCardHelper.bindLegendItem(binding.legendItem2, ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_long_liq"), longColor)
        TradingDataCardHelper.bindLegendItem(binding.legendItem1, ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_curr_price_liq"), currentPriceColor)

        // Each handler toggles the chart first and then reads the chart's own flag, so the legend
        // shows the chart's state; the tooltip is hidden because its rows depend on which series
        // are visible.
        ImageBinder.bindClick(binding.legendItem3.root) {
            binding.mapChart.toggleShortVisibility()
            updateLegendItem(binding.legendItem3, binding.mapChart.isShowShort, shortColor)
            hideTooltip()
        }
        ImageBinder.bindClick(binding.legendItem2.root) {
            binding.mapChart.toggleLongVisibility()
            updateLegendItem(binding.legendItem2, binding.mapChart.isShowLong, longColor)
            hideTooltip()
        }
        ImageBinder.bindClick(binding.legendItem1.root) {
            binding.mapChart.toggleCurrentVisibility()
            updateLegendItem(binding.legendItem1, binding.mapChart.isShowCurrent, currentPriceColor)
            hideTooltip()
        }
        binding.mapChart.onPointSelected = { tooltip ->
            showTooltip(tooltip)
        }
    }

    /**
     * The parameter named binding shadows the fragment's binding. Active items get the series
     * color and primary text; inactive items get the disabled color for both dot and text.
     */
    private fun updateLegendItem(binding: LayoutTradingDataLegendItemBinding, isActive: Boolean, activeColor: Int) {
        val context = binding.root.context
        val inactiveColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textDisable)
        binding.legendColor.backgroundTintList = ColorStateList.valueOf(if (isActive) activeColor else inactiveColor)
        binding.legendText.setTextColor(if (isActive) ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textPrimary) else inactiveColor)
    }

    private fun observeViewModel() {
        val viewModel = viewModel
        // Values that arrive while the fragment has no view are skipped, and a blank time is shown
        // as "--".
        launchWhenStarted { viewModel.timeLabel.collectLatest { updatedTime -> if (!isAdded || view == null) return@collectLatest; binding.textView.setTextFromKeyWithArg("ob_kline_futures_trading_data_updated_time", updatedTime.ifBlank { "--" }) } }
        launchWhenStarted {
            viewModel.mapData.collectLatest { map ->
                if (!isAdded || view == null) return@collectLatest
                // The scale is read as a snapshot each time a map arrives, so a scale change alone
                // does not reach the chart; it is set before setData.
                binding.mapChart.priceScale = viewModel.priceScale.value
                binding.mapChart.setData(map)
                binding.mapChart.currentPriceLabel = ResourceStrings.formatString(
                    "ob_kline_futures_liquidation_map_chart_detail_curr_price",
                    TradingDataCardHelper.formatDollarValue(map?.lastPrice)
                )
                // The marker is hidden because its values belong to the previous data.
                binding.chartMarker.root.visible = false
            }
        }
    }

    private fun showTooltip(tooltip: LiquidationMapChartView.MapTooltip) {
        if (!isAdded || view == null) return
        val context = binding.root.context
        val shortColor = ThemeColors.resolveTrendColor(context, false)
        val longColor = ThemeColors.resolveTrendColor(context, true)
        val currentPriceColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.warning)
        val markerBinding = binding.chartMarker
        markerBinding.textView.visible = false
        TradingDataRowBinder.bindRow(markerBinding.firstRow, TradingDataMarkerRow(ResourceStrings.getString("ob_common_price"), tooltip.price))
        // The short row appears only for a point that is not long while shorts are shown;
        // otherwise null is passed for the row.
        TradingDataRowBinder.bindRow(
            markerBinding.secondRow,
            if (!tooltip.isLong && binding.mapChart.isShowShort) {
                TradingDataMarkerRow(ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_short_liq"), tooltip.shortIntensity, dotColor = shortColor)
            } else {
                null
            }
        )
        // The long row appears only for a long point while longs are shown, so at most one of the
        // second and third rows is filled.
        TradingDataRowBinder.bindRow(
            markerBinding.thirdRow,
            if (tooltip.isLong && binding.mapChart.isShowLong) {
                TradingDataMarkerRow(ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_long_liq"), tooltip.longIntensity, dotColor = longColor)
            } else {
                null
            }
        )
        // The current-price row depends only on that series being visible, not on the point's
        // side.
        TradingDataRowBinder.bindRow(
            markerBinding.fourthRow,
            if (binding.mapChart.isShowCurrent) {
                TradingDataMarkerRow(ResourceStrings.getString("ob_kline_futures_liquidation_map_chart_detail_curr_price_liq"), tooltip.currentIntensity, dotColor = currentPriceColor)
            } else {
                null
            }
        )
        val markerRoot = markerBinding.root
        val chartView = binding.mapChart
        markerRoot.visible = true
        // Positioning is posted so it runs after the now-visible marker is laid out and its height
        // can be read.
        markerRoot.post { positionTooltip(markerRoot, chartView, tooltip) }
    }

    private fun hideTooltip() {
        if (view == null) return
        binding.mapChart.clearSelection()
        binding.chartMarker.root.visible = false
    }

    // Places the tooltip above the selected point, or below it when there is no room, kept inside the chart.
    private fun positionTooltip(
        tooltipView: ConstraintLayout,
        chartView: LiquidationMapChartView,
        tooltip: LiquidationMapChartView.MapTooltip,
    ) {
        if (!isAdded || view == null) return
        val tooltipHeight = tooltipView.height
        val chartHeight = chartView.height
        val margin = 16f * resources.displayMetrics.density
        tooltipView.translationX = 0f
        // maxY is floored at 0, so a tooltip taller than the chart is pinned to the top.
        val maxY = max((chartHeight - tooltipHeight).toFloat(), 0f)
        val aboveY = tooltip.posY - tooltipHeight - margin
        // With density 2 the margin is 32px; for posY 300 and height 200, aboveY is 68 and is
        // used, while for posY 100 aboveY is -132, so the tooltip goes below at 132.
        val targetY = if (aboveY < 0f) tooltip.posY + margin else aboveY
        tooltipView.translationY = targetY.coerceIn(0f, maxY)
    }

    companion object {
        fun newInstance(): FuturesLiquidationMapFragment = FuturesLiquidationMapFragment()
    }
}
