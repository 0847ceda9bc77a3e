/*
 * Shows one summary row for spot positions, present only while data is non-null, with a
 * collapsible totals section and three sort headers. The holder wires click and sort listeners
 * once in init and forwards them to the registered Callback. bind fills the cost, value and signed
 * PnL fields and syncs the sort headers from the data's filterType and sortType. The expanded
 * state is read from the key-value cache when the adapter is built and written back on each
 * toggle. Because holders are inner classes, they all share that state.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.databinding.LayoutSpotPositionTotalHolderBinding
import com.ixlatix.mvp.model.entity.transaction.SpotPositionTotal
import com.ixlatix.mvp.ui.widget.SortView
import views.showIf

/**
 * 现货仓位汇总行适配器。
 */
class SpotPositionTotalAdapter : RecyclerView.Adapter<SpotPositionTotalAdapter.SpotPositionTotalViewHolder>() {

    interface Callback {
        /**
         * 点击仓位详情按钮。
         */
        fun onDetailClick()

        /**
         * 点击排序入口。
         */
        fun onSortClick()

        /**
         * 排序规则发生变化。
         */
        fun onFilterSortChanged(filterType: Int, sortType: Int)
    }

    private var data: SpotPositionTotal? = null
    private var callback: Callback? = null
    /**
     * Controls only the history section inside the row; the row itself exists whenever data is
     * non-null.
     */
    private var visible = true
    /**
     * Defaults to expanded when nothing has been cached yet.
     */
    private var expanded = CacheManager.getKeyValueCache().getBoolean(KEY_EXPANDED, true)

    override fun getItemCount(): Int = if (data == null) 0 else 1

    override fun onBindViewHolder(holder: SpotPositionTotalViewHolder, position: Int) {
        data?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotPositionTotalViewHolder {
        val binding = LayoutSpotPositionTotalHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpotPositionTotalViewHolder(binding)
    }

    /**
     * 注册外部回调。
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * 更新当前数据源并刷新汇总行。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: SpotPositionTotal?) {
        this.data = data
        // Passing null removes the row; any non-null value gives one row, rebound with the new
        // totals.
        notifyDataSetChanged()
    }

    /**
     * 设置汇总区是否显示。
     */
    fun setVisible(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            // Visibility is applied inside bind, so the existing row must be rebound for the
            // change to show.
            notifyDataSetChanged()
        }
    }

    inner class SpotPositionTotalViewHolder(private val binding: LayoutSpotPositionTotalHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Stores the chosen filter and sort on the current data so later binds keep the selection.
         * It then re-syncs the headers so only the chosen one shows a sort state. The callback is
         * notified even when data is null.
         */
        private val sortCallback = SortView.SortCallback { filter, type ->
            data?.let {
                it.filterType = filter
                it.sortType = type
                bindFilters(it)
            }
            callback?.onFilterSortChanged(filter, type)
        }

        init {
            binding.historyLayout.textHigh.setTextFromKey("ob_lever_position_detail_info")
            binding.historyLayout.imageRight.setOnClickListener {
                callback?.onDetailClick()
            }
            binding.historyLayout.layoutSummary.setOnClickListener {
                toggleExpanded()
            }

            // 箭头图标不随布局方向自动镜像。
            binding.historyLayout.imageLeft.drawable?.mutate()?.setAutoMirrored(false)

            binding.historyLayout.textLabel.text = ResourceStrings.getString("ob_est_total_cost")
            binding.historyLayout.textClose.text = ResourceStrings.getString("ob_est_total_value")
            binding.historyLayout.textCount.text = ResourceStrings.getString("ob_est_total_PNL")
            binding.historyLayout.textUnit.text = ResourceStrings.getString("ob_est_total_percent")

            binding.filterLayout.sortPrice.setTitle("ob_pos_estimate_cost")
            binding.filterLayout.sortVolume.setTitle("ob_spot_unrealized_pnl_rate")
            binding.filterLayout.sortChange.setTitle("ob_spot_unrealized_pnl_usdt")
            // These values 1, 2 and 3 must match the cases handled in bindFilters, which decide
            // which header keeps its sort state.
            binding.filterLayout.sortPrice.setFilterType(1)
            binding.filterLayout.sortVolume.setFilterType(2)
            binding.filterLayout.sortChange.setFilterType(3)
            binding.filterLayout.sortPrice.setSortCallback(sortCallback)
            binding.filterLayout.sortVolume.setSortCallback(sortCallback)
            binding.filterLayout.sortChange.setSortCallback(sortCallback)
            binding.filterLayout.imageFilter.setOnClickListener {
                callback?.onSortClick()
            }
        }

        /**
         * 切换详情区展开状态并持久化。
         */
        private fun toggleExpanded() {
            expanded = !expanded
            // Saved at once, so a newly built adapter reads the latest choice on construction.
            CacheManager.getKeyValueCache().putBoolean(KEY_EXPANDED, expanded)
            updateExpandArrow()
        }

        /**
         * 更新箭头方向和详情区可见性。
         */
        private fun updateExpandArrow() {
            // Both the totals visibility and the arrow come from the shared expanded flag, so bind
            // calls this to restore them on recycled holders.
            binding.historyLayout.layoutTotals.showIf(expanded)
            binding.historyLayout.imageLeft.rotation = if (expanded) -90f else 90f
        }

        /**
         * 根据当前排序状态刷新排序控件。
         */
        private fun bindFilters(data: SpotPositionTotal) {
            binding.filterLayout.scrollTabs.showIf(data.showFilter)
            // Only the header matching filterType takes sortType, and the other two are reset. For
            // example, filterType 3 sets sortChange and resets sortVolume and sortPrice. Any other
            // value, such as 0, leaves all three headers unchanged.
            when (data.filterType) {
                2 -> {
                    binding.filterLayout.sortVolume.sortType = data.sortType
                    binding.filterLayout.sortChange.resetSort()
                    binding.filterLayout.sortPrice.resetSort()
                }

                3 -> {
                    binding.filterLayout.sortVolume.resetSort()
                    binding.filterLayout.sortChange.sortType = data.sortType
                    binding.filterLayout.sortPrice.resetSort()
                }

                1 -> {
                    binding.filterLayout.sortVolume.resetSort()
                    binding.filterLayout.sortChange.resetSort()
                    binding.filterLayout.sortPrice.sortType = data.sortType
                }
            }
        }

        /**
         * 绑定当前汇总数据和排序筛选栏。
         */
        fun bind(data: SpotPositionTotal) {
            // Hiding affects only the history section; the filter bar follows showFilter in
            // bindFilters instead.
            binding.historyLayout.root.showIf(visible)
            updateExpandArrow()
            // The colour is derived from the rate and applied to both the absolute PnL and the
            // percentage, so the two always share one colour.
            val totalPnlColor = SpotPositionUtils.getPriceColorRes(itemView.context, data.totalPnlRate)
            val totalPnlText = SpotPositionUtils.formatSignedValue(data.totalPnl)
            val totalPnlRateText = SpotPositionUtils.formatSignedPercent(data.totalPnlRate)

            binding.historyLayout.textValue.text = SpotPositionUtils.formatPriceOrDash(data.totalCost)
            binding.historyLayout.textLow.text = SpotPositionUtils.formatPriceOrDash(data.totalValue)
            binding.historyLayout.textAverage.text = totalPnlText
            binding.historyLayout.textFee.text = totalPnlRateText

            binding.historyLayout.textAverage.setTextColor(totalPnlColor)
            binding.historyLayout.textFee.setTextColor(totalPnlColor)
            bindFilters(data)
        }
    }

    companion object {
        private const val KEY_EXPANDED = "sf_spot_position_detail_expanded"
    }
}
