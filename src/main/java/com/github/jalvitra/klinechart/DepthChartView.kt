/*
 * Draws a market depth chart: buy entries fill the left half of the chart area, sell entries the
 * right half, volume runs up the vertical axis, prices sit below, a two-item legend sits above and
 * a tooltip marker appears while the view is touched. setModel posts a runnable that stores both
 * lists, derives the vertical scale and writes a screen point into each entry's pointF from the
 * chartRect that onSizeChanged sets. onDraw and the marker code then only read those points, so
 * the lists must go through setModel before they can be drawn. The runnable reads chartRect as it
 * is when it runs, and a later size change does not recompute the points. Touch fields are written
 * by onTouchEvent and the long-click listener and read by drawMarker, while one set of paints is
 * recolored by each drawing step before use.
 */
package com.github.jalvitra.klinechart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.theme.ThemeColors
import com.github.jalvitra.klinechart.entity.DepthChartModel
import com.ixlatix.utilslib.SwipeUtils
import formatting.VolFormatter
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Market depth chart. The buy curve is drawn over the left half of the chart
 * area and the sell curve over the right half, each filled down to the bottom.
 *
 * Default depth colors come from the theme attributes (`upColorDepth` / `downColorDepth`)
 * and can be overridden by styleable attributes. Data is set via [setModel].
 *
 * Touching shows a marker for the nearest entries; once the gesture is detected
 * as a swipe or the view was long-pressed, the parent is kept from intercepting it.
 */
class DepthChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Defaults come from theme attributes and fixed colors; the init block below may replace any
     * of them with styleable values from the layout.
     */
    private var upColor: Int = ThemeColors.resolveColor(context, R.attr.upColorDepth)
    private var downColor: Int = ThemeColors.resolveColor(context, R.attr.downColorDepth)
    private var xAxisTextColor: Int =
        ContextCompat.getColor(context, R.color.gray_12)
    private var yAxisTextColor: Int = ContextCompat.getColor(context, R.color.gray_12)
    private var legendTextColor: Int = ContextCompat.getColor(context, R.color.gray_12)
    private var markerBgColor: Int = ThemeColors.resolveColor(context, R.attr.fillToast)
    private var markerPointColor: Int = Color.WHITE
    private var markerTextColor: Int = Color.WHITE

    /**
     * Stroke paint shared by the curve outlines and the marker lines; drawArea clears its path
     * effect and drawMarker sets a dash, so each user sets color, alpha and effect first.
     */
    private val linePaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1)
    }
    /**
     * Shared fill paint for the translucent areas, legend swatches, marker dots and marker
     * background; every user sets its color, and alpha where needed, before drawing.
     */
    private val fillPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }
    private val textPaint = TextPaint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        textSize = dpToPx(10).toFloat()
    }

    /**
     * Each styleable color falls back to the value already held, so an attribute missing from the
     * layout keeps the theme default; the typed array is recycled in finally even if a lookup
     * throws.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DepthChartView)
        try {
            upColor = a.getColor(R.styleable.DepthChartView_depthUpColor, upColor)
            downColor = a.getColor(R.styleable.DepthChartView_depthDownColor, downColor)
            xAxisTextColor = a.getColor(R.styleable.DepthChartView_depthXAxisTextColor, xAxisTextColor)
            yAxisTextColor = a.getColor(R.styleable.DepthChartView_depthYAxisTextColor, yAxisTextColor)
            legendTextColor = a.getColor(R.styleable.DepthChartView_depthLegendTextColor, legendTextColor)
            markerBgColor = a.getColor(R.styleable.DepthChartView_depthMarkerBgColor, markerBgColor)
            markerPointColor = a.getColor(R.styleable.DepthChartView_depthMarkerPointColor, markerPointColor)
            markerTextColor = a.getColor(R.styleable.DepthChartView_depthMarkerTextColor, markerTextColor)
        } finally {
            a.recycle()
        }
        // Returning false leaves the long click unconsumed; the flag only widens the condition
        // under which ACTION_MOVE keeps the parent from intercepting.
        setOnLongClickListener { longPressed = true; false }
    }

    /**
     * Dash pattern of 3dp drawn and 2dp skipped, used for the vertical marker lines.
     */
    private val dashEffect = DashPathEffect(floatArrayOf(dpToPx(3), dpToPx(2)), 0f)
    private var longPressed = false

    /**
     * Entries get their pointF only inside setModel; drawArea, drawMarkerAt and findNearestPair
     * dereference it with !!.
     */
    private var buyList: List<DepthChartModel.Entry>? = null
    private var sellList: List<DepthChartModel.Entry>? = null
    private val chartRect = RectF()
    private val areaPath = Path()
    /**
     * -1 marks "no volume range"; onDraw then skips the y-axis labels and the marker, and setModel
     * keeps the previous yScale.
     */
    private var maxVol = -1f
    /**
     * Pixels per unit of volume, used by volToY and yToVol.
     */
    private var yScale = 1f

    /**
     * -1 while no gesture is active; reset on ACTION_UP and ACTION_CANCEL.
     */
    private var touchX = -1f
    private var touchY = -1f
    private var isTouchActive = false
    private var isSwiped = false

    private val formatter = VolFormatter()
    private val markerRect = RectF()
    /**
     * Reused rectangles, overwritten on every marker or legend draw.
     */
    private val legendRect = RectF()

    // Prefixes for the hover-marker labels and the legend; overridable via setLegendTexts.
    private var legendBuyText = "Buy"
    private var legendSellText = "Sell"
    private var markerPricePrefix = "Price"
    private var markerVolPrefix = "Total qty."

    /**
     * Only stores the strings; nothing is redrawn until the next invalidate.
     */
    fun setLegendTexts(
        legendBuyText: String,
        legendSellText: String,
        markerPricePrefix: String,
        markerVolPrefix: String
    ) {
        this.legendBuyText = legendBuyText
        this.legendSellText = legendSellText
        this.markerPricePrefix = markerPricePrefix
        this.markerVolPrefix = markerVolPrefix
    }

    /** Sets the chart data. Coordinates are computed in a posted runnable. */
    fun setModel(model: DepthChartModel) {
        // Runs on the UI thread, so the lists and scale change between frames, not during onDraw.
        post {
            buyList = model.buyList
            sellList = model.sellList
            maxVol = model.maxVol
            formatter.setQuantityScale(model.quantityScale)
            if (maxVol != -1f) {
                var minVol = model.minVol
                // Equal min and max would divide by zero below, so each is pushed 5% outward: 200
                // and 200 become 210 and 190, a range of 20. If both are 0, max becomes 1 and min
                // stays 0, a range of 1.
                if (maxVol == minVol) {
                    maxVol += abs(maxVol * 0.05f)
                    minVol -= abs(minVol * 0.05f)
                    if (maxVol == 0f) maxVol = 1f
                }
                // With a chart 300px tall, max 1000 and min 0, the scale is 0.3px per unit.
                yScale = chartRect.height() * 1f / (maxVol - minVol)
            }
            buyList?.takeIf { it.isNotEmpty() }?.let {
                // Buy points span x from 0 to the center and sell points from the center to the
                // width; chartRect.left is 0, so width equals the right edge.
                assignPoints(chartRect.width() / 2f, it, 0f, chartRect.centerX())
            }
            sellList?.takeIf { it.isNotEmpty() }?.let {
                assignPoints(chartRect.width() / 2f, it, chartRect.centerX(), chartRect.width())
            }
            invalidate()
        }
    }

    private fun assignPoints(
        range: Float,
        list: List<DepthChartModel.Entry>,
        minX: Float,
        maxX: Float
    ) {
        // Divides the half-width into size-1 gaps, with at least one gap so a single entry does
        // not divide by zero: 200px and 5 entries give 50px, placing buy points at 0, 50, 100,
        // 150, 200.
        val unitX = range * 1f / (list.size - 1).coerceAtLeast(1)
        list.indices.forEach { index ->
            list[index].pointF = when (index) {
                // The first and last entries are pinned to the exact edges so the curve meets the
                // half boundaries without rounding gaps.
                0 -> PointF(minX, volToY(list[0].vol))
                list.size - 1 -> PointF(maxX, volToY(list[index].vol))
                else -> PointF(index * unitX + minX, volToY(list[index].vol))
            }
        }
    }

    /**
     * Adds 0.5 but returns the unrounded Float: at density 2, 1dp gives 2.5px.
     */
    private fun dpToPx(dp: Int) = dp * context.resources.displayMetrics.density + 0.5f

    override fun onSizeChanged(
        w: Int, h: Int, oldw: Int, oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Leaves 20dp above the chart for the legend and 28dp below it for the price labels.
        chartRect.set(0f, dpToPx(20), w.toFloat(), h - dpToPx(28))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A curve needs at least two points; a single entry draws no area but can still be labeled
        // and touched.
        buyList?.takeIf { it.size > 1 }?.let {
            drawArea(canvas, it, 0f, chartRect.centerX(), true)
        }
        sellList?.takeIf { it.size > 1 }?.let {
            drawArea(canvas, it, chartRect.centerX(), chartRect.width(), false)
        }
        // Order sets the stacking: areas first, then axis text and legend over them, and the
        // marker last on top.
        if (maxVol != -1f) drawYAxis(canvas)
        drawXAxisLabels(canvas)
        drawLegend(canvas, legendBuyText, true)
        drawLegend(canvas, legendSellText, false)
        if (isTouchActive && maxVol != -1f) drawMarker(canvas)
    }

    private fun drawArea(
        canvas: Canvas,
        list: List<DepthChartModel.Entry>,
        minX: Float,
        maxX: Float,
        isBuy: Boolean
    ) {
        // The same path is first stroked as the outline, then extended down to the chart bottom
        // and closed for the fill, so the fill never strays past the line.
        areaPath.reset()
        list.indices.forEach { index ->
            val point = list[index].pointF!!
            if (index == 0) {
                areaPath.moveTo(point.x, point.y)
            } else {
                areaPath.lineTo(point.x, point.y)
            }
        }

        linePaint.color = if (isBuy) upColor else downColor
        // Forced opaque after the color assignment because the theme color may carry its own
        // alpha.
        linePaint.alpha = 255
        // Clears the dash that drawMarker leaves on the shared paint.
        linePaint.pathEffect = null
        canvas.drawPath(areaPath, linePaint)

        fillPaint.color = linePaint.color
        fillPaint.alpha = 0x33
        // The curve runs from minX to maxX, so going to maxX at the bottom and back to minX closes
        // it into the area under the curve.
        areaPath.lineTo(maxX, chartRect.bottom)
        areaPath.lineTo(minX, chartRect.bottom)
        areaPath.close()
        canvas.drawPath(areaPath, fillPaint)
    }

    /**
     * The buy legend ends 16dp left of the center and the sell legend starts 16dp right of it,
     * both in the 16dp band just above chartRect; each has an 8dp square swatch centered
     * vertically, then the text 4dp after it.
     */
    private fun drawLegend(canvas: Canvas, text: String, isBuy: Boolean) {
        val textWidth = textPaint.measureText(text)
        val colorRectWidth = dpToPx(8)
        val paddingHorizontal = dpToPx(4)
        val margin = dpToPx(16)
        val paddingVertical = dpToPx(16)
        val width = textWidth + colorRectWidth + paddingHorizontal
        val left = if (isBuy) {
            chartRect.centerX() - (margin + width)
        } else {
            chartRect.centerX() + margin
        }
        legendRect.set(left, chartRect.top - paddingVertical, left + width, chartRect.top)

        fillPaint.color = if (isBuy) upColor else downColor
        fillPaint.alpha = 0xFF
        canvas.drawRect(
            legendRect.left, legendRect.centerY() - colorRectWidth / 2,
            legendRect.left + colorRectWidth, legendRect.centerY() + colorRectWidth / 2, fillPaint
        )
        textPaint.color = legendTextColor
        canvas.drawText(
            text, legendRect.left + colorRectWidth + paddingHorizontal,
            baselineFor(textPaint, legendRect.centerY()), textPaint
        )
    }

    /**
     * A quarter of the chart width less 30dp: at 1080px wide and density 3 the margin is 90.5px,
     * giving about 247px per label.
     */
    private fun getXAxisTextMaxWidth(): Float {
        val margin = dpToPx(30)
        return (chartRect.width() - margin) / 4f
    }

    /**
     * Labels the top of each of five equal rows; row 0 at chartRect.top shows maxVol and the
     * bottom edge gets no label. Text is right-aligned to the chart edge with its baseline on the
     * row line.
     */
    private fun drawYAxis(canvas: Canvas) {
        val rowHeight = chartRect.height() / 5
        repeat(5) { i ->
            val y = i * rowHeight + chartRect.top
            val vol = yToVol(y)
            // An infinite or NaN value, as a zero yScale would give, skips that row instead of
            // printing it.
            if (vol.isInfinite() || vol.isNaN()) return@repeat
            val text = formatter.format(yToVol(y))
            textPaint.color = yAxisTextColor
            canvas.drawText(text, chartRect.right - textPaint.measureText(text), y, textPaint)
        }
    }

    /**
     * Four price labels: buy first at the left edge, buy last ending 5dp left of center, sell
     * first 5dp right of center and sell last at the right edge. ALIGN_OPPOSITE right-aligns text
     * inside a box that starts at x and is maxWidth wide.
     */
    private fun drawXAxisLabels(canvas: Canvas) {
        textPaint.color = xAxisTextColor
        fun drawPrice(entry: DepthChartModel.Entry, x: Float, align: android.text.Layout.Alignment) {
            drawAxisText(
                canvas, entry.formattedPrice, x, chartRect.bottom, align
            )
        }

        buyList?.takeIf { it.isNotEmpty() }?.let { list ->
            drawPrice(list.first(), 0f, android.text.Layout.Alignment.ALIGN_NORMAL)
            val maxWidth = getXAxisTextMaxWidth()
            drawPrice(
                list.last(),
                chartRect.centerX() - maxWidth - dpToPx(5),
                android.text.Layout.Alignment.ALIGN_OPPOSITE
            )
        }
        sellList?.takeIf { it.isNotEmpty() }?.let { list ->
            drawPrice(
                list.first(),
                chartRect.centerX() + dpToPx(5),
                android.text.Layout.Alignment.ALIGN_NORMAL
            )
            val maxWidth = getXAxisTextMaxWidth()
            drawPrice(
                list.last(),
                chartRect.right - maxWidth,
                android.text.Layout.Alignment.ALIGN_OPPOSITE
            )
        }
    }

    /**
     * Wraps the text to the shared label width and at most two lines, with the layout's top at y,
     * so the labels hang in the band below the chart.
     */
    private fun drawAxisText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        align: android.text.Layout.Alignment
    ) {
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, ceil(getXAxisTextMaxWidth()).toInt()
        ).setAlignment(align).setLineSpacing(0f, 1f).setIncludePad(false).setMaxLines(2).build()
        // The translate is undone by restoring to the saved count in finally, even if the layout
        // draw throws.
        val checkpoint = canvas.save()
        canvas.translate(x, y)
        try {
            staticLayout.draw(canvas)
            canvas.restore()
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * Both entries of the pair share the dashed line style; only the color changes between the buy
     * and sell markers.
     */
    private fun drawMarker(canvas: Canvas) {
        val selectedInfo = findNearestPair(touchX)
        selectedInfo ?: return
        val (buy, sell) = selectedInfo
        linePaint.color = upColor
        linePaint.alpha = 0xFF
        linePaint.pathEffect = dashEffect
        buy?.let { drawMarkerAt(canvas, it, true) }
        linePaint.color = downColor
        linePaint.alpha = 0xFF
        sell?.let { drawMarkerAt(canvas, it, false) }
    }

    /**
     * Draws a vertical line from the top of the view to the chart bottom, a 6dp dot in the side
     * color with a 3dp inner dot, then a two-row tooltip placed beside, below or above the point.
     */
    private fun drawMarkerAt(
        canvas: Canvas,
        entry: DepthChartModel.Entry,
        isBuy: Boolean
    ) {
        val pointRadius = dpToPx(6)
        val point = entry.pointF!!

        canvas.drawLine(point.x, 0f, point.x, chartRect.bottom, linePaint)

        fillPaint.color = if (isBuy) upColor else downColor
        fillPaint.alpha = 0xFF
        canvas.drawCircle(point.x, point.y, pointRadius, fillPaint)
        fillPaint.color = markerPointColor
        canvas.drawCircle(point.x, point.y, pointRadius / 2f, fillPaint)

        val labelPadding = dpToPx(32)
        val tipHeight = dpToPx(16)
        val tipMargin = dpToPx(12)
        val triangleHeight = dpToPx(4)
        // The box is as wide as the longer row plus 32dp and as tall as two font heights plus
        // 16dp.
        val labelWidth = maxOf(
            textPaint.measureText("$markerPricePrefix${entry.formattedPrice}") + labelPadding,
            textPaint.measureText("$markerVolPrefix${entry.formattedVol}") + labelPadding
        )
        val labelHeight = fontHeight(textPaint) * 2 + tipHeight
        var position: MarkerPos
        // Placement tries one side, then the other side within the same half, then below and
        // finally above. Buy prefers left, sell prefers right. Example: a buy point at x=50 with a
        // 200px box and 36px margin fails left (14 < 200) and then tries the right.
        if (isBuy) {
            val isLeftSpace = (point.x - tipMargin > labelWidth)
            val isRightSpace =
                (chartRect.centerX() - point.x - tipMargin > labelWidth)
            val isBottomSpace = (chartRect.bottom - point.y - tipMargin > labelHeight)
            position = when {
                isLeftSpace -> {
                    MarkerPos.LEFT
                }

                isRightSpace -> {
                    MarkerPos.RIGHT
                }

                isBottomSpace -> {
                    MarkerPos.BOTTOM
                }

                else -> {
                    MarkerPos.TOP
                }
            }
        } else {
            val isRightSpace = (chartRect.right - point.x - tipMargin > labelWidth)
            val isLeftSpace = (point.x - chartRect.centerX() - tipMargin > labelWidth)
            val isBottomSpace = (chartRect.bottom - point.y - tipMargin > labelHeight)
            position = when {
                isRightSpace -> {
                    MarkerPos.RIGHT
                }

                isLeftSpace -> {
                    MarkerPos.LEFT
                }

                isBottomSpace -> {
                    MarkerPos.BOTTOM
                }

                else -> {
                    MarkerPos.TOP
                }
            }
        }
        // Left and right boxes sit tipMargin from the point and are centered vertically on it with
        // no vertical clamping.
        when (position) {
            MarkerPos.LEFT -> {
                val left = point.x - tipMargin - labelWidth
                markerRect.set(
                    left, point.y - labelHeight / 2,
                    left + labelWidth, point.y + labelHeight / 2
                )
            }

            MarkerPos.RIGHT -> {
                val left = point.x + tipMargin
                markerRect.set(
                    left, point.y - labelHeight / 2,
                    left + labelWidth, point.y + labelHeight / 2
                )
            }

            MarkerPos.BOTTOM -> {
                // Centered on the point, with the right edge kept at or before the center. If the
                // box would then cross the left edge, its right edge is set to labelWidth, which
                // puts its left edge at 0.
                if (isBuy) {
                    val right = (point.x + labelWidth / 2).coerceAtMost(chartRect.centerX())
                    val left = if (right - labelWidth < chartRect.left) labelWidth else right
                    val top = point.y + tipMargin
                    markerRect.set(left - labelWidth, top, left, top + labelHeight)
                } else {
                    // Centered on the point with the left edge kept at or after the center, then
                    // shifted back so it ends at chartRect.right if it would overrun.
                    val left = (point.x - labelWidth / 2).coerceAtLeast(chartRect.centerX())
                    val leftFit =
                        if (left + labelWidth > chartRect.right) chartRect.right - labelWidth
                        else left
                    val top = point.y + tipMargin
                    markerRect.set(leftFit, top, leftFit + labelWidth, top + labelHeight)
                }
            }

            else -> {
                // Uses the same horizontal rules as the box below, but the top is clamped to
                // chartRect.top, so near the top the box may cover the point.
                if (isBuy) {
                    val right = (point.x + labelWidth / 2).coerceAtMost(chartRect.centerX())
                    val left = if (right - labelWidth < chartRect.left) labelWidth else right
                    val top = point.y - labelHeight - tipMargin
                    markerRect.set(
                        left - labelWidth,
                        top.coerceAtLeast(chartRect.top),
                        left,
                        top.coerceAtLeast(chartRect.top) + labelHeight
                    )
                } else {
                    val left = (point.x - labelWidth / 2).coerceAtLeast(chartRect.centerX())
                    val leftFit =
                        if (left + labelWidth > chartRect.right) chartRect.right - labelWidth
                        else left
                    val top = point.y - labelHeight - tipMargin
                    markerRect.set(
                        leftFit,
                        top.coerceAtLeast(chartRect.top),
                        leftFit + labelWidth,
                        top.coerceAtLeast(chartRect.top) + labelHeight
                    )
                }
            }
        }
        // Setting the color also sets alpha from markerBgColor, so a translucent theme color stays
        // translucent.
        fillPaint.color = markerBgColor
        canvas.drawRoundRect(markerRect, triangleHeight, triangleHeight, fillPaint)
        // The row centers sit a quarter of the height less 8dp above and below the middle: for a
        // 60px box, 13px on each side.
        val baselineY1 =
            baselineFor(textPaint, markerRect.centerY() - (markerRect.height() - dpToPx(8)) / 4f)
        val baselineY2 =
            baselineFor(textPaint, markerRect.centerY() + (markerRect.height() - dpToPx(8)) / 4f)
        // Each row puts the prefix 12dp inside the left edge and the value right-aligned 12dp
        // inside the right edge.
        val textPadding = dpToPx(12)
        textPaint.color = markerTextColor
        canvas.drawText(
            markerPricePrefix, markerRect.left + textPadding,
            baselineY1, textPaint
        )
        canvas.drawText(
            entry.formattedPrice,
            markerRect.right - textPaint.measureText(entry.formattedPrice) - textPadding,
            baselineY1, textPaint
        )
        canvas.drawText(
            markerVolPrefix, markerRect.left + textPadding,
            baselineY2, textPaint
        )
        canvas.drawText(
            entry.formattedVol,
            markerRect.right - textPaint.measureText(entry.formattedVol) - textPadding,
            baselineY2, textPaint
        )
    }

    /**
     * Returns (buy, sell). A touch at or left of the center searches the buy list, right of it the
     * sell list; the scan keeps the first entry with the smallest x distance. Returns null when
     * that list is null or empty, and a null counterpart when the other list is empty.
     */
    private fun findNearestPair(
        touchX: Float
    ): Pair<DepthChartModel.Entry?, DepthChartModel.Entry?>? {
        val isSell = touchX > chartRect.centerX()
        val touchList = if (isSell) sellList else buyList
        if (touchList.isNullOrEmpty()) return null
        var index = 0
        var minDistance = Float.MAX_VALUE
        touchList.indices.forEach {
            val distance = abs(touchList[it].pointF!!.x - touchX)
            if (distance < minDistance) {
                minDistance = distance
                index = it
            }
        }
        // Mirrored index on the buy side, used to pick the counterpart entry.
        val otherIndex = buyList
            ?.takeIf { it.isNotEmpty() }
            ?.let { (it.size - index - 1).coerceIn(0, it.size - 1) }
        // Sell touch: with sell index 1 and 10 buy entries, the buy counterpart is index 8.
        return if (isSell) {
            Pair(otherIndex?.let { buyList?.get(it) }, touchList[index])
        } else {
            // Buy touch: the mirror is taken over the buy list and then clamped to the sell list,
            // so buy index 2 of 10 gives 7, which becomes 4 for 5 sell entries.
            val sellOtherIndex = sellList
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    otherIndex?.coerceIn(0, it.size - 1)
                }
            Pair(touchList[index], sellOtherIndex?.let { sellList?.get(it) })
        }
    }

    /**
     * Centers the font's top-to-bottom box on centerY: with top -20 and bottom 5, a center of 100
     * gives a baseline of 107.5.
     */
    private fun baselineFor(textPaint: Paint, centerY: Float): Float {
        val fm = textPaint.fontMetrics
        return centerY + (fm.bottom - fm.top) / 2 - fm.bottom
    }

    /**
     * Ascent-to-descent height, which is tighter than the top-to-bottom box used by baselineFor.
     */
    private fun fontHeight(textPaint: Paint): Float {
        val fm = textPaint.fontMetrics
        return fm.descent - fm.ascent
    }

    /**
     * maxVol maps to the chart top and smaller volumes move down, clamped to the rectangle: with
     * top 60, scale 0.3 and max 1000, volume 400 maps to 240.
     */
    private fun volToY(vol: Float): Float {
        return ((maxVol - vol) * yScale + chartRect.top).coerceIn(chartRect.top, chartRect.bottom)
    }

    /**
     * Inverse of volToY; y is clamped only at the bottom, so a y above the top yields more than
     * maxVol.
     */
    private fun yToVol(y: Float): Float {
        return maxVol - (y - chartRect.top).coerceAtMost(chartRect.height()) / yScale
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The raw down position is kept unclamped and shows the marker at once.
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
                isTouchActive = true
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // The stored position is the previous event's, since each move overwrites it, so
                // the check compares successive points; once set, isSwiped stays true until the
                // gesture ends.
                if (SwipeUtils.isHorizontalSwipe(touchX, touchY, event.x, event.y)) {
                    isSwiped = true
                }
                // Keep the parent from intercepting once swiped or long-pressed.
                parent.requestDisallowInterceptTouchEvent((isSwiped || longPressed))
                // Clamping keeps the marker search within the chart even when the finger leaves
                // it.
                touchX = event.x.coerceIn(chartRect.left, chartRect.right)
                touchY = event.y.coerceIn(chartRect.top, chartRect.bottom)
                invalidate()
            }

            // Ends the gesture: hides the marker, clears both flags and lets the parent intercept
            // again.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                touchX = -1f
                touchY = -1f
                isTouchActive = false
                longPressed = false
                isSwiped = false
                parent.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        // Returning super's result keeps View's own click and long-press detection, which the
        // long-click listener relies on.
        return super.onTouchEvent(event)
    }

    /** Sets the typeface used for the chart's text. */
    fun setTextPaintTypeface(typeface: Typeface) {
        // Also changes measureText results for legend and marker sizing; it takes effect at the
        // next redraw.
        textPaint.typeface = typeface
    }

    /**
     * Where the tooltip box sits relative to the selected point.
     */
    private enum class MarkerPos {
        LEFT, RIGHT, BOTTOM, TOP
    }
}
