/*
 * Provides the popup shown for a highlighted point on a trading line chart. refreshContent reads
 * the entry's TradingDataMarkerPoint, fills the date and up to four rows, and stores the entry's
 * x. draw can add a dashed vertical guide, then circles the point on each highlightable set that
 * has an entry at exactly that x. getOffsetForDrawingAtPoint keeps the popup inside the content
 * area, placed beside the touch point on the side toward the centre.
 */
package chart.trading

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import app.theme.ThemeColors
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutTradingDataChartMarkerBinding
import views.DimenUtils

internal class TradingDataMarkerView(
    context: Context,
    private val drawDashLine: Boolean = false,
) : MarkerView(context, R.layout.layout_trading_data_chart_marker) {
    /**
     * Binds to the single child that MarkerView inflates from the layout.
     */
    private val binding = LayoutTradingDataChartMarkerBinding.bind(getChildAt(0))
    private val density = resources.displayMetrics.density
    private val dotPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ThemeColors.color(context, R.attr.accent80)
        }
    private val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f * density
        }
    private val dashPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f * density
            color = ThemeColors.color(context, R.attr.textPrimary80)
            pathEffect = DashPathEffect(floatArrayOf(4f * density, 4f * density), 0f)
        }
    private val dashPath = Path()
    private val radius = 4f * density
    /**
     * Written by refreshContent and read by draw, so draw relies on refreshContent having run for
     * the same highlight.
     */
    private var selectedX = 0f

    /**
     * Layout direction follows ThemeColors rather than the inherited direction, for both this view
     * and its inflated root.
     */
    init {
        val direction = if (ThemeColors.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        layoutDirection = direction
        binding.root.layoutDirection = direction
    }

    override fun draw(
        canvas: Canvas?,
        posX: Float,
        posY: Float,
    ) {
        // Without a bar/line chart there is no viewport or transformer, so only the popup itself
        // is drawn.
        val chart = chartView as? BarLineChartBase<*>
        if (chart == null || canvas == null) {
            super.draw(canvas, posX, posY)
            return
        }

        if (drawDashLine) {
            dashPath.reset()
            // The guide runs from the view's top to the content bottom at the marker's x.
            dashPath.moveTo(posX, 0f)
            dashPath.lineTo(posX, chart.viewPortHandler.contentBottom())
            canvas.drawPath(dashPath, dashPaint)
        }

        val lineData = chart.data ?: run {
            super.draw(canvas, posX, posY)
            return
        }
        // Circle every highlightable line data set at the selected x value.
        lineData.dataSets?.forEach { set ->
            val lineDataSet = set as? ILineDataSet ?: return@forEach
            if (!lineDataSet.isHighlightEnabled) return@forEach
            // Entry lookup may return the nearest entry, so the exact-x check below skips sets
            // that have no point at the selected x.
            val entry = lineDataSet.getEntryForXValue(selectedX, Float.NaN) ?: return@forEach
            if (entry.x != selectedX) return@forEach
            val point = chart.getTransformer(lineDataSet.axisDependency).getPixelForValues(entry.x, entry.y)
            val markerPoint = entry.data as? TradingDataMarkerPoint
            // Stroke colour comes from the point's highlightColor when set, otherwise from the
            // set's line colour. The fill always uses accent80.
            strokePaint.color = markerPoint?.highlightColor ?: lineDataSet.color
            // Circles use posX rather than the entry's own pixel x, so they align with the guide
            // line and popup.
            canvas.drawCircle(posX, point.y.toFloat(), radius, dotPaint)
            canvas.drawCircle(posX, point.y.toFloat(), radius, strokePaint)
        }
        super.draw(canvas, posX, posY)
    }

    /**
     * Zero because all positioning is done in getOffsetForDrawingAtPoint.
     */
    override fun getOffset(): MPPointF = MPPointF(0f, 0f)

    override fun getOffsetForDrawingAtPoint(
        posX: Float,
        posY: Float,
    ): MPPointF {
        val result = MPPointF()
        val chart = chartView ?: return result
        // A y of -posY moves the popup's top to the view's top edge. Without the dash line it sits
        // 8 dp lower.
        result.y = if (drawDashLine) -posY else DimenUtils.dp(8) - posY

        val sideOffset = if (drawDashLine) DimenUtils.dp(12) else DimenUtils.dp(8)
        val chartView = chart as? BarLineChartBase<*>
        val contentLeft = chartView?.viewPortHandler?.contentLeft() ?: 0f
        val contentRight = chartView?.viewPortHandler?.contentRight() ?: chart.width.toFloat()
        val markerWidth = width.toFloat()
        // This is the largest left edge that keeps the popup inside the content area. It is never
        // below contentLeft, even when the popup is wider than the content.
        val drawableRight = (contentRight - markerWidth).coerceAtLeast(contentLeft)

        // Place the marker on the side of the touch point facing the chart's centre,
        // falling back to a centred, clamped position when it would not fit.
        val preferredLeft = if (posX < chart.width / 2f) posX + sideOffset else posX - markerWidth - sideOffset
        // The result is returned relative to posX. Example: content spans 40..960, the chart is
        // 1000 wide, the popup is 300, sideOffset is 16 and posX is 200. preferredLeft is 216,
        // which lies within 40..660, so x = 16. If contentRight were 400, drawableRight would be
        // 100, and the popup would be centred at 0 and clamped to 40, so x = 40 − 150 = −110.
        result.x = if (preferredLeft in contentLeft..drawableRight) {
            preferredLeft
        } else {
            (posX - markerWidth / 2f).coerceIn(contentLeft, drawableRight)
        } - posX
        return result
    }

    override fun refreshContent(
        e: Entry?,
        highlight: Highlight?,
    ) {
        val markerPoint = e?.data as? TradingDataMarkerPoint
        // Entries without a TradingDataMarkerPoint leave the text and selectedX from the previous
        // highlight unchanged.
        if (e == null || markerPoint == null) {
            super.refreshContent(e, highlight)
            return
        }
        selectedX = e.x
        with(binding) {
            textView.text = markerPoint.date
            // Rows beyond the fourth are ignored, and missing ones are passed as null, which hides
            // that row.
            TradingDataRowBinder.bindRow(firstRow, markerPoint.rows.getOrNull(0))
            TradingDataRowBinder.bindRow(secondRow, markerPoint.rows.getOrNull(1))
            TradingDataRowBinder.bindRow(thirdRow, markerPoint.rows.getOrNull(2))
            TradingDataRowBinder.bindRow(fourthRow, markerPoint.rows.getOrNull(3))
        }
        super.refreshContent(e, highlight)
    }
}
