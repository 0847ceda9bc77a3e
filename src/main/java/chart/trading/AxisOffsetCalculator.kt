/*
 * Pads a bar/line chart horizontally so each y-axis's labels fit beside the plot. applyAxisOffsets
 * measures the widest formatted label on each side, converts it to dp, adds fixed gaps and has the
 * chart recompute its content area; resetAxisOffsets returns both sides to 10 dp.
 */
package chart.trading

import android.graphics.Paint
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Utils

internal object AxisOffsetCalculator {
    /**
     * Equals the gap TradingYAxisRenderer leaves between its labels and the content edge.
     */
    private const val LABEL_TO_CHART_GAP_DP = 8f
    private const val CHART_EDGE_GAP_DP = 2f

    /**
     * Returns 0 for a disabled axis, hidden labels or a null paint. It sets the shared renderer
     * paint's typeface and size first, so widths match the drawn text.
     */
    private fun measureMaxLabelWidth(axis: YAxis, paint: Paint?): Float {
        if (!axis.isEnabled || !axis.isDrawLabelsEnabled || paint == null) return 0f
        paint.typeface = axis.typeface
        paint.textSize = axis.textSize
        var maxWidth = 0f
        for (index in 0 until axis.mEntryCount) {
            val label = axis.getFormattedLabel(index)
            if (!label.isNullOrEmpty()) {
                maxWidth = maxOf(maxWidth, paint.measureText(label))
            }
        }
        return maxWidth
    }

    fun applyAxisOffsets(chart: BarLineChartBase<*>) {
        val leftWidth = measureMaxLabelWidth(chart.axisLeft, chart.rendererLeftYAxis?.paintAxisLabels)
        val rightWidth = measureMaxLabelWidth(chart.axisRight, chart.rendererRightYAxis?.paintAxisLabels)
        // Example: a widest label of 60 px at density 2 gives 30 + 8 + 2 = 40 dp.
        chart.extraLeftOffset = Utils.convertPixelsToDp(leftWidth) + LABEL_TO_CHART_GAP_DP + CHART_EDGE_GAP_DP
        chart.extraRightOffset = Utils.convertPixelsToDp(rightWidth) + LABEL_TO_CHART_GAP_DP + CHART_EDGE_GAP_DP
        chart.calculateOffsets()
    }

    fun resetAxisOffsets(chart: BarLineChartBase<*>) {
        chart.extraLeftOffset = 10f
        chart.extraRightOffset = 10f
        chart.calculateOffsets()
    }
}
