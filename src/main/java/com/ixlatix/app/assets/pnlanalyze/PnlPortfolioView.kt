/*
 * Shows an asset breakdown as a pie chart with a list of legend rows, both colored from one shared
 * palette. fillData pushes the slices into the chart and the legend rows into LegendAdapter. It
 * writes each legend's color by its index, so row i matches slice i when both lists share one
 * order. The hidden flag goes only to the adapter and masks the percentages. fitContentHeight
 * makes the chart square once its width is known.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPieChartLegendEntity
import com.ixlatix.client.databinding.ViewSpotPnlPieChartBinding

/**
 * 资产占比：饼图加图例列表，图例与扇区按下标取同一种颜色
 */
class PnlPortfolioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true adds the layout as this view's child.
     */
    private val binding = ViewSpotPnlPieChartBinding.inflate(LayoutInflater.from(context), this, true)
    private val legendAdapter = LegendAdapter()

    init {
        binding.legendRv.layoutManager = LinearLayoutManager(context)
        binding.legendRv.adapter = legendAdapter
        // The chart's own description and legend are turned off because the list rows act as the
        // legend.
        binding.pnlPie.description.isEnabled = false
        binding.pnlPie.legend.isEnabled = false
        binding.pnlPie.setDrawEntryLabels(false)
    }

    /**
     * 扇区取 entries，图例取 legends；隐藏资产时图例占比显示为 *****
     */
    fun fillData(entries: List<PieEntry>, legends: List<SpotPieChartLegendEntity>, isAssetHidden: Boolean) {
        // This writes into the caller's legend objects. Colors repeat every six entries, so the
        // seventh legend (index 6) gets the same color as the first.
        legends.forEachIndexed { index, legend -> legend.color = colorAt(index) }
        val dataSet = PieDataSet(entries.toMutableList(), "PortfolioDataSet").apply {
            colors = entries.indices.map { colorAt(it) }
            setDrawValues(false)
        }
        binding.pnlPie.data = PieData(dataSet)
        binding.pnlPie.invalidate()
        legendAdapter.hidden = isAssetHidden
        legendAdapter.items = legends
        // Every row is rebound, so a change of the hidden flag alone also takes effect.
        legendAdapter.notifyDataSetChanged()
    }

    /**
     * 饼图按宽度取正方形高度，图例在其上方自适应
     */
    fun fitContentHeight() {
        val params = binding.pnlPie.layoutParams
        // The width is read as it stands, so call this after layout; before layout the width is 0.
        params.height = binding.pnlPie.width
        binding.pnlPie.layoutParams = params
    }

    private class LegendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<SpotPieChartLegendEntity> = emptyList()
        var hidden = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val legend = items[position]
            // The cast holds because onCreateViewHolder only ever creates a TextView.
            val textView = holder.itemView as TextView
            textView.text = "● ${legend.currency}  ${if (hidden) "*****" else legend.percent}"
            textView.setTextColor(legend.color)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private val PALETTE = intArrayOf(
            Color.parseColor("#F99007"), Color.parseColor("#2D7BF4"), Color.parseColor("#20B26C"),
            Color.parseColor("#EF454A"), Color.parseColor("#8B5CF6"), Color.parseColor("#9CA3AF")
        )

        /**
         * For example, index 8 gives 8 % 6 = 2, which is the third palette color.
         */
        private fun colorAt(index: Int): Int = PALETTE[index % PALETTE.size]
    }
}
