/*
 * Draws a horizontal bar of rounded, colour-coded blocks, one per segment, whose edges come from
 * each segment's start and end ratios of the view width. setSegments replaces the list and
 * triggers a redraw.
 */
package com.ixlatix.mvp.ui.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.util.ContractTradeUtils
import app.theme.ThemeColors
import com.ixlatix.app.futures.FuturesTradingHoursSegment

class FuturesLiquiditySegmentBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One paint is shared by all segments; its colour is reset before each block is drawn.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val rect = RectF()
    /**
     * Trimmed from each block's right edge so neighbouring blocks show a gap.
     */
    private val gapWidth: Float
    private val cornerRadius: Float

    private var segments: List<FuturesTradingHoursSegment> = emptyList()

    init {
        gapWidth = resources.getDimension(R.dimen.dp_2)
        cornerRadius = resources.getDimension(R.dimen.dp_8)
    }

    fun setSegments(segments: List<FuturesTradingHoursSegment>?) {
        // Null becomes an empty list, which draws nothing.
        this.segments = segments ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (segments.isEmpty() || width <= 0 || height <= 0) return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        for (segment in segments) {
            // Example: width 300, ratios 0.2 and 0.5, and a gap of 4px give a block from 60 to
            // 146.
            val startX = segment.startRatio * viewWidth
            val endX = segment.endRatio * viewWidth
            // Blocks no wider than the gap are skipped, since trimming would leave no positive
            // width.
            if (endX - startX <= gapWidth) continue

            paint.color = ThemeColors.getColor(
                context,
                ContractTradeUtils.getTypeIconAttr(segment.categoryType)
            )
            rect.set(startX, 0f, endX - gapWidth, viewHeight)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }
}
