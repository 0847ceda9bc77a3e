/*
 * Draws text labels along the width at positions given by each tick's ratio, centred on that point
 * but kept inside the view. Height comes from the label font's metrics with a minimum, and
 * setTicks replaces the list and asks for both a new layout and a redraw.
 */
package com.ixlatix.mvp.ui.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.theme.ThemeColors
import com.ixlatix.app.futures.FuturesTradingHoursTick

class FuturesLiquidityTimeTicksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        textSize = resources.getDimension(R.dimen.sp_10)
        color = ThemeColors.getColor(context, R.attr.attr0160)
    }

    private var ticks: List<FuturesTradingHoursTick> = emptyList()

    fun setTicks(ticks: List<FuturesTradingHoursTick>?) {
        // Null becomes an empty list, so onDraw draws nothing.
        this.ticks = ticks ?: emptyList()
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is taken from the spec's size whatever its mode.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (ticks.isEmpty() || width <= 0) return

        // The colour is resolved at every draw, so labels use this attribute rather than the one
        // set when the paint was built.
        labelPaint.color = ThemeColors.getColor(context, R.attr.attr0111)
        val contentWidth = width.toFloat()
        // Ascent is negative, so this baseline puts the top of the text at y 0.
        val baseline = -labelPaint.fontMetrics.ascent
        for (tick in ticks) {
            drawTickLabel(canvas, tick, contentWidth, baseline)
        }
    }

    private fun drawTickLabel(
        canvas: Canvas,
        tick: FuturesTradingHoursTick,
        contentWidth: Float,
        baseline: Float
    ) {
        val label = tick.label
        // Empty labels are skipped without measuring.
        if (label.isEmpty()) return

        val labelWidth = labelPaint.measureText(label)
        val labelX = computeLabelX(tick.ratio, labelWidth, contentWidth)
        canvas.drawText(label, labelX, baseline, labelPaint)
    }

    /**
     * Example with contentWidth 300 and labelWidth 40: ratio 0.5 gives 130, ratio 0 gives -20
     * clamped to 0, ratio 1 gives 280 clamped to 260. A label wider than the view starts at 0.
     */
    private fun computeLabelX(ratio: Float, labelWidth: Float, contentWidth: Float): Float {
        val centeredX = ratio.coerceIn(0f, 1f) * contentWidth - labelWidth / 2f
        val maxX = (contentWidth - labelWidth).coerceAtLeast(0f)
        return centeredX.coerceIn(0f, maxX)
    }

    /**
     * Content height is descent minus ascent truncated, raised to at least dp_15 in pixels.
     * AT_MOST caps it at the given size, EXACTLY uses the given size, and an unspecified mode
     * returns the minimum.
     */
    private fun measureHeight(spec: Int): Int {
        val contentHeight = (labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent).toInt()
        val minHeight = contentHeight.coerceAtLeast(
            resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        return when (MeasureSpec.getMode(spec)) {
            MeasureSpec.AT_MOST -> minHeight.coerceAtMost(MeasureSpec.getSize(spec))
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(spec)
            else -> minHeight
        }
    }
}
