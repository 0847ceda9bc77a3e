/*
 * Shows trading dates and their periods in a bottom dialog, with a warning notice while the market
 * is closed. Both come from a FuturesTradeDateTimeViewModel scoped to the host activity, whose day
 * list and last trade date-time are observed for as long as the dialog view lives. The day list
 * feeds a RecyclerView through a private adapter that holds the same ArrayList as the dialog.
 * Updates are therefore made in place and followed by a full refresh.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import com.ixlatix.app.futures.FuturesTradeDateTimeViewModel
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesTradeDateTimeBinding
import com.ixlatix.client.databinding.ItemFuturesTradeDateTimeBinding
import com.ixlatix.mvp.model.entity.contract.DayTradingTime
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.NoticeStatusView
import views.ViewVisibility

/**
 * 合约交易日期时间弹窗
 *
 * 用于展示合约交易的日期与时段说明：
 * - 加载并展示交易日列表
 * - 市场关闭时显示提示文案
 *
 * 交互逻辑说明：
 * 1. 使用 RecyclerView 渲染日期/时段列表
 * 2. 通过 ViewModel 获取交易日与市场状态，驱动 UI 更新
 */
class FuturesTradeDateTimeDialog : BaseBottomDialogV2() {
    /** 视图绑定对象 */
    private var binding: DialogFuturesTradeDateTimeBinding? = null
    /** 交易日列表 */
    private var tradingDays = ArrayList<DayTradingTime>()
    /** 列表适配器 */
    private var adapter: DateTimeAdapter? = null
    /** 交易日与市场状态视图模型（与宿主 Activity 共享） */
    private val viewModel: FuturesTradeDateTimeViewModel by lazy {
        // ViewModelProvider on the activity returns the same instance to every fragment of that
        // activity. The lazy block runs on first use, which requires the dialog to be attached.
        ViewModelProvider(requireActivity()).get(FuturesTradeDateTimeViewModel::class.java)
    }

    @SuppressLint("InflateParams")
    override fun getContentView(): View {
        binding = DialogFuturesTradeDateTimeBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter keeps a reference to tradingDays, so the list must be changed in place;
        // assigning a new list to the field would leave the adapter showing the old one. The list
        // outlives the view, so a recreated view starts with the last loaded days.
        adapter = DateTimeAdapter(tradingDays)
        binding!!.recyclerView.adapter = adapter
        viewModel.dayTradingTimes.observe(viewLifecycleOwner) { data ->
            // 交易日数据到达后刷新列表
            if (data != null) {
                // Null updates are skipped, and the list keeps its previous contents.
                tradingDays.clear()
                tradingDays.addAll(data)
                // The whole list has just been replaced, so every row is redrawn rather than only
                // changed ones.
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.lastTradeDateTime.observe(viewLifecycleOwner) { data ->
            // 根据市场状态更新休市提示
            if (data != null) {
                // Only isMarketClosed() of the latest value matters here; a null value leaves the
                // notice as it was.
                updateMarketClosedNotice(data.isMarketClosed())
            }
        }
    }

    /**
     * 更新市场关闭提示
     *
     * @param isMarketClosed 是否休市
     */
    private fun updateMarketClosedNotice(isMarketClosed: Boolean) {
        val noticeStatusView = binding!!.noticeStatusView
        // While the market is open the notice is just hidden. While it is closed, the mode and
        // text are set again on every update.
        if (!isMarketClosed) {
            ViewVisibility.hide(noticeStatusView)
            return
        }
        ViewVisibility.show(noticeStatusView)
        noticeStatusView.setMode("model_warning")
        noticeStatusView.setTexts(ResourceStrings.getString("ob_futures_market_close_tip"))
    }

    companion object {
        /**
         * 显示合约交易日期时间弹窗（避免重复创建）
         *
         * @param fragmentManager Fragment 管理器，用于展示弹窗
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val tag = "FuturesTradeDateTimeDialog"
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }

            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_futures_market_date_pop_title"))
                .args
            FuturesTradeDateTimeDialog().apply {
                arguments = args
            }.show(fragmentManager, tag)
        }
    }

    /**
     * 交易日时间列表适配器
     */
    private class DateTimeAdapter(private val tradingDays: List<DayTradingTime>) :
        RecyclerView.Adapter<DateTimeAdapter.DateTimeViewHolder>() {
        override fun onBindViewHolder(holder: DateTimeViewHolder, position: Int) {
            // Each row binds the date and the period of the day at its position.
            val dao = tradingDays[position]
            holder.binding.dataTextView.setText(dao.date)
            holder.binding.timeTextView.setText(dao.period)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTimeViewHolder {
            // attachToParent is false because RecyclerView adds the row view to itself.
            val binding = ItemFuturesTradeDateTimeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DateTimeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return tradingDays.size
        }

        class DateTimeViewHolder(val binding: ItemFuturesTradeDateTimeBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
