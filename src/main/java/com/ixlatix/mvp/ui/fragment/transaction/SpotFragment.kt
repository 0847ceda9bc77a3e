/*
 * Runs the spot trading screen. It ties the order form, the depth gear and side pickers, the order
 * and position lists, the delisting and dividend notices and the trading slot to a presenter and
 * three ViewModels. Presenter callbacks arrive through SpotTradeView, write into the shared
 * contentViewData and tabViewData, and hand them to the content and tab holders with a key string
 * for the update. Dialogs answer through fragment result listeners registered once in onCreate,
 * and EventBus subscribers relay app-wide events. onResume reloads the stored pair and restarts
 * subscriptions, onPause clears the order inputs, and onDestroyView releases the view helpers
 * before dropping the binding.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import android.annotation.SuppressLint
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.context.HasAppComponent
import com.github.jalvitra.klinechart.ChartTouchListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.domainmanager.DomainPingManager
import com.ixlatix.app.maintenance.MaintenanceDto
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.spot.trade.SpotBstockDividendDialog
import com.ixlatix.app.spot.trade.SpotCurrentEntrustViewHolder
import com.ixlatix.app.spot.trade.SpotRecurringStrategyViewModel
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.spot.trade.SpotViewModel
import com.ixlatix.app.spot.trade.delistnotify.DelistNotifyState
import com.ixlatix.app.spot.trade.delistnotify.SpotDelistNotifyViewModel
import com.ixlatix.app.trade.slot.TradeTopEndView
import com.ixlatix.app.trade.slot.TradingSlotView
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DialogUtils
import com.ixlatix.app.utils.GeetestUtils
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.DateUtils
import app.common.TimeUtils
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSpotBinding
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeMarketEntrustParamsEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeTriggerEntrustParamsEntity
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity
import com.ixlatix.mvp.model.entity.transaction.SpotContentViewData
import com.ixlatix.mvp.model.entity.transaction.SpotContinueMarketOrderData
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.mvp.model.entity.transaction.SpotTabViewData
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.ixlatix.mvp.ui.widget.bottomsheet.CoinRiskWarningBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.InsufficientBalanceDialog
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderCanceledDialog
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.ExchangeNotificationDialog
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo
import com.ixlatix.mvp.ui.widget.dialog.trade.EntrustTipsDialog
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderEditFailDialog
import com.ixlatix.mvp.ui.widget.dialog.trade.PositionGearSelectData
import com.ixlatix.mvp.ui.widget.dialog.trade.PositionTypeSelectData
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotOrderEditDialog
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotPositionAvgPriceEditDialog
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotUpDownAlertDialog
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView
import com.ixlatix.mvp.ui.widget.item.DepthView
import com.ixlatix.mvvm.net.response.TradingSlotDto
import com.ixlatix.mvvm.repo.TradePreferences
import com.ixlatix.mvvm.spot.trade.dialog.SpotCancelOrderConfirmDialog
import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog
import com.ixlatix.uicomponents.widget.NoticeStatusView
import com.ixlatix.utilslib.TradeCompare
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.di5.AppComponent
import builder.MessageDialogBuilder
import app.di.transaction.DaggerSpotComponent
import app.di4.SpotModule
import kotlinx.coroutines.flow.collectLatest
import maintenance.MaintenanceManager
import app.spot.SpotTradePresenter as SpotMarqueeHelper
import app.belbenex.BelbeNexGuide
import app.belbenex.BelbeNexViewController
import app.navigation.FlutterNavigator
import app.wellalor.NetStateViewBinder
import org.simple.eventbus.Subscriber
import app.mvp.contract.SpotTradeView
import app.spot.actionbar.CoinExchangeContentHolder
import app.spot.actionbar.SpotActionBarPresenter
import app.spot.actionbar.SpotTabViewHolder
import appbar.AppBarStickyHelper
import appbar.SoftKeyboardHelper
import app.spot.ui.SpotTabsAdapter
import holder.SpotPositionViewHolder
import app.kline.SpotTradePresenter
import app.ui.helpers.setTextFromKey
import app.ui.helpers.bindClick as setOnSingleClickListener
import views.hide
import views.show

/**
 * Acts as the SpotTradeView for SpotTradePresenter, which Dagger injects. Most presenter calls use
 * !!, so they assume injectComponent has already run.
 */
class SpotFragment : BaseFragment<SpotTradePresenter?>(), SpotTradeView {

    /**
     * Set in onCreateBindingView and cleared at the end of onDestroyView. Helpers that read it
     * return early once it is null.
     */
    internal var binding: FragmentSpotBinding? = null
    /**
     * Created at the start of onCreate, because parseArguments and observeViewModel, which run
     * after them there, use these ViewModels.
     */
    private lateinit var spotViewModel: SpotViewModel
    private lateinit var recurringStrategyViewModel: SpotRecurringStrategyViewModel
    private lateinit var delistNotifyViewModel: SpotDelistNotifyViewModel

    /**
     * Shared mutable models built in initData. Presenter callbacks write fields into them and then
     * push them to the content and tab holders with an update key.
     */
    private lateinit var contentViewData: SpotContentViewData
    private lateinit var tabViewData: SpotTabViewData
    private var viewPager: ViewPager2? = null
    private var loadingDialog: LoadingProgressDialog? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var appBarHelper: AppBarStickyHelper? = null
    private var tabHelper: SoftKeyboardHelper? = null
    private var topBackgroundView: View? = null
    private var scrollToTopButton: ImageView? = null
    private var tradingSlotView: TradingSlotView? = null
    private var tradeTopEndView: TradeTopEndView? = null
    private var noticeStatusView: NoticeStatusView? = null
    private var currentSymbol: String? = null
    /**
     * 0 shows open orders and 1 shows assets and positions. It is set from the bottom tab and read
     * by applyTradeModeInternal.
     */
    private var positionType = 0
    /**
     * Holds "type_news_coin" or "type_assess" while showSymbol runs a countdown, and becomes empty
     * when the countdown is hidden. openCountdownDetail reacts only to the assess value.
     */
    private var countdownType: String? = null
    private var symbolDisplayName: String? = null
    private var exchangeNotificationDialog: ExchangeNotificationDialog? = null
    private var priceViewHelper: SpotActionBarPresenter? = null
    private var contentHelper: CoinExchangeContentHolder? = null
    private var tabHolder: SpotTabViewHolder? = null
    private var pagerAdapter: SpotTabsAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var positionCallback: SpotPositionViewHolder.PositionListener? = null
    private var orderCallback: SpotCurrentEntrustViewHolder.EntrustCallback? = null
    /**
     * True while the app bar is offset from its top position. showGuide skips the guide in that
     * state.
     */
    private var isAppBarScrolled = false
    /**
     * Main-looper handler for the delayed work posted in onResume. onDestroy removes all of its
     * callbacks.
     */
    private var mainHandler: Handler? = null
    private var floatingMsgHelper: SpotMarqueeHelper? = null
    private var listHelper: BelbeNexViewController? = null

    /**
     * Becomes true once depth data arrives and is never reset in this class.
     */
    private var hasDepthData = false
    /**
     * Symbol of the delisting notice now on screen, used to avoid opening the same notice twice.
     * It is cleared when that dialog is dismissed or removed.
     */
    private var pendingDelistSymbol: String? = null
    /**
     * Set in onPause and consumed by refreshRecurringStrategy on the next resume.
     */
    private var isPaused = false
    /**
     * Reported through isSwitchEnabled. showExchangePop turns it off after showing its dialog.
     * onResume and a pair change in loadDefaultSymbol turn it back on.
     */
    private var exchangeNotificationAllowed = true


    /**
     * Attaches the tab mediator only once the pager, its adapter and tabViewData all exist. Both
     * initData and bindViews call it, so whichever of them runs last does the work.
     */
    private fun tryInitTabs() {
        if (viewPager != null && pagerAdapter != null && ::tabViewData.isInitialized) {
            attachTabMediator()
            bindTabData()
        }
    }

    fun isPageResumed(): Boolean {
        return isResumed()
    }

    fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun isLifecycleLogEnabled(): Boolean {
        return true
    }

    /**
     * Builds the view models, then binds them to the holders through null-safe calls. Nothing is
     * bound if bindViews has not created the holders yet, and tryInitTabs waits in the same way.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initContentViewData()

        contentHelper?.bindData(this.contentViewData)
        tabHolder?.bindData(this.tabViewData)
        tryInitTabs()
    }

    override fun getRootView(): View? = view

    /**
     * Creates the loading dialog against the host activity, then lets Dagger fill this fragment.
     * SpotModule receives the fragment as its view.
     */
    override fun injectComponent(appComponent: AppComponent?) {
        this.loadingDialog = LoadingProgressDialog(this.hostActivity)
        DaggerSpotComponent.builder().setAppModule(appComponent).setSpotModule(SpotModule(this)).build().inject(this)
    }

    /**
     * The result listeners and LiveData observers registered here use the fragment lifecycle, not
     * the view lifecycle, so they keep working across view recreation. The handler is created last
     * and is used only from onResume onward.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spotViewModel = ViewModelProvider(this).get(SpotViewModel::class.java)
        recurringStrategyViewModel = ViewModelProvider(this).get(SpotRecurringStrategyViewModel::class.java)
        delistNotifyViewModel = ViewModelProvider(this).get(SpotDelistNotifyViewModel::class.java)
        parseArguments()
        registerResultListener()
        observeViewModel()
        mainHandler = Handler(Looper.getMainLooper())
    }


    /**
     * Sets up the delisting countdown row and starts three collectors on the view lifecycle:
     * countdown state, notify events and expiry events. It returns before starting any collector
     * when the binding is gone.
     */
    private fun initDelistNotifyUi() {
        val b = binding ?: return
        val delistView = b.contentBinding.countdownV2
        delistView.setDashLineViewVisible(View.VISIBLE)
        delistView.setTitle(ResourceStrings.getString("ob_exchange_symbol_delist_time_app"))
        // A tap asks the ViewModel to notify about the current item, and that event reaches the
        // notifyEvents collector below.
        delistView.setOnClickListener {
            delistNotifyViewModel.notifyCurrentItem()
        }

        // Each flow gets its own launch, because a collect suspends until cancelled and would
        // block any collector placed after it in the same block.
        viewLifecycleOwner.launchWhenStarted {
            collectCountdown(delistNotifyViewModel.uiState, delistView)
        }

        viewLifecycleOwner.launchWhenStarted {
            collectDelistNotify(delistNotifyViewModel.notifyEvents)
        }

        viewLifecycleOwner.launchWhenStarted {
            collectDelistComplete(delistNotifyViewModel.expiredEvents)
        }
    }

    /**
     * Clears the remembered symbol before dismissing, so a later notice for the same pair is not
     * filtered out.
     */
    internal fun removeDelistNotifyDialog() {
        pendingDelistSymbol = null
        val existing = childFragmentManager.findFragmentByTag(DELIST_NOTIFY_DIALOG_TAG) as? DialogFragment
        existing?.dismissAllowingStateLoss()
    }

    /**
     * Keeps at most one delisting notice on screen. It returns when the page is not resumed or not
     * visible, or when the notice for this symbol is already up. A notice for another pair under
     * the same tag is dismissed first.
     */
    internal fun showDelistDialog(ui: DelistNotifyState) {
        if (!isResumed || !isPageVisible) return
        // The same notice is already on screen
        if (pendingDelistSymbol == ui.symbol) return
        val existing = childFragmentManager.findFragmentByTag(DELIST_NOTIFY_DIALOG_TAG) as? DialogFragment
        existing?.dismissAllowingStateLoss()

        SimpleConfirmDialog.Builder()
            .setTitle(ui.title)
            .setContentText(ui.content)
            .setContentGravity(Gravity.START)
            .setCancelable(true)
            .setPositiveText(ResourceStrings.getString("ob_i_ready_know"))
            .setPositiveListener { dialog -> dialog?.dismissAllowingStateLoss() }
            .setDismissListener { pendingDelistSymbol = null }
            .build()
            .show(childFragmentManager, DELIST_NOTIFY_DIALOG_TAG)
        // Recorded after show, so the guard above catches repeats. The dismiss listener resets it,
        // which lets the same symbol be shown again later.
        pendingDelistSymbol = ui.symbol
    }

    /**
     * Binds the dividend banner texts and its click only when the view exists. It starts
     * collecting selectedDividend in either case, so the banner follows the selected item.
     */
    private fun initBstockDividendUi() {
        val b = binding
        if (b != null) {
            val content = b.contentBinding
            content.firstText.setTextFromKey("ob_spot_bstock_dividend_banner_title")
            content.secondText.setTextFromKey("ob_otc_detail")
            content.linearLayoutTwo.setOnSingleClickListener { showBstockDividendDialog() }
        }

        viewLifecycleOwner.launchWhenStarted {
            spotViewModel.selectedDividend.collectLatest { item -> updateBstockDividend(item) }
        }
    }

    /**
     * Opens with the ViewModel's current dividend value and the pair's display alias. Nothing
     * opens when no dividend is selected.
     */
    private fun showBstockDividendDialog() {
        val item = spotViewModel.selectedDividend.value ?: return
        SpotBstockDividendDialog.show(
            childFragmentManager,
            item,
            spotViewModel.marketSymbol?.getDisplayAliasName()
        )
    }

    /**
     * Creates the chart controller before bindViews, because setupCallbacks attaches a touch
     * listener to it. It then collects domain ping levels on the view lifecycle and passes each
     * one to showPingResult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listHelper = BelbeNexViewController(view, false)
        bindViews(view)
        setupCallbacks()

        viewLifecycleOwner.launchWhenStarted {
            DomainPingManager.spotLevelFlow.collectLatest { pingResult ->
                showPingResult(pingResult)
            }
        }
    }


    /**
     * Reads the launch arguments. A non-empty "symbol" is saved as the spot symbol, which
     * loadDefaultSymbol reads back on resume if the market list knows it. An "exchangeType" of 0,
     * also the default, selects buying; any other value selects selling.
     */
    private fun parseArguments() {

        if (arguments == null) return

        val symbol = requireArguments().getString("symbol", "")

        if (!TextUtils.isEmpty(symbol)) {
            MarketListManager.getInstance().findSpotSymbol(symbol)
            TradePreferences.getInstance().setCoinExchangeSymbol(symbol)
        }
        val exchangeType = requireArguments().getInt("exchangeType", 0)
        spotViewModel.setBuy(exchangeType == 0)
    }

    /**
     * binding is assigned on the previous line, so the !! in the return cannot fail.
     */
    override fun onCreateBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpotBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * Creates the view helpers, looks up the widgets, and wires pull-to-refresh, app bar tracking,
     * keyboard handling and the tab pager. Each of the six views given to the sticky helper is
     * looked up with !!, so the layout must contain all of them.
     */
    private fun bindViews(root: View) {
        floatingMsgHelper = SpotMarqueeHelper(binding, this, spotViewModel)
        priceViewHelper =
            SpotActionBarPresenter(
                binding!!.actionbarBinding, this, spotViewModel, recurringStrategyViewModel
            )
        contentHelper = CoinExchangeContentHolder(
            requireActivity(), root.findViewById<View>(R.id.ll_spot_content)
        )
        tabHolder = SpotTabViewHolder(root.findViewById<View>(R.id.ll_bottom_layout))
        refreshLayout = root.findViewById(R.id.spot_refresh_layout)

        topBackgroundView = root.findViewById<View>(R.id.view_top_background)

        scrollToTopButton = root.findViewById(R.id.btn_scroll_to_top)

        tradingSlotView = root.findViewById(R.id.slot_trading_slot)

        tradeTopEndView = root.findViewById(R.id.trade_top_end)
        // The top end view is tagged with the page name and redrawn from tradingSlotLiveData. The
        // slot view below is driven separately from tradingSlotDataLiveData in observeViewModel.
        tradeTopEndView?.pageName = "spot"
        spotViewModel.tradingSlotLiveData
            .observe(viewLifecycleOwner) { dto -> this.onTopEndDataChanged(dto) }
        tradingSlotView?.setTrackContext("SPOT")
        tradingSlotView?.listenForConfirm(childFragmentManager, viewLifecycleOwner)
        // The slot's own callback asks the ViewModel to refresh the slot data.
        tradingSlotView?.setupCallbacks { spotViewModel.refreshTradingSlot() }

        noticeStatusView = root.findViewById(R.id.ll_notice_w)

        // A pull reloads delisting state, the dividend, the slot countdown, all presenter data and
        // recurring strategies. The recurring entry is refreshed only for a logged-in user. The
        // spinner stops when dismissDialogs calls finishRefresh.
        refreshLayout?.setOnRefreshListener { _ ->
            delistNotifyViewModel.onPullRefresh()
            spotViewModel.refreshBstockDividend()
            spotViewModel.restartSlotCountdown()
            presenter!!.refreshAll()
            recurringStrategyViewModel.refresh(true)

            if (AppSession.hasUserToken()) {
                recurringStrategyViewModel.refreshRecurringEntry(true)
            }
        }


        appBarLayout = root.findViewById(R.id.appbar)
        // Any non-zero offset counts as scrolled.
        appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                isAppBarScrolled = verticalOffset != 0
            })

        // Initialize AppBar Sticky Helper
        val stickyHelper = AppBarStickyHelper(
            root.findViewById<AppBarLayout>(R.id.appbar)!!,
            root.findViewById<View>(R.id.tl_entrust)!!,
            root.findViewById<View>(R.id.container)!!,
            root.findViewById<View>(R.id.skeleton_container)!!,
            root.findViewById<View>(R.id.ll_bottom_layout)!!,
            root.findViewById<View>(R.id.spot_pager)!!
        )
        // Listeners are attached here and detached in onDestroyView through appBarHelper.
        stickyHelper.attachListeners()
        refreshLayout?.let { stickyHelper.bindRefreshLayout(it) }

        // Initialize SoftKeyboard Helper with AppBar manager
        val keyboardHelper = SoftKeyboardHelper(
            root, root.findViewById<View>(R.id.ll_spot_content)!!, stickyHelper
        )
        // Kept in tabHelper so onPause can report leaving the page and onDestroyView can release
        // it.
        keyboardHelper.bind()
        tabHelper = keyboardHelper
        appBarHelper = stickyHelper

        // The adapter is built from this fragment. tryInitTabs then links the pager to the tab
        // layout if initData has already run.
        val viewPager2 = root.findViewById<ViewPager2>(R.id.spot_pager)!!
        this.pagerAdapter = SpotTabsAdapter(this)
        viewPager2.setAdapter(this.pagerAdapter)
        this.viewPager = viewPager2

        tryInitTabs()

        // Called last because both methods read the binding and start collectors on the view
        // lifecycle, which exists by now.
        initDelistNotifyUi()
        initBstockDividendUi()
    }


    /**
     * Drops updates that arrive after the fragment is detached.
     */
    private fun onTopEndDataChanged(dto: TradingSlotDto?) {
        if (!isAdded) {
            return
        }
        tradeTopEndView?.bindSlot(dto)
    }

    /**
     * Detaches any previous mediator before attaching a new one, so repeated calls from initData
     * and bindViews never leave two mediators on one pager. It returns unchanged when the tab
     * layout or the pager is missing.
     */
    private fun attachTabMediator() {
        val tabLayout = this.tabHolder?.getTabLayout() ?: return
        val vp = this.viewPager ?: return
        this.tabMediator?.detach()
        val mediator = TabLayoutMediator(tabLayout, vp) { tab, position -> this.onTabConfigured(tab, position) }
        mediator.attach()
        this.tabMediator = mediator
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
    }

    private fun bindTabData() {
        if (!::tabViewData.isInitialized) return
        this.tabHolder?.bindData(tabViewData)
    }

    /**
     * Registers the listeners that the content holder, tab holder, list view holders and chart
     * call back into. The order and position callbacks are only stored here; other code fetches
     * them through getOrderCallback and getPositionCallback.
     */
    @SuppressLint("CheckResult")
    private fun setupCallbacks() {
        contentHelper?.setTradeListener(
            object : CoinExchangeContentHolder.OrderActions {
                // Shows the order-type tips for the current side, limited to the types the holder
                // allows.
                override fun setDepthGearOptions(availableTypes: ArrayList<Int>, type: Int) {
                    EntrustTipsDialog.showEntrustTips(
                        childFragmentManager,
                        type,
                        spotViewModel.isBuy(),
                        availableTypes
                    )
                }

                // The choice made in this sheet returns through the "InsufficientBalanceDialog"
                // result listener.
                override fun queryBalance(coin: String?) {
                    InsufficientBalanceDialog.show(childFragmentManager, coin)
                }


                // Order placement goes straight to the presenter. Its outcome comes back through
                // the SpotTradeView callbacks further down.
                override fun placeLimitEntrust(paramsEntity: CoinExchangeLimitEntrustParamsEntity) {
                    presenter!!.requestLimitOrder(paramsEntity)
                }

                override fun placeMarketEntrust(paramsEntity: CoinExchangeMarketEntrustParamsEntity) {
                    presenter!!.requestMarketOrder(paramsEntity)
                }

                // Returns the presenter's computed total synchronously, so the holder can display
                // it right away.
                override fun estimateTotal(
                    price: String?,
                    amount: String?,
                    currency: String?,
                    market: String?,
                ): String? {
                    return presenter!!.calculateAmount(
                        price,
                        amount,
                        currency,
                        market
                    )
                }

                // H5 urls open with an extra_is_h5 flag in the extras. Other urls open plainly.
                // Both use an empty title.
                override fun openRiskPage(url: String?, isH5: Boolean) {
                    if (isH5) {
                        val extras = Bundle()
                        extras.putBoolean("extra_is_h5", true)
                        WebActivity.startWithConf(
                            this@SpotFragment.getActivity(),
                            "",
                            url,
                            null,
                            extras
                        )
                    } else {
                        WebActivity.start(
                            this@SpotFragment.getActivity(), "", url
                        )
                    }
                }

                override fun placeTriggerEntrust(paramsEntity: CoinExchangeTriggerEntrustParamsEntity) {
                    presenter!!.requestTriggerOrder(paramsEntity)
                }

                // Lists each gear formatted for display and checks the one equal to the current
                // gear by exact string comparison. For example, gears "0.01" and "0.1" with
                // current "0.1" check the second. An empty list opens nothing, and the choice
                // returns under KEY_POSITION_GEAR_SELECT.
                override fun applyDepthSelection(
                    symbolEntity: MarketSymbolEntity,
                    depthGearList: List<String>,
                    curGearValue: String,
                ) {
                    if (depthGearList.isEmpty()) return

                    val items = ArrayList<SimpleBottomListDialogV2.Item>(depthGearList.size)
                    for (gear in depthGearList) {
                        items.add(
                            SimpleBottomListDialogV2.Item(
                                AmountFormatter.formatWithFlag(gear, true),
                                gear.compareTo(curGearValue) == 0,
                                PositionGearSelectData(gear, curGearValue, symbolEntity.getSymbol())
                            )
                        )
                    }
                    SimpleBottomListDialogV2.showList(
                        childFragmentManager, KEY_POSITION_GEAR_SELECT,
                        ArrayList<Parcelable>(items)
                    )
                }

                override fun openDepthPositionDialog(
                    symbolEntity: MarketSymbolEntity,
                    curPositionIndex: Int,
                ) {
                    // The options come in a fixed order: both sides, buy, sell. The option whose
                    // value equals curPositionIndex is checked, and the choice returns under
                    // KEY_POSITION_TYPE_SELECT.
                    val options = listOf(
                        AppConfig.DepthPositionType.BUY_AND_SELL.value to ResourceStrings.getString(
                            "ob_trade_order_buysell"
                        ),
                        AppConfig.DepthPositionType.BUY.value to ResourceStrings.getString("ob_trade_order_buy"),
                        AppConfig.DepthPositionType.SELL.value to ResourceStrings.getString(
                            "ob_trade_order_sell"
                        )
                    )


                    val items = options.map { (value, label) ->
                        SimpleBottomListDialogV2.Item(
                            label,
                            value == curPositionIndex,
                            PositionTypeSelectData(value, curPositionIndex)
                        )
                    }
                    SimpleBottomListDialogV2.showList(
                        childFragmentManager, KEY_POSITION_TYPE_SELECT,
                        ArrayList<Parcelable>(items)
                    )
                }

                // Only the assess countdown has a detail dialog; taps on the new-coin countdown do
                // nothing.
                override fun openCountdownDetail() {
                    if ("type_assess" == countdownType) showAssessTips()
                }

                override fun openRiskDetail(msg: String?) {
                    CoinRiskWarningBottomDialog.showWarning(
                        childFragmentManager, msg, "CoinRiskWarningBottomDialog"
                    )
                }

                override fun requestDepthRefresh() {}

                // Offers transfer (value 0) and recharge (value 1). Transfer calls
                // openCurrencyPage, which opens the record page after login. Recharge calls
                // showCurrencyToast, which opens deposit after login. Both use the currency the
                // holder passed.
                override fun openBalancePage(currency: String?) {
                    val dataList = ArrayList<SimpleBottomListDialog.SimpleItem>()
                    val item1 = SimpleBottomListDialog.SimpleItem()
                    item1.setDisplayField(ResourceStrings.getString("ob_transfer"))
                    item1.setValue(0)
                    val item2 = SimpleBottomListDialog.SimpleItem()
                    item2.setDisplayField(ResourceStrings.getString("ob_common_recharge"))
                    item2.setValue(1)
                    dataList.add(item1)
                    dataList.add(item2)
                    SimpleBottomListDialog.Builder().setItems(dataList)
                        .setItemSelectListener { item ->
                            val selected = item as SimpleBottomListDialog.SimpleItem
                            if (selected.getValue() == 0) {
                                openCurrencyPage(currency)
                            } else if (selected.getValue() == 1) {
                                showCurrencyToast(currency)
                            }
                        }
                        .setCancelClickListener { }
                        .setCancelText(ResourceStrings.getString("ob_common_cancel"))
                        .build()
                        .show(
                            childFragmentManager, "BottomSelectTypeDialog"
                        )
                }

                // Keeps the ViewModel's side in step with the form.
                override fun setTradeSide(buy: Boolean) {
                    spotViewModel.setBuy(buy)
                }
            }
        )

        // A tab switch goes to onPositionTypeChanged. The action button opens the order history
        // after login.
        tabHolder?.setListener(
            object : SpotTabViewHolder.TabActionListener {
                override fun onActionClick() {
                    this@SpotFragment.openOrderHistory()
                }

                override fun onTabSelected(position: Int) {
                    onPositionTypeChanged(position)
                }
            })

        // Cancel goes through cancelSingleOrder, so the user's confirm preference is honoured.
        // Edit asks the presenter to load the order.
        orderCallback = object : SpotCurrentEntrustViewHolder.EntrustCallback {
            override fun onCancelClick(orderType: String?, id: String?, entity: OpenOrderEntity?) {
                cancelSingleOrder(id, entity)
            }

            override fun onEditClick(entity: OpenOrderEntity?) {
                presenter!!.loadOrderForEdit(entity)
            }

            // A symbol tap on an order row switches to that pair with the row's trade side and
            // scrolls the page to the top.
            override fun onSymbolClick(symbol: String?, exchangeType: Int) {
                switchSymbol(symbol, exchangeType, true)
            }
        }

        positionCallback = object : SpotPositionViewHolder.PositionListener {
            override fun showMarketSelector(
                dataList: List<SimpleBottomListDialog.SimpleItem>,
                selectedIndex: Int,
            ) {
                // With a single market the pair switches directly without a picker. With more than
                // one, the list opens at the given selection.
                if (dataList.size == 1) {
                    selectSymbolFromItem(dataList[0])
                } else {
                    showSymbolListDialog(dataList, selectedIndex)
                }
            }

            override fun onCostPriceTap() {
                SimpleCenterDialog.showMessageCancelable(
                    childFragmentManager,
                    ResourceStrings.getString("ob_common_tips"),
                    ResourceStrings.getString("ob_spot_cost_price_desc"),
                    ResourceStrings.getString("ob_common_iknow")
                )
            }

            override fun onPositionClick(spotPosition: SpotPosition) {
                FlutterNavigator.openSpotAssetsDetail(
                    requireContext(),
                    spotPosition.getCurrency(),
                    spotPosition.getDisplayAlias()
                )
            }

            // Opens the share screen with the position's figures, a fixed quote label, and the
            // negative-zero flags for the profit and its rate.
            override fun onActionClick(spotPosition: SpotPosition) {
                ShareActivity.start(
                    requireContext(),
                    SpotPositionShareInfo(
                        spotPosition.getCurrency(),
                        spotPosition.getDisplayAlias(),
                        spotPosition.getPnlRate(),
                        spotPosition.getAvgPrice(),
                        spotPosition.getLastPrice(),
                        spotPosition.getPnl(),
                        "USDT",
                        spotPosition.isPnlNegativeZero(),
                        spotPosition.isPnlRateNegativeZero(),
                        "SpotPosition"
                    )
                )
            }

            // Opens the average-price edit dialog. The edited value returns through the
            // "spot_position_avg_price_edit" listener.
            override fun onShare(
                currency: String?,
                avgPrice: String?,
            ) {
                SpotPositionAvgPriceEditDialog.show(
                    childFragmentManager, currency, avgPrice
                )
            }
        }

        // Expands the app bar and posts NEED_SCROLL_TO_TOP on currencyLiveData, then hides the
        // button until SHOW_SCROLL_TO_TOP_BUTTON arrives. The observer in observeViewModel reacts
        // only to the show and hide values.
        if (scrollToTopButton != null) {
            scrollToTopButton!!.setOnClickListener({ v ->
                appBarLayout?.setExpanded(true)
                spotViewModel.currencyLiveData.setValue("NEED_SCROLL_TO_TOP")

                scrollToTopButton?.hide()
            })
        }

        // While the chart holds a gesture, pull-to-refresh and load-more are switched off so the
        // refresh layout does not take the drag. They come back when the chart lets go.
        listHelper?.setChartTouchListener(object : ChartTouchListener {
            override fun requestDisallowInterceptTouchEvent(
                disallowIntercept: Boolean,
            ) {
                val enable = !disallowIntercept
                val layout = refreshLayout
                if (layout != null) {
                    layout.setEnableRefresh(enable)
                    layout.setEnableLoadMore(enable)
                }
            }
        })
    }


    /**
     * Stores the tab index and loads the list that matches it.
     */
    private fun onPositionTypeChanged(tabPosition: Int) {
        positionType = tabPosition
        applyTradeModeInternal()
    }

    /**
     * Index 0 reloads open orders and index 1 reloads assets and positions. Any other value loads
     * nothing.
     */
    private fun applyTradeModeInternal() {
        when (positionType) {
            0 -> presenter!!.loadEntrustList(false)
            1 -> {
                presenter!!.loadAssetList(false)
                presenter!!.loadPositionList(false)
            }
        }
    }

    /**
     * Re-enables the exchange notice and reloads the stored pair. It restarts chart, slot and
     * countdown work, and refreshes delisting, dividend and recurring data. Visible data is loaded
     * only when the fragment is not hidden.
     */
    override fun onResume() {
        super.onResume()

        // Allow exchange notification display
        this.exchangeNotificationAllowed = true

        // Reload default symbol
        loadDefaultSymbol()

        listHelper?.onVisible()

        spotViewModel.subscribeTradingSlot()

        mainHandler?.postDelayed({ noOpTick() }, 1000L)

        restorePagerScroll()

        // The guide check runs 200 ms later and checks isResumed again at that point.
        scheduleGuideCheck()

        floatingMsgHelper?.refreshMarqueeVisibility()
        spotViewModel.loadTradingSlot()
        tradeTopEndView?.resetExposure()
        spotViewModel.restartSlotCountdown()
        if (!isHidden) spotViewModel.loadVisibleData()

        delistNotifyViewModel.onTabVisible()
        spotViewModel.refreshBstockDividend()

        // Uses the isPaused flag set by onPause to decide whether recurring data is refreshed by
        // force.
        refreshRecurringStrategy()

        contentHelper?.refreshInputStepperState()
    }

    private fun scheduleGuideCheck() {
        mainHandler?.postDelayed({ showGuideIfAllowed() }, 200L)
    }

    /**
     * Shows the guide only if KLineChartHelper allows it, the page is still resumed after the
     * delay, the guide is not already showing, and no maintenance screen is up.
     */
    private fun showGuideIfAllowed() {
        if (KLineChartHelper.shouldShowBelbeNexGuide(false) && isResumed) {
            if (!BelbeNexGuide.isShown() && !MaintenanceManager.getInstance().isShowing()) {
                BelbeNexGuide.show(requireActivity(), binding!!.actionbarBinding.imageTwo)
            }
        }
    }

    private fun noOpTick() {}

    private fun restorePagerScroll() {
        val pager = viewPager
        // Snap a pager left mid-scroll back onto its current page
        if (pager != null && pager.scrollState != 0) {
            val currentItem = pager.currentItem
            pager.setCurrentItem(currentItem, false)
            // Also moves the tab indicator to the restored page, so the tabs match the pager.
            tabHolder?.getTabLayout()?.setScrollPosition(currentItem, 0f, true)
        }
    }


    /**
     * Leaves the keyboard helper, stops the delisting ticker, hides the keyboard and clears every
     * order input, so a return to the page starts with an empty form.
     */
    override fun onPause() {
        super.onPause()

        tabHelper?.onPageLeave()

        // Read by refreshRecurringStrategy on the next onResume.
        this.isPaused = true

        delistNotifyViewModel.cancelTicker()

        contentHelper?.setKeyboardVisible(false)

        clearTradeInputs()

        spotViewModel.refreshTradingSlot()
    }

    /**
     * ViewModel release and recurring state clearing are skipped when the host activity is null or
     * finishing. Removing all handler callbacks keeps a pending guide check or tick from running
     * after destroy.
     */
    override fun onDestroy() {
        val ownerActivity = this.getActivity()
        if (ownerActivity != null && !ownerActivity.isFinishing()) {
            spotViewModel.release()
            recurringStrategyViewModel.clearState()
        }

        mainHandler?.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * Releases the keyboard, app bar, marquee and action bar helpers and drops every view
     * reference. The mediator is detached before the pager adapter is cleared, and binding is set
     * to null only after the helpers are released.
     */
    override fun onDestroyView() {
        tabHelper?.release()
        tabHelper = null

        appBarHelper?.detachListeners()
        appBarHelper = null

        floatingMsgHelper?.release()
        floatingMsgHelper = null

        priceViewHelper?.release()
        priceViewHelper = null

        tabMediator?.detach()
        tabMediator = null
        viewPager?.adapter = null
        viewPager = null
        pagerAdapter = null
        tabHolder = null
        contentHelper = null
        refreshLayout = null
        appBarLayout = null
        topBackgroundView = null
        scrollToTopButton = null
        noticeStatusView = null

        listHelper?.stopChart()
        listHelper = null
        tradingSlotView = null
        tradeTopEndView = null

        this.binding = null
        super.onDestroyView()
    }

    /**
     * onCreate calls this before any view exists, so every observer is bound to the fragment
     * lifecycle and reaches views only through null-safe fields.
     */
    @SuppressLint("UseKtx")
    private fun observeViewModel() {
        val vm = this.spotViewModel
        // The pair holds a show flag and a message. A false flag dismisses the dialog.
        vm.loading.observe(this) { pair ->
            if (pair.first) {
                loadingDialog?.setMessage(pair.second)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        // Each count observer redraws its tab badge only when the value changed, passing a key
        // that names the badge to refresh.
        vm.orderCountLiveData
            .observe(this) { size ->
                val currentUnfilled: Int = tabViewData.entrustSize
                if (size == null || currentUnfilled != size) {
                    tabViewData.entrustSize = size
                    tabHolder?.refreshByKey(tabViewData, "updateOrderSize")
                }
            }
        vm.positionCountLiveData
            .observe(this) { size ->
                val currentUnfilled: Int = tabViewData.positionSize
                if (size == null || currentUnfilled != size) {
                    tabViewData.positionSize = size
                    tabHolder?.refreshByKey(tabViewData, "updateFundsSize")
                }
            }
        recurringStrategyViewModel.totalCountLiveData
            .observe(this) { size ->
                val currentCycles: Int = tabViewData.recurringTotal
                if (size == null || currentCycles != size) {
                    tabViewData.recurringTotal = size
                    tabHolder?.refreshByKey(tabViewData, "updateRecurringSize")
                }
            }

        // Title changes that come from the recurring filter are ignored, as are all changes for a
        // logged-out user. Any other change refreshes the recurring entry.
        vm.titleLiveData
            .observe(this) { source ->
                if ("FILTER_SYMBOL_SOURCE_RECURRING" == source) {
                    return@observe
                }
                if (!AppSession.hasUserToken()) {
                    return@observe
                }

                recurringStrategyViewModel.refreshRecurringEntry()
            }

        // Only the show and hide values act here. NEED_SCROLL_TO_TOP, posted on the same LiveData,
        // is ignored by this observer.
        vm.currencyLiveData
            .observe(this) { action ->
                if ("SHOW_SCROLL_TO_TOP_BUTTON" == action) {
                    scrollToTopButton?.show()
                } else if ("HIDE_SCROLL_TO_TOP_BUTTON" == action) {
                    scrollToTopButton?.hide()
                }
            }
        // Positions go to the chart controller, which can draw them on the chart.
        vm.positionsLiveData
            .observe(this) { list -> listHelper?.updatePositions(list) }
        // A null slot hides the view. Any other slot shows the view and binds it.
        vm.tradingSlotDataLiveData
            .observe(this) { dto ->
                val slot = this.tradingSlotView
                if (slot != null) {
                    if (dto != null) {
                        slot.show()
                        slot.bind(dto)
                    } else {
                        slot.hide()
                    }
                }
            }
        // Countdown copy is applied only while the slot view is visible.
        vm.slotNamesLiveData
            .observe(this) { copywriting ->
                val slot = tradingSlotView
                if (slot != null && slot.visibility == View.VISIBLE) {
                    slot.setCountdown(copywriting)
                }
            }
        launchWhenStarted {
        }
    }

    /**
     * Registers all dialog result listeners once per fragment instance. Most listen on
     * childFragmentManager, where the dialogs are shown. The symbol update and SimpleCenterDialog
     * results arrive through parentFragmentManager.
     */
    private fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "key_spot_update_symbol",
            this
        ) { key: String?, bundle: Bundle ->
            val symbol: String? = bundle.getString("key_result_symbol")
            // -1 when the sender gave no side. switchSymbol passes the value on unchanged.
            val tradeSide: Int = bundle.getInt("key_result_trade_side", -1)
            this.switchSymbol(symbol, tradeSide, true)
        }

        childFragmentManager.setFragmentResultListener(
            "switch_contract_symbol",
            this
        ) { requestKey: String?, result: Bundle ->
            val targetSymbol: String? = result.getString("update_symbol_result_key", "")
            // A switch from this result always passes -1 as the side.
            this.switchSymbol(targetSymbol, -1, true)
        }


        childFragmentManager.setFragmentResultListener(
            "order_edit_dialog", this
        ) { requestKey: String?, result: Bundle ->
            val params = HashMap<String, Any?>()
            params.put("orderId", result.getString("id"))
            params.put("price", result.getString("price"))
            params.put("quantity", result.getString("quantity"))
            this.presenter!!.editOrder(params)
        }

        childFragmentManager.setFragmentResultListener(
            "spot_position_avg_price_edit", this
        ) { requestKey: String?, result: Bundle ->
            val coinSymbol: String? = result.getString("key_currency")
            val newAvgPrice: String? = result.getString("key_avg_price")
            presenter!!.editAvgPrice(coinSymbol, newAvgPrice)
        }

        childFragmentManager.setFragmentResultListener(
            "order_edit_price_tip", this
        ) { requestKey: String?, result: Bundle ->
            val message: String? = result.getString("price_tip_msg")
            // Asks the user to confirm an edit price warning. The answer goes out as
            // "price_tip_confirm" or "price_tip_cancel" on childFragmentManager, each with an
            // empty bundle.
            SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setContentText(message)
                .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                .setPositiveListener { dialog ->
                    dialog.dismissAllowingStateLoss()
                    childFragmentManager.setFragmentResult("price_tip_confirm", Bundle())
                }
                .setNegativeListener { dialog ->
                    dialog.dismissAllowingStateLoss()
                    childFragmentManager.setFragmentResult("price_tip_cancel", Bundle())
                }
                .build()
                .show(childFragmentManager, "orderEditPriceTip")
        }

        childFragmentManager.setFragmentResultListener(
            "PARTIALLY_REQUEST_KEY", this
        ) { requestKey: String?, result: Bundle ->
            val notRemind: Boolean = result.getBoolean("KEY_NOT_REMIND")
            if (notRemind) {
                // 不再提示，持久化关闭弹窗提示
                CacheManager.getInstance().putBoolean("SF_SPOT_MARKET_PARTIALLY_DEAL", false)
            }

            // A dismiss type of 2 sets continuing. Only then is a market order resubmitted from
            // the parcelled continue data, and nothing happens if that data is missing.
            val continuing: Boolean = result.getInt("KEY_DISMISS_TYPE") == 2
            SpotTradeAnalytics.trackOrderStatusPopupClick("部分成交", if (continuing) "继续下单" else "关闭", notRemind)
            if (continuing) {
                val continueData: SpotContinueMarketOrderData? =
                    result.getParcelable<SpotContinueMarketOrderData>("KEY_CONTINUE_DATA")
                if (continueData != null) {
                    contentHelper?.submitMarketOrderWithConfirm(
                        continueData.isBuy,
                        true,
                        continueData.getTotal(),
                        continueData.getInputQty(),
                        continueData.getLastPrice(),
                        continueData.getCostQty(),
                        continueData.getMarketType()
                    )
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "CANCEL_REQUEST_KEY", this
        ) { requestKey: String?, result: Bundle ->
            val notRemind: Boolean = result.getBoolean("KEY_NOT_REMIND")

            // Not reminding again writes the same SF_SPOT_MARKET_PARTIALLY_DEAL flag as the
            // partial-fill listener above.
            if (notRemind) {
                CacheManager.getInstance().putBoolean("SF_SPOT_MARKET_PARTIALLY_DEAL", false)
            }
            val already: Boolean = result.getInt("KEY_DISMISS_TYPE") == 2
            SpotTradeAnalytics.trackOrderStatusPopupClick("全部撤销", if (already) "我已知晓" else "关闭", notRemind)
        }

        childFragmentManager.setFragmentResultListener(
            "InsufficientBalanceDialog",
            this
        ) { requestKey: String?, result: Bundle ->
            val actionCode: Int = result.getInt("result_action_code")
            val coin: String? = result.getString("result_coin")

            // Code 20 starts the login-then-deposit flow and code 21 opens the record page. Other
            // codes are ignored.
            if (actionCode == 20) {
                showCurrencyToast(coin)
            } else if (actionCode == 21) {
                openCurrencyPage(coin)
            }
        }

        childFragmentManager.setFragmentResultListener(
            "SpotCancelOrderConfirmDialog",
            this
        ) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            // 2201 and 2202 are the confirm codes set by cancelSingleOrder and cancelAllOrders.
            // Each runs its cancel. If the user ticked the no-more-tips box, it stores false, so
            // the next cancel skips the dialog.
            if (actionCode == 2201) {
                val entrustId = bundle.getString("key_cancel_entrust_id")
                @Suppress("DEPRECATION")
                val entrustItem =
                    bundle.getSerializable("key_cancel_entrust_item") as OpenOrderEntity?
                presenter!!.requestCancelOrder(entrustId, entrustItem)
                if (bundle.getBoolean("result_key_is_no_more_tip")) {
                    CacheManager.getInstance().putBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", false)
                }
            } else if (actionCode == 2202) {
                val filterBySymbol = bundle.getBoolean("key_cancel_all_entrust_filter")
                presenter!!.requestCancelAllOrders(filterBySymbol)
                if (bundle.getBoolean("result_key_is_no_more_tip")) {
                    CacheManager.getInstance().putBoolean("SF_SPOT_ALL_ORDER_CANCEL", false)
                }
            }
        }

        // Code 1 is the code hideBalance puts on its confirm button. It starts a captcha, and on
        // success the presenter resubmits with the returned token.
        parentFragmentManager.setFragmentResultListener(
            SimpleCenterDialog.REQUEST_KEY, this
        ) { s: String?, bundle: Bundle ->
            val actionCode: Int = bundle.getInt("result_action_code")
            if (1 == actionCode) {
                GeetestUtils.verifyCaptcha(
                    this,
                    AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER.type,
                    { _, token -> presenter!!.submitWithCaptcha(token) },
                    "",
                    "",
                    "",
                    true
                )
            }
        }

        childFragmentManager.setFragmentResultListener(
            KEY_POSITION_GEAR_SELECT,
            this
        ) { requestKey: String?, bundle: Bundle ->
            // -2: the selector was dismissed without a choice
            if (bundle.getInt("result_action_code") == -2) {
                contentHelper?.closeGearSelector()
                return@setFragmentResultListener
            }

            // Android 13 and later use the typed getParcelable. Older versions use the deprecated
            // call followed by an as? cast.
            val item: SimpleBottomListDialogV2.Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_item", SimpleBottomListDialogV2.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("result_item") as? SimpleBottomListDialogV2.Item
            }
            // A missing item, or an item carrying other data, is ignored.
            if (item == null) return@setFragmentResultListener

            val selectData: PositionGearSelectData =
                item.data as? PositionGearSelectData ?: return@setFragmentResultListener

            // If value changed, update cache and refresh depth
            if (TradeCompare.compare(selectData.curGear, selectData.newGear) != 0) {
                // Stored under "tags_spot_depth_position_value" plus the symbol, so each pair
                // keeps its own gear. Depth is then redrawn and fetched again.
                CacheManager.getInstance()
                    .putString("tags_spot_depth_position_value" + selectData.symbol, selectData.newGear)
                contentHelper?.onDataUpdate(
                    contentViewData,
                    "updateDepthPositionGearValue"
                )
                presenter!!.refreshDepth()
            }
        }

        childFragmentManager.setFragmentResultListener(
            KEY_POSITION_TYPE_SELECT,
            this
        ) { requestKey: String?, bundle: Bundle ->
            if (bundle.getInt("result_action_code") == -2) return@setFragmentResultListener

            val item: SimpleBottomListDialogV2.Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_item", SimpleBottomListDialogV2.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("result_item") as? SimpleBottomListDialogV2.Item
            }
            if (item == null) return@setFragmentResultListener

            val selectData: PositionTypeSelectData =
                item.data as? PositionTypeSelectData ?: return@setFragmentResultListener

            // If value changed, update cache and refresh content
            if (selectData.curType != selectData.newType) {
                (context?.applicationContext as HasAppComponent).getAppComponent().extras()
                    .put("tags_spot_depth_position_type", selectData.newType)
                // Unlike the per-symbol gear, the type is kept in the app component extras under a
                // single key.
                contentHelper?.onDataUpdate(
                    contentViewData,
                    "updateDepthPositionType"
                )
            }
        }
    }

    /**
     * Logs in if needed, then opens the deposit screen for the currency. By default it uses the
     * coin chosen by resolveTradeSymbol. An empty currency opens nothing, which is why openDeposit
     * can use !!.
     */
    fun showCurrencyToast(currency: String? = resolveTradeSymbol()) {
        if (TextUtils.isEmpty(currency)) return
        LoginHelper.newInstance()
            .loginWithCallback(getContext()) { openDeposit(currency) }
    }

    private fun openDeposit(currency: String?) {
        FlutterNavigator.openDepositHome(currency!!)
    }

    /**
     * Logs in if needed, then calls logOrderEvent, which opens the spot record screen with -3 and
     * the currency. There is no empty check here.
     */
    fun openCurrencyPage(currency: String? = resolveTradeSymbol()) {
        LoginHelper.newInstance()
            .loginWithCallback(getContext()) { logOrderEvent(currency) }
    }

    private fun logOrderEvent(currency: String?) {
        FlutterNavigator.openSpotRecordByTab(-3, currency)
    }

    /**
     * Opens the spot trading screen for the current symbol after login.
     */
    private fun openOrderHistory() {
        LoginHelper.newInstance()
            .loginWithCallback(hostActivity) { FlutterNavigator.openSpotTrading(currentSymbol) }
    }

    internal fun showPingResult(pingResult: Int) {
        if (MaintenanceManager.getInstance().isShowing()) return
        // Returns once onDestroyView has cleared the status view.
        val statusView = noticeStatusView ?: return
        val hostActivity = getActivity()
        // The status bar is updated only when the host is a StatusBarBindingActivity, and not while
        // maintenance is on screen.
        if (hostActivity is StatusBarBindingActivity<*, *>) {
            NetStateViewBinder.bind(pingResult, statusView, hostActivity)
        }
    }

    /**
     * Cancels at once when the user has turned off the confirm. Otherwise it shows a confirm
     * dialog whose bundle carries the id and entity back to the SpotCancelOrderConfirmDialog
     * listener under code 2201.
     */
    fun cancelSingleOrder(id: String?, entity: OpenOrderEntity?) {
        if (!CacheManager.getInstance().getBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", true)) {
            presenter!!.requestCancelOrder(id, entity)
            return
        }
        val arguments = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tip"))
            .setMessage(ResourceStrings.getString("ob_spot_single_cancel_dialog_content"))
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2201)
            .setNegative(ResourceStrings.getString("ob_common_cancel"))
            .build()
        arguments.putString("key_cancel_entrust_id", id)
        arguments.putSerializable("key_cancel_entrust_item", entity)
        SpotCancelOrderConfirmDialog.show(childFragmentManager, arguments)
    }

    /**
     * Follows the same rule as cancelSingleOrder, using its own preference. The filter flag
     * travels in the bundle and comes back with code 2202.
     */
    fun cancelAllOrders(isFilterSymbol: Boolean) {
        if (!CacheManager.getInstance().getBoolean("SF_SPOT_ALL_ORDER_CANCEL", true)) {
            presenter!!.requestCancelAllOrders(isFilterSymbol)
            return
        }
        val arguments = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_spot_all_cancel_dialog_title"))
            .setMessage(ResourceStrings.getString("ob_spot_all_cancel_dialog_content"))
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2202)
            .setNegative(ResourceStrings.getString("ob_common_cancel"))
            .build()
        arguments.putBoolean("key_cancel_all_entrust_filter", isFilterSymbol)
        SpotCancelOrderConfirmDialog.show(childFragmentManager, arguments)
    }

    /**
     * Buying returns the ViewModel's market coin; selling returns its currency coin.
     */
    private fun resolveTradeSymbol(): String? {
        val vm = this.spotViewModel
        return if (vm.isBuy()) vm.market else vm.currency
    }

    /**
     * Optionally expands the app bar and posts NEED_SCROLL_TO_TOP, then asks the presenter to
     * switch pair and side. If the page is resumed, it reloads the stored symbol at once;
     * otherwise the next onResume does.
     */
    private fun switchSymbol(symbol: String?, tradeSide: Int, scrollToTop: Boolean) {
        if (scrollToTop) {
            val layout = this.appBarLayout
            if (layout != null) {
                layout.setExpanded(true)
                this.spotViewModel.currencyLiveData.setValue("NEED_SCROLL_TO_TOP")
            }
        }
        this.presenter!!.switchExchange(CoinExchangeEntity(tradeSide, symbol))
        if (this.isResumed()) this.loadDefaultSymbol()
    }

    /**
     * Picks the stored pair, or the default when the stored pair is unset or unlisted. If a
     * different, non-empty pair was already showing, it only asks the presenter for the new one.
     * Otherwise it resets order state and loads the symbol, balance, positions and the depth, deal
     * and ticker streams. Example: showing A_B with C_D stored takes the first path; the first
     * call, with no current symbol, takes the second.
     */
    fun loadDefaultSymbol() {
        val tradePrefs = TradePreferences.getInstance()
        val defaultSymbol = "BTC_USDT"
        // Fall back to the default pair when the saved one is not listed
        val lastSelected = tradePrefs.getCoinExchangeSymbol(defaultSymbol)
        val symbol =
            if (MarketListManager.getInstance().findSpotSymbol(lastSelected) != null) lastSelected else defaultSymbol

        val lastCurrencySymbol = currentSymbol
        if (!lastCurrencySymbol.isNullOrEmpty() && lastCurrencySymbol != symbol) {
            // Moving to another pair lets its exchange notice show again.
            exchangeNotificationAllowed = true
            presenter!!.requestSymbol(symbol)
        } else {
            presenter!!.resetOrderState()

            this.currentSymbol = symbol
            // The ViewModel and the delisting state follow the new symbol before any loading
            // starts.
            this.spotViewModel.currentSymbol = this.currentSymbol
            delistNotifyViewModel.onCurrentSymbolChanged(currentSymbol)
            presenter!!.loadSymbol(this.currentSymbol, false, false)
            presenter!!.loadBalance()
            presenter!!.loadPositionList(false)
            presenter!!.clearOrderList()
            presenter!!.subscribeDepth()
            presenter!!.subscribeDeals()
            presenter!!.subscribeTicker()

            notifySymbolChanged()
        }
        // Runs on both paths, so favorite state and symbol config always follow the resolved pair.
        priceViewHelper?.setFavoriteState(this.spotViewModel.isFavorite(symbol))
        presenter!!.loadSymbolConfig()
    }

    private fun showAssessTips() {
        SimpleCenterDialog.showMessageCancelable(
            childFragmentManager,
            ResourceStrings.getString("ob_assessment_tips"),
            ResourceStrings.getString("ob_assessment_tips1"),
            ResourceStrings.getString("ob_i_ready_know")
        )
    }

    /**
     * Returns when the presenter is not injected. Otherwise it resets order state, the trade UI
     * and each order panel, then rebuilds the chart.
     */
    private fun clearTradeInputs() {
        if (presenter == null) {
            return
        }

        presenter!!.resetOrderState()
        presenter!!.resetTradeUi()
        presenter!!.clearLimitPanel()
        presenter!!.clearMarketPanel()
        presenter!!.clearTriggerPanel()
        presenter!!.clearStopLimitPanel()

        listHelper?.rebuildChart()
    }

    /**
     * A null symbol is passed to the chart as an empty id.
     */
    private fun notifySymbolChanged() {
        listHelper?.setSymbolId(if (currentSymbol != null) currentSymbol!! else "")
    }

    /**
     * Captures isPaused and clears it first, so a later resume without a pause refreshes normally.
     * After a pause both refreshes are forced; a logged-out user gets only the strategy refresh.
     * Example: onResume after onPause passes true twice, while the first onResume passes false and
     * calls the entry refresh with no argument.
     */
    private fun refreshRecurringStrategy() {
        val wasPaused = isPaused
        recurringStrategyViewModel.refresh(wasPaused)
        isPaused = false
        if (!AppSession.hasUserToken()) {
            return
        }
        if (wasPaused) {
            recurringStrategyViewModel.refreshRecurringEntry(true)
        } else {
            recurringStrategyViewModel.refreshRecurringEntry()
        }
    }

    override fun showOrderStatus(hasTradingPair: Boolean, content: String?, symbol: String) {
        priceViewHelper?.setNoticeText(hasTradingPair, content, symbol)
    }

    /**
     * Updates the action bar rate, then stores the price on the content model and redraws the
     * price section.
     */
    override fun setPriceView(priceEntity: CoinExchangePriceView.PriceData) {
        priceViewHelper?.setPriceRate(priceEntity.isHighlighted, priceEntity.unit)
        contentViewData.setPriceEntity(priceEntity)
        contentHelper?.onDataUpdate(this.contentViewData, "updatePrice")
    }

    /**
     * Both callbacks act only on the chart controller: the first pauses its data, the second hides
     * the chart.
     */
    override fun showEmptyState() {
        listHelper?.pauseData()
    }

    override fun hideOpenOrders() {
        listHelper?.hideChart()
    }

    /**
     * Showing starts the presenter's countdown with the countdownType that showSymbol set. Hiding
     * clears the type, so taps no longer open the assess tips. Either way, the flag and type are
     * stored and the countdown section is redrawn.
     */
    override fun setCountdownState(visible: Boolean, endTime: Long) {
        if (visible) presenter!!.startCountdown(endTime, countdownType)
        else countdownType = ""

        contentViewData.setShowCountdownView(visible)
        contentViewData.setCountdownType(countdownType)
        contentHelper?.onDataUpdate(this.contentViewData, "updateCountdownView")
    }

    /**
     * Maintenance is shown only when the data matches this page's "spot" filter.
     */
    override fun showMaintenance(data: MaintenanceDto) {
        if (getPageFilter().matches(data)) MaintenanceManager.getInstance().showMaintenance()
    }

    /**
     * Stores the side on the content model and redraws the trade type section.
     */
    override fun setSubmitEnabled(buy: Boolean) {
        this.contentViewData.setBuy(buy)
        this.contentHelper?.onDataUpdate(this.contentViewData, "updateExchangeType")
    }

    /**
     * Both balances are stored before one redraw, so the holder sees the pair together.
     */
    override fun setBalanceViews(
        marketBalanceEntity: CoinExchangeBalanceView.BalanceData?,
        currencyBalanceEntity: CoinExchangeBalanceView.BalanceData?,
    ) {
        contentViewData.setCurrencyBalanceEntity(currencyBalanceEntity)
        contentViewData.setMarketBalanceEntity(marketBalanceEntity)
        contentHelper?.onDataUpdate(contentViewData, "updateBalance")
    }

    /**
     * Stores the end time for the countdown view and redraws only that value.
     */
    override fun updateCountdown(endTime: Long) {
        contentViewData.setCountdownEndTime(endTime)
        contentHelper?.onDataUpdate(contentViewData, "updateCountdownEndTime")
    }

    /**
     * Clears the inputs and refreshes the edit price in one holder update.
     */
    override fun clearInputs() {
        contentHelper?.onDataUpdate(contentViewData, "update_clear_and_update_edit_price")
    }

    override fun isSwitchEnabled(): Boolean {
        return exchangeNotificationAllowed
    }

    /**
     * Stops the pull-to-refresh spinner started by the listener in bindViews.
     */
    override fun dismissDialogs() {
        refreshLayout?.finishRefresh()
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Shown only while resumed and for a non-empty symbol. After showing, it stores under a
     * per-symbol key the current time, a 0, the direction and the threshold, joined by commas,
     * with nulls written as empty. Example: time T, direction D and no threshold give "T,0,D,".
     */
    override fun showSymbolUpDownAlert(data: SymbolUpDownEntity) {
        if (!this.isResumed()) {
            return
        }

        if (data.symbol.isNullOrEmpty()) return
        SpotUpDownAlertDialog.show(
            childFragmentManager, data.symbol, data.direction, data.threshold
        )
        CacheManager.getInstance().putString(
            "tags_spot_symbol_up_down_info" + data.symbol,
            TimeUtils.now().toString() + "," + "0" + "," + (data.direction ?: "") + "," + (data.threshold ?: "")
        )
    }

    /**
     * Positions go to the ViewModel rather than a holder. Open orders below do the same.
     */
    override fun showPositions(positions: List<SpotPosition>?) {
        spotViewModel.updatePositionList(positions)
    }

    /**
     * Stores both depth sides and the raw best prices on the content model, then redraws the depth
     * section once.
     */
    override fun showDepth(
        asksEntityList: List<DepthView.DepthItemTag>?,
        bidsEntityList: List<DepthView.DepthItemTag>?,
        originAskOnePrice: String?,
        originBidOnePrice: String?,
    ) {
        if ((!this.hasDepthData && asksEntityList != null && !asksEntityList.isEmpty()) || (bidsEntityList != null && !bidsEntityList.isEmpty())) {
            this.hasDepthData = true
        }
        contentViewData.setDepthAsks(asksEntityList)
        contentViewData.setDepthBids(bidsEntityList)
        contentViewData.setOriginAskOnePrice(originAskOnePrice)
        contentViewData.setOriginBidOnePrice(originBidOnePrice)
        contentHelper?.onDataUpdate(contentViewData, "updateDepth")
    }

    override fun showOpenOrders(entities: List<OpenOrderEntity>?) {
        this.spotViewModel.setOpenOrders(entities)
    }

    /**
     * A null entity is stored as is and passed on in the redraw.
     */
    override fun showRiskWarning(entity: MarketRiskWarnEntity?) {
        contentViewData.setRiskWarnEntity(entity)
        contentHelper?.onDataUpdate(this.contentViewData, "updateCoinRiskWarning")
    }

    /**
     * Colour 0 makes the top background fully transparent.
     */
    override fun resetOrderForm() {
        this.topBackgroundView?.setBackgroundColor(0)
    }

    override fun isOrderEditing(): Boolean {
        return false
    }

    // Depth pushes reach the screen only while the page is resumed and shown.
    override fun isDepthVisible(): Boolean = isResumed && !isHidden

    /**
     * Updates the symbol without reloading any data. It keeps the ViewModel, the delisting state
     * and the chart id in step with the new symbol.
     */
    override fun updateSymbol(symbol: String) {
        currentSymbol = symbol
        spotViewModel.currentSymbol = currentSymbol
        delistNotifyViewModel.onCurrentSymbolChanged(currentSymbol)
        notifySymbolChanged()
    }

    /**
     * Used by showMaintenance to decide whether a maintenance notice applies to this page.
     */
    override fun getPageFilter(): MaintenanceFilter {
        return PageIncludeFilter("spot")
    }

    override fun getLoadingDialog(): LoadingProgressDialog? {
        return this.loadingDialog
    }

    override fun showEditDialog() {
        contentHelper?.onDataUpdate(contentViewData, "updateChangeSymbolReset")
    }

    /**
     * An edit failure is shown only while resumed and with a message.
     */
    override fun showMessage(msg: String?) {
        if (isResumed() && msg != null)
            OrderEditFailDialog.newInstance(msg).show(childFragmentManager, "orderEditFail")
    }

    override fun hideDialog() {
        contentHelper?.onDataUpdate(contentViewData, "updateOrderCompleted")
    }

    /**
     * Returns the callback built in setupCallbacks, or null before onViewCreated.
     * getPositionCallback below works the same way.
     */
    fun getOrderCallback(): SpotCurrentEntrustViewHolder.EntrustCallback? {
        return this.orderCallback
    }

    fun getPositionCallback(): SpotPositionViewHolder.PositionListener? {
        return this.positionCallback
    }

    /**
     * The edit dialog opens only while resumed and with order data; its result returns through
     * "order_edit_dialog".
     */
    override fun showOrderEditDialog(orderData: SpotOrderEditDialog.OrderData?) {
        if (isResumed() && orderData != null) {
            SpotOrderEditDialog.newInstance(orderData)
                .show(childFragmentManager, "SpotOrderEditDialog")
        }
    }

    /**
     * Shows the canceled market order dialog unless the page is not resumed or a partial-fill or
     * canceled dialog is already added. After showing, it records the popup in analytics.
     */
    override fun showTips(warning: String?) {
        if (!isResumed()) {
            return
        }
        val partiallyDealDialog =
            this.childFragmentManager.findFragmentByTag("MarketOrderPartiallyDealDialog")
        if (partiallyDealDialog != null && partiallyDealDialog.isAdded()) {
            return
        }
        val cancelAlreadyDialog =
            this.childFragmentManager.findFragmentByTag("marketOrderCanceled")
        if (cancelAlreadyDialog != null && cancelAlreadyDialog.isAdded()) {
            return
        }
        MarketOrderCanceledDialog.show(
            this.childFragmentManager,
            warning,
            ResourceStrings.getString("ob_common_reason_cancelation_des")
        )

        SpotTradeAnalytics.trackOrderStatusPopupShow("全部撤销")
    }

    /**
     * Shows the partial-fill dialog only while resumed, when continue data exists, when the
     * order's symbol equals the current one, and when no canceled dialog is added.
     */
    override fun showPartialDealDialog(data: MarketOrderPartiallyDealDialog.OrderData) {
        if (!isResumed) {
            return
        }
        if (data.continueData == null) return
        if (!TextUtils.equals(
                data.symbol,
                this.currentSymbol
            )
        ) {
            return
        }
        val marketOrderCanceledDialog =
            this.childFragmentManager.findFragmentByTag("marketOrderCanceled")
        if (marketOrderCanceledDialog != null && marketOrderCanceledDialog.isAdded()) {
            return
        }
        MarketOrderPartiallyDealDialog.show(this.childFragmentManager, data)
        SpotTradeAnalytics.trackOrderStatusPopupShow("部分成交")
    }

    /**
     * These EventBus subscribers forward to the marquee helper, and do nothing once onDestroyView
     * has released it.
     */
    @Subscriber(tag = "tag_update_floating_msg")
    fun initFloatingMsg(msg: String?) {
        floatingMsgHelper?.updateNotice()
    }

    @Subscriber(tag = "close_trade_marquee")
    fun closeTradeMarquee(msg: String?) {
        floatingMsgHelper?.hideMarquee()
    }

    /**
     * Starts the form on the ViewModel's side, so the side parsed from the arguments carries into
     * the first content model.
     */
    private fun initContentViewData() {
        val data = SpotContentViewData()
        data.setBuy(spotViewModel.isBuy())
        contentViewData = data
        tabViewData = SpotTabViewData()
    }

    /**
     * Hides the chart before opening the picker, which can grow to 75% of the activity height.
     */
    private fun showSymbolListDialog(
        dataList: List<SimpleBottomListDialog.SimpleItem>,
        selectedIndex: Int,
    ) {
        listHelper?.hideChart()
        SimpleBottomListDialog.Builder()
            .setItems(dataList)
            .setSelectedIndex(selectedIndex)
            .setItemSelectListener { item -> this.selectSymbolFromItem(item) }
            .setCancelText(ResourceStrings.getString("ob_common_cancel"))
            .build().setMaxHeightRatio(
                this.requireActivity(), 0.75f
            )
            .show(childFragmentManager, "positionSymbolListDialog")
    }

    /**
     * Turns the display form into the symbol key, for example "ABC/XYZ" into "ABC_XYZ". Pairs
     * missing from the spot market list are ignored.
     */
    private fun selectSymbolFromItem(item: DisplayItem) {
        val selectedSymbol: String = item.getDisplayField().replace("/", "_")
        if (MarketListManager.getInstance().findSpotSymbol(selectedSymbol) == null) return
        this.switchSymbol(selectedSymbol, -1, true)
    }

    /**
     * Redraws the trade content layout after the view type preference changes.
     */
    @Subscriber(tag = "com.ixlatix.mvp.ui.fragment.transaction.CoinExchangeFragment_SPOT_PREFERENCES_TRADE_VIEW_TYPE_CHANGE")
    fun tradeViewTypeChange(tag: String?) {
        contentHelper?.onDataUpdate(
            this.contentViewData,
            "updateTradeContentLayout"
        )
    }

    /**
     * Runs only while resumed and with a presenter. It reloads balance, positions and assets and
     * clears the recurring state.
     */
    @Subscriber(tag = "logout_event_tag")
    fun logout(eventName: String?) {
        if (!isResumed()) {
            return
        }
        val presenter1 = this.presenter ?: return
        presenter1.loadBalance()
        presenter!!.loadPositionList(false)
        presenter!!.loadAssetList(false)

        recurringStrategyViewModel.clearState()
    }

    /**
     * Refreshes the displayed amount and lets the presenter recompute for the new fiat setting.
     */
    @Subscriber(tag = "asset_changed_pricing_tag")
    fun onFiatSettingChanged(eventName: String?) {
        contentHelper?.refreshAmountIfVisible()
        presenter?.onFiatChanged()
    }

    /**
     * Gear changes for any pair other than the current one are ignored.
     */
    @Subscriber(tag = "SPOT_UPDATE_GEAR_VALUE")
    fun updateDepthGear(symbol: String?) {
        if (symbol != currentSymbol) {
            return
        }
        contentHelper?.onDataUpdate(contentViewData, "updateDepthPositionGearValue")
        presenter!!.refreshDepth()
    }

    /**
     * The guide steps are delegated: step three to the marquee helper, step four to the action bar
     * helper.
     */
    @Subscriber(tag = "spot_guide_tips_three")
    fun showGuideStepThree(msg: String?) {
        floatingMsgHelper?.bindTabLayout()
    }

    @Subscriber(tag = "spot_guide_tips_four")
    fun showGuideStepFour(msg: String?) {
        priceViewHelper?.showGuide()
    }

    /**
     * Does nothing while the previous notice dialog is still showing. After showing, it turns off
     * exchangeNotificationAllowed until the next resume or pair change.
     */
    override fun showExchangePop(entity: ExchangePopEntity?) {
        if (DialogUtils.isDialogShowing(this.exchangeNotificationDialog)) {
            return
        }
        val dialog = ExchangeNotificationDialog()
        val args = Bundle()
        args.putSerializable("key_exchange_notification", entity)
        dialog.arguments = args
        this.exchangeNotificationDialog = dialog
        dialog.show(this.childFragmentManager, "showExchangeNotificationDialog")
        this.exchangeNotificationAllowed = false
    }

    /**
     * Shows the content guide only while resumed, when both holders exist and the app bar sits at
     * its top.
     */
    fun showGuide() {
        if (isResumed()) {
            val holder = contentHelper
            if (holder != null && tabHolder != null && !isAppBarScrolled) {
                holder.onDataUpdate(contentViewData, "update_show_guide")
            }
        }
    }

    override fun showProgress() {
    }

    fun setData(data: Any?) {
    }

    /**
     * Applies a loaded pair: it sets the pair on the ViewModel, filters recurring strategies by
     * its currency, and updates the dividend, the title labels, the chart label and the content
     * model. Cached data skips the recurring screen-shown call, the countdown setup and the
     * background reset. A load that is not on open also clears the inputs. Last, the presenter
     * gets the currency and its display name joined with "_".
     */
    override fun updateSymbolInfo(
        symbolEntity: MarketSymbolEntity,
        cache: Boolean,
        isOnOpen: Boolean,
    ) {
        this.spotViewModel.marketSymbol = symbolEntity

        recurringStrategyViewModel.setCurrencyFilter(symbolEntity.getCurrency())

        spotViewModel.updateSelectedDividend()

        symbolDisplayName = TextUtil.joinWithSlash(symbolEntity.getDisplayAliasName(), symbolEntity.getMarket())
        priceViewHelper?.setSymbolTitle(symbolDisplayName)
        priceViewHelper?.showStLabel(symbolEntity.showStLabel())
        priceViewHelper?.showCaLabel(symbolEntity.isShowCA())
        if (!cache) {
            recurringStrategyViewModel.onScreenShown(cache)
        }
        listHelper?.setSymbol(symbolDisplayName ?: "")
        contentViewData.setSymbolEntity(symbolEntity)

        contentHelper?.onDataUpdate(contentViewData, "updateSymbol")
        if (!isOnOpen) {
            clearInputs()
        }

        if (!cache) {
            showSymbol(symbolEntity)

            this.topBackgroundView?.setBackgroundColor(0)
        }

        val coinDisplayName =
            TextUtil.join(symbolEntity.getCurrencyDisplayName(), "_", symbolEntity.getMarket())
        presenter!!.setTradeCurrency(symbolEntity.getCurrency(), coinDisplayName)
    }


    /**
     * Chooses the countdown. A countdown mark of 1 with the open time still ahead counts down to
     * the opening. Otherwise an ASSESS pair counts to its assess end, and anything else hides the
     * countdown. Example: mark 1 with the open time already passed falls through to the ASSESS
     * check.
     */
    override fun showSymbol(symbolEntity: MarketSymbolEntity) {
        val openTime: Long = symbolEntity.getFinalOpenTime()
        if (1 == symbolEntity.getCountDownMark() && DateUtils.getCorrectedTimeMillis() < openTime) {
            countdownType = "type_news_coin"
            setCountdownState(true, openTime)
        } else if ("ASSESS" == symbolEntity.getType()) {
            countdownType = "type_assess"
            setCountdownState(true, symbolEntity.getAssessEndTime())
        } else {
            setCountdownState(false, 0)
        }
    }

    /**
     * Shows a captcha-needed message on parentFragmentManager with confirm code 1, which the
     * SimpleCenterDialog listener turns into a captcha check.
     */
    override fun hideBalance() {
        val params = MessageDialogBuilder().setTitle(ResourceStrings.getString("ob_user_account_risk_earning_title"))
            .setMessage(ResourceStrings.getString("ob_user_account_need_captcha_desc")).setPositiveWithCode(
                ResourceStrings.getString("ob_common_confirm"),
                1
            ).build()

        SimpleCenterDialog.showBundle(parentFragmentManager, params)
    }

    /**
     * Fragment tags and result keys shared by the dialogs shown here and the listeners that read
     * their results.
     */
    companion object {
        private const val DELIST_NOTIFY_DIALOG_TAG: String = "spot_delist_notify_dialog"
        private const val KEY_POSITION_GEAR_SELECT: String = "key_position_gear_select"
        private const val KEY_POSITION_TYPE_SELECT: String = "key_position_type_select"
    }
}
