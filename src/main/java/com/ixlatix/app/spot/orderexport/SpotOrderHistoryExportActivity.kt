/*
 * Shows a spot-order export history list and lets the user request new exports and have finished
 * files emailed. onCreate reads the export type from the intent, builds the views and observers,
 * then starts loading both the history and the export config. Everything after that is driven by
 * named events from the view model: list-ready refreshes the adapter, config-ready reveals the
 * "new export" button, and export success closes the dialog and reloads. The export filter dialog
 * reports back through the listener methods, the pair picker and email dialog report through
 * fragment results, and the adapter reads the view model's history list directly.
 */
package com.ixlatix.app.spot.orderexport

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewVisibility
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.base.activity.BaseVbActivity
import com.ixlatix.client.databinding.ActivitySpotOrderHistoryExportBinding
import com.ixlatix.client.databinding.ItemSpotOrderExportHistoryBinding
import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FilterTimeBottomDialog
import com.ixlatix.mvvm.net.response.SpotExportHistoryEntity
import e4.OrderExportDialog
import e4.SpotOrderExportViewModel
import emaildialog.EmailMeDialog
import toast.ToastHelper
import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.mvp.ui.widget.dialog.SearchBottomListDialog
import toast3.PlainToastStyle
import java.util.HashMap

/**
 * Implements the filter dialog's listener, so the export dialog's confirmed filters, its
 * pair-picker request and its reset all arrive in this activity.
 */
class SpotOrderHistoryExportActivity : BaseVbActivity<SpotOrderExportViewModel, ActivitySpotOrderHistoryExportBinding>(),
    FilterTimeBottomDialog.FilterSymbolListener {

    /**
     * Created in initViews around the list object returned by getHistoryList, so it only reflects
     * changes made to that same list instance.
     */
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Holds the most recently shown export dialog and is not cleared on dismissal, which is why
     * callers check its inner dialog's isShowing rather than null.
     */
    private var exportDialog: OrderExportDialog? = null
    private var emailMeDialog: EmailMeDialog? = null

    override fun initData() {
    }

    /**
     * 监听 ViewModel 事件与邮件确认结果
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        // Each event is a pair of a name and an optional payload; names are matched as plain
        // strings and any unmatched name is ignored.
        viewModel.getEventLiveData().observe(this) { event ->
            when (event.first) {
                "EVENT_EXPORT_LIST_READY" -> {
                    historyAdapter?.notifyDataSetChanged()
                }

                "EVENT_EXPORT_CONFIG_READY" -> {
                    ViewVisibility.show(binding.contentLayout)
                }

                "EVENT_EXPORT_RELOAD" -> {
                    loadData()
                }

                "EVENT_REQUEST_EXPORT_SUCCESS" -> {
                    val dialog = exportDialog
                    // Dismisses only when the dialog is actually on screen, so a success arriving
                    // after the user closed it does not act on a closed dialog.
                    if (dialog?.dialog?.isShowing == true) {
                        exportDialog?.dismiss()
                    }
                    ToastHelper.showInfo(
                        ResourceStrings.getString("ob_request_successful")
                    )
                    loadData()
                }

                "EVENT_REQUEST_EXPORT_FAILED" -> {
                    // While the export dialog is open the error is anchored to the dialog's view
                    // so it appears above it; otherwise showMessage falls back to the page root.
                    val isDialogShowing = exportDialog?.dialog?.isShowing == true
                    if (isDialogShowing) {
                        showMessage(event.second?.toString(), exportDialog?.view)
                    } else {
                        showMessage(event.second?.toString(), null)
                    }
                }
                
                // 发送邮件结果
                "EVENT_EMAIL_ME_FINALLY" -> {
                     // The payload is read as a success flag: on true the email dialog closes and
                     // the toast goes to the page; on false the dialog stays open and the toast is
                     // shown on it so the user can retry.
                     if (event.second as Boolean) {
                        emailMeDialog?.dismiss()
                        showMessage(ResourceStrings.getString("ob_spot_export_email_sent"), null)
                     } else {
                        showMessage(ResourceStrings.getString("ob_spot_export_email_send_failed"), emailMeDialog?.view)
                     }
                }

                "EVENT_FINISH_REFRESH" -> {
                    // Only load-more needs finishing, because load-more is the only refresh
                    // gesture wired in initViews.
                    binding.refreshLayout.refreshLayout.finishLoadMore()
                }
            }
        }
        
        // The request key is the same string used as the tag when showTradePairPicker shows the
        // picker.
        supportFragmentManager.setFragmentResultListener("selectTradePair", this) { _, bundle ->
            onTradePairSelected(bundle)
        }
        // An absent id or email is left out of the map instead of being sent as an empty value.
        supportFragmentManager.setFragmentResultListener("RESULT_KEY_EMAIL_CONFIRMED", this) { _, bundle ->
            val params = HashMap<String, String>()
            val id = bundle.getString("ARG_KEY_ID")
            if (id != null) {
                params["id"] = id
            }
            val email = bundle.getString("ARG_KEY_EMAIL")
            if (email != null) {
                params["email"] = email
            }
            viewModel.requestEmailMe(params)
        }
    }

    /**
     * 配置 可见性 与布局 以准备稳定的页面状态
     */
    private fun initViews() {
        // 配置加载视图的状态文案
        loadingView = binding.refreshLayout.root.apply {
            setStatusValues(TextFormatter.loadingStatusValues())
        }

        // 设置 标题 以表示当前数据
        setToolbarTitle(
            ResourceStrings.getString(
                if (viewModel.isEntrustType()) "ob_spot_export_history_entrust" else "ob_spot_export_history_trade"
            )
        )

        // 填充 头部 提示 以显示提醒
        binding.emptyView.setText(
            ResourceStrings.format(
                "ob_spot_export_top_tips",
                AppConfigs.getCommonConfig().orderExportFileDuration
            )
        )

        // With auto load-more off, paging only happens on an explicit pull; each pull calls
        // refreshHistory and EVENT_FINISH_REFRESH stops the indicator.
        binding.refreshLayout.refreshLayout.run {
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener {
                viewModel.refreshHistory()
            }
        }
        binding.refreshLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SpotOrderHistoryExportActivity)
            historyAdapter = HistoryAdapter(viewModel.getHistoryList())
            adapter = historyAdapter
        }

        // contentLayout acts as the "new export" button; it stays hidden until
        // EVENT_EXPORT_CONFIG_READY shows it.
        binding.contentLayout.setOnClickListener {
            startExport()
        }
        binding.titleView.setText(ResourceStrings.getString("ob_spot_export_new"))
        // 配置加载完成前隐藏“新导出”按钮
        ViewVisibility.hide(binding.contentLayout)
    }

    /**
     * 处理筛选弹窗返回的结果并发起导出请求
     */
    override fun onResult(result: Bundle?) {
        AppConfigs.getCommonConfig()
        // A null bundle ends here without sending any export request.
        result ?: return
        
        // 提取 时间 bean
        val timeBean = result.getSerializable("RESULT_BUNDLE_KEY_TIME_BEAN") as? TimeEntity
        // 提取 符号
        val symbol = result.getString("RESULT_BUNDLE_KEY_TYPE_SYMBOL")
        // 提取 类型 bean
        val typeBean = result.getSerializable("RESULT_BUNDLE_KEY_TYPE_BEAN") as? FilterTimeBottomDialog.SimpleBottomTypeListItem
        // 提取委托类型
        val entrustType = result.getString("RESULT_BUNDLE_KEY_ENTRUST_BEAN")

        // startTime and endTime are always sent, as empty strings when there is no time bean or a
        // bound is null; a symbol such as "BTC/USDT" is sent as "BTC_USDT".
        val params = HashMap<String, String>().apply {
            if (timeBean != null) {
                put("startTime", timeBean.startTime?.toString() ?: "")
                put("endTime", timeBean.endTime?.toString() ?: "")
            } else {
                put("startTime", "")
                put("endTime", "")
            }
            
            // 交易对中的 "/" 替换为 "_"
            if (!symbol.isNullOrEmpty()) {
                put("symbol", symbol.replace("/", "_"))
            }
            
            // 仅在买入或卖出类型时传递交易类型
            if (typeBean != null) {
                // Any other type value leaves tradeType out of the request entirely.
                if (typeBean.type == 1 || typeBean.type == 2) {
                       put("tradeType", typeBean.type.toString())
                }
            }

            // 委托记录时添加委托类型
            if (viewModel.isEntrustType() && entrustType != null) {
                 put("entrustType", entrustType)
            }

            val cal = java.util.Calendar.getInstance()
            // Zone plus DST offset in milliseconds, divided by 60,000, gives minutes; for example
            // UTC+8 without DST gives 28,800,000 / 60,000 = 480, and zones west of UTC give
            // negative values.
            val timezoneOffsetInMinute = 
                     (cal[java.util.Calendar.ZONE_OFFSET] + cal[java.util.Calendar.DST_OFFSET]).toLong() / (1000 * 60)
            put("timeZoneOffset", timezoneOffsetInMinute.toString() + "")
        }
        // The outcome comes back as EVENT_REQUEST_EXPORT_SUCCESS or EVENT_REQUEST_EXPORT_FAILED in
        // initObservers.
        viewModel.requestExport(params)
    }

    /**
     * 重新加载导出记录
     */
    override fun loadData() {
        // Also triggered by the reload and export-success events, so the list is refetched after
        // each new request.
        viewModel.loadExportHistory()
    }

    /**
     * 打开邮件发送弹窗
     */
    private fun onEmailMeRequested(entity: SpotExportHistoryEntity) {
        showEmailMeDialog(entity)
    }

    override fun openSymbolSelector() {
        showTradePairPicker()
    }

    /** The dialog clears its own pair on reset; the page keeps nothing to undo. */
    override fun onReset() {
    }

    private fun startExport() {
        // 本月剩余导出次数不足时提示
        if (viewModel.getRemainingTimes() < 1) {
            val limit = viewModel.getExportConfig()?.limitTimes
            val errorMsg = ResourceStrings.format("ob_spot_export_times_per_month", limit)
            showMessage(errorMsg, null)
            return
        }
        // A fresh dialog is built on each click and replaces the stored reference that the event
        // handlers and pair picker use.
        val newDialog = viewModel.createExportDialog()
        newDialog.show(supportFragmentManager, "orderExportFilterDialog")
        exportDialog = newDialog
    }

    private fun showEmailMeDialog(entity: SpotExportHistoryEntity) {
        // The dialog is prefilled with the user's email and the record id; the listener registered
        // for RESULT_KEY_EMAIL_CONFIRMED in initObservers turns the returned id and email into the
        // email request.
        val dialog = EmailMeDialog.newInstance(
            viewModel.getUserEmail(),
            entity.id
        )
        dialog.show(supportFragmentManager, "emailMeDialog")
        emailMeDialog = dialog
    }

    private fun showTradePairPicker() {
        val items = viewModel.getSymbolItems()
        val selected = exportDialog?.getSymbol()
        // -1 marks no preselection, both when the export dialog has no symbol and when
        // indexOfFirst finds no item whose displayField matches it.
        val currentIndex = if (selected.isNullOrEmpty()) {
            -1
        } else {
            items.indexOfFirst { it.displayField == selected }
        }
        SearchBottomListDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_common_select_coin_pair"))
            .setItems(viewModel.getSymbolItems())
            .setSearchHint(ResourceStrings.getString("ob_order_search_pair"))
            .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
            .setWithAllSelection(true)
            .setAllSelectionText(ResourceStrings.getString("ob_order_all_trade_pair"))
            .setSelectedIndex(currentIndex)
            .show(supportFragmentManager, "selectTradePair")
    }

    private fun onTradePairSelected(result: Bundle) {
        // Without an export dialog there is nowhere to put the chosen pair, so the selection is
        // dropped.
        val dialog = exportDialog ?: return
        // The all-pairs entry comes back without an item and becomes an empty symbol.
        val item = result.getSerializable("key_result_item") as? DisplayItem
        dialog.updateSymbol(item?.displayField.orEmpty())
    }

    private fun showMessage(msg: String?, parentView: View? = null) {
        // Null or empty messages are dropped, so callers can pass an event payload without
        // checking it first.
        if (msg.isNullOrEmpty()) return
        ToastHelper.showWith(
            msg,
            parentView ?: binding.root,
            5000,
            PlainToastStyle()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type must be set before initViews, because the toolbar title there depends on
        // isEntrustType; a missing extra falls back to "trade".
        val typeStr = intent?.getStringExtra("type") ?: "trade"
        viewModel.setExportType(typeStr)
        initViews()
        initObservers()

        // Initial loading starts here, since initData is empty.
        viewModel.loadExportHistory()
        viewModel.loadExportConfig()
    }

    inner class HistoryViewHolder(private val binding: ItemSpotOrderExportHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 显示导出状态及操作按钮
         */
        private fun bindStatus(item: SpotExportHistoryEntity) {
            // Text, colour and whether the email button is visible all come from the single status
            // object the entity builds for this context.
            val statusUi = item.getStatusEntity(itemView.context)
            binding.statusText.setText(statusUi.content)
            binding.statusText.setTextColor(statusUi.textColor)
            ViewVisibility.visibleIf(binding.actionButton, statusUi.showAction)
        }

        private fun onEmailButtonClick(entity: SpotExportHistoryEntity, v: View) {
            this@SpotOrderHistoryExportActivity.onEmailMeRequested(entity)
        }

        /**
         * 绑定一条导出记录
         */
        fun bind(item: SpotExportHistoryEntity, showDivider: Boolean) = binding.run {
            // Divider visibility comes from the adapter, which passes true for every row except
            // the first.
            ViewVisibility.showIf(dividerLayout, showDivider)
            // The listener is set again on every bind so a recycled holder acts on the item it
            // currently shows.
            actionButton.setOnClickListener { onEmailButtonClick(item, it) }

            // The row's views are used as label/value pairs: symbolText, quantityText and timeText
            // hold labels for the values in priceText, amountText and statusText.
            totalText.setText(item.getFixedSymbol())
            actionButton.setText(ResourceStrings.getString("ob_spot_export_email_me"))
            symbolText.setText(ResourceStrings.getString("ob_spot_export_application_time"))
            priceText.setText(item.getFormattedApplyTime())
            quantityText.setText(ResourceStrings.getString("ob_spot_export_receipt_time"))
            amountText.setText(item.getFormattedPeriod())
            timeText.setText(ResourceStrings.getString("ob_common_state"))
            bindStatus(item)
        }
    }

    companion object {

    }

    inner class HistoryAdapter(
        private val entries: List<SpotExportHistoryEntity>,
    ) : RecyclerView.Adapter<HistoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            val binding = ItemSpotOrderExportHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            // position > 0 hides the divider only on the top row.
            holder.bind(entries[position], position > 0)
        }

        /**
         * The count is read live from the shared list, so it is only correct after the list-ready
         * event has triggered notifyDataSetChanged.
         */
        override fun getItemCount(): Int = entries.size
    }
}
