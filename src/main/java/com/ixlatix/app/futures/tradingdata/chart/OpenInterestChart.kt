/*
 * Draws open interest as a filled line on the left axis and price as a plain line on the right
 * axis in one combined chart, with a tap or drag marker that shows both values for a point.
 * setupChart runs once from init and sets up touch, the marker, axis positions and the custom Y
 * renderers. setOpenInterestData rebuilds entries from the parallel time, holding and price lists,
 * fixes both Y ranges through TradingDataNiceAxisScale, assigns the data, then reapplies offsets
 * and styling. The right-axis formatter reads priceScale each time it draws a label, so
 * setPriceScale takes effect on the next redraw. Parent touch is claimed only while the chart
 * holds entries.
 */
package com.ixlatix.app.futures.tradingdata.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.Utils
import com.ixlatix.app.futures.tradingdata.TradingDataCardHelper
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import app.theme.ThemeColors
import chart.trading.AxisOffsetCalculator
import chart.trading.TradingDataMarkerPoint
import chart.trading.TradingDataMarkerRow
import chart.trading.TradingDataMarkerView
import chart.trading.TradingYAxisRenderer
import chart.trading.interceptParentTouch
import app.market2.HoldingDetails

class OpenInterestChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CombinedChart(context, attrs, defStyleAttr) {

    /**
     * Scale passed to right-axis label formatting; it stays null until setPriceScale is called.
     */
    private var priceScale: Int? = null

    /**
     * Turns an x value back into an index into times, so labels depend on entries using list
     * positions as x; toInt truncates (2.7 reads index 2), and any index outside the list gives an
     * empty label instead of throwing.
     */
    private class TimeLabelFormatter(
        private val times: List<String>
    ) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
            val index = value.toInt()
            if (index < 0 || index >= times.size) return ""
            return toMonthDay(times[index])
        }
    }

    /**
     * Formats left-axis values by handing the float's string form to formatAmount.
     */
    private class PriceValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
            return TradingDataCardHelper.formatAmount(value.toString())
        }
    }

    /**
     * The provider is called on every label, so the current priceScale is used rather than the
     * value at construction; a null axis passes null decimals.
     */
    private class ScaledValueFormatter(
        private val scaleProvider: () -> Int?
    ) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
            return TradingDataCardHelper.formatFloatDollar(value, scaleProvider(), axis?.mDecimals)
        }
    }

    init {
        setupChart()
    }

    private fun setupChart() {
        description.isEnabled = false
        legend.isEnabled = false
        setNoDataText("")
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setDrawBorders(false)
        setMinOffset(0f)
        setExtraTopOffset(8f)
        setExtraBottomOffset(4f)
        // Offsets start from the reset state here, and applyAxisOffsets replaces them once data
        // exists.
        AxisOffsetCalculator.resetAxisOffsets(this)

        setTouchEnabled(true)
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true
        isDragEnabled = true
        val marker = TradingDataMarkerView(context)
        marker.setChartView(this)
        this.marker = marker

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Forcing the count gives exactly three evenly spaced x labels whatever the number of
            // points.
            setLabelCount(3, true)
            yOffset = 12f
        }

        axisLeft.apply {
            setDrawLabels(true)
            xOffset = 0f
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        }

        axisRight.apply {
            setDrawLabels(true)
            xOffset = 0f
            setYMinRangeLimitEnable(false)
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        }

        // Styling runs before the custom renderers are created; both renderers take the chart's
        // own viewport and per-side transformers.
        applyAxisStyle()
        rendererLeftYAxis = TradingYAxisRenderer(viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT))
        rendererRightYAxis = TradingYAxisRenderer(viewPortHandler, axisRight, getTransformer(YAxis.AxisDependency.RIGHT))
    }

    /**
     * Colors are resolved from the theme on every call, and both branches of setOpenInterestData
     * call this again after the offset calculator has run.
     */
    private fun applyAxisStyle() {
        // Theme color attributes for axis labels and grid lines
        val labelColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textSecondary)
        val gridColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.dividerSecondary)

        xAxis.styleAxis(labelColor, gridColor, drawGrid = false)
        axisLeft.styleAxis(labelColor, gridColor, drawGrid = true)
        axisRight.styleAxis(labelColor, gridColor, drawGrid = false)
    }

    /**
     * Only the left axis draws grid lines, and only Y axes get the dashed pattern of 4dp dashes
     * with 4dp gaps.
     */
    private fun AxisBase.styleAxis(labelColor: Int, gridColor: Int, drawGrid: Boolean) {
        textColor = labelColor
        textSize = 12f
        setDrawAxisLine(false)
        setDrawGridLines(drawGrid)
        this.gridColor = gridColor
        gridLineWidth = 1f
        if (this is YAxis) {
            val dashLength = Utils.convertDpToPixel(4f)
            enableGridDashedLine(dashLength, dashLength, 0f)
        }
        setDrawLabels(true)
    }

    /**
     * Only stores the value without invalidating, so visible labels change on the next draw.
     */
    fun setPriceScale(scale: Int?) {
        priceScale = scale
    }

    fun setOpenInterestData(
        details: HoldingDetails?,
        baseCoinName: String
    ) {
        // Drops any highlight first so the marker does not keep showing a point from the previous
        // data.
        highlightValues(null)
        val times = details?.times.orEmpty()
        val holdings = details?.holdings.orEmpty()
        val prices = details?.prices.orEmpty()
        // The lists can differ in length and only the common prefix is plotted; for example 10
        // times, 8 holdings and 9 prices give 8 points.
        val size = minOf(times.size, holdings.size, prices.size)

        // Null or empty details clear the chart, reset the right axis bounds and the offsets,
        // restyle, and return before any entries are built.
        if (size <= 0) {
            axisRight.resetAxisMinimum()
            axisRight.resetAxisMaximum()
            clear()
            AxisOffsetCalculator.resetAxisOffsets(this)
            applyAxisStyle()
            return
        }

        // Theme color attributes for the two lines and the highlight line
        val openInterestColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.primary)
        val priceColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.warning)
        val highlightLineColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textTertiary)
        val holdingEntries = ArrayList<Entry>(size)
        val priceEntries = ArrayList<Entry>(size)

        for (index in 0 until size) {
            // One row list per index is shared by both entries, so the marker shows price then
            // open interest whichever line is highlighted.
            val tooltipRows = listOf(
                TradingDataMarkerRow(
                    label = ResourceStrings.formatString(
                        "ob_kline_futures_trading_data_open_interest_chart_tooltip_price",
                        baseCoinName
                    ),
                    value = TradingDataCardHelper.formatDollarValue(prices[index]),
                    dotColor = priceColor
                ),
                TradingDataMarkerRow(
                    label = ResourceStrings.getString("ob_kline_futures_trading_data_open_interest_chart_tooltip_open_interest"),
                    value = TradingDataCardHelper.formatDollarAmount(holdings[index]),
                    dotColor = openInterestColor
                )
            )
            val fullDate = toFullDate(times[index])

            // x is the list index rather than the timestamp, which TimeLabelFormatter relies on;
            // holdings or prices that cannot be parsed are plotted as 0.
            holdingEntries += Entry(
                index.toFloat(),
                toFloat(holdings[index]),
                TradingDataMarkerPoint(
                    date = fullDate,
                    rows = tooltipRows,
                    highlightColor = openInterestColor
                )
            )
            priceEntries += Entry(
                index.toFloat(),
                toFloat(prices[index]),
                TradingDataMarkerPoint(
                    date = fullDate,
                    rows = tooltipRows,
                    highlightColor = priceColor
                )
            )
        }

        // Points are drawn only for a single-point series, because one entry draws no line and
        // lineDataSet also turns off its fill.
        val combinedData = CombinedData().apply {
            setData(
                LineData(
                    lineDataSet(holdingEntries, openInterestColor, fill = true, dependency = YAxis.AxisDependency.LEFT, highlightLineColor = highlightLineColor, drawPoints = size == 1),
                    lineDataSet(priceEntries, priceColor, fill = false, dependency = YAxis.AxisDependency.RIGHT, highlightLineColor = highlightLineColor, drawPoints = false)
                )
            )
        }
        drawOrder = arrayOf(CombinedChart.DrawOrder.LINE)

        axisLeft.valueFormatter = PriceValueFormatter()
        axisRight.valueFormatter = ScaledValueFormatter(scaleProvider = { priceScale })
        xAxis.valueFormatter = TimeLabelFormatter(times)

        // The left axis always starts at zero; a max holding of 830 gives 0 to 1000 in steps of
        // 200.
        val holdingExtremes = holdingEntries.maxOf { it.y }.toDouble()
        TradingDataNiceAxisScale.fromZeroAndMax(holdingExtremes).applyTo(axisLeft)
        val priceMinExtreme = priceEntries.minOf { it.y }.toDouble()
        val priceMaxExtreme = priceEntries.maxOf { it.y }.toDouble()
        // The right axis follows the actual price range and does not need to include zero.
        TradingDataNiceAxisScale.fromRange(priceMinExtreme, priceMaxExtreme).applyTo(axisRight)

        // Data is assigned after the axis bounds are fixed, and offsets are then computed against
        // the new data and formatters.
        data = combinedData
        AxisOffsetCalculator.applyAxisOffsets(this)
        applyAxisStyle()
        invalidate()
    }

    private fun lineDataSet(
        entries: List<Entry>,
        color: Int,
        fill: Boolean,
        dependency: YAxis.AxisDependency,
        highlightLineColor: Int,
        drawPoints: Boolean
    ): LineDataSet {
        // Series sizes decide the fill, the circles and the line mode below.
        val singleEntry = entries.size == 1
        val twoEntries = entries.size == 2
        return LineDataSet(entries, "").apply {
            setColor(color)
            lineWidth = 1f
            setDrawCircles(drawPoints)
            if (drawPoints) {
                circleRadius = 3f
                setCircleColor(color)
                setDrawCircleHole(false)
            }
            setDrawValues(false)
            // Filling needs at least two points, so a single-entry series is never filled.
            val drawFilled = fill && !singleEntry
            setDrawFilled(drawFilled)
            if (drawFilled) {
                fillColor = color
                // An alpha of 26 out of 255 gives a faint tint in the line color.
                fillAlpha = 26
                // Fill down to the zero line
                fillFormatter = IFillFormatter { _, _ -> 0f }
            }
            axisDependency = dependency
            // Cubic smoothing is used only for three or more points, and one or two points are
            // joined with straight lines.
            this.mode = if (singleEntry || twoEntries) LineDataSet.Mode.LINEAR else LineDataSet.Mode.CUBIC_BEZIER
            highLightColor = highlightLineColor
            highlightLineWidth = 1f
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            val dashLength = Utils.convertDpToPixel(4f)
            enableDashedHighlightLine(dashLength, dashLength, 0f)
        }
    }

    /**
     * With no entries the parent keeps its gestures, so an empty chart does not block scrolling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((data?.entryCount ?: 0) > 0) interceptParentTouch(event)
        return super.onTouchEvent(event)
    }

    companion object {
        private val placeholder = "--"

        /**
         * Times are epoch seconds, multiplied by 1000 before formatting; null, non-numeric or
         * blank-formatted values become the placeholder.
         */
        private fun toMonthDay(time: String?): String =
            time
                ?.toLongOrNull()
                ?.let { DateUtils.formatTimestampString((it * 1000).toString(), "MM-dd") }
                ?.takeIf(String::isNotBlank)
                ?: placeholder

        private fun toFullDate(time: String?): String =
            time
                ?.toLongOrNull()
                ?.let { DateUtils.formatTimestampString((it * 1000).toString(), "yyyy-MM-dd") }
                ?.takeIf(String::isNotBlank)
                ?: placeholder

        /**
         * Unparsable strings plot as zero, not as gaps.
         */
        private fun toFloat(value: String): Float =
            value.toFloatOrNull() ?: 0f
    }
}
