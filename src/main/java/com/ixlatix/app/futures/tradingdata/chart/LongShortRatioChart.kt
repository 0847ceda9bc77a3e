/*
 * Plots the long/short ratio as one MPAndroidChart line on a fixed -100..100 scale, with each
 * point's y being long minus short. Setup runs once from init; each bindDetails call then turns
 * the parallel string lists into entries that carry marker payloads, installs a two-colour line
 * renderer and fixed axes, and finally rebuilds the axis renderers. X values are list indices, so
 * the time formatter and the marker both read back into the bound times list. setupRenderers
 * closes the setup path and both bind paths, so axis styling and label colours follow the current
 * theme.
 */
package com.ixlatix.app.futures.tradingdata.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixlatix.app.R
import com.ixlatix.app.futures.tradingdata.LongShortSentiment
import com.ixlatix.app.futures.tradingdata.TradingDataCardHelper
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.utilslib.DecimalUtils
import app.market2.LongShortRatioDetails
import app.theme.ThemeColors
import chart.trading.AxisOffsetCalculator
import chart.trading.DualColorLineRenderer
import chart.trading.TradingDataMarkerPoint
import chart.trading.TradingDataMarkerRow
import chart.trading.TradingDataMarkerView
import chart.trading.TradingYAxisRenderer
import chart.trading.interceptParentTouch

/**
 * Long/short ratio chart drawn as one line on a fixed -100..100 scale:
 * positive values mean the long side outweighs the short side, negative
 * values the other way round.
 */
class LongShortRatioChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * Runs after the LineChart constructor, so the axes, legend and viewport handler already exist
     * when initChart configures them.
     */
    init {
        initChart()
    }

    /** Binds the times, long/short series and ratios; clears the chart when there is no data. */
    fun bindDetails(details: LongShortRatioDetails?) {
        // Clears any open highlight first, so the marker is not left pointing at an index from the
        // previous data.
        highlightValues(null)
        val times = details?.times.orEmpty()
        val long = details?.longSide.orEmpty()
        val short = details?.shortSide.orEmpty()
        val ratio = details?.longSideRatio.orEmpty()
        // Only the shortest of times, long and short is used; ratio is left out and may be
        // shorter. For example, 5 times, 4 long and 6 short values give 4 points, and a missing
        // ratio shows as an empty value.
        val count = minOf(times.size, minOf(long.size, short.size))
        // With no points the chart is emptied, offsets are reset and axis styling is reapplied
        // before returning.
        if (count <= 0) {
            clear()
            AxisOffsetCalculator.resetAxisOffsets(this)
            setupRenderers()
            return
        }
        val green = ThemeColors.tradeColor(context, isRise = true)
        val red = ThemeColors.tradeColor(context, isRise = false)
        val markerLine = ThemeColors.colorOf(context, com.ixlatix.client.R.attr.textTertiary)
        val entries = ArrayList<Entry>(count)
        for (index in 0 until count) {
            // Both sides are parsed as floats; for example, long "62.5" and short "37.5" give 25,
            // while an unparseable long with short "40" gives -40.
            val diff = difference(long[index], short[index])
            val sentiment = TradingDataCardHelper.resolveSentiment(long[index], short[index])
            val sentimentLabel = ResourceStrings.getString(TradingDataCardHelper.sentimentLabelKey(sentiment))
            // Sentiments other than bullish or bearish get the placeholder colour for their label
            // in the marker.
            val sentimentColor = when (sentiment) {
                LongShortSentiment.BULLISH -> green
                LongShortSentiment.BEARISH -> red
                else -> ThemeColors.colorOf(context, R.attr.obKlineTextPlaceholder)
            }
            // The x value is the list index rather than a timestamp, so TimeAxisFormatter turns it
            // back into a date through the same times list.
            entries.add(
                Entry(
                    index.toFloat(),
                    diff,
                    TradingDataMarkerPoint(
                        date = fullDateOf(times[index]),
                        rows = listOf(
                            TradingDataMarkerRow(
                                ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_chart_tooltip_long"),
                                value = TradingDataCardHelper.formatValue(long[index]),
                            ),
                            TradingDataMarkerRow(
                                ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_chart_tooltip_short"),
                                value = TradingDataCardHelper.formatValue(short[index]),
                            ),
                            TradingDataMarkerRow(
                                ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_chart_tooltip_ratio"),
                                value = ratio.getOrNull(index)?.let(TradingDataCardHelper::formatAmount).orEmpty(),
                                extra = sentimentLabel,
                                extraColor = sentimentColor,
                            ),
                        ),
                        highlightColor = if (diff >= 0f) green else red,
                    ),
                )
            )
        }
        // The base line colour depends on the sign of the first point only. The highlight line
        // uses the tertiary text colour, not green or red.
        val dataSet = createDataSet(entries, if ((entries.firstOrNull()?.y ?: 0f) >= 0f) green else red, markerLine)
        // Fill down to the zero baseline.
        dataSet.fillFormatter = IFillFormatter { _, _ -> 0f }
        // Replaced on every bind so the renderer uses the current theme's rise and fall colours.
        renderer = DualColorLineRenderer(this, animator, viewPortHandler, green, red)
        configureYAxis(axisLeft)
        configureYAxis(axisRight)
        // A new formatter is made for each bind, holding this call's times list.
        xAxis.valueFormatter = TimeAxisFormatter(times)
        data = LineData(dataSet)
        // Offsets are applied only after data is assigned; the empty path resets them instead.
        AxisOffsetCalculator.applyAxisOffsets(this)
        setupRenderers()
        invalidate()
    }

    /**
     * Parent touch interception only starts when the chart has entries, so an empty chart passes
     * touches through as a plain LineChart.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((data?.entryCount ?: 0) > 0) {
            interceptParentTouch(event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Zoom is turned off while drag and tap highlighting stay on, so dragging moves the marker
     * instead of scaling the chart.
     */
    private fun initChart() {
        description.isEnabled = false
        legend.isEnabled = false
        setNoDataText("")
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setDrawBorders(false)
        setMinOffset(0f)
        setExtraTopOffset(8f)
        setExtraBottomOffset(16f)
        AxisOffsetCalculator.resetAxisOffsets(this)
        setTouchEnabled(true)
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true
        isDragEnabled = true
        // The marker needs the chart reference to draw against this chart's viewport.
        val marker = TradingDataMarkerView(context, drawDashLine = true)
        marker.chartView = this
        setMarker(marker)
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Passing true forces exactly three evenly spaced x labels, whatever the point count.
            setLabelCount(3, true)
            yOffset = 8f
            setAvoidFirstLastClipping(true)
        }
        axisLeft.apply {
            setDrawLabels(true)
            xOffset = 0f
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        }
        axisRight.apply {
            isEnabled = true
            setDrawLabels(true)
            setDrawGridLines(false)
            xOffset = 0f
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        }
        setupRenderers()
    }

    /**
     * Replaces both y-axis renderers with ColoredYAxisRenderer built from the current
     * transformers. Only the left axis draws grid lines.
     */
    private fun setupRenderers() {
        val textColor = ThemeColors.colorOf(context, R.attr.obKlineTextSecondary)
        val gridColor = ThemeColors.colorOf(context, R.attr.obKlineBackgroundTertiary)
        style(xAxis, textColor, gridColor, drawGrid = false)
        style(axisLeft, textColor, gridColor, drawGrid = true)
        style(axisRight, textColor, gridColor, drawGrid = false)
        val green = ThemeColors.tradeColor(context, isRise = true)
        val red = ThemeColors.tradeColor(context, isRise = false)
        val neutral = ThemeColors.colorOf(context, R.attr.obKlineTextPrimary)
        rendererLeftYAxis = ColoredYAxisRenderer(viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT), green, red, neutral)
        rendererRightYAxis = ColoredYAxisRenderer(viewPortHandler, axisRight, getTransformer(YAxis.AxisDependency.RIGHT), green, red, neutral)
    }

    private fun configureYAxis(axis: YAxis) {
        // Both axes share the fixed -100..100 range. Five forced labels land on -100, -50, 0, 50
        // and 100.
        axis.axisMinimum = -100f
        axis.axisMaximum = 100f
        axis.setLabelCount(5, true)
        axis.valueFormatter = SentimentAxisFormatter()
    }

    private fun style(axis: AxisBase, textColor: Int, gridColor: Int, drawGrid: Boolean) {
        axis.textColor = textColor
        axis.textSize = 12f
        axis.setDrawAxisLine(false)
        axis.setDrawGridLines(drawGrid)
        axis.gridColor = gridColor
        axis.gridLineWidth = 1f
        if (axis is YAxis) {
            // The 4dp dash and gap are converted to pixels before setting the dashed grid.
            val dash = Utils.convertDpToPixel(4f)
            axis.enableGridDashedLine(dash, dash, 0f)
        }
        axis.setDrawLabels(true)
    }

    private fun createDataSet(entries: List<Entry>, color: Int, highlightColor: Int): LineDataSet {
        val dataSet = LineDataSet(entries, "")
        dataSet.color = color
        dataSet.lineWidth = 1f
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        dataSet.fillColor = color
        // An alpha of 26 out of 255 keeps the fill at about a tenth of the line colour's opacity.
        dataSet.fillAlpha = 26
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        // Horizontal bezier smooths the line between points.
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.highLightColor = highlightColor
        dataSet.highlightLineWidth = 1f
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setDrawVerticalHighlightIndicator(false)
        return dataSet
    }

    /**
     * A missing or non-numeric side counts as zero, so the result is never null.
     */
    private fun difference(long: String?, short: String?): Float {
        return (parseNumber(long) ?: 0f) - (parseNumber(short) ?: 0f)
    }

    private fun parseNumber(value: String?): Float? {
        // Blank and non-numeric strings return null before parsing; toFloatOrNull can still give
        // null for strings that isNumeric accepts.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) return null
        return value.toFloatOrNull()
    }

    private class ColoredYAxisRenderer(
        viewPortHandler: ViewPortHandler,
        yAxis: YAxis,
        trans: Transformer,
        private val up: Int,
        private val down: Int,
        private val neutral: Int,
    ) : TradingYAxisRenderer(viewPortHandler, yAxis, trans) {
        /**
         * Draws each label in a colour chosen by its axis value: at 99 or above in the rise
         * colour, at -99 or below in the fall colour, otherwise neutral. The top and bottom entry
         * flags set which indices are drawn.
         */
        override fun drawYLabels(canvas: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
            val start = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
            val end = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1
            for (index in start until end) {
                val text = mYAxis.getFormattedLabel(index)
                // Labels that format to empty, such as -50 and 50 here, are skipped without
                // drawing.
                if (text.isNullOrEmpty()) continue
                mAxisLabelPaint.color = when {
                    mYAxis.mEntries[index] >= 99f -> up
                    mYAxis.mEntries[index] <= -99f -> down
                    else -> neutral
                }
                // The positions array holds x,y pairs, so the y for label index i is at index i *
                // 2 + 1.
                canvas.drawText(text, fixedPosition, positions[index * 2 + 1] + offset, mAxisLabelPaint)
            }
        }
    }

    private class SentimentAxisFormatter : IAxisValueFormatter {
        /**
         * The 99 and 1 thresholds allow for float error around the exact values. 100 shows
         * bullish, -100 bearish, 0 neutral, and ±50 show nothing.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String = when {
            value >= 99f -> ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_bullish")
            value <= -99f -> ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_bearish")
            kotlin.math.abs(value) <= 1f -> ResourceStrings.getString("ob_kline_futures_trading_data_long_short_ratio_neutral")
            else -> ""
        }
    }

    private class TimeAxisFormatter(private val times: List<String>) : IAxisValueFormatter {
        /**
         * The x value is truncated to an index; indices outside times give an empty label.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String =
            times.getOrNull(value.toInt())?.let { monthDayOf(it) }.orEmpty()
    }

    companion object {
        /**
         * Shown in place of any date that cannot be parsed or formats to blank.
         */
        private const val placeholderText = "--"

        /**
         * The value is in seconds and is multiplied by 1000 before formatting. Null, non-numeric
         * or blank results fall back to the placeholder.
         */
        private fun monthDayOf(seconds: String?): String =
            seconds?.toLongOrNull()?.let { DateUtils.formatTimestampString((it * 1000).toString(), "MM-dd").orEmpty()
                .ifBlank { placeholderText } } ?: placeholderText

        private fun fullDateOf(seconds: String?): String =
            seconds?.toLongOrNull()?.let { DateUtils.formatTimestampString((it * 1000).toString(), "yyyy-MM-dd").orEmpty()
                .ifBlank { placeholderText } } ?: placeholderText
    }
}
