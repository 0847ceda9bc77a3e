/*
 * setData stores the map and resets the selection. onDraw reads the prices and three intensity
 * lists by index and parses each string entry as a float, treating missing or unparsable entries
 * as 0. Levels are spaced evenly by index across the width, while the current-price line is placed
 * by linear interpolation between the first and last price. onTouchEvent maps the finger's x to
 * the nearest index and reports a MapTooltip through onPointSelected.
 */
package com.ixlatix.app.futures.tradingdata.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.market2.LiquidationMap
import app.theme.ThemeColors
import com.ixlatix.app.futures.tradingdata.AmountFormatter
import com.ixlatix.utilslib.DecimalUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * The liquidation map of a contract: one bar per price level, long liquidations below the
 * current price and short ones above it, the cumulative liquidation curve and a dashed line at
 * the current price. Each of the three can be hidden. A touch selects the nearest price level.
 */
class LiquidationMapChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** What the tooltip of the selected price level shows, and the height it points at. */
    data class MapTooltip(
        val price: String,
        val longIntensity: String,
        val shortIntensity: String,
        val currentIntensity: String,
        val isLong: Boolean,
        val posY: Float
    )

    /**
     * Invoked only when the selected index changes, not on every move event.
     */
    var onPointSelected: ((MapTooltip) -> Unit)? = null
    /**
     * Decimal places the tooltip price is truncated to. Null keeps the price string as given.
     */
    var priceScale: Int? = null
    var currentPriceLabel: String = ""
        set(value) {
            field = value
            invalidate()
        }
    var isShowLong = true
        private set
    var isShowShort = true
        private set
    var isShowCurrent = true
        private set

    private var data: LiquidationMap? = null
    /**
     * -1 means no selection, and every bar is then drawn fully opaque.
     */
    private var selected = -1
    private val density = resources.displayMetrics.density
    private val longColor = ThemeColors.resolveTrendColor(context, true)
    private val shortColor = ThemeColors.resolveTrendColor(context, false)
    private val currentColor = ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.warning)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f * density }
    private val path = Path()

    fun setData(map: LiquidationMap?) {
        data = map
        selected = -1
        invalidate()
    }

    fun toggleLongVisibility() {
        isShowLong = !isShowLong
        invalidate()
    }

    fun toggleShortVisibility() {
        isShowShort = !isShowShort
        invalidate()
    }

    fun toggleCurrentVisibility() {
        isShowCurrent = !isShowCurrent
        invalidate()
    }

    fun clearSelection() {
        selected = -1
        invalidate()
    }

    /**
     * A missing index and a non-numeric string both give 0, so lists shorter than prices draw
     * empty bars at the end.
     */
    private fun value(list: List<String>, i: Int): Float = list.getOrNull(i)?.toFloatOrNull() ?: 0f

    /**
     * Spreads indices evenly from 0 to width, e.g. 5 levels on a 400 px view sit at 0, 100, 200,
     * 300 and 400. A single level is centered.
     */
    private fun xOf(i: Int, count: Int): Float = if (count <= 1) width / 2f else i * width / (count - 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val map = data ?: return
        val count = map.prices.size
        if (count == 0) return
        val last = map.lastPrice.toFloatOrNull() ?: 0f
        // Long and short bars are scaled against one shared maximum so their heights stay
        // comparable. The curve uses its own maximum.
        val maxBar = (0 until count).maxOf { max(value(map.longIntensities, it), value(map.shortIntensities, it)) }
        val maxCurve = (0 until count).maxOf { value(map.intensities, it) }
        // Bars take two thirds of width/count but never less than 1 dp, e.g. 400 px and 5 levels
        // give about 53 px.
        val barWidth = max(width / (count * 1.5f), density)
        val bottom = height.toFloat()
        for (i in 0 until count) {
            // A level at exactly the last price counts as short.
            val isLong = value(map.prices, i) < last
            if (isLong && !isShowLong || !isLong && !isShowShort) continue
            val v = if (isLong) value(map.longIntensities, i) else value(map.shortIntensities, i)
            // When every intensity is 0, the division below would be by zero, so no bars are
            // drawn.
            if (maxBar <= 0f) continue
            barPaint.color = if (isLong) longColor else shortColor
            // Once a level is selected, all other bars fade to alpha 120.
            barPaint.alpha = if (selected == -1 || selected == i) 255 else 120
            val x = xOf(i, count)
            // Height is proportional to intensity, e.g. on a 200 px view an intensity of 5 with
            // maxBar 20 spans from y 150 to the bottom.
            canvas.drawRect(x - barWidth / 2, bottom - bottom * v / maxBar, x + barWidth / 2, bottom, barPaint)
        }
        if (isShowCurrent && maxCurve > 0f) {
            path.reset()
            for (i in 0 until count) {
                val y = bottom - bottom * value(map.intensities, i) / maxCurve
                if (i == 0) path.moveTo(xOf(i, count), y) else path.lineTo(xOf(i, count), y)
            }
            linePaint.color = currentColor
            // linePaint is reused for the dashed price line drawn later, so the dash effect left
            // from the previous frame is cleared here.
            linePaint.pathEffect = null
            canvas.drawPath(path, linePaint)
        }
        val first = value(map.prices, 0)
        val end = value(map.prices, count - 1)
        // The price line needs prices in ascending order and a last price inside their range.
        // Otherwise it is skipped.
        if (end > first && last in first..end) {
            // Interpolates by price, e.g. a range of 100 to 200 with last price 150 on 400 px
            // gives x 200.
            val x = (last - first) / (end - first) * width
            linePaint.color = currentColor
            linePaint.pathEffect = DashPathEffect(floatArrayOf(4 * density, 4 * density), 0f)
            canvas.drawLine(x, 0f, x, bottom, linePaint)
            textPaint.color = currentColor
            canvas.drawText(currentPriceLabel, x + 4 * density, textPaint.textSize + 2 * density, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val map = data ?: return false
        val count = map.prices.size
        if (count == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Keeps scrolling parents from taking the gesture while the finger moves along the
            // chart.
            parent?.requestDisallowInterceptTouchEvent(true)
            // Linear search for the level whose x is closest to the finger.
            val index = (0 until count).minByOrNull { abs(xOf(it, count) - event.x) } ?: return true
            if (index != selected) {
                selected = index
                invalidate()
                val last = map.lastPrice.toFloatOrNull() ?: 0f
                val price = map.prices[index]
                onPointSelected?.invoke(
                    MapTooltip(
                        price = priceScale?.let { DecimalUtils.truncate(price, it) } ?: price,
                        longIntensity = format(map.longIntensities.getOrNull(index)),
                        shortIntensity = format(map.shortIntensities.getOrNull(index)),
                        currentIntensity = format(map.intensities.getOrNull(index)),
                        isLong = value(map.prices, index) < last,
                        posY = event.y
                    )
                )
            }
        }
        // Returning true for every event keeps the view receiving the rest of the gesture. The
        // selection stays after the finger lifts until clearSelection or setData runs.
        return true
    }

    private fun format(value: String?): String = AmountFormatter.formatAmount(value) ?: "--"
}
