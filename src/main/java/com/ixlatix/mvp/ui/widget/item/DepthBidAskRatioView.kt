/*
 * Draws a horizontal bar split into a bid part and an ask part, each sized by its share of the
 * total. setTotals turns decimal-string totals into a clamped ratio and requests a redraw. onDraw
 * then paints two rounded segments with a gap between them, putting ask on the left in
 * right-to-left locales. Colors are reread from the theme at construction, on attach and on every
 * setTotals.
 */
package com.ixlatix.mvp.ui.widget.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.theme.ThemeColors

import com.ixlatix.client.R
import com.ixlatix.utilslib.DecimalUtils

import kotlin.math.max

class DepthBidAskRatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val dividerWidth = resources.getDimension(R.dimen.depth_bid_ask_ratio_divider_width)
    private val cornerRadius = resources.getDimension(R.dimen.radius_4dp)

    private val bidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val askPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Radii pairs follow Path.addRoundRect order (top-left, top-right, bottom-right, bottom-left);
     * this array rounds only the outer left corners.
     */
    private val leftRadii by lazy {
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f,
            cornerRadius,
            cornerRadius
        )
    }
    /**
     * Mirrors leftRadii for the right segment.
     */
    private val rightRadii by lazy {
        floatArrayOf(
            0f,
            0f,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0f,
            0f
        )
    }
    /**
     * Used when one side fills the whole bar.
     */
    private val fullRadii by lazy {
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
    }
    private val path = Path()
    private val bounds = RectF()

    private var bidTotal: String = DecimalUtils.zeroValue
    private var askTotal: String = DecimalUtils.zeroValue
    private var totalText: String = DecimalUtils.zeroValue
    /**
     * The bid share of the total, from 0 to 1; 0.5 splits the bar evenly before any totals arrive.
     */
    private var ratio: Float = 0.5f

    init {
        updateColors()
    }

    fun setTotals(bidsTotal: String?, asksTotal: String?) {
        // Colors are refreshed here too, so a theme change shows on the next update.
        updateColors()
        bidTotal = bidsTotal ?: DecimalUtils.zeroValue
        askTotal = asksTotal ?: DecimalUtils.zeroValue
        totalText = DecimalUtils.addTwo(bidTotal, askTotal)
        // Clamped so that a negative side cannot push a segment past the bar's width.
        ratio = computeRatio(totalText).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateColors()
    }

    private fun updateColors() {
        bidPaint.color = ThemeColors.getPriceColor(context, true)
        askPaint.color = ThemeColors.getPriceColor(context, false)
        dividerPaint.color = ThemeColors.getThemeColor(context, R.attr.colorOnSurface)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        if (!canDraw()) {
            return
        }

        val totalWidth = width.toFloat()
        val totalHeight = height.toFloat()
        // The divider gap is removed first: width 100, divider 2 and ratio 0.3 give a left part of
        // 29.4 and a right part of 68.6 starting at x 31.4.
        val availableWidth = max(0f, totalWidth - dividerWidth)
        val isRtl = ThemeColors.isRtl()
        val leftRatio = if (isRtl) 1f - ratio else ratio
        val leftPaint = if (isRtl) askPaint else bidPaint
        val rightPaint = if (isRtl) bidPaint else askPaint

        val leftWidth = availableWidth * leftRatio
        val rightWidth = availableWidth - leftWidth

        if (leftWidth > 0f) {
            path.reset()
            // With no right part, the left segment takes the full width, divider gap included,
            // with all corners rounded.
            bounds.set(0f, 0f, if (rightWidth > 0f) leftWidth else totalWidth, totalHeight)
            val radii = when {
                rightWidth <= 0f -> fullRadii
                else -> leftRadii
            }
            path.addRoundRect(bounds, radii, Path.Direction.CW)
            canvas.drawPath(path, leftPaint)
        }

        if (rightWidth > 0f) {
            path.reset()
            val startX = if (leftWidth > 0f) leftWidth + dividerWidth else 0f
            bounds.set(startX, 0f, totalWidth, totalHeight)
            val radii = when {
                leftWidth <= 0f -> fullRadii
                else -> rightRadii
            }
            path.addRoundRect(bounds, radii, Path.Direction.CW)
            canvas.drawPath(path, rightPaint)
        }
    }

    private fun computeRatio(totalValue: String): Float {
        // A zero or negative total gives an even split.
        if (DecimalUtils.signum(totalValue) <= 0) return 0.5f
        return DecimalUtils.toBigDecimal(DecimalUtils.divide(bidTotal, totalValue)).toDouble().toFloat()
    }

    private fun canDraw(): Boolean {
        val totalWidth = width.toFloat()
        val totalHeight = height.toFloat()
        // Requires a laid-out view wider than the divider, so the available width stays positive.
        return totalWidth > 0f && totalHeight > 0f && dividerWidth < totalWidth && cornerRadius >= 0f
    }
}
