package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.font.FontManager
import app.ui.helpers.formatPercentValue
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemPnlAnalysisContractDailyBinding
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.uicomponents.text.UnderlineFontTextView
import com.ixlatix.utilslib.DecimalUtils

/**
 * Adapter for the PnL analysis list. The row layout is chosen by each item's itemType: 1 daily, 2
 * cumulative chart, 3 equity, 4 portfolio. Any other type gets the equity layout. The callback
 * stays null until setCallback is called, and every click handler does nothing while it is null.
 */
class PnlAnalysisAdapter(
    private val items: List<PnlAnalysisItemData>,
    private val isSpot: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cumulative chart title calls onChartClick, the equity titles call onDetail, the
     * portfolio title calls onPortfolioClick, and both last-update labels call onRefresh. The
     * daily holder receives this callback when it is created.
     */
    interface Callback {
        fun onDailyPnlClick()
        fun onDailyPnlMoreClick()
        fun onChartClick()
        fun onRequestData(
            timestamp: Long,
            isRequestData: Boolean
        )

        fun onRefresh()
        fun onDetail()
        fun onPortfolioClick()
    }

    /**
     * These colors are read from the theme in onCreateViewHolder. They must be set before a
     * CumulativeChartHolder is built, because its init styles the chart with them.
     */
    private var backgroundColor = 0
    private var textColor = 0
    private var lineColor = 0
    private var gridColor = 0
    private var dividerColor = 0
    private var callback: Callback?
    private var dailyHolder: DailyPnlHolder? = null

    inner class CumulativeChartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: UnderlineFontTextView
        private val chart: LineChart
        private val startTimeView: FontTextView
        private val endTimeView: FontTextView
        private val cumulativePnlView: FontTextView
        private val cumulativeRatioView: FontTextView
        private var currentItem: PnlAnalysisItemData? = null

        /**
         * setupChart runs once per holder, so the 1000 ms X animation plays when the holder is
         * created, not on each bind.
         */
        init {
            titleView = itemView.requireViewById(R.id.tvChartTitle)
            titleView.setOnClickListener { v: View? ->
                onChartTitleClick(
                    this@PnlAnalysisAdapter,
                    v
                )
            }
            chart = itemView.requireViewById(R.id.lineChart)
            startTimeView = itemView.requireViewById(R.id.tv_start_time)
            endTimeView = itemView.requireViewById(R.id.tv_end_time)
            cumulativePnlView = itemView.requireViewById(R.id.tv_cumulative_pnl)
            cumulativePnlView.setTextFromKey("ob_contract_analysis_cumulative_pnl")
            cumulativePnlView.setOnClickListener { v: View? ->
                onCumulativePnlClick(
                    this,
                    v
                )
            }
            cumulativeRatioView = itemView.requireViewById(R.id.tv_cumulative_ratio)
            cumulativeRatioView.setTextFromKey("ob_contract_analysis_cumulative_pnl_ratio")
            cumulativeRatioView.setOnClickListener { v: View? ->
                onCumulativeRatioClick(
                    this,
                    v
                )
            }
            setupChart()
        }

        /**
         * Tapping the rate label shows or hides the rate line, the right axis, the rate row in the
         * marker, and the orange tint on the label icon.
         */
        private fun updateRateToggle(isShow: Boolean) {
            val marker = chart.marker
            if (marker is PnlMarkerView) {
                marker.rateVisible = isShow
            }
            val context = cumulativeRatioView.context
            val labelColor: Int
            if (isShow) {
                labelColor = UiUtils.getThemeAttrData(context, R.attr.primaryTextColor)
            } else {
                labelColor = UiUtils.getThemeAttrData(context, R.attr.secondaryTextColor)
            }
            cumulativeRatioView.setTextColor(labelColor)
            val drawables = TextViewCompat.getCompoundDrawablesRelative(cumulativeRatioView)
            if (drawables.isNotEmpty()) {
                val left = drawables[0]
                if (left != null) {
                    // mutate() is needed before tinting so the tint does not spread to other views
                    // that share the same drawable state.
                    left.mutate()
                    DrawableCompat.setTint(
                        left,
                        if (isShow) orange else UiUtils.getThemeAttrData(
                            cumulativePnlView.context,
                            R.attr.secondaryTextColor
                        )
                    )
                }
            }
        }

        /**
         * This mirrors updateRateToggle for the PnL line, the left axis and the blue tint.
         */
        private fun updateValueToggle(isShow: Boolean) {
            val marker = chart.marker
            if (marker is PnlMarkerView) {
                marker.valueVisible = isShow
            }
            val context = cumulativePnlView.context
            val labelColor: Int
            if (isShow) {
                labelColor = UiUtils.getThemeAttrData(context, R.attr.primaryTextColor)
            } else {
                labelColor = UiUtils.getThemeAttrData(context, R.attr.secondaryTextColor)
            }
            cumulativePnlView.setTextColor(labelColor)
            val drawables = TextViewCompat.getCompoundDrawablesRelative(cumulativePnlView)
            if (drawables.isNotEmpty()) {
                val left = drawables[0]
                if (left != null) {
                    left.mutate()
                    DrawableCompat.setTint(
                        left, if (isShow) blue else UiUtils.getThemeAttrData(
                            cumulativePnlView.context, R.attr.secondaryTextColor
                        )
                    )
                }
            }
        }

        private fun setupChart() {
            chart.setBackgroundColor(backgroundColor)
            chart.getDescription().setEnabled(false)
            chart.setDrawGridBackground(false)
            chart.setScaleEnabled(false)
            chart.setNoDataText("")
            // Scaling is off and only horizontal drag is allowed, so the Y range always stays the
            // range MPAndroidChart computes.
            chart.setDragXEnabled(true)
            chart.setDragYEnabled(false)
            chart.setMinOffset(0f)
            chart.setExtraBottomOffset(10f)
            chart.setExtraTopOffset(5f)
            val xAxis = chart.getXAxis()
            configureXAxis(
                xAxis, this@PnlAnalysisAdapter.textColor, xAxis.getAxisLineColor(),
                this@PnlAnalysisAdapter.gridColor, 1f, 1f
            )
            val leftAxis = chart.getAxisLeft()
            configureYAxis(
                leftAxis,
                this@PnlAnalysisAdapter.textColor,
                0,
                this@PnlAnalysisAdapter.gridColor,
                1f,
                1f
            )
            // Forcing 5 labels gives both axes evenly spaced ticks, so the two sets of gridlines
            // line up.
            leftAxis.setLabelCount(5, true)
            val rightAxis = chart.getAxisRight()
            configureYAxis(
                rightAxis,
                this@PnlAnalysisAdapter.textColor,
                0,
                this@PnlAnalysisAdapter.gridColor,
                1f,
                1f
            )
            rightAxis.setLabelCount(5, true)
            // Only the right axis, which the rate data set depends on, shows percent labels. The
            // left axis keeps the default number format.
            rightAxis.setValueFormatter { value, axis ->
                formatRate(
                    value,
                    axis
                )
            }
            chart.animateX(1000)
            chart.getLegend().setEnabled(false)
            chart.invalidate()
        }

        private fun formatRate(value: Float, axis: AxisBase?): String {
            // The axis value is divided by 100 before formatting. For example, a value of 12.5
            // becomes 0.125, which is then passed to formatPercentValue.
            return DecimalUtils.toBigDecimal((value / 100).toString()).formatPercentValue()
        }

        private fun rateFillLevel(
            dataSet: ILineDataSet?,
            dataProvider: LineDataProvider?
        ): Float {
            return 0f
        }

        private fun onChartTitleClick(colors: PnlAnalysisAdapter?, view: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onChartClick()
            }
        }

        private fun onCumulativePnlClick(holder: CumulativeChartHolder, view: View?) {
            holder.toggleDataSet(0)
        }

        private fun onCumulativeRatioClick(holder: CumulativeChartHolder, view: View?) {
            holder.toggleDataSet(1)
        }

        // Toggles one data set; if it is the only visible one, the other is shown first so the chart never ends up empty
        private fun toggleDataSet(index: Int) {
            // Index 0 is the PnL set and index 1 is the rate set, matching the order bind adds
            // them.
            val data = chart.getLineData()!!
            val dataSetRate = data.getDataSets().get(1)
            val dataSetPnl = data.getDataSets().get(0)
            when (index) {
                0 -> {
                    if (dataSetPnl.isVisible() && !dataSetRate.isVisible()) {
                        dataSetRate.setVisible(!dataSetRate.isVisible())
                        dataSetRate.setHighlightEnabled(dataSetRate.isVisible())
                        updateRateToggle(dataSetRate.isVisible())
                        chart.getAxisRight().setEnabled(dataSetRate.isVisible())
                    }
                    dataSetPnl.setVisible(!dataSetPnl.isVisible())
                    dataSetPnl.setHighlightEnabled(dataSetPnl.isVisible())
                    chart.getAxisLeft().setEnabled(dataSetPnl.isVisible())
                    // Viewport offsets are reset so the chart recomputes its margins for whichever
                    // axes are now enabled.
                    chart.resetViewPortOffsets()
                    chart.setExtraLeftOffset(0f)
                    updateValueToggle(dataSetPnl.isVisible())
                }

                1 -> {
                    if (dataSetRate.isVisible() && !dataSetPnl.isVisible()) {
                        dataSetPnl.setVisible(!dataSetPnl.isVisible())
                        dataSetPnl.setHighlightEnabled(dataSetPnl.isVisible())
                        chart.getAxisLeft().setEnabled(dataSetRate.isVisible())
                        updateValueToggle(dataSetPnl.isVisible())
                    }
                    dataSetRate.setVisible(!dataSetRate.isVisible())
                    dataSetRate.setHighlightEnabled(dataSetRate.isVisible())
                    chart.getAxisRight().setEnabled(dataSetRate.isVisible())
                    chart.resetViewPortOffsets()
                    chart.setExtraRightOffset(0f)
                    updateRateToggle(dataSetRate.isVisible())
                }
            }
            chart.invalidate()
        }

        private fun pnlFillLevel(
            dataSet: ILineDataSet?,
            dataProvider: LineDataProvider?
        ): Float {
            return 0f
        }

        fun bind(item: PnlAnalysisItemData) {
            currentItem = item
            titleView.setText(item.title)
            titleView.setTypeface(FontManager.getInstance(titleView.getContext()).getTypeface(2))
            // A negative startTimestamp hides both the start and end dates.
            if (item.startTimestamp < 0) {
                startTimeView.setText("")
                endTimeView.setText("")
            } else {
                startTimeView.setText(
                    DateUtils.formatDashDateInZone(
                        item.startTimestamp,
                        "Asia/Shanghai"
                    )
                )
                endTimeView.setText(DateUtils.formatDashDateInZone(item.endTimestamp, "Asia/Shanghai"))
            }
            // The old highlight is cleared before the marker is replaced, so a point from the
            // previously bound item is not shown over the new entries.
            chart.highlightValue(null, true)
            // A new marker is built on each bind so it carries the current item's asset-hidden
            // flag and axis values.
            val marker = PnlMarkerView(itemView.getContext())
            marker.setChartView(chart)
            marker.assetHidden = item.assetHidden
            marker.setTag(R.id.axis_enabled_left, 1)
            marker.setTag(R.id.axis_enabled_right, 0)

            marker.setTag(
                R.id.axis_value_relative_to_left,
                item.currency
            )
            marker.setTag(R.id.axis_value_relative_to_right, item.currencyScale)
            chart.setMarker(marker)
            chart.setMarkerViewMode(BarLineChartBase.MarkerViewMode.MULTI_DATASET_MODE)
            // When the chart already holds both sets, only their entries are replaced. This keeps
            // the styling and the visibility chosen through the toggles across rebinds.
            if (chart.getData() != null && chart.getData()!!.getDataSetCount() > 1) {
                (chart.getData()!!.getDataSetByIndex(1) as LineDataSet).setEntries(item.cumulativePnlRateData)
                (chart.getData()!!.getDataSetByIndex(0) as LineDataSet).setEntries(item.cumulativeData)
                // notifyDataChanged recomputes the data min and max, and notifyDataSetChanged
                // makes the chart recompute its axes and offsets.
                chart.getData()!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                // Rate dataset
                val dataSetRate = LineDataSet(item.cumulativePnlRateData, "CumulativePnlRateDataSet")
                dataSetRate.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
                dataSetRate.setCubicIntensity(0.2f)
                dataSetRate.setDrawFilled(true)
                dataSetRate.setDrawCircles(false)
                dataSetRate.setDrawIcons(false)
                dataSetRate.setLineWidth(1.9f)
                dataSetRate.setColor(orange)
                dataSetRate.setFillAlpha(100)
                dataSetRate.setDrawHorizontalHighlightIndicator(false)
                dataSetRate.setHighLightColor(
                    UiUtils.getThemeAttrData(
                        itemView.getContext(),
                        R.attr.primaryBgLightTint
                    )
                )
                dataSetRate.setHighlightLineWidth(1.8f)
                dataSetRate.setHighlightPointColor(orange)
                dataSetRate.setHighlightPointStrokeWidth(10f)
                dataSetRate.setFillFormatter { dataSet, dataProvider ->
                    rateFillLevel(
                        dataSet,
                        dataProvider
                    )
                }
                dataSetRate.setDrawFilled(false)
                // Rate values are plotted against the right axis and PnL values against the left
                // axis. toggleDataSet enables each axis together with its set.
                dataSetRate.setAxisDependency(YAxis.AxisDependency.RIGHT)

                // Pnl dataset
                val dataSetPnl = LineDataSet(item.cumulativeData, "CumulativePnlDataSet")
                dataSetPnl.setMode(LineDataSet.Mode.CUBIC_BEZIER)
                dataSetPnl.setDrawFilled(true)
                dataSetPnl.setDrawCircles(false)
                dataSetPnl.setDrawIcons(false)
                dataSetPnl.setLineWidth(1.8f)
                dataSetPnl.setColor(blue)
                dataSetPnl.setFillAlpha(100)
                dataSetPnl.setDrawHorizontalHighlightIndicator(false)
                dataSetPnl.setHighlightLineWidth(1.8f)
                dataSetPnl.setHighLightColor(
                    UiUtils.getThemeAttrData(
                        itemView.getContext(),
                        R.attr.primaryBgLightTint
                    )
                )
                dataSetPnl.setHighlightPointColor(blue)
                dataSetPnl.setHighlightPointStrokeWidth(10f)
                dataSetPnl.setFillFormatter { dataSet, dataProvider ->
                    pnlFillLevel(
                        dataSet,
                        dataProvider
                    )
                }
                dataSetPnl.setDrawFilled(false)
                dataSetPnl.setDrawCircleHole(true)
                dataSetPnl.setAxisDependency(YAxis.AxisDependency.LEFT)

                val dataSets: MutableList<ILineDataSet?> = java.util.ArrayList<ILineDataSet?>()
                // The order matters: toggleDataSet and the rebind branch above rely on PnL at
                // index 0 and rate at index 1.
                dataSets.add(0, dataSetPnl)
                dataSets.add(1, dataSetRate)
                val data = LineData(dataSets)
                data.setDrawValues(false)
                chart.setData(data)
            }

            chart.invalidate()
        }
    }


    inner class EquityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context
        private val trendView: PnlEquityTrendView
        private val hiddenTitleView: FontTextView
        private val titleView: UnderlineFontTextView
        private val lastUpdateLabel: FontTextView
        private val lastUpdateTimeView: FontTextView

        private val descView: FontTextView

        private val primaryView: View
        private val secondaryView: View

        init {
            this.context = itemView.getContext()
            hiddenTitleView = itemView.requireViewById(R.id.tvSpotTitle)
            titleView = itemView.requireViewById(R.id.tvTitle)
            trendView = itemView.requireViewById(R.id.lineChart)

            lastUpdateLabel = itemView.requireViewById(R.id.tvLabelLastUpdate)
            lastUpdateTimeView = itemView.requireViewById(R.id.tvUpdateTime)

            primaryView = itemView.requireViewById(R.id.llPrimary)
            secondaryView = itemView.requireViewById(R.id.llSecondary)
            descView = itemView.requireViewById(R.id.tvDesc)

            lastUpdateLabel.setText(ResourceStrings.getString("ob_contract_analysis_last_update"))

            hiddenTitleView.setOnClickListener { v: View? ->
                onHiddenTitleClick(
                    this@PnlAnalysisAdapter,
                    v
                )
            }
            titleView.setOnClickListener { v: View? -> onTitleClick(this@PnlAnalysisAdapter, v) }
            lastUpdateTimeView.setOnClickListener { v: View? -> onTimeClick(this@PnlAnalysisAdapter, v) }
            // Both title views receive the item title in bind. isSpot only decides which one is
            // visible, and therefore which one can be tapped.
            if (isSpot) {
                titleView.setVisibility(View.VISIBLE)
                hiddenTitleView.setVisibility(View.GONE)
            } else {
                titleView.setVisibility(View.GONE)
                hiddenTitleView.setVisibility(View.VISIBLE)
            }
        }

        private fun onHiddenTitleClick(colors: PnlAnalysisAdapter?, v: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onDetail()
            }
        }

        private fun onTitleClick(colors: PnlAnalysisAdapter?, v: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onDetail()
            }
        }

        private fun onTimeClick(colors: PnlAnalysisAdapter?, v: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onRefresh()
            }
        }


        private fun bindLastUpdate(item: PnlAnalysisItemData) {
            // Only a negative lastUpdateTime shows "--" here.
            if (item.lastUpdateDate < 0) {
                lastUpdateTimeView.setText("--")
            } else {
                val timeStr = DateUtils.formatDateTimeInZone(item.lastUpdateDate, "Asia/Shanghai")
                // The "(UTC+8)" suffix matches the Asia/Shanghai zone used for formatting.
                lastUpdateTimeView.setText(timeStr + "(UTC+8)")
            }
        }

        fun bind(item: PnlAnalysisItemData) {
            hiddenTitleView.setText(item.title)
            titleView.setText(item.title)
            titleView.setTypeface(FontManager.getInstance(titleView.getContext()).getTypeface(2))
            // Spot rows hide the primary block and never set the last-update text.
            if (isSpot) {
                primaryView.setVisibility(View.GONE)
            } else {
                bindLastUpdate(item)
                primaryView.setVisibility(View.VISIBLE)

                descView.setText(ResourceStrings.getString("ob_pnl_accurate_desc"))

                // The secondary view is hidden only when isAccurate is exactly true. Null or false
                // both show it.
                if (item.accurate == true) {
                    secondaryView.setVisibility(View.GONE)
                } else {
                    secondaryView.setVisibility(View.VISIBLE)
                }
            }

            trendView.bindData(item)
        }
    }

    inner class PortfolioHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context
        private val titleView: UnderlineFontTextView
        private val portfolioView: PnlPortfolioView

        private val lastUpdateLabel: FontTextView
        private val lastUpdateTimeView: FontTextView

        init {
            this.context = itemView.getContext()
            titleView = itemView.requireViewById(R.id.tvPortfolioTitle)
            portfolioView = itemView.requireViewById(R.id.portfolioView)

            lastUpdateLabel = itemView.requireViewById(R.id.tvLabelLastUpdate)
            lastUpdateTimeView = itemView.requireViewById(R.id.tvUpdateTime)

            lastUpdateLabel.setText(ResourceStrings.getString("ob_contract_analysis_last_update"))


            titleView.setOnClickListener { v: View? -> onTitleClick(this@PnlAnalysisAdapter, v) }
            lastUpdateTimeView.setOnClickListener { v: View? -> onTimeClick(this@PnlAnalysisAdapter, v) }
        }

        private fun onTitleClick(colors: PnlAnalysisAdapter?, v: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onPortfolioClick()
            }
        }

        private fun onTimeClick(colors: PnlAnalysisAdapter?, v: View?) {
            val callback: Callback? = colors?.callback
            if (callback != null) {
                callback.onRefresh()
            }
        }

        fun bind(item: PnlAnalysisItemData) {
            titleView.setText(item.title)
            titleView.setTypeface(FontManager.getInstance(titleView.getContext()).getTypeface(2))

            bindLastUpdate(item)

            portfolioView.fillData(item.pieEntries, item.spotPieLegendEntries, isAssetHidden = item.assetHidden)
        }

        /**
         * A zero or negative lastUpdateDate shows "--". This is public so the "update_last_time"
         * payload can refresh only this label.
         */
        fun bindLastUpdate(item: PnlAnalysisItemData) {
            if (item.lastUpdateDate <= 0) {
                lastUpdateTimeView.setText("--")
            } else {
                val timeStr = DateUtils.formatDateTimeInZone(item.lastUpdateDate, "Asia/Shanghai")
                lastUpdateTimeView.setText(timeStr + "(UTC+8)")
            }
        }
    }


    init {
        callback = null

    }

    private fun configureXAxis(
        xAxis: XAxis,
        textColor: Int,
        xAxisLineColor: Int,
        gridColor: Int,
        lineWidth: Float,
        gridLineWidth: Float
    ) {
        xAxis!!.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis!!.setDrawLabels(false)
        xAxis!!.setDrawGridLines(false)
        xAxis!!.setTextColor(textColor)
        xAxis!!.setAxisLineColor(xAxisLineColor)
        xAxis!!.setAxisLineWidth(lineWidth)
        xAxis!!.setGridColor(gridColor)
        xAxis!!.setGridLineWidth(gridLineWidth)
    }

    private fun configureYAxis(
        yAxis: YAxis,
        textColor: Int,
        axisLineColor: Int,
        gridColor: Int,
        lineWidth: Float,
        gridLineWidth: Float
    ) {
        yAxis!!.setTextColor(textColor)
        yAxis!!.setAxisLineColor(axisLineColor)
        yAxis!!.setGridColor(gridColor)
        yAxis!!.setAxisLineWidth(lineWidth)
        yAxis!!.setGridLineWidth(gridLineWidth)
        yAxis!!.enableGridDashedLine(10f, 10f, 0f)
    }

    /**
     * Walks the whole view tree and replaces the text of every NumericalTextView with asterisks.
     * Other views are left as they are.
     */
    private fun maskNumbers(view: View) {
        if (view is NumericalTextView) {
            (view as NumericalTextView).setText("*****")
        } else if (view is ViewGroup) {
            for (i in 0..<(view as ViewGroup).getChildCount()) {
                maskNumbers((view as ViewGroup).getChildAt(i))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType
    }

    fun isSpot(): Boolean {
        return isSpot
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val type = getItemViewType(position)
        when (type) {
            1 -> {
                (holder as DailyPnlHolder).bind(items.get(position))
            }


            2 -> {
                (holder as CumulativeChartHolder).bind(items.get(position))
            }

            3 -> {
                (holder as EquityHolder).bind(items.get(position))
            }


            4 -> {
                (holder as PortfolioHolder).bind(items.get(position))
            }

            else -> (holder as EquityHolder).bind(items.get(position))
        }

        // Masking must run after bind, because bind writes the real values that this then
        // overwrites. A rebind of a hidden item has to mask again.
        if (items.get(position).assetHidden) {
            maskNumbers(holder.itemView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.getContext()
        // The colors are re-read from the parent's theme on every create. Holders created earlier
        // keep the colors they were set up with.
        backgroundColor = UiUtils.getThemeAttrData(context, R.attr.primaryBgColor)
        textColor = UiUtils.getThemeAttrData(context, R.attr.secondaryTextColor)
        lineColor = UiUtils.getThemeAttrData(context, R.attr.primaryDividerColor)
        gridColor = UiUtils.getThemeAttrData(context, R.attr.primaryDividerColor)
        dividerColor = UiUtils.getThemeAttrData(context, R.attr.primaryDividerColor)


        val itemView: View
        when (viewType) {
            1 -> {
                // A new daily holder is created on each request and kept as the latest one
                itemView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_pnl_analysis_contract_daily, parent, false)
                dailyHolder = DailyPnlHolder(
                    ItemPnlAnalysisContractDailyBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ), isSpot
                )
                dailyHolder!!.callback = callback
                return dailyHolder!!
            }

            2 -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_pnl_analysis_contract_cumulative, parent, false)
                return CumulativeChartHolder(itemView)
            }

            3 -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_pnl_analysis_contract_equity, parent, false)
                // For spot, the inflated layout params are replaced with plain match-parent,
                // wrap-content params, which have zero margins.
                if (isSpot) {
                    itemView.setLayoutParams(
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                return EquityHolder(itemView)
            }

            4 -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_pnl_analysis_contract_portfolio, parent, false)
                return PortfolioHolder(itemView)
            }
            else -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_pnl_analysis_contract_equity, parent, false)
                return EquityHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // With no payloads, the full bind runs, including masking.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Only "update_last_time" is handled, and it refreshes just the last-update text.
                // The cast means this payload must only target portfolio rows. Any other payload
                // changes nothing.
                if (payload.toString() == "update_last_time") {
                    (holder as PortfolioHolder).bindLastUpdate(items.get(position))
                }
            }
        }
    }

    companion object {

        /**
         * Blue is used for the PnL line and its toggle icon. Orange is used for the rate line and
         * its toggle icon.
         */
        val blue: Int = Color.parseColor("#91C1FF")
        val orange: Int = Color.parseColor("#F99007")
    }
}
