/*
 * Draws a non-interactive smoothed price line for a share poster and overlays lettered circle
 * markers on chosen points. The constructor strips every axis, legend, gesture and highlight from
 * the underlying LineChart and reserves padding around the content. setCandles stores the points
 * and colours and builds one cubic-bezier data set. onDraw lets the chart draw that line first and
 * then paints the markers on top. The stored points list is the state shared by setCandles and
 * onDraw, so the markers come from the most recent setCandles call.
 */
package com.ixlatix.app.share

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.MPPointD
import com.ixlatix.app.R
import app.theme.ThemeColors

class FutureShareCandleChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * The colour is reassigned for every marker inside onDraw, so only the fill style is fixed
     * here.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Centred alignment lets drawText take the circle's centre x unchanged.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeColors.getAttrColor(context, R.attr.text_primary)
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.space_sw_10dp)
    }

    /**
     * Stored even when fewer than two points arrive; onDraw then skips the markers because the
     * chart data has been cleared.
     */
    private var points: List<ShareCandlePoint> = emptyList()
    private var buyColor: Int = ThemeColors.getAttrColor(context, R.attr.buy_color)
    private var sellColor: Int = ThemeColors.getAttrColor(context, R.attr.sell_color)

    init {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        description.isEnabled = false
        legend.isEnabled = false
        setTouchEnabled(false)
        isDragEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setDrawBorders(false)
        setBorderWidth(0f)
        minOffset = 0f
        setHighlightPerDragEnabled(false)
        setHighlightPerTapEnabled(false)
        isAutoScaleMinMaxEnabled = false
        isDoubleTapToZoomEnabled = false
        setNoDataText("")

        xAxis.isEnabled = false
        xAxis.setDrawLabels(false)
        axisLeft.isEnabled = false
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawLabels(false)
        // Zero padding above and below keeps the y range equal to the data's own minimum and
        // maximum, so the lowest and highest points sit on the content edges.
        axisLeft.spaceTop = 0f
        axisLeft.spaceBottom = 0f
        // Lets the line draw past the content rectangle instead of being clipped at its edges.
        setClipDataToContent(false)
        axisRight.isEnabled = false
        axisRight.setDrawGridLines(false)
        axisRight.setDrawLabels(false)
        setBackgroundColor(Color.TRANSPARENT)

        applyExtraOffsets()
    }

    private fun applyExtraOffsets() {
        // Equal padding on all four sides leaves space around the line for markers drawn above the
        // highest point or below the lowest one.
        setExtraOffsets(17.75f, 17.75f, 17.75f, 17.75f)
    }

    fun setCandles(
        points: List<ShareCandlePoint>,
        lineColor: Int,
        buyColor: Int,
        sellColor: Int,
    ) {
        this.points = points
        this.buyColor = buyColor
        this.sellColor = sellColor
        // With fewer than two points there is no line to draw; clear() drops the data, so onDraw's
        // null-data check skips the markers too.
        if (points.size < 2) {
            clear()
            invalidate()
            return
        }
        val entries = points.map { point ->
            Entry(point.timeOffsetSeconds, point.price)
        }
        val dataSet = LineDataSet(entries, "").apply {
            color = lineColor
            lineWidth = 1.5f
            setDrawCircles(false)
            setDrawValues(false)
            // The curve is smoothed, and 0.2 sets how far its control points reach toward
            // neighbouring points.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.2f
            setDrawFilled(false)
            axisDependency = YAxis.AxisDependency.LEFT
        }
        data = LineData(dataSet)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty() || this.data == null) return
        val transformer = getTransformer(YAxis.AxisDependency.LEFT) ?: return
        val markerRadius = resources.getDimension(R.dimen.dp7)
        // Half of the 1.5 line width, scaled by density, is added so the circle's edge clears the
        // stroke; for example, a 21px radius at density 3 gives 21 + 3 × 1.5 / 2 = 23.25px.
        val markerOffset = markerRadius + resources.displayMetrics.density * 1.5f / 2f

        for (point in points) {
            if (point.markers.isEmpty()) continue
            val pixel = transformer.getPixelForValues(point.timeOffsetSeconds, point.price)
            val cx = pixel.x.toFloat()
            val cy = pixel.y.toFloat()
            // The pooled point is returned as soon as its coordinates are copied, so pixel must
            // not be read after this line.
            MPPointD.recycleInstance(pixel)
            // A point that holds both markers gets two circles, one on each side of the line.
            for (marker in point.markers) {
                // Buy markers are drawn below the line, sell markers above it
                val isBuy = marker == ShareCandleMarker.BUY
                val markerCy = if (isBuy) cy + markerOffset else cy - markerOffset
                fillPaint.color = if (isBuy) buyColor else sellColor
                canvas.drawCircle(cx, markerCy, markerRadius, fillPaint)
                // The baseline is moved by half of descent plus ascent to centre the letter
                // vertically; with ascent −10 and descent 3, the text is drawn 3.5px below the
                // circle centre.
                canvas.drawText(
                    if (isBuy) "B" else "S",
                    cx,
                    markerCy - (textPaint.descent() + textPaint.ascent()) / 2f,
                    textPaint,
                )
            }
        }
    }

    companion object
}
