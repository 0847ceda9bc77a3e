/*
 * Shows the home market trend cards: each row binds a name, a title, a signed percent rate and a
 * small line chart of trend points, and opens a chart screen when tapped. The ListAdapter diffs
 * new lists with MarketTrendDiffCallback. When only the rate, the points or the sign of the rate
 * changed, the holder gets a TrendPartialChange payload and redraws just those parts; otherwise it
 * does a full bind. The holder keeps the bound item in itemView.tag so the click handler, set
 * once, reads the current row. The chart is styled once per holder and its data set is reused
 * across binds.
 */
package com.ixlatix.app.home.markettrands

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsFacade
import app.theme.ThemeColors
import app.ui.helpers.setTextFromKey
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.kline.KLineActivity
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemHomeMarketTrendsBinding
import com.ixlatix.mvp.model.entity.home.HomeMarketTrendsItem

/**
 * 市场趋势列表适配器
 */
class MarketTrendAdapter : ListAdapter<HomeMarketTrendsItem, MarketTrendAdapter.MarketTrendViewHolder>(
    MarketTrendDiffCallback
) {

    /**
     * 市场趋势列表项ViewHolder
     */
    class MarketTrendViewHolder(
        private val binding: ItemHomeMarketTrendsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listener, chart style and value formatting are set once per holder, not per bind,
         * because holders are reused for many rows.
         */
        init {
            itemView.setOnClickListener {
                onItemClick(it)
            }
            setupChart()
            // 以百分比显示，正数需要加 "+"
            binding.valueText.setShowAsPercent(true)
            binding.valueText.setNeedPositiveSign(true)
        }

        /**
         * 绑定数据到ViewHolder
         */
        fun bind(item: HomeMarketTrendsItem) {
            // Stored for onItemClick; without it a recycled holder would open the symbol of the
            // row it showed before.
            itemView.tag = item
            binding.subtitleText.setText(item.displayName)
            binding.titleText.setTextFromKey(item.item.titleKey)

            bindRate(item)
            // The line uses the same sign rule as the rate text, so a null or zero rate draws in
            // the same color as a positive rate.
            updateLineChart(resolveRateColor(item), item.belbeNexData)
        }

        /**
         * 绑定局部更新（涨跌、颜色、趋势线）
         */
        fun bindChange(item: HomeMarketTrendsItem, change: TrendPartialChange) {
            // The tag is refreshed on partial binds too, because the item object can differ even
            // when only some fields changed.
            itemView.tag = item
            // A rate change only rewrites the text and its color. The chart is redrawn when the
            // points changed or the rate crossed zero; for example, 0.5 to -0.2 sets both the rate
            // flag and the color flag.
            if (change.isRateChanged()) {
                bindRate(item)
            }
            if (change.isLineChanged() || change.isLineColorChanged()) {
                updateLineChart(resolveRateColor(item), item.belbeNexData)
            }
        }

        /**
         * 处理列表项点击事件
         */
        private fun onItemClick(view: View) {
            // Returns without doing anything if no item has been bound yet.
            val item = itemView.tag as? HomeMarketTrendsItem ?: return
            val symbol = item.item.symbol
            val intent = when {
                item.item.isFutures() -> {
                    FuturesKLineActivity.createIntent(itemView.context, symbol, null)
                }

                // Spot rows need the symbol entity from MarketListManager; if the symbol is not
                // found there, the tap does nothing and no event is tracked.
                item.item.isSpot() -> {
                    val symbolInfo = MarketListManager.getInstance().getSymbolEntity(symbol) ?: return
                    KLineActivity.createIntent(itemView.context, symbolInfo, null)
                }

                else -> return
            }

            // The analytics event below is sent only after an activity has started, so taps on
            // unknown types or missing spot symbols are not counted.
            itemView.context.startActivity(intent)

            // 埋点
            AnalyticsFacade.track("App_Home_Market_Trend_Card", AnalyticsBusinessEventParams().apply {
                eventName = "App首页“市场趋势”卡片点击"
                this.type = item.item.type
                tradeType = item.item.category
                this.symbol = symbol
            })
        }

        /**
         * 设置图表样式
         */
        private fun setupChart() {
            // Legend, axes, offsets, touch, zoom and highlighting are all turned off, so the chart
            // draws only a bare line that fills its view.
            val chart = binding.lineChart
            chart.description.isEnabled = false
            chart.legend.isEnabled = false
            chart.setTouchEnabled(false)
            chart.isDragEnabled = false
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)
            chart.setDrawBorders(false)
            chart.setBorderWidth(0f)
            chart.setMinOffset(0f)
            chart.setExtraOffsets(0f, 0f, 0f, 0f)
            chart.setHighlightPerDragEnabled(false)
            chart.setHighlightPerTapEnabled(false)
            chart.setAutoScaleMinMaxEnabled(false)
            chart.setDoubleTapToZoomEnabled(false)
            // An empty no-data text keeps a row with no points blank instead of showing the
            // library's default message.
            chart.setNoDataText("")

            val xAxis = chart.xAxis
            xAxis.isEnabled = false
            xAxis.setDrawLabels(false)

            val leftAxis = chart.axisLeft
            leftAxis.isEnabled = false
            leftAxis.setDrawGridLines(false)
            leftAxis.setDrawLabels(false)

            val rightAxis = chart.axisRight
            rightAxis.isEnabled = false
            rightAxis.setDrawGridLines(false)
            rightAxis.setDrawLabels(false)

            chart.setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * The rate is passed as a plain string, never in exponent form, and the percent and
         * plus-sign settings from init format it. A null rate shows "--" in the normal text color.
         */
        private fun bindRate(item: HomeMarketTrendsItem) {
            val colorRes = resolveRateColor(item)

            val rate = item.rate
            if (rate != null) {
                binding.valueText.setValue(rate.toPlainString())
                binding.valueText.setTextColor(colorRes)
            } else {
                binding.valueText.setText("--")
                binding.valueText.setTextColor(ThemeColors.getColor(itemView.context, R.attr.themeTextNormalColor))
            }
        }

        /**
         * When the chart already has a data set, only what differs is changed. A new color alone
         * just repaints. New points replace the entries, and the data and chart then recompute
         * their bounds before repainting. If nothing differs, no redraw happens. Without a data
         * set, a new LineData is built.
         */
        private fun updateLineChart(lineColor: Int, data: List<Entry>) {
            val chart = binding.lineChart
            val chartData = chart.data
            val dataSet = chartData?.getDataSetByIndex(0) as? LineDataSet
            if (chartData != null && dataSet != null) {
                val dataChanged = !hasSameEntries(dataSet, data)
                val colorChanged = dataSet.color != lineColor
                if (dataChanged || colorChanged) {
                    if (colorChanged) {
                        dataSet.color = lineColor
                    }
                    if (dataChanged) {
                        dataSet.entries = data
                        chartData.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    }
                    chart.invalidate()
                }
            } else {
                chart.data = LineData(createLineDataSet(lineColor, data))
                chart.invalidate()
            }
        }

        private fun createLineDataSet(lineColor: Int, data: List<Entry>): LineDataSet {
            return LineDataSet(data, "marketTrends").apply {
                color = lineColor
                lineWidth = 1.5f
                setDrawCircles(false)
                setDrawValues(false)
                // Draws a smoothed curve with no dots, value labels or fill; cubicIntensity sets
                // how much the curve bends between points.
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.2f
                setDrawFilled(false)
            }
        }

        /**
         * isRatePositive counts null and zero as positive, so those rates get the positive color.
         */
        private fun resolveRateColor(item: HomeMarketTrendsItem): Int {
            return ThemeColors.getRateColor(itemView.context, isRatePositive(item.rate))
        }
    }

    /**
     * ViewHolder数据同步支持
     */
    override fun onBindViewHolder(holder: MarketTrendViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: MarketTrendViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only TrendPartialChange payloads are used. With none, the row is fully bound; otherwise
        // they are merged into one, so a row changed several times before binding redraws every
        // affected part.
        val changes = payloads.filterIsInstance<TrendPartialChange>()
        if (changes.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindChange(getItem(position), TrendPartialChange.reduce(changes))
        }
    }

    /**
     * 创建列表项ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketTrendViewHolder {
        val binding = ItemHomeMarketTrendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MarketTrendViewHolder(binding)
    }
}
