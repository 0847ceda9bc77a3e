/*
 * Draws an equity trend line chart with the start and end dates of the range underneath. The init
 * block builds the chart and a row of two date labels, then styles the chart once. bindData loads
 * a PnlAnalysisItemData, reusing the first line data set when one exists, and replaces the marker.
 * setChartHeight and setShareMode adjust the built view and redraw only when asked, so several
 * calls can share one invalidate.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.uicomponents.text.FontTextView
import app.chart.marker.SingleMarkerView
import app.util.UiUtils

class PnlEquityTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val chart = TouchLineChart(context)
    private var backgroundColor = UiUtils.getThemeAttrData(context, R.attr.asset_item_bg)
    private val axisTextColor = UiUtils.getThemeAttrData(context, R.attr.asset_star_text_color)
    private val axisLineColor = UiUtils.getThemeAttrData(context, R.attr.asset_line_color)
    private val axisGridColor = UiUtils.getThemeAttrData(context, R.attr.asset_line_color)

    private val startTimeText: FontTextView
    private val endTimeText: FontTextView
    private val labelsLayout: LinearLayout

    init {
        orientation = VERTICAL
        // The container is forced left-to-right so the start label stays on the left in any
        // locale.
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        // 将图表添加到视图，图表自身使用 RTL 布局方向
        val chartParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp208).toInt()
        ).apply {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        addView(chart, chartParams)

        // 创建标签布局
        labelsLayout = LinearLayout(context)
        labelsLayout.orientation = HORIZONTAL
        startTimeText = FontTextView(context).apply {
            setTextAppearance(R.style.TextStyle_Footnote_Monospace_50)
        }
        // Weight 1 with zero width lets the start label take all free space, pushing the end label
        // to the right edge.
        labelsLayout.addView(startTimeText, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            marginStart = labelsLayout.resources.getDimension(R.dimen.padding_14dp).toInt()
            weight = 1f
        })
        endTimeText = FontTextView(context).apply {
            setTextAppearance(R.style.TextStyle_Footnote_Monospace_50)
        }
        labelsLayout.addView(endTimeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(labelsLayout)

        initChart()
    }

    private fun initChart() {
        chart.apply {
            setBackgroundColor(backgroundColor)
            description.isEnabled = false
            setDrawGridBackground(false)
            // Zoom is off, and dragging works only along the X axis.
            setScaleEnabled(false)
            setDragXEnabled(true)
            setDragYEnabled(false)
            // An empty no-data text leaves the chart blank before the first bindData.
            setNoDataText("")
            minOffset = 0f
            extraBottomOffset = 10f
            // 调整图表与容器的间隔
            extraTopOffset = 5f
            // 应用样式
            styleXAxis(xAxis, axisTextColor, axisLineColor, axisGridColor, 1f, 1f)
            axisRight.isEnabled = false
            // Passing 0 as the axis line colour makes the left axis line fully transparent,
            // leaving only the dashed grid lines.
            styleYAxis(axisLeft, axisTextColor, 0, axisGridColor, 1f, 1f)
            animateX(1000)
            legend.isEnabled = false

            invalidate()
        }
    }

    private fun styleXAxis(
        xAxis: XAxis,
        axisTextColor: Int,
        axisLineColor: Int,
        axisGridColor: Int,
        axisLineWidth: Float,
        axisGridLineWidth: Float
    ) {
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            // X labels are hidden; the date labels below the chart stand in for them.
            setDrawLabels(false)
            setDrawGridLines(false)
            textColor = axisTextColor
            this.axisLineColor = axisLineColor
            this.axisLineWidth = axisLineWidth
            gridColor = axisGridColor
            gridLineWidth = axisGridLineWidth
        }
    }

    private fun styleYAxis(
        yAxis: YAxis,
        axisTextColor: Int,
        axisLineColor: Int,
        axisGridColor: Int,
        axisLineWidth: Float,
        axisGridLineWidth: Float
    ) {
        yAxis.run {
            textColor = axisTextColor
            this.axisLineColor = axisLineColor
            gridColor = axisGridColor
            this.axisLineWidth = axisLineWidth
            gridLineWidth = axisGridLineWidth
            // Grid lines are dashes of 10 with gaps of 10, starting at phase 0.
            enableGridDashedLine(10f, 10f, 0f)
        }
    }


    /**
     * Keeps backgroundColor in step with the chart's colour; redrawing is left to the caller
     * unless isInvalidate is true.
     */
    private fun setBackground(color: Int, isInvalidate: Boolean = false) {
        this.backgroundColor = color
        chart.setBackgroundColor(color)
        if (isInvalidate) {
            chart.invalidate()
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(analysisItemData: PnlAnalysisItemData) {
        // Clears any previous highlight and notifies the listener, so a marker from the old data
        // does not stay on screen.
        chart.highlightValue(null, true)

        // 更新时间标签
        if (analysisItemData.startTimestamp < 0) {
            startTimeText.text = ""
            endTimeText.text = ""
        } else {
            startTimeText.text = DateUtils.formatDashDateInZone(analysisItemData.startTimestamp, "Asia/Shanghai")
            endTimeText.text = DateUtils.formatDashDateInZone(analysisItemData.endTimestamp, "Asia/Shanghai")
        }
        // 设置 Marker
        SingleMarkerView(context).apply {
            setUseUtc8(true)
            setUpDownEnable(false)
            setAssetHidden(analysisItemData.assetHidden)
            setChartView(chart)
            setTag(R.id.marker_view_kline_time_tag, analysisItemData.currencyScale)
            setTag(R.id.marker_view_value_tag, analysisItemData.currency)
        }.also {
            chart.marker = it
        }

        // 更新或创建数据集
        if (chart.data != null && chart.data.dataSetCount > 0) {
            (chart.data.getDataSetByIndex(0) as LineDataSet).apply {
                setEntries(analysisItemData.equityTrendData)
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
            }
        } else {
            // The first bind builds a smoothed horizontal-bezier line without circles, in
            // PnlAnalysisAdapter.orange, with only a vertical highlight line.
            LineDataSet(analysisItemData.equityTrendData, "AssetValueDataSet").apply {
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.2f
                setDrawFilled(true)
                setDrawCircles(false)
                setDrawIcons(false)
                lineWidth = 1.8f
                setFillFormatter { _, _ -> 0f }
                highLightColor = Color.rgb(244, 117, 117)
                this.color = PnlAnalysisAdapter.orange
                fillAlpha = 100
                setDrawHorizontalHighlightIndicator(false)
                highlightLineWidth = 1.8f
                highLightColor = UiUtils.getThemeAttrData(context, R.attr.asset_zero)
                setHighlightPointColor(PnlAnalysisAdapter.orange)
                setHighlightPointStrokeWidth(10f)
                setFillFormatter { _, _ ->
                    chart.axisLeft.axisMinimum
                }
                setDrawFilled(false)
            }.also {
                chart.data = LineData(it).apply {
                    setDrawValues(false)
                }
            }
        }
        chart.invalidate()
    }


    fun setChartHeight( bodyHeight: Int, isInvalidate: Boolean) {
        // The chart gets bodyHeight minus padding_24dp; for example, a body of 500 px with that
        // dimension resolving to 48 px gives 452 px.
        val newHeight = bodyHeight - resources.getDimension(R.dimen.padding_24dp).toInt()
        // Assigning layoutParams back requests a new layout, which changing the object alone would
        // not do.
        chart.layoutParams = chart.layoutParams.apply {
            height = newHeight
        }
        if (isInvalidate) {
            chart.invalidate()
        }
    }


    fun setShareMode(isInvalidate: Boolean) {
        // The background turns transparent without an immediate redraw; the single invalidate at
        // the end covers it when requested.
        setBackground(Color.TRANSPARENT)
        val lineColor = Color.parseColor("#29FFFFFF")
        val textColor = ContextCompat.getColor(context, R.color.white50)
        // Touch is disabled, so no drag or highlight marker appears in share mode.
        chart.setTouchEnabled(false)

        chart.xAxis.run {
            this.axisLineColor = lineColor
            this.gridColor = lineColor
            this.textColor = textColor
        }
        // Only the left axis grid and text colours change; its axis line keeps the transparent
        // colour set in styleYAxis.
        chart.axisLeft.run {
            this.gridColor = lineColor
            this.textColor = textColor
        }
        // 设置时间标签颜色
        startTimeText.setTextColor(textColor)
        endTimeText.setTextColor(textColor)
        if (isInvalidate) {
            chart.invalidate()
        }
    }

}
