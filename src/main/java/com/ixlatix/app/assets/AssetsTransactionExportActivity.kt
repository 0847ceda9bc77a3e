/*
 * Runs the screen that lists asset transaction export records and lets the user request a new
 * export or have a finished one emailed. The activity sends requests to its view model and reacts
 * to one stream of named events, each a name plus an optional payload. Those events drive the
 * list, the load-more state and the two dialogs. The dialogs report back through fragment results
 * under fixed keys, and the activity passes those results on to the view model. Records are bound
 * by an inner adapter that keeps its own list and an inner view holder.
 */
package com.ixlatix.app.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import views.ViewVisibility

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.base.activity.BaseVbActivity
import com.ixlatix.client.databinding.ActivityAssetsTransactionExportBinding
import com.ixlatix.client.databinding.ItemAssetsTransactionExportRecordBinding
import com.ixlatix.mvvm.net.response.ExportRecordEntity
import com.ixlatix.mvvm.net.response.RequestExportBody

import p1.ResourceHelper
import emaildialog.EmailMeDialog

class AssetsTransactionExportActivity : BaseVbActivity<AssetsTransactionExportViewModel, ActivityAssetsTransactionExportBinding>() {

    private var adapter: ExportRecordAdapter? = null
    private var exportDialog: ExportDialog? = null
    private var emailDialog: EmailMeDialog? = null

    /**
     * Shows the loading state and then reloads only the record list; the email flow calls it after
     * it finishes.
     */
    override fun reloadData() {
        viewModel.showLoading(true)
        viewModel.loadRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the adapter are set up and observers are registered before the first load
        // request is sent.
        initViews()
        registerObservers()
        viewModel.showLoading(true)
        viewModel.loadInitialData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, and shows no loading
        // indicator.
        viewModel.loadRecords()
    }

    private fun initViews() = with(binding) {
        val root = refreshLayout.root
        root.setStatusValues(TextFormatter.statusValues())
        loadingView = root

        setToolbarTitle(ResourceStrings.text("ob_asset_export_title"))

        emptyText.text = ResourceStrings.text("ob_asset_export_top_tip")

        // Auto load-more is off, so paging only starts from the user's pull-up gesture;
        // EVENT_FINISH_REFRESH later ends that gesture's animation.
        refreshLayout.refreshLayout.apply {
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener { viewModel.refreshList() }
        }

        refreshLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AssetsTransactionExportActivity)
            adapter = ExportRecordAdapter().also { this@AssetsTransactionExportActivity.adapter = it }
        }

        contentLayout.setOnClickListener {
            // A count above -1 opens the dialog at once; otherwise the count is fetched, and
            // REMAIN_TIME_READY opens the dialog once it arrives.
            if (viewModel.remainingTimes() > -1) {
                showExportDialog(viewModel.remainingTimes())
            } else {
                viewModel.fetchRemainTimes()
            }
        }
        exportText.text = ResourceStrings.text("ob_spot_export_new")
    }

    private fun registerObservers() {
        // Event names that are not listed are ignored; only the list event reads its payload,
        // which it casts to a record list.
        viewModel.exportEvents().observe(this) { (data, extra) ->
            when (data) {
                "REMAIN_TIME_READY" -> showExportDialog(viewModel.remainingTimes())
                "EVENT_EXPORT_LIST_READY" -> adapter?.setRecords(extra as List<ExportRecordEntity>)
                "EVENT_REQUEST_EXPORT_SUCCESS" -> {
                    // dismissAllowingStateLoss still works after state is saved, and clearing the
                    // field means a later click builds a new dialog.
                    exportDialog?.dismissAllowingStateLoss()
                    exportDialog = null
                }
                "EVENT_FINISH_REFRESH" -> binding.refreshLayout.refreshLayout.finishLoadMore()
                "EVENT_EMAIL_ME_FINALLY" -> {
                    emailDialog?.dismissAllowingStateLoss()
                    emailDialog = null
                    // Dismisses the email dialog and reloads the records so the rows are rebuilt
                    // from fresh data.
                    reloadData()
                }
            }
        }
        // The serialized RequestExportBody carried by the submit result goes straight to the view
        // model.
        supportFragmentManager.setFragmentResultListener("submit", this) { _, res ->
            viewModel.requestExport(res.getSerializable("submit_body") as RequestExportBody)
        }
        supportFragmentManager.setFragmentResultListener("RESULT_KEY_EMAIL_CONFIRMED", this) { _, res ->
            val base = HashMap<String, String>()
            res.getString("ARG_KEY_ID")?.let { base["exportId"] = it }
            res.getString("ARG_KEY_EMAIL")?.let { base["email"] = it }
            viewModel.submitExport(base)
        }
    }

    private fun showEmailDialog(item: ExportRecordEntity) {
        // A null remainEmailCount counts as 0. With a count of 3 the label shows 3 and the last
        // flag is true; with null the label shows 0 and the flag is false.
        emailDialog = EmailMeDialog.newInstance(
            viewModel.userId(),
            item.id,
            ResourceStrings.formatString("ob_asset_export_send_email_button", item.remainEmailCount ?: 0),
            (item.remainEmailCount ?: 0) > 0
        ).apply { show(supportFragmentManager, "emailMeDialog") }
    }

    private fun showExportDialog(remainingTimes: Int) {
        exportDialog = ExportDialog.newInstance(
            intent?.getIntExtra("KEY_TRADE_TYPE", 0) ?: 0,
            viewModel.userId(),
            remainingTimes
        ).apply { show(supportFragmentManager, "exportDialog") }
    }

    companion object {}

    inner class ExportRecordAdapter : ListAdapter<ExportRecordEntity, ExportRecordViewHolder>(
        object : DiffUtil.ItemCallback<ExportRecordEntity>() {
            override fun areItemsTheSame(oldItem: ExportRecordEntity, newItem: ExportRecordEntity): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ExportRecordEntity, newItem: ExportRecordEntity): Boolean =
                oldItem.tradeType == newItem.tradeType && oldItem.status == newItem.status
        }
    ) {
        // This list, not the ListAdapter's own list, is what gets bound and counted. Each
        // setRecords call replaces it completely.
        private val records = mutableListOf<ExportRecordEntity>()

        override fun onBindViewHolder(holder: ExportRecordViewHolder, position: Int) {
            // The first row (position 0) gets no divider, and every later row gets one.
            holder.bind(records[position], position > 0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportRecordViewHolder {
            return ExportRecordViewHolder(
                ItemAssetsTransactionExportRecordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setRecords(list: List<ExportRecordEntity>) {
            records.clear()
            records.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = records.size
    }

    inner class ExportRecordViewHolder(
        private val binding: ItemAssetsTransactionExportRecordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Colors resolved from theme attribute ids
        private val pendingColor = ResourceHelper.getColor(context, com.ixlatix.client.R.attr.preferenceFragmentStyle)
        /**
         * Both colors are resolved once per view holder and reused across rebinds.
         */
        private val doneColor = ResourceHelper.getColor(context, com.ixlatix.client.R.attr.textColorSearchUrl)

        private fun bindTradeType(item: ExportRecordEntity) = with(binding) {
            text4.text = ResourceStrings.text(
                when (item.tradeType) {
                    1 -> "ob_assets_recharge_record"
                    2 -> "ob_assets_withdraw_record"
                    else -> "ob_pos_other_record"
                }
            )
        }

        private fun bindStatus(item: ExportRecordEntity) = with(binding) {
            // Only status 1 counts as generated; any other value, including null, is shown as
            // still generating.
            when (item.status) {
                1 -> {
                    statusText.text = ResourceStrings.text("ob_spot_export_generated")
                    statusText.setTextColor(doneColor)
                }
                else -> {
                    statusText.text = ResourceStrings.text("ob_spot_export_generating")
                    statusText.setTextColor(pendingColor)
                }
            }
        }

        fun bind(item: ExportRecordEntity, showDivider: Boolean) = with(binding) {
            ViewVisibility.setDividerVisible(separatorView, showDivider)
            // Emailing is possible only for generated records (status 1). The listener is still
            // set, but a disabled button does not fire it.
            actionButton.isEnabled = item.status == 1
            actionButton.setOnClickListener { showEmailDialog(item) }
            bindTradeType(item)
            actionButton.text = ResourceStrings.text("ob_spot_export_email_me")
            infoText1.text = ResourceStrings.text("ob_spot_export_application_time")
            infoText2.text = item.getFormattedCreateTime()
            infoText5.text = ResourceStrings.text("ob_asset_export_record_time")
            infoText6.text = item.recordTime
            infoText7.text = ResourceStrings.text("ob_common_state")
            bindStatus(item)
            infoText3.text = ResourceStrings.text("ob_asset_export_encrypted")
            infoText4.text =
                ResourceStrings.text(if ((item.encrypt ?: 0) == 0) "ob_common_no" else "ob_common_yes")
        }
    }
}
