/*
 * Shows the user's open futures orders in one RecyclerView split across four tabs, and lets the
 * user edit them, cancel them, chase them or attach take-profit/stop-loss to them. Data arrives
 * through an activity-scoped FuturesSharedViewModel. This fragment observes its LiveData events to
 * refill the list, swap between the order adapter and two empty-state adapters, update tab counts
 * and push price updates into any open edit dialog. User actions flow the other way: adapter
 * callbacks open dialogs, and dialog results and confirmations call this fragment's
 * FuturesOrderViewModel. Most observers check currentTab, so it must be set before a list load is
 * requested.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ValueListener
import app.callback3.RefreshListener
import app.common.util.ContractDataCache
import app.common.util.TpslTipDialog
import app.futures.adapter.FuturesTransListAdapter
import app.list.EmptyStateAdapter
import app.list.FuturesEmptyAdapter
import app.ui.helpers.addScrollLockListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesEntrustListBinding
import com.ixlatix.mvp.model.entity.contract.FuturesCancelPlanParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelStopParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelTrackParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesEntrustAddTpSlParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractLimitOrderEditDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractPlanOrderEditDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractTrackOrderEditDialog
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.entity.PlanOrderRequestEntity
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog
import toast.ToastHelper

class FuturesEntrustFragment :
    BaseBindingFragment<FuturesOrderViewModel, FragmentFuturesEntrustListBinding>() {

    companion object {
        /**
         * Tab indices passed to entrustTabView.updateTabTitle and selectTab. They are also the
         * positions in countActiveTab's count list, so the four values must keep this order.
         */
        private const val TAB_CURRENT = 0
        private const val TAB_HOLD = 1
        private const val TAB_STOP = 2
        private const val TAB_TRACK = 3

        /**
         * Source tags passed to AlterStopLossDialog.setSourceTag and to the tracking reports. The
         * first is used only when an entrust has neither a take-profit nor a stop-loss price yet.
         */
        private const val SOURCE_CODE_ENTRUST = "TYPE_ENTRUST_TP_SL"
        private const val SOURCE_CODE_ALTER_ENTRUST = "TYPE_ALTER_ENTRUST_TP_SL"
        private const val SOURCE_CODE_ALTER_STOP_ORDER = "TYPE_ALTER_TPSL_ORDER_TP_SL"
    }

    /**
     * Index of the tab last reported by entrustTabView, starting at TAB_CURRENT. Observers compare
     * incoming events against it to decide whether a reload or redraw applies to what is on
     * screen.
     */
    private var currentTab: Int = 0
    /**
     * Obtained from the activity in onCreate, so it is shared with sibling fragments and ready
     * before onViewCreated registers observers.
     */
    private lateinit var sharedViewModel: FuturesSharedViewModel
    /**
     * Created on the first loading=true signal and reused for later ones.
     */
    private var loadingDialog: LoadingProgressDialog? = null

    /**
     * Backing list for the order adapter. The transListEvent observer clears and refills it in
     * place, and refreshItemsWithPayload uses its size as the range to redraw.
     */
    private val entrustItems = mutableListOf<FuturesTransListItem>()

    /**
     * Plain empty-state adapter, attached when emptyStateEvent delivers mode 3.
     */
    private val cardAdapterLazy =
        lazy { EmptyStateAdapter() }
    /**
     * Empty-state adapter whose four buttons each post null to a different shared event, so their
     * observers receive a bare signal with no payload.
     */
    private val stopAdapterLazy =
        lazy {
            FuturesEmptyAdapter(
                object : FuturesEmptyAdapter.Callback {
                    override fun onCopyTradeClick() {
                        sharedViewModel.pollTriggerEvent.postValue(null)
                    }

                    override fun onTransferClick() {
                        sharedViewModel.orderIdEvent.postValue(null)
                    }

                    override fun onRechargeClick() {
                        sharedViewModel.trailingTriggerPriceEvent.postValue(null)
                    }

                    override fun onDemoTradingClick() {
                        sharedViewModel.lastErrorEvent.postValue(null)
                    }
                }
            )
        }

    /**
     * Built lazily so getMainAdapter returns the same instance each time the list switches back
     * from an empty-state adapter.
     */
    private val mainAdapterLazy = lazy {
        buildEntrustAdapter()
    }


    /**
     * Most recently opened dialogs, kept so the ticker, liquidation-price and position observers
     * can refresh whichever one is still visible. Each is overwritten when a new dialog of that
     * kind opens.
     */
    private var alterStopLossDialog: AlterStopLossDialog? = null
    private var limitOrderEditDialog: ContractLimitOrderEditDialog? = null
    private var planOrderEditDialog: ContractPlanOrderEditDialog? = null
    private var trackOrderEditDialog: ContractTrackOrderEditDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), not to this fragment.
        sharedViewModel = ViewModelProvider(requireActivity())[FuturesSharedViewModel::class.java]
    }

    override fun onPause() {
        // Polling is halted while paused; onResume restarts it through syncSharedTab only if the
        // trailing tab is selected.
        sharedViewModel.stopTrailingPricePoll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        syncSharedTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler registers observers that read viewBinding. registerResultListeners hooks
        // the results of the edit dialogs shown on childFragmentManager.
        setupRecycler()
        registerResultListeners()
    }

    /**
     * Writes a new liquidation price and margin ratio into the cached holding position behind a
     * stop order, then redraws that one row, and only while TAB_HOLD is selected. The first stop
     * order whose positionId matches and whose position is still cached wins. For example, with
     * cached stop orders for positions A, B, B and an update for B, index 1 is notified with the
     * "update_liquidate_price" payload. The row index comes from the cache's stop-order list, so
     * it hits the right row only when the adapter shows that list in the same order.
     */
    private fun applyLiquidatePrice(liquidatePriceEntity: LiquidatePriceEntity) {
        if (currentTab != TAB_HOLD) {
            // skip
        } else {
            val orders = ContractDataCache.getActiveStopOrders()
            var matchedIndex = -1
            if (ListUtils.isEmpty(orders)) {
                // nothing to update
            } else {
                val total = orders.size
                var i = 0
                while (i < total) {
                    val stopOrder = orders[i]
                    if (liquidatePriceEntity.positionId != stopOrder.positionId) {
                        i += 1
                        continue
                    }

                    // A matching stop order without a cached position is skipped, and the search
                    // continues with later entries.
                    val holdingPosition = ContractDataCache.getHoldingPositionById(stopOrder.positionId)
                    if (holdingPosition == null) {
                        i += 1
                        continue
                    }

                    // The cached position object is changed in place; no new list is posted.
                    holdingPosition.liquidatePrice = liquidatePriceEntity.liquidatePrice
                    holdingPosition.marginRatio = liquidatePriceEntity.marginRatio
                    matchedIndex = i
                    break
                }

                if (matchedIndex != -1) {
                    val adapterRef = viewBinding.recyclerView.adapter
                    adapterRef?.notifyItemChanged(matchedIndex, "update_liquidate_price")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecycler() {
        val layoutManager = WrapContentLinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL

        viewBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            // With the item animator off, the payload-based partial updates below redraw rows
            // without change animations.
            itemAnimator = null
        }
        viewBinding.recyclerView.addScrollLockListener(requireContext())
        // Tab clicks go through onListTabChanged, which records the tab before loading its list.
        viewBinding.entrustTabView.setListTabCallback { index -> onListTabChanged(index) }
        val sliderUnit = sharedViewModel

        // If no adapter is attached yet, a freshly built order adapter is attached. If an
        // empty-state adapter is showing, it is replaced by the shared lazily built one. The new
        // items then go into entrustItems and the whole list is redrawn.
        sliderUnit.transListEvent.observe(viewLifecycleOwner) { list ->
            if (viewBinding.recyclerView.adapter == null) {
                viewBinding.recyclerView.adapter = buildEntrustAdapter()
            }
            // Clearing and adding, rather than reassigning, keeps the same list object that
            // buildEntrustAdapter handed to the adapter.
            entrustItems.clear()
            entrustItems.addAll(list)
            if (viewBinding.recyclerView.adapter !is FuturesTransListAdapter) {
                viewBinding.recyclerView.adapter = getMainAdapter()
            }
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // The mode picks the adapter. Mode 3 attaches EmptyStateAdapter. Modes 2 and 1 both attach
        // the shared FuturesEmptyAdapter, with view types 1 and 2 respectively. Mode 4 returns to
        // the order adapter. Any other value changes nothing, and an adapter is swapped only when
        // the attached one is of a different class.
        sliderUnit.emptyStateEvent.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                3 ->
                    if (viewBinding.recyclerView.adapter !is EmptyStateAdapter) {
                        viewBinding.recyclerView.adapter = getStatusAdapter()
                    }

                2 -> {
                    if (viewBinding.recyclerView.adapter !is FuturesEmptyAdapter) {
                        viewBinding.recyclerView.adapter = getStopAdapter()
                    }
                    // The view type is set on every event, even when this adapter was already
                    // attached.
                    getStopAdapter().setViewType(1)
                }

                1 -> {
                    if (viewBinding.recyclerView.adapter !is FuturesEmptyAdapter) {
                        viewBinding.recyclerView.adapter = getStopAdapter()
                    }
                    getStopAdapter().setViewType(2)
                }

                4 -> {
                    if (viewBinding.recyclerView.adapter !is FuturesTransListAdapter) {
                        viewBinding.recyclerView.adapter = getMainAdapter()
                    }
                }
            }
        }
        // A null index or the current tab's index reloads the current tab's list. An index for
        // another tab is ignored, since that list is not on screen.
        sliderUnit.planStateEvent.observe(viewLifecycleOwner) { tabIndex ->
            if (tabIndex != null && tabIndex == currentTab) {
                sharedViewModel.loadListForType(currentTab)
            } else if (tabIndex == null) {
                sharedViewModel.loadListForType(currentTab)
            }
        }
        // Each count event sets one tab title: stopStateEvent sets TAB_CURRENT, trackStateEvent
        // sets TAB_HOLD, stopCountEvent sets TAB_STOP and trackCountEvent sets TAB_TRACK. The
        // latest values of these same four events feed countActiveTab below.
        sliderUnit.stopStateEvent.observe(viewLifecycleOwner) { stopCount ->
            viewBinding.entrustTabView.updateTabTitle(TAB_CURRENT, stopCount)
        }
        sliderUnit.trackStateEvent.observe(viewLifecycleOwner) { trackCount ->
            viewBinding.entrustTabView.updateTabTitle(TAB_HOLD, trackCount)
        }
        sliderUnit.stopCountEvent.observe(viewLifecycleOwner) { stopOrderCount ->
            viewBinding.entrustTabView.updateTabTitle(TAB_STOP, stopOrderCount)
        }
        sliderUnit.trackCountEvent.observe(viewLifecycleOwner) { trackOrderCount ->
            viewBinding.entrustTabView.updateTabTitle(TAB_TRACK, trackOrderCount)
        }
        // Any emission redraws all order rows with the unit-change payload; the emitted position
        // itself is not used.
        sliderUnit.tabIndexLive.observe(viewLifecycleOwner) { position ->
            refreshItemsWithPayload("CHANGE_CONTRACT_UNIT")
        }
        // Ticker updates redraw rows only while TAB_HOLD is showing.
        sliderUnit.commands.updateTicker.observe(viewLifecycleOwner) { timestamp ->
            if (currentTab != TAB_HOLD) {
                return@observe
            }
            refreshItemsWithPayload("UPDATE_TICKER_INFO")
        }
        // Reads the latest value of each count event (null if none was posted yet) and switches to
        // the only tab that has orders, when exactly one does.
        sliderUnit.commands.updateEntrustTabIndex.observe(viewLifecycleOwner) { timestamp ->
            val activeCountSnapshotLimit = sliderUnit.stopStateEvent.value
            val activeCountSnapshotStopLimit = sliderUnit.trackStateEvent.value
            val activeCountSnapshotPlan = sliderUnit.stopCountEvent.value
            val activeCountSnapshotTrack = sliderUnit.trackCountEvent.value
            val targetTab = countActiveTab(activeCountSnapshotLimit, activeCountSnapshotStopLimit, activeCountSnapshotPlan, activeCountSnapshotTrack)
            if (currentTab != targetTab) {
                viewBinding.entrustTabView.selectTab(targetTab)
            }
        }
        // A reset returns to TAB_CURRENT unless it is already selected.
        sliderUnit.commands.resetData.observe(viewLifecycleOwner) { timestamp ->
            if (currentTab != TAB_CURRENT) {
                viewBinding.entrustTabView.selectTab(TAB_CURRENT)
            }
        }
        // The cast relies on the WrapContentLinearLayoutManager set above being a
        // LinearLayoutManager.
        sliderUnit.commands.scrollToTop.observe(viewLifecycleOwner) { timestamp ->
            (viewBinding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
        }
        sliderUnit.commands.stopScroll.observe(viewLifecycleOwner) { timestamp ->
            viewBinding.recyclerView.stopScroll()
        }
        sliderUnit.commands.updateStopOrderHoldInfo.observe(viewLifecycleOwner) { timestamp ->
            if (currentTab != TAB_HOLD) {
                return@observe
            }
            refreshItemsWithPayload("UPDATE_HOLD_POSITION_INFO")
        }
        // On each ticker update, every edit dialog that is still visible refreshes its price
        // display. Closed dialogs are skipped even though their references remain.
        sliderUnit.commands.updateStopOrderWhenTicker.observe(viewLifecycleOwner) { timestamp ->
            val stopLossDialog = alterStopLossDialog
            if (stopLossDialog != null && stopLossDialog.isVisible) {
                stopLossDialog.refreshOnTickerUpdate()
            }
            val editDialog1 = limitOrderEditDialog
            if (editDialog1 != null && editDialog1.isVisible) {
                editDialog1.refreshAssetDisplay()
            }
            val editDialog2 = planOrderEditDialog
            if (editDialog2 != null && editDialog2.isVisible) {
                editDialog2.refreshLastPrice()
            }
            val editDialog3 = trackOrderEditDialog
            if (editDialog3 != null && editDialog3.isVisible) {
                editDialog3.refreshLastPrice()
            }
        }
        // Only the limit-order edit dialog reacts to this event.
        sliderUnit.commands.updateMaxOpenableAmount.observe(viewLifecycleOwner) { timestamp ->
            val editDialog = limitOrderEditDialog
            if (editDialog != null && editDialog.isVisible) {
                editDialog.checkPriceNearby()
            }
        }
        // There are two liquidation-price streams: this one updates list rows, and the next one
        // forwards to an open stop-loss dialog.
        sliderUnit.liquidatePriceEvent.observe(viewLifecycleOwner) { payload ->
            applyLiquidatePrice(payload)
        }
        sliderUnit.liquidatePriceLive.observe(viewLifecycleOwner) { liquidatePayload ->
            val stopLossDialog = alterStopLossDialog
            if (stopLossDialog != null && stopLossDialog.isVisible) {
                stopLossDialog.onLiquidatePriceChanged(liquidatePayload)
            }
        }
        sliderUnit.holdPositionLive.observe(viewLifecycleOwner) { positionPayload ->
            val stopLossDialog = alterStopLossDialog
            if (stopLossDialog != null && stopLossDialog.isVisible) {
                stopLossDialog.onPositionUpdated(positionPayload)
            }
        }
        // state.first shows or hides the loading dialog, and state.second is the text it displays.
        viewModel.loading.observe(viewLifecycleOwner) { state ->
            if (state.first) {
                val dialogLoading = loadingDialog ?: LoadingProgressDialog(requireContext()).also {
                    loadingDialog = it
                }
                dialogLoading.setLoadingText(state.second)
                dialogLoading.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        // After a cancel, a private-data refresh is posted through the shared model; after an
        // order change, the delayed variant is posted.
        viewModel.getCancelSignal().observe(viewLifecycleOwner) { timestamp ->
            sliderUnit.postTimestamp(sliderUnit.commands.updatePrivateData)
        }
        viewModel.getOrderChangeSignal().observe(viewLifecycleOwner) { timestamp ->
            sliderUnit.postTimestamp(sliderUnit.commands.updatePrivateDataDelay)
        }
    }

    /**
     * Each key must match the one the dialog reports its result under. Because the listeners are
     * tied to this fragment's lifecycle, a result that arrives while it is stopped is delivered
     * once it starts again.
     */
    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "limit_order_edit_dialog",
            this
        ) { requestKey, bundle ->
            val orderId = bundle.getString("orderId", "")
            val price = bundle.getString("price", "")
            val volume = bundle.getString("vol", "")
            viewModel.editOrder(orderId, price, volume)
        }
        childFragmentManager.setFragmentResultListener(
            "KEY_INSUFFICIENT_BALANCE",
            this
        ) { requestKey, bundle ->
            val symbol = bundle.getString("KEY_SYMBOL", "")
            sharedViewModel.insufficientBalanceSymbol.value = symbol
        }
        childFragmentManager.setFragmentResultListener(
            "plan_order_edit_dialog",
            this
        ) { requestKey, bundle ->
            val payload = bundle.getSerializable("request_entity")
            // A payload of any other type is dropped without sending a request.
            if (payload is PlanOrderRequestEntity) {
                viewModel.editPlanOrder(payload)
            }
        }
        childFragmentManager.setFragmentResultListener(
            "track_order_edit_dialog",
            this
        ) { requestKey, bundle ->
            val payload = bundle.getSerializable("request_entity")
            if (payload is TrackOrderRequestEntity) {
                viewModel.editTrackOrder(payload)
            }
        }
    }

    /**
     * Trailing-price polling runs only while TAB_TRACK is selected; every other tab stops it.
     */
    private fun syncSharedTab() {
        val model = sharedViewModel
        if (currentTab == TAB_TRACK) {
            model.startTrailingPricePoll()
        } else {
            model.stopTrailingPricePoll()
        }
    }

    private fun onListTabChanged(tabIndex: Int) {
        // currentTab is set before loading so that planStateEvent and the ticker observers judge
        // later events against the new tab.
        currentTab = tabIndex
        sharedViewModel.loadListForType(tabIndex)

        syncSharedTab()
    }

    private fun isMainListShown(): Boolean {
        return viewBinding.recyclerView.adapter is FuturesTransListAdapter
    }

    /**
     * Does nothing while an empty-state adapter is attached. Otherwise every row from 0 to
     * entrustItems.size is notified with the payload, so the adapter can update those rows
     * partially.
     */
    private fun refreshItemsWithPayload(payload: String) {
        if (!isMainListShown()) return
        viewBinding.recyclerView.adapter?.notifyItemRangeChanged(0, entrustItems.size, payload)
    }

    /**
     * Builds an order adapter over entrustItems and wires one callback per order type. Symbol
     * clicks for every type write the symbol to sharedViewModel.sourceLive.
     */
    private fun buildEntrustAdapter(): FuturesTransListAdapter {
        val adapterInstance = FuturesTransListAdapter(entrustItems)
        adapterInstance.setCurrentEntrustCallback(
            object : FuturesTransListAdapter.CurrentEntrustCallback {
                override fun onSymbolClick(symbol: String) {
                    sharedViewModel.sourceLive.value = symbol
                }

                override fun onEditClick(limitEntrustItem: FuturesCurrentEntrustEntity) {
                    val symbolEntity = ContractDataCache.getSymbol(limitEntrustItem.symbol)
                    // Editing is refused with a toast only when the symbol is cached, is a stock
                    // and is suspended. An uncached symbol lets the dialog open.
                    if (symbolEntity != null && symbolEntity.isStock() && symbolEntity.isSuspend()) {
                        ToastHelper.showInfo(
                            ResourceStrings.getString("ob_futures_market_close_tip")
                        )
                        return
                    }
                    // Shown on childFragmentManager, the manager registerResultListeners listens
                    // on for "limit_order_edit_dialog".
                    limitOrderEditDialog =
                        ContractLimitOrderEditDialog.newInstance(limitEntrustItem)
                    limitOrderEditDialog?.show(childFragmentManager, "ContractLimitOrderEditDialog")
                }

                override fun onTpSlClick(
                    symbolEntity: FuturesMarketSymbolEntity,
                    limitEntrustItem: FuturesCurrentEntrustEntity,
                    lastPrice: String
                ) {
                    // With no existing price this counts as a create. For example, empty
                    // takeProfitPrice and stopLossPrice give SOURCE_CODE_ENTRUST and a create
                    // report, while either price being set gives the alter tag and an edit report.
                    val isFirstTpSl = TextUtils.isEmpty(limitEntrustItem.takeProfitPrice) &&
                            TextUtils.isEmpty(limitEntrustItem.stopLossPrice)
                    val sourceTag =
                        if (isFirstTpSl) SOURCE_CODE_ENTRUST else SOURCE_CODE_ALTER_ENTRUST
                    this@FuturesEntrustFragment.reportTpSlEvent(limitEntrustItem, isFirstTpSl, sourceTag)
                    // The stop-loss dialog is built only in onComplete, after the tip dialog
                    // finishes; onShown and onResult do nothing.
                    TpslTipDialog.show(context, childFragmentManager, object : TpslTipDialog.TpslTipCallback {
                        override fun onShown() {}
                        override fun onResult(doNotShowAgain: Boolean, isCancel: Boolean) {
                        }

                        override fun onComplete() {
                            alterStopLossDialog = AlterStopLossDialog.newInstanceWithEntrust(
                                symbolEntity,
                                limitEntrustItem,
                                lastPrice
                            )
                            alterStopLossDialog?.setSourceTag(sourceTag)
                            alterStopLossDialog?.setConfirmListener { tpSet, tpType, takeProfit, slType, stopLoss, isDeleteTpSl ->
                                if (isDeleteTpSl && TextUtils.isEmpty(stopLoss) && TextUtils.isEmpty(takeProfit)) {
                                    return@setConfirmListener
                                }
                                // Only non-empty sides are sent. With takeProfit "105" and
                                // stopLoss "", only profitTrend and takeProfitPrice are set. The
                                // second argument to setTpSl is false for deletes.
                                val request = FuturesEntrustAddTpSlParamsEntity()
                                request.orderId = limitEntrustItem.orderId
                                if (!TextUtils.isEmpty(stopLoss)) {
                                    request.lossTrend = slType.toString()
                                    request.stopLossPrice = stopLoss
                                }
                                if (!TextUtils.isEmpty(takeProfit)) {
                                    request.profitTrend = tpType.toString()
                                    request.takeProfitPrice = takeProfit
                                }
                                viewModel.setTpSl(request, !isDeleteTpSl)
                            }
                            alterStopLossDialog?.setViewDurationListener { _, _ -> }
                            // Shown on parentFragmentManager, unlike the edit dialogs.
                            alterStopLossDialog?.show(parentFragmentManager, "alterStopLossDialog")
                        }
                    })

                }

                override fun onCancelClick(limitEntrustItem: FuturesCurrentEntrustEntity) {
                    this@FuturesEntrustFragment.reportCancelEvent(limitEntrustItem)
                    // When the cancel-tips setting is open, the cancel is sent only after the user
                    // confirms; otherwise it is sent at once. The order id is wrapped in a
                    // one-element string list.
                    val enabled = ContractDataCache.isCancelOrderTipsOpen()
                    val orderIds = listOf("${limitEntrustItem.orderId}")
                    if (enabled) {
                        showRevokeConfirmDialog(
                            RefreshListener { viewModel.cancelOrders(orderIds, limitEntrustItem.symbol) },
                            { }
                        )
                    } else {
                        viewModel.cancelOrders(orderIds, limitEntrustItem.symbol)
                    }
                }

                override fun onChaseClick(entrustEntity: FuturesCurrentEntrustEntity) {
                    val symbolEntity = ContractDataCache.getSymbol(entrustEntity.symbol)
                    if (symbolEntity != null && symbolEntity.isStock() && symbolEntity.isSuspend()) {
                        ToastHelper.showInfo(
                            ResourceStrings.getString("ob_futures_market_close_tip")
                        )
                        return
                    }
                    // After confirmation, the dialog is dismissed allowing state loss and
                    // requestBboOrder is called with this order id.
                    SimpleConfirmDialog.Builder()
                        .setTitle(ResourceStrings.getString("ob_contract_order_chase_title"))
                        .setContentText(ResourceStrings.getString("ob_contract_order_chase_tips"))
                        .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                        .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                        .setPositiveListener {
                            it.dismissAllowingStateLoss()
                            viewModel.requestBboOrder(entrustEntity.orderId)
                        }
                        .build()
                        .show(parentFragmentManager, "ChaseConfirmDialog")
                }
            }
        )
        adapterInstance.setStopOrderCallback(object : FuturesTransListAdapter.StopOrderCallback {
            override fun onSymbolClick(symbol: String) {
                sharedViewModel.sourceLive.value = symbol
            }

            // Reports the edit, then opens the dialog; forceClosePrice becomes
            // showAlterStopLossDialog's priceUnit.
            override fun onEditTpSlClick(stopOrderEntity: FuturesStopOrderEntity, forceClosePrice: String) {
                FuturesTrackingHelper.TpslEditTracker.reportStopOrder(SOURCE_CODE_ALTER_STOP_ORDER, stopOrderEntity)
                showAlterStopLossDialog(stopOrderEntity, forceClosePrice)
            }

            override fun onCancelClick(stopOrderEntity: FuturesStopOrderEntity) {
                // Stop orders are cancelled immediately as a one-element list, with no
                // confirmation dialog.
                FuturesTrackingHelper.TpslCancelTracker.report(SOURCE_CODE_ALTER_STOP_ORDER, stopOrderEntity)
                viewModel.cancelStopOrders(
                    arrayListOf(FuturesCancelStopParamEntity(stopOrderEntity.id)),
                    stopOrderEntity.symbol
                )
            }
        })
        adapterInstance.setPlanOrderCallback(object : FuturesTransListAdapter.PlanOrderCallback {
            override fun onSymbolClick(symbol: String) {
                sharedViewModel.sourceLive.value = symbol
            }

            override fun onEditClick(planOrderEntity: FuturesUserPlanOrderEntity?) {
                // A null entity opens nothing; the track-order callback below does the same.
                if (planOrderEntity == null) return
                planOrderEditDialog = ContractPlanOrderEditDialog.create(planOrderEntity)
                planOrderEditDialog?.show(childFragmentManager, "ContractPlanOrderEditDialog")
            }

            override fun onCancelClick(planOrderEntity: FuturesUserPlanOrderEntity) {
                this@FuturesEntrustFragment.reportPlanEvent(planOrderEntity)
                // One plan order is cancelled per call, identified by symbol and id.
                val params = listOf(
                    FuturesCancelPlanParamEntity(
                        planOrderEntity.symbol,
                        planOrderEntity.id
                    )
                )
                viewModel.cancelPlanOrders(params)
            }
        })
        adapterInstance.setTrackOrderCallback(object : FuturesTransListAdapter.TrackOrderCallback {
            override fun onSymbolClick(symbol: String) {
                sharedViewModel.sourceLive.value = symbol
            }

            override fun onEditClick(trackOrderEntity: FuturesUserTrackOrderEntity?) {
                if (trackOrderEntity == null) return
                trackOrderEditDialog = ContractTrackOrderEditDialog.newInstance(trackOrderEntity)
                trackOrderEditDialog?.show(childFragmentManager, "ContractTrackOrderEditDialog")
            }

            override fun onCancelClick(trackOrderEntity: FuturesUserTrackOrderEntity) {
                this@FuturesEntrustFragment.reportTrackEvent(trackOrderEntity)
                viewModel.cancelTrackOrders(
                    FuturesCancelTrackParamEntity(
                        trackOrderEntity.symbol,
                        trackOrderEntity.id
                    )
                )
            }
        })
        // A generic adapter action forces a private-data refresh through the shared model.
        adapterInstance.setActionCallback {
            sharedViewModel.postTimestamp(sharedViewModel.commands.updatePrivateData)
        }
        return adapterInstance
    }

    private fun reportTpSlEvent(
        order: FuturesCurrentEntrustEntity,
        isCreate: Boolean,
        entrance: String
    ) {
        // isCreate chooses between the create report and the entrust edit report, both tagged with
        // the entrance string.
        if (isCreate) {
            FuturesTrackingHelper.TpslCreateTracker.report(entrance, order)
        } else {
            FuturesTrackingHelper.TpslEditTracker.reportEntrust(entrance, order)
        }
    }

    private fun reportCancelEvent(order: FuturesCurrentEntrustEntity) {
        FuturesTrackingHelper.OrderCancelTracker.reportLimitCancel(
            order.symbol,
            order.orderType,
            order.openType,
            order.side,
            order.orderId
        )
    }

    private fun reportPlanEvent(order: FuturesUserPlanOrderEntity) {
        // Plan orders flagged by isMarkerPriceOrder report as "trigger_market" and the rest as
        // "trigger_limit"; track orders always report as "trailing_stop".
        val orderType = if (order.isMarkerPriceOrder) "trigger_market" else "trigger_limit"
        FuturesTrackingHelper.OrderCancelTracker.reportTriggerCancel(
            order.symbol,
            orderType,
            order.openType,
            order.side,
            order.id
        )
    }

    private fun reportTrackEvent(order: FuturesUserTrackOrderEntity) {
        FuturesTrackingHelper.OrderCancelTracker.reportTriggerCancel(
            order.symbol,
            "trailing_stop",
            order.openType,
            order.side,
            order.id
        )
    }

    /**
     * Reports the popup, then shows the cancel confirmation. The checkbox writes straight to
     * ContractDataCache.setCancelOrderTipsClosed, which later cancels read through
     * isCancelOrderTipsOpen. Confirm dismisses the dialog and then runs onRefreshUIListener.
     * Cancel reports and dismisses, tapping outside only reports, and the duration listener passes
     * its message to onFinishListener.
     */
    fun showRevokeConfirmDialog(
        onRefreshUIListener: RefreshListener,
        onFinishListener: ValueListener<String>
    ) {
        FuturesTrackingHelper.OrderCancelTracker.reportPopupShow()
        val confirmDialog = SimpleConfirmDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setContentText(ResourceStrings.getString("ob_contract_cancel_order_warning"))
            .setMessage(ResourceStrings.getString("ob_common_next_round"))
            .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
            .setCheckedChangeListener { ContractDataCache.setCancelOrderTipsClosed(it) }
            .setNegativeListener { onRevokeCancelled(it) }
            .setDismissCallback { onRevokeOutside(it) }
            .setPositiveListener { onRevokeConfirmed(onRefreshUIListener, it) }
            .build()
        confirmDialog.setDurationListener { dialogIndex, message -> onRevokeDismissed(onFinishListener, dialogIndex, message) }
        confirmDialog.show(parentFragmentManager, "showRevokeOrderConfirmDialog")
    }

    /**
     * Opens the stop-loss dialog only when the symbol, ticker and holding position are all cached;
     * if any is missing, nothing is shown and no message appears. The ticker's last price is
     * passed to the dialog, and priceUnit is forwarded unchanged.
     */
    fun showAlterStopLossDialog(entrustEntity: FuturesStopOrderEntity, priceUnit: String) {
        val symbolEntity = ContractDataCache.getSymbol(entrustEntity.symbol)
        val futuresTickerEntity = ContractDataCache.getTicker(entrustEntity.symbol)
        val position = ContractDataCache.getHoldingPositionById(entrustEntity.positionId)
        if (symbolEntity != null && futuresTickerEntity != null && position != null) {
            TpslTipDialog.show(context, childFragmentManager, object : TpslTipDialog.TpslTipCallback {
                override fun onShown() {}
                override fun onResult(doNotShowAgain: Boolean, isCancel: Boolean) {
                }

                override fun onComplete() {
                    alterStopLossDialog = AlterStopLossDialog.newInstanceWithStopOrder(
                        symbolEntity,
                        entrustEntity,
                        position,
                        futuresTickerEntity.lastPrice,
                        priceUnit,
                        null,
                        null
                    )
                    alterStopLossDialog?.setSourceTag(SOURCE_CODE_ALTER_STOP_ORDER)
                    alterStopLossDialog?.setStopLossCallback(
                        object : AlterStopLossDialog.StopLossCallback {
                            // Null requests from the dialog are ignored; single and batch
                            // submissions go to separate view-model calls.
                            override fun onSubmit(request: FuturesStopLossParamsEntity?) {
                                if (request != null) {
                                    viewModel.setStopLoss(request)
                                }
                            }

                            override fun onBatchSubmit(batchRequest: FuturesBatchStopLossParamsEntity?) {
                                if (batchRequest != null) {
                                    viewModel.batchStopLoss(batchRequest)
                                }
                            }
                        }
                    )
                    alterStopLossDialog?.show(parentFragmentManager, "AlterStopLossDialog")
                }

            })

        }
    }

    /**
     * Each popup outcome reports the checkbox state with its own label; only the cancel path
     * dismisses here.
     */
    private fun onRevokeCancelled(confirmDialog: SimpleConfirmDialog) {
        FuturesTrackingHelper.OrderCancelTracker.reportPopupClick(confirmDialog.isChecked(), "Cancel")
        confirmDialog.dismiss()
    }

    private fun onRevokeOutside(confirmDialog: SimpleConfirmDialog) {
        FuturesTrackingHelper.OrderCancelTracker.reportPopupClick(confirmDialog.isChecked(), "Outside")
    }

    private fun onRevokeConfirmed(
        onRefreshUIListener: RefreshListener,
        confirmDialog: SimpleConfirmDialog
    ) {
        FuturesTrackingHelper.OrderCancelTracker.reportResult(confirmDialog.isChecked())
        confirmDialog.dismiss()
        onRefreshUIListener.onRefresh()
    }

    private fun onRevokeDismissed(
        onFinishListener: ValueListener<String>,
        dialogIndex: Int,
        message: String
    ) {
        // dialogIndex is not used; only the message is forwarded.
        onFinishListener.onValue(message)
    }

    /**
     * These lazy values are single instances, so switching back to an adapter reuses it along with
     * settings such as its view type.
     */
    private fun getStopAdapter(): FuturesEmptyAdapter  {
        return stopAdapterLazy.value
    }

    private fun getMainAdapter(): FuturesTransListAdapter   {
        return mainAdapterLazy.value
    }

    private fun getStatusAdapter(): EmptyStateAdapter = cardAdapterLazy.value

    // Switches only when exactly one list has entries; otherwise keeps the current tab.
    private fun countActiveTab(
        curLimitEntrustSize: Int?,
        curStopLimitEntrustSize: Int?,
        curPlanEntrustSize: Int?,
        curTrackEntrustSize: Int?
    ): Int {
        // Example: counts (0, 3, 0, null) turn null into 0 and leave only index 1 positive, so
        // TAB_HOLD is returned. Counts (2, 3, 0, 0) have two active lists, and all zeros have
        // none, so both keep currentTab.
        var activeTab = FuturesEntrustFragment.TAB_CURRENT
        val counts = arrayListOf(
            curLimitEntrustSize ?: 0,
            curStopLimitEntrustSize ?: 0,
            curPlanEntrustSize ?: 0,
            curTrackEntrustSize ?: 0
        )
        var activeCount = 0
        for (index in counts.indices) {
            if (counts[index] > 0) {
                activeCount++
                activeTab = index
            }
        }
        return if (activeCount == 1) activeTab else currentTab
    }
}
