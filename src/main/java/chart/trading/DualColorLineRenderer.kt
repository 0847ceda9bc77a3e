/*
 * Draws a line chart so that the part of each data set above the zero value uses one colour and
 * the part below uses another. Each set is drawn twice by the stock line renderer, each time
 * clipped to one side of the zero line's pixel y. The set's line and fill colours are swapped in
 * for each pass and then put back.
 */
package chart.trading

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

internal class DualColorLineRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val upColor: Int,
    private val downColor: Int,
) : LineChartRenderer(chart, animator, viewPortHandler) {
    // Draws the data set clipped to the given rectangle, temporarily recolouring line and fill.
    private fun drawDataSetSegment(
        c: Canvas,
        dataSet: ILineDataSet,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        color: Int,
    ) {
        // Save and restore are paired in reverse order on both canvases, so the clip applies to
        // this pass only. The base drawing may target either canvas, so both are clipped.
        c.save()
        mBitmapCanvas?.save()
        c.clipRect(left, top, right, bottom)
        mBitmapCanvas?.clipRect(left, top, right, bottom)

        val lineDataSet = dataSet as? LineDataSet
        // Sets that are not LineDataSet cannot be recoloured, so both halves keep their own
        // colours.
        if (lineDataSet == null) {
            super.drawDataSet(c, dataSet)
        } else {
            val previousColor = lineDataSet.color
            val previousFillColor = lineDataSet.fillColor
            lineDataSet.color = color
            lineDataSet.fillColor = color
            super.drawDataSet(c, dataSet)
            // Restoring the colours means code reading the set afterwards sees its configured
            // colours, not upColor or downColor.
            lineDataSet.color = previousColor
            lineDataSet.fillColor = previousFillColor
        }
        mBitmapCanvas?.restore()
        c.restore()
    }

    override fun drawDataSet(
        c: Canvas,
        dataSet: ILineDataSet,
    ) {
        // Empty sets are skipped before any transform or clipping happens.
        if (dataSet.entryCount < 1) return
        // Pixel position of the zero line: above it uses upColor, below it downColor.
        val zeroY =
            mChart.getTransformer(dataSet.axisDependency)
                .getPixelForValues(0f, 0f)
                .y.toFloat()
        val viewportLeft = mViewPortHandler.contentLeft()
        val viewportRight = mViewPortHandler.contentRight()
        val viewportTop = mViewPortHandler.contentTop()
        val viewportBottom = mViewPortHandler.contentBottom()

        // When zero lies above the content top, zeroY is smaller than viewportTop. The first clip
        // is then empty and the whole visible line uses downColor; zero below the bottom empties
        // the second clip instead.
        drawDataSetSegment(c, dataSet, viewportLeft, viewportTop, viewportRight, zeroY, upColor)
        drawDataSetSegment(c, dataSet, viewportLeft, zeroY, viewportRight, viewportBottom, downColor)
    }
}
