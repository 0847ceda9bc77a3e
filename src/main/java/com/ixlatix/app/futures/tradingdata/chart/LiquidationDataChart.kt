/*
 * Draws liquidation history as a combined chart: stacked bars of long and short liquidation
 * amounts on the left axis, and a price line on the right axis. initChart runs once at
 * construction to set styling, touch handling, the tooltip marker and custom y-axis renderers.
 * updateDetails turns four parallel lists into bar and line entries that share one tooltip marker
 * per index, then sets formatters and axis ranges, assigns the data and recomputes offsets.
 * setPriceScale only stores a value that the right-axis formatter reads each time it formats a
 * label, so it changes labels drawn after the call.
 */
package com.ixlatix.app.futures.tradingdata.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.market2.LiquidationDetails
import app.theme.ThemeColors
import chart.trading.AxisOffsetCalculator
import chart.trading.TradingDataMarkerPoint
import chart.trading.TradingDataMarkerRow
import chart.trading.TradingDataMarkerView
import chart.trading.TradingYAxisRenderer
import chart.trading.interceptParentTouch
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.ixlatix.app.futures.tradingdata.TradingDataCardHelper
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import kotlin.math.abs
import kotlin.math.max

class LiquidationDataChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CombinedChart(context, attrs, defStyleAttr) {

    companion object ValueHelper {
        private val VALUE_PLACEHOLDER = "--"

        // Timestamps arrive in seconds and are formatted from milliseconds.
        private fun formatDayLabel(seconds: String?): String {
            // A null or non-numeric timestamp returns the placeholder; otherwise seconds are
            // scaled to milliseconds, e.g. "86400" becomes "86400000".
            val time = seconds?.toLongOrNull() ?: return VALUE_PLACEHOLDER
            // A null or blank result from the formatter also falls back to the placeholder.
            val label = DateUtils.formatTimestampString((time * 1000).toString(), "MM-dd") ?: ""
            return if (label.isBlank()) VALUE_PLACEHOLDER else label
        }

        /**
         * Same steps as formatDayLabel but with the year included; this form is the tooltip title,
         * while the short form is used for x-axis labels.
         */
        private fun formatDateLabel(seconds: String?): String {
            val time = seconds?.toLongOrNull() ?: return VALUE_PLACEHOLDER
            val label = DateUtils.formatTimestampString((time * 1000).toString(), "yyyy-MM-dd") ?: ""
            return if (label.isBlank()) VALUE_PLACEHOLDER else label
        }

        /**
         * Unparseable amounts or prices plot as 0 instead of throwing, so a bad entry shows as a
         * zero-height bar or a price of 0.
         */
        private fun parseValue(value: String): Float = value.toFloatOrNull() ?: 0f
    }

    /**
     * Read lazily by ScaleAxisFormatter on every right-axis label; null is passed through to
     * formatFloatDollar.
     */
    private var priceScale: Int? = null

    init {
        initChart()
    }

    /**
     * Colors are looked up from the current theme on each call, which is why this is re-run after
     * every data change; only the left axis draws grid lines, so the dashed grid follows the
     * amount ticks.
     */
    private fun updateAxisStyles() {
        val axisTextColor = ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.textSecondary)
        val axisLineColor = ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.dividerSecondary)
        xAxis.styleAxis(axisTextColor, axisLineColor, false)
        axisLeft.styleAxis(axisTextColor, axisLineColor, true)
        axisRight.styleAxis(axisTextColor, axisLineColor, false)
    }

    /**
     * The price line is bound to the right axis and drawn as a smoothed curve with no dots or
     * values; only a vertical dashed highlight line is shown, with 4dp dashes and gaps.
     */
    private fun createLineDataSet(
        entries: List<Entry>,
        lineColor: Int,
        highlightColor: Int,
    ): LineDataSet {
        return LineDataSet(entries, "").apply {
            color = lineColor
            lineWidth = 1f
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(false)
            axisDependency = YAxis.AxisDependency.RIGHT
            mode = LineDataSet.Mode.CUBIC_BEZIER
            highLightColor = highlightColor
            highlightLineWidth = 1f
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            val dash = Utils.convertDpToPixel(4f)
            enableDashedHighlightLine(dash, dash, 0f)
        }
    }

    /**
     * If the liquidation-specific string comes back blank or equal to its own key, which is
     * treated as a missing string, the open-interest price label is used instead.
     */
    private fun tooltipPriceLabel(baseCoinName: String): String {
        val primaryKey = "ob_kline_futures_trading_data_liquidation_data_chart_tooltip_price"
        val primary = ResourceStrings.formatString(primaryKey, baseCoinName)
        if (primary.isNotBlank() && primary != primaryKey) {
            return primary
        }

        val fallbackKey = "ob_kline_futures_trading_data_open_interest_chart_tooltip_price"
        return ResourceStrings.formatString(fallbackKey, baseCoinName)
    }

    private fun initChart() {
        description.isEnabled = false
        legend.isEnabled = false
        setNoDataText("")
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setDrawBorders(false)
        minOffset = 0f
        setExtraTopOffset(8f)
        setExtraBottomOffset(8f)
        AxisOffsetCalculator.resetAxisOffsets(this)

        // Highlighting on both drag and tap lets the tooltip follow the finger across points.
        setTouchEnabled(true)
        setHighlightPerDragEnabled(true)
        setHighlightPerTapEnabled(true)
        isDragEnabled = true

        val markerView = TradingDataMarkerView(context)
        markerView.chartView = this
        marker = markerView

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Forcing three labels spaces them evenly across the range, so label positions can
            // fall between indices, e.g. 4.5, which TimeAxisFormatter truncates.
            setLabelCount(3, true)
            yOffset = 12f
        }
        axisLeft.apply {
            setDrawLabels(true)
            xOffset = 0f
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
        }
        axisRight.apply {
            setDrawLabels(true)
            xOffset = 0f
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
        }

        updateAxisStyles()

        // Both default y-axis renderers are replaced, each with the transformer for its own side
        // so labels map to the right value range.
        setRendererLeftYAxis(
            TradingYAxisRenderer(
                viewPortHandler,
                axisLeft,
                getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        setRendererRightYAxis(
            TradingYAxisRenderer(
                viewPortHandler,
                axisRight,
                getTransformer(YAxis.AxisDependency.RIGHT)
            )
        )
    }

    private fun AxisBase.styleAxis(textColor: Int, gridColor: Int, hasGrid: Boolean) {
        this.textColor = textColor
        this.textSize = 12f
        setDrawAxisLine(false)
        setDrawGridLines(hasGrid)
        this.gridColor = gridColor
        gridLineWidth = 1f
        setDrawLabels(true)

        // Only y axes get the dashed grid pattern (4dp dash, 4dp gap); the x axis has its grid
        // turned off anyway.
        if (this is YAxis) {
            val dash = Utils.convertDpToPixel(4f)
            enableGridDashedLine(dash, dash, 0f)
        }
    }

    fun updateDetails(details: LiquidationDetails?, baseCoinName: String) {
        // Clears any current highlight so no tooltip from the previous data stays on screen.
        highlightValues(null)
        val times = details?.times.orEmpty()
        val longSide = details?.longSide.orEmpty()
        val shortSide = details?.shortSide.orEmpty()
        val prices = details?.prices.orEmpty()
        // The shortest of the four lists sets the point count; each position i is read from all
        // four lists.
        val size = minOf(times.size, longSide.size, shortSide.size, prices.size)
        // Empty path, e.g. null details making every list empty: clears the data, resets offsets
        // and styles, and returns before any formatter or axis range is touched.
        if (size <= 0) {
            clear()
            AxisOffsetCalculator.resetAxisOffsets(this)
            updateAxisStyles()
            return
        }

        val longColor = ThemeColors.getTrendColor(context, true)
        val shortColor = ThemeColors.getTrendColor(context, false)
        val priceLineColor = ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.warning)
        val priceHighlightColor = ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.textTertiary)

        val barEntries = ArrayList<BarEntry>(size)
        val priceEntries = ArrayList<Entry>(size)
        // Largest absolute long or short value; it feeds the left-axis scale.
        var maxAmount = 0f

        for (i in 0 until size) {
            val long = parseValue(longSide[i])
            val short = parseValue(shortSide[i])
            // E.g. long 120 and short 300 raise maxAmount to 300.
            maxAmount = max(maxAmount, max(abs(long), abs(short)))

            // One marker per index is built here and attached to both the bar entry and the price
            // entry, so both carry the same date and rows.
            val infoTitle = formatDateLabel(times[i])
            val priceRow = TradingDataMarkerRow(
                label = tooltipPriceLabel(baseCoinName),
                value = TradingDataCardHelper.formatDollarValue(prices[i]),
                dotColor = priceLineColor
            )
            val longRow = TradingDataMarkerRow(
                label = ResourceStrings.getString("ob_kline_futures_trading_data_liquidation_data_chart_tooltip_long_liq"),
                value = TradingDataCardHelper.formatDollarAmount(longSide[i]),
                dotColor = longColor
            )
            val shortRow = TradingDataMarkerRow(
                label = ResourceStrings.getString("ob_kline_futures_trading_data_liquidation_data_chart_tooltip_short_liq"),
                value = TradingDataCardHelper.formatDollarAmount(shortSide[i]),
                dotColor = shortColor
            )
            val marker = TradingDataMarkerPoint(
                date = infoTitle,
                rows = listOf(priceRow, longRow, shortRow),
                highlightColor = priceLineColor
            )

            // Short liquidations are drawn below the zero line.
            barEntries.add(BarEntry(i.toFloat(), floatArrayOf(long, -short), marker))
            val price = parseValue(prices[i])
            priceEntries.add(Entry(i.toFloat(), price, marker))
        }

        val barDataSet = BarDataSet(barEntries, "").apply {
            // Colors map to stack positions: the first to long, the second to short.
            setColors(longColor, shortColor)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
            // With bars not highlightable, highlights come from the price line, whose entries
            // carry the same markers.
            isHighlightEnabled = false
        }

        val combinedData = CombinedData().apply {
            setData(BarData(barDataSet).apply {
                // Points are one x unit apart, so each bar fills 40% of the gap between
                // neighbours.
                barWidth = 0.4f
            })
            setData(
                LineData(
                    createLineDataSet(
                        entries = priceEntries,
                        lineColor = priceLineColor,
                        highlightColor = priceHighlightColor
                    )
                )
            )
        }

        // If every amount is 0 or unparseable, 1 is used so the left-axis scale still spans a
        // nonzero range.
        val resolvedMaxAmount = if (maxAmount <= 0f) 1f else maxAmount
        // Bars are drawn first so the price line sits on top of them.
        drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE
        )
        axisLeft.valueFormatter = AmountAxisFormatter()
        // The lambda reads priceScale when each label is formatted, not when the formatter is
        // created.
        axisRight.valueFormatter = ScaleAxisFormatter { priceScale }
        xAxis.valueFormatter = TimeAxisFormatter(times)
        TradingDataNiceAxisScale.fromZeroAndMax(resolvedMaxAmount.toDouble()).applyTo(axisLeft)
        // The right axis starts at 0 with an automatic maximum; five labels are requested but not
        // forced.
        axisRight.axisMinimum = 0f
        axisRight.resetAxisMaximum()
        axisRight.setLabelCount(5, false)
        // Data is assigned after the axis setup, and offsets are computed only once data is
        // present.
        data = combinedData
        AxisOffsetCalculator.applyAxisOffsets(this)
        updateAxisStyles()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // interceptParentTouch is called only when the chart has entries; an empty chart passes
        // events on unchanged, and super always handles the event.
        if ((data?.entryCount ?: 0) > 0) {
            interceptParentTouch(event)
        }
        return super.onTouchEvent(event)
    }

    private class AmountAxisFormatter : IAxisValueFormatter {
        /**
         * Negative values from the short side below zero are passed as strings too, e.g. -3.0 as
         * "-3.0".
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String =
            TradingDataCardHelper.formatAmount(value.toString())
    }

    private class ScaleAxisFormatter(
        private val scaleProvider: () -> Int?,
    ) : IAxisValueFormatter {
        /**
         * Passes along the decimal count the axis holds, or null when no axis is given.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String =
            TradingDataCardHelper.formatFloatDollar(value, scaleProvider(), axis?.mDecimals)
    }

    /**
     * Does not redraw; the new scale appears on the next draw of the right axis.
     */
    fun setPriceScale(scale: Int?) {
        priceScale = scale
    }

    private class TimeAxisFormatter(
        private val times: List<String>,
    ) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // toInt truncates toward zero, so 4.5 gives 4 and -0.5 gives 0; indices outside the
            // list give an empty label.
            val index = value.toInt()
            return if (index in times.indices) {
                formatDayLabel(times[index])
            } else {
                ""
            }
        }
    }
}
