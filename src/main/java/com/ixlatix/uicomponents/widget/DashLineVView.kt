/*
 * Draws a single vertical dashed line, centered horizontally and spanning the full height. Color,
 * dash length, gap and stroke width come from the DashLineVView styleable attributes at
 * construction. The setters can change them later, and each setter invalidates the view.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.ixlatix.uicomponents.R
import p1.ResourceHelper

class DashLineVView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private var dashWidth: Float
    private var dashGap: Float
    private val dashPath = Path()

    init {
        // Defaults apply to any attribute missing from XML or style: the color comes from
        // R.attr.primary through ResourceHelper.getAttrColor, dash and gap from
        // ResourceHelper.dp2px(context, 2f), and stroke width from dp2px(context, 1f).
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DashLineVView, defStyleAttr, 0)
        linePaint.color = ta.getColor(
            R.styleable.DashLineVView_dashVBgColor, ResourceHelper.getAttrColor(context, com.ixlatix.uicomponents.R.attr.primary)
        )
        dashWidth =
            ta.getDimension(R.styleable.DashLineVView_dashVWidth, ResourceHelper.dp2px(context, 2f).toFloat())
        dashGap =
            ta.getDimension(R.styleable.DashLineVView_dashVGap, ResourceHelper.dp2px(context, 2f).toFloat())
        linePaint.strokeWidth = ta.getDimension(
            R.styleable.DashLineVView_dashVStrokeWidth, ResourceHelper.dp2px(context, 1f).toFloat()
        )
        ta.recycle()
        applyDashEffect()
    }

    private fun applyDashEffect() {
        // DashPathEffect keeps the intervals it was built with, so both dash setters rebuild it
        // here. Phase 0 begins the pattern with a dash at the top.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        // The path is rebuilt from the current size on every draw, so size changes need no
        // separate hook.
        dashPath.reset()
        dashPath.moveTo(cx, 0f)
        dashPath.lineTo(cx, height.toFloat())
        canvas.drawPath(dashPath, linePaint)
    }

    fun setDashGap(gap: Float) {
        dashGap = gap
        applyDashEffect()
        invalidate()
    }

    fun setDashWidth(width: Float) {
        dashWidth = width
        applyDashEffect()
        invalidate()
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        linePaint.strokeWidth = width
        invalidate()
    }
}
