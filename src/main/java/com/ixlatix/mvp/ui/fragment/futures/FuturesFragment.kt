/*
 * Runs the futures trading screen: the trade panel sends user actions through tradeCallback to the
 * injected presenter, and the presenter answers through the view methods. Most of those answers go
 * through updatePanel, which copies the presenter's current contract, ticker, asset and funding
 * data into the panel's item and then passes one command string naming what changed. Dialog
 * answers arrive as fragment results, and the child list fragments' requests arrive through the
 * activity-scoped FuturesSharedViewModel; onCreate and observeSharedEvents register the handlers
 * for both. The binding exists only from onCreateBindingView to onDestroyView, so every view call
 * made outside that span does nothing.
 */
package com.ixlatix.mvp.ui.fragment.futures

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.util.ContractDataCache
import app.contract.presenter.FuturesTradePresenter
import app.di.futures.FuturesModule
import app.di5.AppComponent
import app.futures.adapter.FuturesTransListAdapter
import app.futures.mvp.FuturesTradeView
import app.navigation.FlutterNavigator
import app.wellalor.NetStateViewBinder
import builder.BottomDialogBuilder
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.domainmanager.FuturesFragmentPingStateHelper
import com.ixlatix.app.futures.FuturesDemoTradingBonusActivity
import com.ixlatix.app.futures.FuturesEntrustFragment
import com.ixlatix.app.futures.FuturesLiquiditySymbolData
import com.ixlatix.app.futures.FuturesPositionFragment
import com.ixlatix.app.futures.FuturesSharedViewModel
import com.ixlatix.app.futures.FuturesVoucherWithTabsFragment
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.GeetestUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.view.FuturesHoldPositionTabView
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentFuturesBinding
import com.ixlatix.client.databinding.LayoutFuturesActionBarBinding
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity
import com.ixlatix.mvp.model.entity.events.OpenFuturesTradeEvent
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.BottomAdvanceAdjustLeverageDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.BottomSimpleAdjustLeverageDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.BottomSimpleMarginBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransactionConfirmDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransferBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem
import futures.di.FuturesComponent
import maintenance.MaintenanceManager

/**
 * The futures tab: the trade panel in FuturesTradeContainer, driven by FuturesTradePresenter. The
 * panel's callbacks are handed on to the presenter; the presenter's results come back through
 * FuturesTradeView. Below it, the pager holds the position, current-order and voucher lists in
 * holdPositionTab's tab order; they read what the presenter caches through the activity's
 * FuturesSharedViewModel.
 */
class FuturesFragment : BaseFragment<FuturesTradePresenter?>(), FuturesTradeView {

    /**
     * Set in onCreateBindingView and cleared in onDestroyView. The !! uses belong to the
     * view-creation path, and every presenter-driven call reads it with ?. so that it does nothing
     * once the view is gone.
     */
    internal var binding: FragmentFuturesBinding? = null
    /**
     * Inflated into the app bar in onViewCreated. Until then showSymbolName has nothing to write
     * to, which is why symbolDisplayName is kept and shown again at that point.
     */
    private var actionBar: LayoutFuturesActionBarBinding? = null
    /**
     * Scoped to the activity, so the position, order and voucher fragments inside the pager get
     * this same instance and exchange events with this fragment through it.
     */
    private val sharedViewModel: FuturesSharedViewModel by activityViewModels()
    /**
     * Set only by the presenter through setSymbol. updatePanel copies it into the panel item, and
     * cancel-all uses it when the lists show only the current pair.
     */
    private var symbol: String? = null
    private var symbolDisplayName: String? = null
    /**
     * The last value passed to updateLeverageLabel and the value getCurrentLeverage returns. It is
     * 0 until the first leverage update.
     */
    private var leverage = 0
    /**
     * The order type the panel last reported in onTradeSideChanged, which getOrderMode hands back
     * to the presenter.
     */
    private var orderMode = 0

    /** The order waiting for the confirm dialog's answer. */
    private var pendingConfirmOrder: FuturesLimitEntrustParamsEntity? = null

    /**
     * Returns the fragment's own view, so the result is null before the view is created and after
     * it is destroyed.
     */
    override fun getRootView(): View? = view

    /**
     * Builds the futures component with a FuturesModule around this fragment. Injection supplies
     * the presenter, and every presenter call here uses ?. so calls made before injection do
     * nothing.
     */
    override fun injectComponent(appComponent: AppComponent?) {
        FuturesComponent.builder().appComponent(appComponent).futuresModule(FuturesModule(this)).build().inject(this)
    }

    /**
     * Inflates without attaching, because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFuturesBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * The result listeners are tied to the fragment's own lifecycle rather than the view's, so
     * they are registered once and stay valid when the view is recreated. A dialog shown before a
     * recreation still reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host hands deep-link and tab arguments over as a fragment result.
        parentFragmentManager.setFragmentResultListener("tab_arg_futures_fragment", this) { _, bundle ->
            val event = bundle.getSerializable("extra_name_contract_trade_event") as? OpenFuturesTradeEvent
            if (event != null) presenter?.handleOpenTradeEvent(event)
        }
        // The pending order is read and cleared before anything else, so a confirm can submit it
        // at most once, and a cancel discards it.
        childFragmentManager.setFragmentResultListener("transactionConfirmDialog", this) { _, result ->
            val order = pendingConfirmOrder
            pendingConfirmOrder = null
            // Both flags default to false, so a result without "key_result_confirm" submits
            // nothing.
            if (order != null && result.getBoolean("key_result_confirm", false)) {
                if (result.getBoolean("key_result_no_more_remind", false)) {
                    // A "do not remind" tick is saved as the preference "orderConfirmAgain" = "0"
                    // before the order is submitted.
                    presenter?.saveUserPref("orderConfirmAgain", "0")
                }
                presenter?.submitLimitOrder(order, false)
            }
        }
        // The offered transfer's answer: the futures balance it funded is loaded again, or its error is shown.
        childFragmentManager.setFragmentResultListener("ContractTransferBottomDialog", this) { _, result ->
            if (result.getBoolean("key_result_transfer_success")) presenter?.loadAssets(false)
            else showMessage(result.getString("key_result_error_msg"))
        }
        // The leverage and margin-mode dialogs' confirmed choice, sent as the K-line screen sends it.
        for (key in listOf("BottomSimpleAdjustLeverageDialog", "BottomSimpleMarginBottomDialog", "BottomAdvanceAdjustLeverageDialog")) {
            // The same handler serves all three leverage dialogs, whose fragment tags in
            // openLeverageDialog are these same strings.
            childFragmentManager.setFragmentResultListener(key, this) { _, result ->
                val detail = presenter?.getSymbolDetail() ?: return@setFragmentResultListener
                if (!result.getBoolean("key_result_confirm", false)) return@setFragmentResultListener
                val type = result.getInt("key_result_leverage_type")
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val params = result.getSerializable("key_result_params") as? HashMap<String, Any>
                // In the default place-order type no position is looked up and the id sent is "".
                // Otherwise the holding position for the symbol is fetched with the flag type !=
                // 2: type 2 passes false and any other type passes true. A missing position also
                // yields "".
                val position = if (ContractDataCache.usesDefaultPlaceOrderType()) null
                    else ContractDataCache.getHoldingPosition(detail.symbol, type != 2)
                // The dialog's position type, leverage and margin-mode-changed flag, plus its
                // optional params map, go to the presenter unchanged. The presenter reports back
                // through onLeverageAltered or onAlterLeverageFailed.
                presenter?.alterLeverage(position?.positionId ?: "", result.getInt("key_result_position_type"),
                    result.getInt("key_result_leverage"), detail.symbol, type,
                    result.getBoolean("key_result_is_margin_mode_changed"), params)
            }
        }
    }

    /**
     * The steps here assume onCreateBindingView has already set binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar names the contract, as the spot tab's header names its pair.
        actionBar = LayoutFuturesActionBarBinding.inflate(layoutInflater, binding!!.appBar, true)
        // Shows a name the presenter may have set before this view existed.
        showSymbolName(symbolDisplayName)
        val container = binding!!.tradeContainer
        // Rebinds the container to the item it already holds, so the item that updatePanel later
        // fills is the one the panel displays.
        container.bindData(container.getData(), false)
        // Routes every panel action to tradeCallback, which hands most of them to the presenter.
        container.setTradeOperateCallback(tradeCallback)
        // The refresh layout's spinner is stopped later by finishRefresh, which the presenter
        // calls.
        binding!!.refreshLayout.setOnRefreshListener { presenter?.startPullDownRefresh() }
        // The adapter is given this fragment, so the pages are child fragments tied to its
        // lifecycle. Page indexes 0, 1 and 2 are the tab indexes used in listTabListener, where 1
        // is the current-orders list.
        binding!!.pager.adapter = object : FragmentStateAdapter(this) {
            // Always three pages; index 2, and any index above it, creates the voucher page.
            override fun getItemCount(): Int = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> FuturesPositionFragment()
                1 -> FuturesEntrustFragment()
                else -> FuturesVoucherWithTabsFragment()
            }
        }
        // Swiping moves the tab strip. Tapping a tab moves the pager through listTabListener, so
        // the two stay in step in both directions.
        binding!!.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { binding?.holdPositionTab?.selectTab(position) }
        })
        binding!!.holdPositionTab.bind(requireActivity(), listTabListener)
        FuturesFragmentPingStateHelper.collectPingState(this)
        // Called after the view exists because the observers are tied to viewLifecycleOwner.
        observeSharedEvents()
    }

    /** What the position, order and voucher lists post to the screen. */
    private fun observeSharedEvents() {
        // With the view's lifecycle owner, the observers are removed in onDestroyView and are not
        // registered twice when the view is recreated.
        val owner = viewLifecycleOwner
        // A position's close, flash close or voucher order goes out as the form's orders do.
        sharedViewModel.limitWithTickerEvent.observe(owner) { presenter?.submitLimitOrder(it.first, false) }
        sharedViewModel.limitParamsEvent.observe(owner) { presenter?.submitLimitOrder(it, false) }
        sharedViewModel.sharePositionEvent.observe(owner) { showPositionShare(it) }
        // Follows the same path as the panel's own insufficient-balance callback. A symbol that
        // ContractDataCache does not know leads to nothing.
        sharedViewModel.insufficientBalanceSymbol.observe(owner) { symbol ->
            ContractDataCache.getSymbol(symbol)?.let { tradeCallback.onInsufficientBalance(it) }
        }
        // The empty lists' buttons: copy trade, transfer, deposit and demo trading.
        sharedViewModel.pollTriggerEvent.observe(owner) { FlutterNavigator.openCopyTrades(requireContext()) }
        // The settle coin is null when no symbol detail has loaded yet.
        sharedViewModel.orderIdEvent.observe(owner) { FlutterNavigator.openTransfer("3", presenter?.getSymbolDetail()?.settleCoin) }
        // Falls back to "USDT" when no symbol detail has loaded.
        sharedViewModel.trailingTriggerPriceEvent.observe(owner) { FlutterNavigator.openDepositHome(presenter?.getSymbolDetail()?.settleCoin ?: "USDT") }
        sharedViewModel.lastErrorEvent.observe(owner) { startActivity(Intent(requireContext(), FuturesDemoTradingBonusActivity::class.java)) }
        // A voucher bound, or the task coupons asked for again.
        sharedViewModel.feedbackEvent.observe(owner) { presenter?.loadVouchers(false, true) }
        sharedViewModel.timestampEvent.observe(owner) { presenter?.loadTaskCoupons(false) }
        // The lists ask for the account's data again after a change, at once or after the presenter's delay.
        sharedViewModel.commands.updatePrivateData.observe(owner) { reloadAccountData() }
        sharedViewModel.commands.updatePrivateDataDelay.observe(owner) { presenter?.scheduleViewRefresh() }
    }

    /**
     * The symbol comes first, followed by settings and user preferences, and only then the silent
     * refresh, close-all state and account check.
     */
    override fun initData(savedInstanceState: Bundle?) {
        presenter?.loadCurrentSymbol()
        presenter?.loadSystemSettings()
        presenter?.loadUserPref()
        // The first load, without the pull-down's spinner, also registers the account's socket pushes.
        presenter?.refreshSilently()
        presenter?.loadCloseAllEnable()
        // The account check's answer is stored in the panel item as its open-contract-account
        // flag.
        AppSession.checkContractAccount(requireContext(), this, false) { opened -> setContractAccountOpened(opened) }
    }

    /**
     * The fragment outlives its view, so both bindings are dropped here, and all later view calls
     * find null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        actionBar = null
    }

    /** Shows the domain ping state in the notice bar, as the spot tab does. */
    fun showNoticeForStatus(status: Int) {
        // While the maintenance screen is showing, the notice bar is left as it is.
        if (MaintenanceManager.getInstance().isShowing()) return
        // With no view there is no bar to update, so the status is dropped.
        val statusView = binding?.noticeStatus ?: return
        val hostActivity = getActivity()
        // Only a StatusBarBindingActivity host gets the status bound; with any other host nothing
        // is shown.
        if (hostActivity is StatusBarBindingActivity<*, *>) {
            NetStateViewBinder.bind(status, statusView, hostActivity)
        }
    }

    /**
     * Created along with the fragment, so it exists before onViewCreated hands it to the
     * container.
     */
    private val tradeCallback = object : FuturesTransListAdapter.FuturesTradeCallback {
        override fun onTrackEntrustConfirm(params: FuturesTrackEntrustParamsEntity) {
            presenter?.submitTrackOrder(params)
        }

        // A limit order that needs confirming is not sent here. It waits in pendingConfirmOrder
        // until the confirm dialog's result arrives in onCreate.
        override fun onLimitEntrustConfirm(params: FuturesLimitEntrustParamsEntity, responseParams: TransactionConfirmEntity, asticker: FuturesTickerEntity?) {
            showTransactionConfirm(params, responseParams, asticker)
        }

        override fun onPlanEntrustConfirm(futuresPlanEntrustParams: FuturesPlanEntrustParamsEntity) {
            presenter?.submitPlanOrder(futuresPlanEntrustParams)
        }

        // This path submits at once, without the confirm dialog.
        override fun onLimitEntrustSubmit(futuresLimitEntrustParams: FuturesLimitEntrustParamsEntity, apiSymbolTicker: FuturesTickerEntity?) {
            presenter?.submitLimitOrder(futuresLimitEntrustParams, false)
        }

        override fun onFundingRateLoaded(response: FundingRateEntity?) {}
        // After a successful order only the limit-order list is reloaded here.
        override fun onEntrustSuccess() { presenter?.loadLimitEntrusts(false) }
        override fun onPricePrecisionChanged(pricePrecision: Int) {}
        override fun onShowCategoryList(apiMarketSymbol: FuturesMarketSymbolEntity?, categoryData: List<SimpleDisplayItem>?, key: String?) {}
        override fun onAssetsRefresh() { presenter?.loadAssets(false) }
        override fun onPositionsRefresh() { presenter?.loadHoldPositions(false) }
        override fun onMarketSymbolLoaded(apiMarketSymbol: FuturesMarketSymbolEntity?) {}
        override fun onMarketSymbolChanged(apiMarketSymbol: FuturesMarketSymbolEntity?) {}
        override fun onVolumePrecisionChanged(volumePrecision: Int, buySellPricePrecision: Int) {}
        override fun onEntrustPricePrecisionChanged(pricePrecision: Int, buySellPricePrecision: Int) {}
        override fun onEstLiqPriceParamsChanged(liqPriceParams: FuturesEstLiqPriceParamsEntity?) {}
        override fun onOpenTypeChanged(apiMarketSymbol: FuturesMarketSymbolEntity?, openType: Int) {}
        override fun onTriggerPricePrecisionChanged(pricePrecision: Int, buySellPricePrecision: Int, isStopPrice: Boolean) {}
        override fun onDepthChanged(apiMarketSymbol: FuturesMarketSymbolEntity?, apiSymbolTicker: FuturesTickerEntity?, depth: Int) {}
        override fun onTickerRefresh() { refreshTicker() }
        // Stores the leverage and refreshes the panel's leverage display.
        override fun onLeverageChanged(leverage: Int) { updateLeverageLabel(leverage) }
        override fun onLoginRequired() { LoginHelper.newInstance().openLogin(requireContext()) }
        override fun onOrdersRefresh() { presenter?.loadLimitEntrusts(false) }
        // Clears the form through the panel command "CLEAR_INPUT_INFO".
        override fun onTradeReset() { clearOrderInputs() }
        // The key names a resource string, looked up through ResourceStrings before it is shown.
        override fun onShowTips(key: String?) { showMessage(ResourceStrings.getString(key)) }
        override fun onDismissLoading() { hideLoading() }
        override fun onOpenContractAccount() { presenter?.createContractAccount() }
        override fun onInsufficientBalance(apiMarketSymbol: FuturesMarketSymbolEntity?) {
            // The transfer is offered with the spot balance of the contract's settle coin.
            apiMarketSymbol?.settleCoin?.let { presenter?.loadTransferBalance(it) }
        }
        override fun onFundingRateClick(fundingRate: FundingRateEntity?) {}
        override fun onFundingCountdownFinished() { presenter?.loadFundingRate() }
        override fun onGuideStepOneFinished() {}
        override fun onGuideStepThreeFinished() {}
        override fun onTradeClick() {}
        // Starts the same pull-down refresh as the refresh layout.
        override fun onRefresh() { presenter?.startPullDownRefresh() }
        // A null symbol is dropped. Otherwise the pair opens under the tab key the presenter
        // already has selected.
        override fun onSymbolSelected(symbol: String?) { if (symbol != null) openSymbol(symbol, presenter?.getSelectedTabKey()) }
        override fun onEntrustIntroClick(orderType: Int) {}
        override fun onViewRiskLimit() {}
        override fun onRiskLimitTipShown() {}
        override fun onRiskLimitActionClick(apiMarketSymbol: FuturesMarketSymbolEntity?) {}
        // The panel's tab becomes the dialog type and its position side becomes the open type; see
        // openLeverageDialog for how they choose the dialog.
        override fun onPositionSettingClick(tab: Int, positionSide: Int, fromTrade: Boolean) { openLeverageDialog(tab, positionSide) }
        // The order type is kept for getOrderMode.
        override fun onTradeSideChanged(positionSide: Int, orderType: Int) { orderMode = orderType }
        override fun onUnitClick(apiMarketSymbol: FuturesMarketSymbolEntity?, apiSymbolTicker: FuturesTickerEntity?, orderType: Int) {}
        override fun onDepthPositionTypeClick(apiMarketSymbol: FuturesMarketSymbolEntity?, depthPositionType: Int) {}
        override fun onLimitEntrustTypeClick(limitEntrustType: Int) {}
        override fun onBuyHintClick() {}
    }

    /**
     * Handles the tab strip and list header above the pager.
     */
    private val listTabListener = object : FuturesHoldPositionTabView.Listener {
        override fun onTabSelected(position: Int) {
            // Moves to the page without animation. The resulting onPageSelected selects the same
            // tab again.
            binding?.pager?.setCurrentItem(position, false)
            // The current-orders list loads the tab it shows when it is opened.
            if (position == 1) sharedViewModel.planStateEvent.value = null
        }
        override fun onHidePairsChanged(mode: Int) {
            // Mode 0 means the current pair only, as onCancelEntrustSelected shows. The mode is
            // stored in the shared view model so the lists read the same filter, and the null
            // plan-state post makes them load again.
            sharedViewModel.showOtherTradePairMode = mode
            sharedViewModel.planStateEvent.value = null
        }
        override fun onAssetsHiddenChanged(hidden: Boolean) {}
        override fun onInfoClick() {}
        override fun onInfoIconClick() {}
        override fun onHeaderClick() {}
        override fun onCancelEntrustSelected(type: Int, isFromToolbar: Boolean) {
            // In mode 0 only the current symbol's orders are cancelled. Any other mode passes null
            // for the symbol.
            presenter?.cancelAllOrders(type, if (sharedViewModel.showOtherTradePairMode == 0) symbol else null)
        }
        // Closes every position through the presenter once the user has confirmed.
        override fun onCloseAllConfirmed() { presenter?.closeAllPositions() }
        /** The total PnL title explains the figure, as the close-all dialog words it. */
        override fun onPnlClick() {
            // The title and bottom-action modes are set to 1, and the single positive button only
            // closes the tip.
            val tip = BottomDialogBuilder().setTitle(ResourceStrings.getString("ob_contract_total_pnl")).setTitleMode(1)
                .setBottomActionMode(1).setPositive(ResourceStrings.getString("ob_i_ready_know"))
            // The body text goes in through the builder's bundle under "arg_message" rather than
            // through a setter.
            tip.bundle.putString("arg_message", ResourceStrings.getString("ob_contract_total_pnl_desc"))
            SimpleBottomDialog.show(childFragmentManager, tip)
        }
        override fun onSortToggle(hidePairsMode: Boolean) {}
        // Toggles between the two modes: 0 becomes 1, and any other value, such as 2, becomes 0.
        override fun onFilterClick() { onHidePairsChanged(if (sharedViewModel.showOtherTradePairMode == 0) 1 else 0) }
    }

    /** Puts the cached position and order counts, and the presenter's voucher count, into the tab titles. */
    private fun refreshListCounts() {
        // With no view there are no tabs to update.
        val data = binding?.tradeContainer?.getData() ?: return
        // Each count is the size of ContractDataCache's current list, so the titles match whatever
        // the cache last received.
        data.setHoldPositionCount(ContractDataCache.getHoldingPositions().size)
        data.setLimitEntrustCount(ContractDataCache.getActiveEntrusts().size)
        data.setTpSlCount(ContractDataCache.getActiveStopOrders().size)
        data.setPlanEntrustCount(ContractDataCache.getActivePlanOrders().size)
        data.setTrackEntrustCount(ContractDataCache.getActiveTrackOrders().size)
        // The voucher count is 0 when there is no presenter.
        data.setVoucherCount(presenter?.getVoucherCount() ?: 0)
        // The tab strip receives the same panel item, now carrying the counts.
        binding?.holdPositionTab?.setData(data)
    }

    /**
     * Puts the presenter's current contract data into the panel's item, then hands the panel the
     * command that names what changed.
     */
    private fun updatePanel(command: String) {
        // Needs both the view and the presenter; if either is missing, nothing is updated.
        val container = binding?.tradeContainer ?: return
        val p = presenter ?: return
        // The container's own item is changed in place, so the command below re-reads it.
        val data = container.getData()
        data.setSymbol(symbol)
        data.setContractSymbolEntity(p.getCurrentSymbolEntity())
        data.setContractSymbolDetailEntity(p.getSymbolDetail())
        // Each side's margin mode and leverage: the ones the user last chose for this contract.
        p.getSymbolDetail()?.let { detail ->
            data.setLongOpenPosition(detail.defaultLongOpenPosition)
            // The panel item holds leverages as strings, so a default leverage of 20 is stored as
            // "20".
            data.setLongLeverage(detail.defaultLongLeverage.toString())
            data.setShortOpenPosition(detail.defaultShortOpenPosition)
            data.setShortLeverage(detail.defaultShortLeverage.toString())
            data.setOneWayOpenPosition(detail.defaultOneWayOpenPosition)
            data.setOneWayLeverage(detail.defaultOneWayLeverage.toString())
        }
        data.setTickerEntity(p.getTicker())
        data.setAssetEntity(p.getCurrentAsset())
        data.setFundingRateEntity(p.getFundingRate())
        // Each caller chooses the command, and the panel updates the part it names from the item
        // filled above.
        container.updateTradeStatus(command)
    }

    // The presenter's calls on the view.

    override fun openSymbol(symbol: String, tabKey: String?) {
        // The selected tab key is kept, and the tab's symbol is saved only when a key is given.
        val p = presenter ?: return
        p.setSelectedTabKey(tabKey)
        if (tabKey != null) p.saveTabSymbol(tabKey, symbol)
        // The current symbol is loaded before the switch, which passes the name that is shown now.
        p.loadCurrentSymbol()
        p.setCurrentContractSymbol(symbol, symbolDisplayName)
    }

    override fun setSymbol(symbol: String?) {
        this.symbol = symbol
        // The shared view model stores "" for a null symbol.
        sharedViewModel.contractSymbol = symbol ?: ""
    }
    override fun setSymbolDisplayName(displayName: String?) {
        symbolDisplayName = displayName
        showSymbolName(displayName)
    }
    /**
     * A symbol switch refreshes the panel with the contract-detail command.
     */
    override fun onSymbolSwitched() { updatePanel("UPDATE_CONTRACT_DETAIL") }

    // The trade side lives in the panel's item: long or short in one-way mode, open or close in
    // hedge mode.
    override fun getOneWayTradeType(): Int = binding!!.tradeContainer.getData().getOneWayLongOrShort()
    override fun setOneWayTradeType(tradeType: Int?) { binding!!.tradeContainer.getData().setOneWayLongOrShort(tradeType!!) }
    override fun getHedgeTradeType(): Int = binding!!.tradeContainer.getData().getTwoWayOpenOrClose()
    override fun setHedgeTradeType(tradeType: Int?) { binding!!.tradeContainer.getData().setTwoWayOpenOrClose(tradeType!!) }
    override fun finishRefresh() { binding?.refreshLayout?.finishRefresh() }
    /**
     * Turns the pull-down gesture on or off.
     */
    override fun setAutoRefresh(bool: Boolean) { binding?.refreshLayout?.setEnableRefresh(bool) }
    override fun setAssessVisibility(visibility: Int) { updatePanel("UPDATE_COUNTDOWN_VIEW_VISIBILITY") }
    override fun updateSlippageSwitch(value: String?) { updatePanel("UPDATE_MAX_SLIPPAGE") }
    override fun showSlippage(slippage: String?) { updatePanel("UPDATE_MAX_SLIPPAGE") }
    override fun showMaxSlippage(slippage: String?) { updatePanel("UPDATE_MAX_SLIPPAGE") }
    override fun onLeverageModeChanged() { updatePanel("UPDATE_LEVERAGE_MODE") }
    override fun onPositionModeChanged() { updatePanel("UPDATE_TRADE_VIEW_SIDE") }
    /** The side's new margin mode and leverage become the contract's defaults that the form shows and sends. */
    override fun onLeverageAltered(positionType: Int, openType: Int, leverage: Int) {
        presenter?.getSymbolDetail()?.let { detail ->
            if (positionType == 2) {
                detail.defaultShortOpenPosition = openType
                detail.defaultShortLeverage = leverage
            } else {
                detail.defaultLongOpenPosition = openType
                detail.defaultLongLeverage = leverage
                detail.defaultOneWayOpenPosition = openType
                detail.defaultOneWayLeverage = leverage
            }
        }
        // The panel is refreshed with "UPDATE_LEVERAGE_INFO", and updatePanel copies the new
        // defaults into the item first.
        updateLeverageLabel(leverage)
    }
    /** The leverage the form shows again, as the presenter last had it. */
    override fun onAlterLeverageFailed() { updatePanel("UPDATE_LEVERAGE_INFO") }
    override fun onFreezeSwitchChanged() {}
    override fun onFundingRateLoaded() { updatePanel("UPDATE_FUNDING_RATE") }
    override fun onDepthStepsChanged() { updatePanel("DEPTH_POSITION_GEAR_VALUE_CHANGED") }
    override fun refreshDepthSteps() { updatePanel("DEPTH_POSITION_TYPE_CHANGED") }
    override fun onHttpRequestExecuted() {}
    /**
     * A newly created contract account has a balance to show, so the assets are loaded again.
     */
    override fun onContractAccountCreated() { presenter?.loadAssets(false) }
    override fun setContractAccountOpened(opened: Boolean) { binding?.tradeContainer?.getData()?.setOpenContractAccount(opened) }
    override fun setContractAddressVisible(visible: Boolean) {}
    /**
     * Clears the trade panel's data directly, without going through updatePanel.
     */
    override fun clearTradeData() { binding?.tradeContainer?.clearTrade() }
    override fun clearOrderInputs() { updatePanel("CLEAR_INPUT_INFO") }
    override fun resetTradePanel() { updatePanel("RESET_UI") }
    override fun hideRiskTips() {}
    override fun showRiskTips(tipsData: SymbolRiskTips?) {}
    override fun refreshEstLiqPrice() { updatePanel("UPDATE_LIQUIDATION_PRICE") }
    override fun updatePositionLiqPrice(entity: LiquidatePriceEntity?) { updatePanel("UPDATE_LIQUIDATION_PRICE") }
    override fun updateOrderLiqPrice(entity: LiquidatePriceEntity?) { updatePanel("UPDATE_LIQUIDATION_PRICE") }
    override fun refreshFloatingPnl() {}
    override fun refreshAssets() { updatePanel("UPDATE_ASSET_INFO") }
    override fun refreshLimitEntrusts() { updatePanel("UPDATE_ENTRUST") }
    override fun refreshStopOrders() { updatePanel("UPDATE_ENTRUST") }
    /** The current-orders list reloads when the changed tab (0 limit, 1 TP/SL, 2 plan, 3 trailing) is the one it shows. */
    override fun refreshEntrustTab(tab: Int) {
        // The panel, the tab counts and the lists are all refreshed. The tab number is posted so
        // the current-orders list can compare it with the tab it shows.
        updatePanel("UPDATE_ENTRUST")
        refreshListCounts()
        sharedViewModel.planStateEvent.value = tab
    }
    override fun refreshRiskLimit() { updatePanel("UPDATE_RISK_LIMIT_MAX_VOL_INFO") }
    override fun refreshLeverageRiskLimit() { updatePanel("UPDATE_RISK_LIMIT_MAX_VOL_INFO") }
    override fun refreshVoucherCount() { refreshListCounts() }
    override fun refreshVoucherEntry() {}
    override fun refreshFairPrice() { updatePanel("UPDATE_MARKET_PRICE") }
    /** Error 6011 on submit: a captcha lifts the order verification, and the user submits again. */
    override fun showOrderVerify() {
        // The captcha token is handed to the presenter to lift the verification, and the order is
        // not resubmitted automatically.
        GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER.type, { _, token ->
            presenter?.removeSubmitOrderVerify(token)
        }, "", "", "", true)
    }
    override fun onOrderSubmitted() { clearOrderInputs() }
    override fun closeOrderPanel() {}
    override fun showCloseAllForbidden(message: String?) { showMessage(message) }
    override fun showReversePositionResult(title: String?, message: String?) { showMessage(message) }
    override fun showTransferAvailable(available: String?, scale: Int) {
        // Without a symbol detail there is no settle coin, so no dialog is shown.
        val coin = presenter?.getSymbolDetail()?.settleCoin ?: return
        // The tag is the same string as the result key the transfer listener waits on in onCreate.
        FuturesTransferBottomDialog.newInstance(available, coin, scale).show(childFragmentManager, "ContractTransferBottomDialog")
    }
    /**
     * When there is nothing to transfer, the deposit page opens for the coin, or for "USDT" when
     * none is given.
     */
    override fun showTransferEmpty(currency: String?) { FlutterNavigator.openDepositHome(currency ?: "USDT") }

    override fun showTransactionConfirm(params: FuturesLimitEntrustParamsEntity, transactionConfirmEntity: TransactionConfirmEntity, futuresTickerEntity: FuturesTickerEntity?) {
        // A newer confirm replaces any order still waiting. The dialog tag is the same string as
        // the result key of the confirm listener in onCreate.
        pendingConfirmOrder = params
        FuturesTransactionConfirmDialog.newInstance(transactionConfirmEntity, false)
            .show(childFragmentManager, "transactionConfirmDialog")
    }

    override fun updateDepthList(asks: List<FuturesDepthItemEntity>?, bids: List<FuturesDepthItemEntity>?) {
        // With no view the depth data is dropped.
        val data = binding?.tradeContainer?.getData() ?: return
        data.setAsks(asks)
        data.setBids(bids)
        // The asks and bids are stored before the depth command, so the panel draws the new book.
        updatePanel("UPDATE_DEPTH")
    }
    override fun showNoPositionView() {}
    override fun showHoldPosition(futuresHoldPositionEntity: FuturesHoldPositionEntity?) { updatePanel("UPDATE_POSITION") }
    /** Also the presenter's refresh after an order, close or leverage change: the account's lists and balance are loaded again. */
    override fun updatePositionMode(positionMode: Int) {
        // The lists and balance are reloaded first, and then the panel's trade side is refreshed.
        reloadAccountData()
        updatePanel("UPDATE_TRADE_VIEW_SIDE")
    }

    private fun reloadAccountData() {
        // Without a user token there is no private data, so nothing is loaded.
        if (!AppSession.hasUserToken()) return
        presenter?.loadHoldPositions(false)
        presenter?.loadLimitEntrusts(false)
        presenter?.loadStopOrders(false)
        presenter?.loadAssets(false)
    }
    override fun clearHoldPosition() {}
    override fun setCloseAllEnabled(enabled: Boolean) {
        // Also updates the counts, because the tab strip reads its data from this same panel item.
        binding?.tradeContainer?.getData()?.setShowCloseAllView(enabled)
        refreshListCounts()
    }
    /** The futures poster of ShareActivity, with the position's figures. */
    override fun showPositionShare(entity: FuturesPositionShareInfo?) {
        // A null share is dropped, and nothing starts once the fragment is detached, because
        // requireContext needs it attached.
        if (entity != null && isAdded) ShareActivity.start(requireContext(), entity)
    }
    override fun dismissShareDialog() {}
    override fun refreshPositionList() {
        updatePanel("UPDATE_POSITION")
        refreshListCounts()
        // The saved sort type defaults to 1 when none is stored.
        val sortType = CacheManager.getKeyValueCache().getInt("sf_contract_position_sort_type", 1)
        // The shared view model gets the cached positions as a freshly built list, paired with
        // false.
        sharedViewModel.orderListEvent.value = Pair(ContractDataCache.buildPositionBoList(ContractDataCache.getHoldingPositions(), sortType, 1), false)
    }
    override fun showLiquidatePrice(liquidatePriceEntity: LiquidatePriceEntity?) { updatePanel("UPDATE_LIQUIDATION_PRICE") }
    override fun refreshTicker() { updatePanel("UPDATE_TICKER") }
    override fun showTransferResult(title: String?, message: String?) { showMessage(message) }
    override fun showAddressCopied(address: String?) {}
    override fun resetAddress() {}
    override fun showEmptyTransferTip() {}
    override fun updateLeverageLabel(leverage: Int) {
        // Keeps the value for getCurrentLeverage and then redraws the panel's leverage display.
        this.leverage = leverage
        updatePanel("UPDATE_LEVERAGE_INFO")
    }
    /**
     * The form's margin-mode (1) and leverage (2) buttons, as the quick-order dialog opens them: in
     * the default order type, the margin dialog for 1 and the leverage dialog otherwise, both on
     * the long side's (1) choice, which they edit; else the dialog that edits both sides.
     */
    private fun openLeverageDialog(type: Int, openType: Int) {
        val detail = presenter?.getSymbolDetail() ?: return
        // A suspended contract opens no dialog and only shows the closed message.
        if (detail.isSuspend) {
            showMessage(ResourceStrings.getString("ob_contract_this_trade_already_close"))
            return
        }
        when {
            // The advance dialog takes the short side's margin mode and leverage first and the
            // long side's second, together with the tapped type and open type.
            !ContractDataCache.usesDefaultPlaceOrderType() -> BottomAdvanceAdjustLeverageDialog(detail.defaultShortOpenPosition,
                detail.defaultShortLeverage, detail.defaultLongOpenPosition, detail.defaultLongLeverage, type, openType, true, detail)
                .show(childFragmentManager, "BottomAdvanceAdjustLeverageDialog")
            // Tag "BottomSimpleMarginBottomDialog" matches a result key registered in onCreate,
            // and so do the two other tags here.
            openType == 1 -> BottomSimpleMarginBottomDialog.newInstance(detail.defaultLongOpenPosition, detail.defaultLongLeverage, 1, openType, true, detail)
                .show(childFragmentManager, "BottomSimpleMarginBottomDialog")
            else -> BottomSimpleAdjustLeverageDialog(detail.defaultLongOpenPosition, detail.defaultLongLeverage, 1, openType, true, detail)
                .show(childFragmentManager, "BottomSimpleAdjustLeverageDialog")
        }
    }
    /**
     * Enables or disables the lever view inside the trade container; if the view or the container
     * is missing, nothing changes.
     */
    override fun setLeverageEnabled(enabled: Boolean) { binding?.tradeContainer?.findViewById<View>(R.id.view_lever)?.isEnabled = enabled }
    override fun updateStepIndexes(selectedIndex: Int, previousIndex: Int, numberOfSteps: Int) {}
    override fun enableSubmitButton() {}
    override fun showEmptyOrders() {}
    override fun showPartialDealDialog(orderData: MarketOrderPartiallyDealDialog.OrderData?) {}
    override fun showMarginWarning(error: String?) { showMessage(error) }
    override fun showOrderErrorMessage(error: String?) { showMessage(error) }
    override fun hideAgreementDialog() {}
    override fun showUserGuide() {}
    override fun setAgreementChecked(checked: Boolean?) {}
    override fun refreshAccountInfo() { updatePanel("UPDATE_ASSET_INFO") }
    override fun showQuantityError(error: String?, requestCode: Int) { showMessage(error) }
    override fun showPairCoin(pairCoin: String?, scale: Int) {}
    override fun showLiquidityPriceRange(text: String?, text1: String?) {}
    override fun showLiquidationTip(tip: String?) {}
    override fun showTradeClosed() {}
    override fun showOrderPreview(orderType: String?, volume: String?, mode: Int) {}
    override fun hideConfirmDialog() {}
    override fun showTradeSuccess() {}
    override fun showLiquidateWarning(liquidateWarning: LiquidatePriceEntity?) {}
    override fun hideLiquidateWarning() {}
    override fun refreshView() {}
    /**
     * Uses the base fragment's loading indicator.
     */
    override fun showProgressView() { showLoading() }
    override fun hideProgressView() { hideLoading() }
    override fun showRiskTip(tip: String?) {}
    override fun showTradingPaused() {}
    override fun showMarketOrderTip() {}
    override fun showLowLiquidity(response: Pair<String, FuturesLiquiditySymbolData>?) {}
    /**
     * Returns the value kept by updateLeverageLabel.
     */
    override fun getCurrentLeverage(): Int = leverage
    /**
     * Changes the presenter's cached symbol detail in place, so later reads of maxLeverage see the
     * new value.
     */
    override fun setMaxLeverage(maxLeverage: Int) { presenter?.getSymbolDetail()?.maxLeverage = maxLeverage }
    override fun setBuyButtonEnabled(active: Boolean) {}
    override fun showFundingCountdown(countdown: Int?) {}
    override fun showMarkPrice(markPrice: String?) { updatePanel("UPDATE_MARKET_PRICE") }
    override fun showSubmitting() {}
    /**
     * Does nothing while actionBar is null; onViewCreated shows the stored name again.
     */
    override fun showSymbolName(symbolName: String?) { actionBar?.fontTextView3?.text = symbolName }
    override fun updateLiquidatePrice(liquidatePriceEntity: LiquidatePriceEntity?) {}
    override fun showSymbolDetail(item: FuturesMarketSymbolDetailEntity?) { updatePanel("UPDATE_CONTRACT_DETAIL") }
    override fun hideSymbolDetail() {}
    override fun showFeeDetails() {}
    override fun hideFeeDetails() {}
    /**
     * Returns the order type last reported by onTradeSideChanged, or 0 before any report.
     */
    override fun getOrderMode(): Int = orderMode
    override fun showSlippageSettings() {}
    override fun hideSlippageSettings() {}
    override fun showFeeRate() {}
    override fun showPositionEmpty() {}
    /**
     * Refreshes the panel with the countdown command.
     */
    override fun showAssessInfo(assessOrDeliveryEntity: AssessOrDeliveryEntity?) { updatePanel("UPDATE_COUNTDOWN_VIEW") }
    override fun hideAssessDialog() {}
    override fun showDeliveryNotice() {}
    override fun showNoAssetHint() {}
    override fun hideOrderList() {}
}
