/*
 * Draws y-axis labels just outside the chart's content rectangle, aligned toward it, whatever
 * label position the axis is set to. It needs horizontal padding large enough for the labels, such
 * as the offsets AxisOffsetCalculator sets.
 */
package chart.trading

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class TradingYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    companion object {
        private const val LABEL_EDGE_GAP_DP = 8f
    }

    override fun renderAxisLabels(c: Canvas) {
        if (!mYAxis.isEnabled || !mYAxis.isDrawLabelsEnabled) return
        // The label paint is reset from the axis on every call, since other code may change the
        // shared paint, for example during measurement.
        val positions = transformedPositions
        mAxisLabelPaint.typeface = mYAxis.typeface
        mAxisLabelPaint.textSize = mYAxis.textSize
        mAxisLabelPaint.color = mYAxis.textColor

        val lineHeight = Utils.calcTextHeight(mAxisLabelPaint, "A")
        // Dividing the text height by 2.5 lowers each baseline so labels sit roughly centred on
        // their grid positions. Adding the axis yOffset then shifts them further.
        val textYOffset = lineHeight / 2.5f + mYAxis.yOffset
        val gap = Utils.convertDpToPixel(LABEL_EDGE_GAP_DP)
        // Labels sit outside the content area, a fixed gap away from its edge.
        val xOffset =
            if (mYAxis.axisDependency == YAxis.AxisDependency.LEFT) {
                mAxisLabelPaint.textAlign = Paint.Align.RIGHT
                mViewPortHandler.contentLeft() - gap
            } else {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                mViewPortHandler.contentRight() + gap
            }
        drawYLabels(c, xOffset, positions, textYOffset)
    }
}
