/*
 * Positions and fills a chart popup that shows a date and a USDT amount for the touched entry. The
 * chart calls refreshContent with the entry first, which sets the texts and, through the
 * superclass, re-measures the view. getOffsetForDrawingAtPoint then uses that fresh width and
 * height to keep the popup beside the point and inside the chart.
 */
package app.chart.marker

import android.annotation.SuppressLint
import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.ixlatix.app.R
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.StringUtils
import java.math.RoundingMode
import views.DimenUtils

class AssetTrendMarkerView(context: Context) : MarkerView(context, R.layout.kline_marker) {
    private val dateView: FontTextView = findViewById<FontTextView>(R.id.tv_date)!!
    private val amountView: FontTextView = findViewById<FontTextView>(R.id.tv_amount)!!

    init {
        clipChildren = false
    }

    private var highlight: Highlight? = null

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val margin = DimenUtils.dpToPx(8).toFloat()

        // Vertically centred on the point, unless that crosses the top or bottom of the chart
        val centeredY = -height / 2f
        // Example with height 100, margin 24 and posY 30: -50 - 24 + 30 = -44 < 0, so the popup's
        // top is placed 24 px above the point instead of centring it.
        val offsetY = if (centeredY - margin + posY < 0f) -margin else centeredY
        val bottom = posY + height / 2f
        // Without an attached chart the limit is Int.MAX_VALUE, so the bottom rule below never
        // fires.
        val chartHeight = chartView?.height ?: Int.MAX_VALUE
        // The bottom check runs after the top one and wins over it, placing the whole popup above
        // the point.
        val finalY = if (bottom > chartHeight) -(height + margin) else offsetY

        // Left of the point when there is room, otherwise right of it
        val offsetX = if (posX - (width + margin) > 0f) -(width + margin) else margin

        return MPPointF(offsetX, finalY)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        this.highlight = highlight

        // Entries that carry any other data leave both texts as they were.
        val assetTrendEntity = e.data as? OverViewAssetTrendEntity
        assetTrendEntity?.let { assetTrend ->
            dateView.text = assetTrend.getDate()

            // RoundingMode.DOWN truncates toward zero, so 1234.567 becomes "1234.56";
            // toPlainString keeps exponent notation out of the string before grouping.
            val amountStr = assetTrend.getTotalAmount().setScale(2, RoundingMode.DOWN).toPlainString()
            amountView.text = StringUtils.wrapLtr("${DecimalUtils.formatGrouped(amountStr)} USDT")
        }
        // Runs after the texts change so the superclass measures the popup at its new size.
        super.refreshContent(e, highlight)
    }
}
