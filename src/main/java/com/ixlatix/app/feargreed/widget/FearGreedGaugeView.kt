/*
 * Draws a half-circle gauge from five colored arcs in band order, laid left to right over the top,
 * with a round knob on the arc marking the value. setValue clamps the value and sets displayValue
 * directly or animates it, and onDraw reads displayValue. onMeasure fits a semicircle of radius r
 * with edge padding: the height is 2·padding + r and the width is 2·padding + 2r.
 */
package com.ixlatix.app.feargreed.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.ixlatix.app.R
import com.ixlatix.app.feargreed.FearGreedHomeCardData
import app.theme.ThemeColors
import views.DimenUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** 恐贪半圆仪表（细弧段 + 边缘指示点）。 */
class FearGreedGaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * The color resources are resolved to ARGB ints once, at construction.
     */
    private val arcColors = FearGreedHomeCardData.levelColors.map {
        ContextCompat.getColor(context, it)
    }.toIntArray()

    private val strokeWidth = DimenUtils.dp(8f)
    /**
     * onDraw reads this as degrees and converts it to radians as the gap between neighbouring
     * segments.
     */
    private val startAngle = 4f

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@FearGreedGaugeView.strokeWidth
    }

    private val knobFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ThemeColors.getColor(context, R.attr.obIndicatorInactiveColor)
    }

    private val knobRadius = DimenUtils.dp(6f)

    private val knobStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ThemeColors.getColor(context, R.attr.obMarketTextSecondary)
        strokeWidth = DimenUtils.dp(3f)
    }

    /**
     * The value currently drawn, which moves frame by frame while targetValue holds the final
     * value.
     */
    private var displayValue = 0f

    /**
     * The knob is centered on the arc line, so this margin keeps it inside the view at the ends
     * and at the top.
     */
    private fun edgePadding(): Float = knobRadius + DimenUtils.dp(4f)

    /**
     * The semicircle needs width 2r + 2·padding and height r + 2·padding, so r is the smaller
     * bound, never negative.
     */
    private fun contentRadius(viewWidth: Int, viewHeight: Int, padding: Float): Float {
        val maxR = min(
            (viewWidth - 2f * padding) / 2f,
            viewHeight - 2f * padding,
        )
        return maxR.coerceAtLeast(0f)
    }

    /**
     * This is the inverse of widthForHeight: with padding 10, width 130 gives r = 55 and height
     * 75, and widthForHeight(75, 10) gives back 130.
     */
    private fun heightForWidth(width: Int, padding: Float): Int {
        val r = ((width - 2f * padding) / 2f).coerceAtLeast(0f)
        return (2f * padding + r).toInt()
    }

    private fun widthForHeight(height: Int, padding: Float): Int {
        val r = (height - 2f * padding).coerceAtLeast(0f)
        return (2f * padding + 2f * r).toInt()
    }

    @JvmName("resolveGaugeSize")
    private fun resolveSize(desired: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> min(desired, size)
            else -> desired
        }
    }

    /**
     * The animation replaces any running one and lasts 500 ms. It starts from 0 on first load,
     * otherwise from the previous target rather than the value shown at that moment.
     */
    fun setValue(value: Int, isFirstLoad: Boolean, animate: Boolean = true) {
        val target = value.coerceIn(0, 100).toFloat()
        if (!animate) {
            displayValue = target
            targetValue = target
            invalidate()
            return
        }

        animator?.cancel()
        animator = ValueAnimator.ofFloat(
            if (isFirstLoad) 0f else targetValue,
            target,
        ).apply {
            duration = 500L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                displayValue = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // This is set after the animator is built, because the start value above must read the
        // previous target.
        targetValue = target
    }

    private var targetValue = 0f
    private var animator: ValueAnimator? = null

    /**
     * Cancelling stops the update listener from invalidating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * An EXACTLY side is kept and the other is derived from it. Otherwise an AT_MOST height with
     * an unspecified width drives the width, an AT_MOST width is filled, and failing both a 130 dp
     * width is used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val padding = edgePadding()
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(0)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec).coerceAtLeast(0)

        val width: Int
        val height: Int
        if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            width = specWidth
            height = specHeight
        } else if (hMode == MeasureSpec.EXACTLY) {
            width = resolveSize(widthForHeight(specHeight, padding), widthMeasureSpec)
            height = specHeight
        } else if (wMode == MeasureSpec.EXACTLY) {
            width = specWidth
            height = resolveSize(heightForWidth(specWidth, padding), heightMeasureSpec)
        } else {
            val defaultW = DimenUtils.dp(130f).toInt()
            when {
                wMode == MeasureSpec.UNSPECIFIED && hMode != MeasureSpec.UNSPECIFIED && specHeight > 0 -> {
                    val h = resolveSize(specHeight, heightMeasureSpec)
                    width = resolveSize(widthForHeight(h, padding), widthMeasureSpec)
                    height = h
                }
                wMode != MeasureSpec.UNSPECIFIED && specWidth > 0 -> {
                    width = resolveSize(specWidth, widthMeasureSpec)
                    height = resolveSize(heightForWidth(width, padding), heightMeasureSpec)
                }
                else -> {
                    width = resolveSize(defaultW, widthMeasureSpec)
                    height = resolveSize(heightForWidth(width, padding), heightMeasureSpec)
                }
            }
        }
        setMeasuredDimension(
            width.coerceAtLeast(suggestedMinimumWidth),
            height.coerceAtLeast(suggestedMinimumHeight),
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) {
            return
        }

        val padding = edgePadding()
        val radius = contentRadius(width, height, padding)
        if (radius <= 0f) {
            return
        }

        val centerX = width / 2f
        // The center sits padding above the bottom edge, so the half circle rises from there.
        val centerY = height - padding

        val segmentCount = arcColors.size
        // This is the angle in radians covered by half the stroke width at this radius, which is
        // how far one round cap reaches past a segment end.
        val gapAngle = strokeWidth / 2f / radius
        val gapDeg = Math.toRadians(startAngle.toDouble()).toFloat()
        // This is the step from one segment's end to the next segment's start: two caps plus the
        // 4° gap.
        val edgeHalf = gapDeg + gapAngle * 2f
        // Four steps, five segments and an outer cap at each end add up to exactly π, and the
        // constants 4 and 10 fit five segments. With stroke 8 and radius 55, segments are about
        // 24.5°.
        val totalArc = PI.toFloat() - gapDeg * 4f - 10f * gapAngle
        val segmentArc = totalArc / segmentCount

        val arcRect = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
        )

        // Canvas angles grow clockwise from 3 o'clock, so the arcs run from the left over the top
        // to the right, with the first color on the left.
        var startRad = PI.toFloat() + gapAngle
        for (color in arcColors) {
            arcPaint.color = color
            canvas.drawArc(
                arcRect,
                Math.toDegrees(startRad.toDouble()).toFloat(),
                Math.toDegrees(segmentArc.toDouble()).toFloat(),
                false,
                arcPaint,
            )
            startRad += segmentArc + edgeHalf
        }

        // A value of 0 maps to π (left end), 50 to 1.5π (top, since canvas y points down) and 100
        // to 2π (right end).
        val angle = (displayValue / 100f * PI.toFloat() + PI.toFloat()).toDouble()
        val knobX = centerX + radius * cos(angle).toFloat()
        val knobY = centerY + radius * sin(angle).toFloat()
        canvas.drawCircle(knobX, knobY, knobRadius, knobFillPaint)
        canvas.drawCircle(knobX, knobY, knobRadius, knobStrokePaint)
    }
}
