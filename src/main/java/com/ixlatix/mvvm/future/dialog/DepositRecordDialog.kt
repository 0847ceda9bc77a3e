/*
 * Bottom sheet that lists the margin adjustment history for one futures position. show() passes in
 * a DepositRecordBo that already holds the first page. onViewCreated reads that page, looks up the
 * symbol in ContractDataCache, and attaches an empty-state adapter ahead of the record adapter.
 * Load-more fetches the next page from FuturesPositionRepository on the io scheduler and appends
 * it to resultList, then resubmits the list. Sheet dragging is turned off while a request runs,
 * and onRequestFinished turns it back on when the request ends in any way.
 */
package com.ixlatix.mvvm.future.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import app.common.util.ContractDataCache
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogContractDepositRecordBinding
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.adapter.DepositRecordAdapter
import com.ixlatix.mvvm.future.entity.DepositRecordDto
import com.ixlatix.mvvm.future.entity.DepositRecordItemDto
import com.ixlatix.mvvm.future.entity.bo.DepositRecordBo
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import app.list.EmptyRecordAdapter
import app.net.observer.ApiErrorSubscriber
import app.popup.Tooltip
import io.reactivex.schedulers.Schedulers
import toast.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class DepositRecordDialog : BaseBottomDialogV2() {

    private var binding: DialogContractDepositRecordBinding? = null
    /**
     * Throws if called before getContentView has assigned the binding.
     */
    private fun requireBinding() = binding!!

    /**
     * Holds every page loaded so far. Stays null when the first page had no list, and in that case
     * the ?. append in onNext does nothing.
     */
    private var resultList: MutableList<DepositRecordItemDto>? = null
    /**
     * The number of the last page requested. It starts from the first page's currentPage and is
     * decremented again when a request fails.
     */
    private var pageIndex: Int = 1
    private var symbol: String? = null
    private var positionId: String? = null

    private var adapter: DepositRecordAdapter = DepositRecordAdapter()

    private val loadingAdapter: EmptyRecordAdapter by lazy { EmptyRecordAdapter() }

    private val viewModel: FuturesPositionRepository by lazy { FuturesPositionRepository() }

    override fun getContentView(): View {
        binding = DialogContractDepositRecordBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that is recreated from saved state is dismissed instead of being shown again.
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        setContentLayoutMargin(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {

            fontText.setTextFromKey("ob_contract_margin_adjustment_history")

            imageView.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    Tooltip(
                        this@DepositRecordDialog.requireActivity(),
                        v,
                        2,
                        ResourceStrings.getString("ob_contract_margin_change_info")
                    )
                }
            })

            val layoutManager = WrapContentLinearLayoutManager(requireContext())
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = layoutManager
            // Only load-more paging is used; pull-to-refresh is disabled.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                // requestPage asserts positionId and symbol with !!, so this guard must stay in
                // place. The field is incremented before the request is made.
                if (!positionId.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
                    setSheetDraggable(false)
                    requestPage(++pageIndex, positionId, symbol)
                }
            }

            arguments?.let {
                val bo: DepositRecordBo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_DEPOSIT_RECORD, DepositRecordBo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(KEY_DEPOSIT_RECORD) as? DepositRecordBo
                }
                if (bo != null) {
                    // Without a DTO, no adapter is attached and load-more is never enabled.
                    val data = bo.depositRecordDto ?: return@let

                    @Suppress("UNCHECKED_CAST")
                    resultList = data.resultList as MutableList<DepositRecordItemDto>?
                    pageIndex = data.currentPage
                    symbol = bo.symbol

                    // An unknown symbol closes the dialog, and the return exits onViewCreated.
                    val symbolEntity = ContractDataCache.lookupSymbol(symbol)
                    if (symbolEntity == null) {
                        dismissAllowingStateLoss()
                        return
                    }

                    adapter.setSymbolEntity(symbolEntity)
                    positionId = bo.positionId

                    recyclerView.adapter =
                        ConcatAdapter(
                            loadingAdapter.apply {
                                // The empty placeholder shows only when the first page has no
                                // records, and ConcatAdapter places it above the records.
                                setVisibleCount(
                                    resultList.isNullOrEmpty()
                                )
                            },
                            adapter
                        )

                    adapter.submitList(resultList)
                    refreshLayout.setEnableLoadMore(!resultList.isNullOrEmpty())
                    // For example, totalPage 3 with currentPage 3 stops paging at once.
                    if (!resultList.isNullOrEmpty() && data.totalPage <= data.currentPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    private fun requestPage(
        pageIndex: Int,
        positionId: String?,
        symbol: String?
    ) {
        val params = linkedMapOf<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", DEFAULT_PAGE_SIZE)
            put("positionId", positionId!!)
            put("symbol", symbol!!)
        }
        viewModel.getDepositRecord(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on success, on error and on disposal, so the load-more spinner
                // and sheet dragging are always restored.
                onRequestFinished()
            }
            .bindLifecycle(this)
            .subscribeObserver(object : ApiErrorSubscriber<DepositRecordDto>() {
                override fun onApiError(ex: ApiException) {
                    // The pageIndex parameter is the value that was already incremented. If page 2
                    // fails, the field goes back to 1, so the next load-more asks for page 2
                    // again.
                    this@DepositRecordDialog.pageIndex = pageIndex - 1
                    if (ex.errorMsg.isNotEmpty()) {
                        ToastHelper.showInfo(ex.errorMsg)
                    }
                }

                override fun onNext(model: DepositRecordDto) {
                    if (!model.resultList.isNullOrEmpty()) {
                        // A page with no records appends nothing, but the no-more-data check below
                        // still runs.
                        resultList?.addAll(model.resultList!!)
                        adapter.submitList(resultList)
                    }
                    // For example, with totalPage 2 and page 2 just loaded, further load-more is
                    // stopped.
                    if (model.totalPage <= this@DepositRecordDialog.pageIndex) {
                        // The binding may already be null if the view was destroyed before the
                        // response arrived.
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            })
    }

    private fun onRequestFinished() {
        binding?.refreshLayout?.finishLoadMore()
        setSheetDraggable(true)
    }

    companion object {

        private const val TAG = "DepositRecordDialog"

        private const val KEY_DEPOSIT_RECORD = "key_deposit_record"

        private const val DEFAULT_PAGE_SIZE = 15

        fun show(
            fragmentManager: FragmentManager,
            depositRecordBo: DepositRecordBo
        ) {
            // A dialog already registered under TAG means a repeated call is ignored, so two
            // sheets never stack.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            DepositRecordDialog().apply {
                val args = BottomDialogBuilder()
                    .setTitleMode(1)
                    .getArgs()
                // The DepositRecordBo is added to the builder's arguments, and onViewCreated reads
                // it back under the same key.
                args.putParcelable(KEY_DEPOSIT_RECORD, depositRecordBo)
                this.arguments = args

            }.show(fragmentManager, TAG)
        }
    }

}
