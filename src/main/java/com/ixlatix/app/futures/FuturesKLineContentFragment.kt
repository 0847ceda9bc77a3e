/*
 * Runs the futures K-line screen: a toolbar header, two trade buttons and a ViewPager2 whose pages
 * follow the pageTabs list of stable keys. onCreate gets the activity-scoped view models and
 * registers for EventBus. onViewCreated wires the toolbar, builds the pager, starts the observers
 * and only then pushes the symbol from the arguments into symbolFlow. The TabLayout and the pager
 * drive each other through listeners, and the tabUpdating flag stops one from echoing the other's
 * change back. A single posted runnable in pendingRefresh defers resetToolbarAvailable until page
 * 0 is shown.
 */
package com.ixlatix.app.futures

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callback3.BaseView
import app.callback3.ClickDebounceListener
import app.common.util.ContractDataCache
import app.common.util.ContractTradeUtils
import app.common.util.ContractUiUtils
import app.popup.Tooltip
import app.ui.helpers.setTextFromKey
import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.config.AppConfig.CurrencyTradeType
import com.ixlatix.app.futures.tradingdata.ContractTradingDataViewModel
import com.ixlatix.app.futures.tradingdata.FuturesLiquidationMapFragment
import com.ixlatix.app.futures.tradingdata.FuturesLiquidationMapViewModel
import com.ixlatix.app.futures.tradingdata.FuturesTradingDataContentViewModel
import com.ixlatix.app.futures.tradingdata.FuturesTradingDataFragment
import com.ixlatix.app.kline.news.KLineNewsAnalytics
import com.ixlatix.app.kline.news.KLineNewsFragment
import com.ixlatix.app.kline.news.KLineNewsViewModel
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentKLineContentBinding
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.ixlatix.mvp.ui.fragment.futures.FuturesKLineFragment
import com.ixlatix.mvp.ui.widget.dialog.SwitchSymbolBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTradeDateTimeDialog
import app.di5.AppComponent
import com.jess.arms.mvp.IPresenter
import kotlinx.coroutines.flow.collectLatest
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import tabs.TabSelectedListener
import toast.ToastHelper
import views.ViewVisibility
import kotlin.math.abs

class FuturesKLineContentFragment : BaseFragment<IPresenter>(), BaseView {

    companion object {
        @JvmStatic
        fun newInstance(symbol: String?, tabKey: String?): FuturesKLineContentFragment {
            return FuturesKLineContentFragment().apply {
                arguments = Bundle().apply {
                    putString("symbols", symbol)
                    putString(
                        "extra_futures_navigation_tab_key",
                        tabKey
                    )
                }
            }

        }
    }

    /**
     * Set in onCreateBindingView and cleared in onDestroyView; code that may run after the view is
     * gone reads this field rather than kBinding.
     */
    private var binding: FragmentKLineContentBinding? = null
    /**
     * Valid only between onCreateBindingView and onDestroyView. Outside that window it throws.
     */
    internal val kBinding: FragmentKLineContentBinding
        get() = binding!!

    /**
     * Every view model comes from requireActivity(), so the pages built by TabPagerAdapter get the
     * same instances when they ask the same provider.
     */
    internal lateinit var kLineViewModel: FuturesKLineViewModel
    private lateinit var tradeDateTimeViewModel: FuturesTradeDateTimeViewModel
    internal lateinit var newsViewModel: KLineNewsViewModel
    internal lateinit var contractTradingDataViewModel: ContractTradingDataViewModel
    internal lateinit var tradingDataContentViewModel: FuturesTradingDataContentViewModel
    internal lateinit var liquidationMapViewModel: FuturesLiquidationMapViewModel
    private var pagerAdapter: TabPagerAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var newsTabListener: TabSelectedListener? = null
    private var navigationTabListener: TabSelectedListener? = null
    /**
     * True while this fragment changes the tab selection itself, so the tab listener and the page
     * callback skip their mirroring step.
     */
    private var tabUpdating = false
    /**
     * Holds at most one posted runnable; scheduleTabSync replaces it and removePendingRunnable
     * cancels it.
     */
    private var pendingRefresh: Runnable? = null

    /**
     * Raised while the toolbar-hidden branch forces the pager back to page 0.
     */
    internal var pageSyncing = false

    /**
     * Holds the tooltip from the latest risk icon click; hideRiskTip dismisses it only while its
     * window is showing.
     */
    private var riskTipPopup: Tooltip? = null
    /**
     * Exists only between onResume and onPause; a new monitor is built on each resume.
     */
    private var memoryMonitor: FuturesPageMemoryMonitor? = null
    /**
     * Last flag values applied to pageTabs; refreshTabsIfChanged compares the view model flags
     * with these, so tabs are rebuilt only on a real change.
     */
    private var tradingDataEnabled = false
    private var liquidationMapEnabled = false
    /**
     * Order here is both the pager position and the tab position; the adapter reads it directly,
     * so each change must be followed by notifyDataSetChanged, as rebuildTabs does.
     */
    internal val pageTabs = mutableListOf<StableKey>()

    override fun injectComponent(appComponent: AppComponent?) {}
    fun initListener() {}
    override fun initData(savedInstanceState: Bundle?) {
    }

    fun onNewIntent(intent: Intent?) {}

    override fun getRootView(): View? = view

    @Subscriber(tag = "logout_event_tag")
    fun logout(eventName: String?) {
        hideRiskTip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not the view's, so EventBus handlers can run
        // without a view; both handlers only touch the view through null-safe paths.
        EventBus.getDefault().register(this)
        kLineViewModel =
            ViewModelProvider(requireActivity()).get(FuturesKLineViewModel::class.java)
        newsViewModel =
            ViewModelProvider(requireActivity()).get(KLineNewsViewModel::class.java)
        tradeDateTimeViewModel =
            ViewModelProvider(requireActivity()).get(FuturesTradeDateTimeViewModel::class.java)
        contractTradingDataViewModel =
            ViewModelProvider(requireActivity()).get(ContractTradingDataViewModel::class.java)
        tradingDataContentViewModel =
            ViewModelProvider(requireActivity()).get(FuturesTradingDataContentViewModel::class.java)
        liquidationMapViewModel =
            ViewModelProvider(requireActivity()).get(FuturesLiquidationMapViewModel::class.java)
        // Listens on childFragmentManager with this fragment as lifecycle owner, so results come
        // from child fragments such as the switch symbol dialog. An empty symbol, or the one
        // already shown, is ignored; an empty tab key becomes null.
        childFragmentManager.setFragmentResultListener(
            "switch_contract_symbol",
            this
        ) { _, bundle ->
            val symbol = bundle.getString("update_symbol_result_key", "")
            val tabKey = bundle.getString(
                "update_navigation_tab_result_key",
                ""
            ).takeIf { it.isNotEmpty() }
            if (!TextUtils.isEmpty(symbol) && symbol != kLineViewModel.symbol) {
                // reset tab so the new symbol opens on first page
                setCurrentPage(0)
                kLineViewModel.updateTabState(true)
                scheduleTabSync()
                kLineViewModel.tabKey = tabKey
                kLineViewModel.symbolFlow.value = symbol
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKLineContentBinding.inflate(inflater)
        return kBinding.root
    }

    /**
     * The pending runnable is removed while the root view still exists, and each listener is
     * detached from its view before the binding is dropped.
     */
    override fun onDestroyView() {
        removePendingRunnable()
        newsTabListener?.let { binding?.tabLayout?.removeOnTabSelectedListener(it) }
        newsTabListener = null
        navigationTabListener?.let { binding?.tabLayout?.removeOnTabSelectedListener(it) }
        navigationTabListener = null
        pageChangeCallback?.let { binding?.pager?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        pagerAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        memoryMonitor?.stop()
        memoryMonitor = null
        super.onPause()
    }

    /**
     * viewLifecycleOwner throws without a view, hence the early return; the monitor also needs the
     * activity window.
     */
    override fun onResume() {
        super.onResume()
        view ?: return
        val window = activity?.window ?: return
        memoryMonitor = FuturesPageMemoryMonitor(
            viewLifecycleOwner.lifecycleScope,
            "FuturesKLineContentFragment",
            window
        ).also { it.start() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = kBinding
        initToolbar()
        binding.actionBar.secondText.setOnClickListener {
            tradeDateTimeViewModel.loadTradeDateTimeList(kLineViewModel.symbol)
        }
        ViewVisibility.hide(binding.titleText)
        // Read once when the view is built. Example: in hedge mode the first button opens page 1
        // and the second page 2; otherwise they open 0 and 1.
        val isDualSide = MyApplication.getApp().isHedgeModeEnabled
        if (isDualSide) {
            binding.firstButton.text = ContractTradeUtils.getDirectionPair(true)
            binding.secondButton.text = ContractTradeUtils.getDirectionPair(false)
        } else {
            binding.firstButton.setTextFromKey("ob_trade_open_position")
            binding.secondButton.setTextFromKey("ob_close_position")
        }
        // 记录当前是否双向持仓，供点击时读取
        binding.firstButton.tag = isDualSide
        binding.secondButton.tag = isDualSide
        binding.firstButton.setOnClickListener { v ->
            openTradePage(if (v.tag as Boolean) 1 else 0)
        }
        binding.secondButton.setOnClickListener { v ->
            openTradePage(if (v.tag as Boolean) 2 else 1)
        }
        // Pager and observers are set up before the symbol is pushed, so every collector is in
        // place when symbolFlow gets its first value.
        setupPager()
        observeViewModels()
        val symbol = arguments?.getString("symbols")
        val tabKey = arguments?.getString("extra_futures_navigation_tab_key")

        // TextUtils.isEmpty is true for null as well, so a missing argument closes the screen and
        // symbolFlow is never set.
        if (TextUtils.isEmpty(symbol)) {
            requireActivity().finish()
            return
        }
        kLineViewModel.tabKey = tabKey
        kLineViewModel.symbolFlow.value = symbol!!
    }

    private fun showSwapDialog() {
        // Opens the notification-checked swap flow for the current symbol with the fixed "SWAP"
        // type.
        AppSession.checkNotificationThenOpen(
            requireContext(),
            childFragmentManager,
            kLineViewModel.symbol,
            "SWAP"
        )
    }

    /**
     * Wires the header buttons; collect, share and risk tip go through ClickDebounceListener,
     * while back, symbol switch and swap react to every click.
     */
    private fun initToolbar() {
        val header = kBinding.actionBar
        header.tagView.visibility = View.VISIBLE
        header.fourthText.visibility = View.GONE
        header.secondImage.setOnClickListener {
            //返回
            requireActivity().finish()
        }
        header.secondContainer.setOnClickListener {
            showSwitchSymbolDialog()
        }
        header.thirdImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                kLineViewModel.changeCollectState()

            }
        })
        header.firstImage.setOnClickListener {
            showSwapDialog()
        }
        header.fifthImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                val activity = activity as? BaseActivity<*>
                activity?.startScreenshotShare()
            }
        })
        header.fourthImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                // Built from the current riskTipsFlow value, so a null tip gives a tooltip with
                // null text. With isAutoDismiss true it is closed after 3000 ms by a callback
                // posted on the icon.
                val riskTip = kLineViewModel.riskTipsFlow.value
                riskTipPopup = Tooltip(activity, header.fourthImage,
                    1, riskTip?.tips)
                if (riskTip?.isAutoDismiss == true) {
                    header.fourthImage.postDelayed({
                        riskTipPopup?.dismiss()
                    }, 3000)
                }
            }
        })

    }

    private fun showSwitchSymbolDialog() {
        // Returns silently when the symbol is not in ContractDataCache; otherwise the trade type
        // is REVERSE_CONTRACT for reverse contracts and CONTRACT for the rest.
        val resSymbol = ContractDataCache.getSymbol(kLineViewModel.symbol)
        if (resSymbol == null) return
        SwitchSymbolBottomDialog.showWithTradePairAndEntry(
            childFragmentManager,
            if (resSymbol.isReverseContract()) CurrencyTradeType.REVERSE_CONTRACT.type else CurrencyTradeType.CONTRACT.type,
            kLineViewModel.symbol,
            2,
            "contract_k_line_usdt_page_key",
            kLineViewModel.tabKey.orEmpty(),
        )
    }

    /**
     * Flows are collected through launchWhenStarted and LiveData through viewLifecycleOwner, so no
     * handler runs while the view is below the started state or gone.
     */
    private fun observeViewModels() {
        val binding = kBinding
        val viewModel = kLineViewModel
        launchWhenStarted { SymbolFlowLauncher(this@FuturesKLineContentFragment, viewModel)() }
        launchWhenStarted { SymbolEntityLauncher(viewModel, this@FuturesKLineContentFragment)() }
        launchWhenStarted { FavoriteStateLauncher(viewModel, this@FuturesKLineContentFragment)() }
        launchWhenStarted { FavoriteEventLauncher(viewModel, this@FuturesKLineContentFragment)() }
        launchWhenStarted {
            // Enabling trading data hides the risk tip. Both flag collectors call
            // refreshTabsIfChanged, which reads both flags, so an emission from either one is
            // enough.
            contractTradingDataViewModel.anyFlag.collectLatest { enabled ->
                if (enabled) hideRiskTip()
                refreshTabsIfChanged()
            }
        }
        launchWhenStarted {
            contractTradingDataViewModel.liquidationMapFlag.collectLatest {
                refreshTabsIfChanged()
            }
        }
        launchWhenStarted {
            // When the toolbar info is hidden, the pager jumps back to page 0 without animation,
            // the risk tip is hidden and any deferred sync is cancelled.
            viewModel.toolbarVisibleState.collect { showInfo ->
                if (showInfo) {
                    updateSymbolHeader()
                } else {
                    pageSyncing = true
                    if (binding.pager.currentItem != 0) {
                        binding.pager.setCurrentItem(0, false)
                        selectTabAt(0)
                        pageSyncing = false
                    }
                    pageSyncing = false
                    hideRiskTip()
                    removePendingRunnable()
                }
            }
        }
        launchWhenStarted {
            // With tabs off, the tab strip is dimmed to 0.4 alpha, swiping is disabled and the
            // pager returns to page 0; turning tabs on restores both.
            viewModel.showTabFlow.collect { showTab ->
                binding.tabLayout.isEnabled = showTab
                if (!showTab) {
                    removePendingRunnable()
                    binding.tabLayout.alpha = 0.4f
                    setCurrentPage(0)
                    binding.pager.isUserInputEnabled = false
                } else {
                    binding.pager.isUserInputEnabled = true
                    binding.tabLayout.alpha = 1.0f
                }
            }
        }
        // A null result counts as a closed market and greys both trade buttons.
        tradeDateTimeViewModel.lastTradeDateTime
            .observe(viewLifecycleOwner) { result ->
                updateTradeButtons(result != null && result.isMarketOpen())
            }
        tradeDateTimeViewModel.countdownText.observe(
            viewLifecycleOwner
        ) { text -> binding.actionBar.secondText.text = text ?: "--" }
        // Any emission of listLoaded opens the trade time dialog, whatever its value.
        tradeDateTimeViewModel.listLoaded.observe(
            viewLifecycleOwner
        ) { _ ->
            FuturesTradeDateTimeDialog.show(childFragmentManager)
        }
        tradeDateTimeViewModel.toast
            .observe(viewLifecycleOwner) { msg ->
                if (!msg.isNullOrEmpty()) {
                    ToastHelper.showError(msg)
                }
            }
        // A non-null update time reloads both the last trade time and the list for the current
        // symbol.
        tradeDateTimeViewModel.lastUpdateTime
            .observe(viewLifecycleOwner) { time ->
                if (time != null) {
                    tradeDateTimeViewModel.loadLastTradeDateTime(kLineViewModel.symbol)
                    tradeDateTimeViewModel.loadTradeDateTimeList(kLineViewModel.symbol)
                }
            }
        launchWhenStarted {
            // The risk icon is shown only when the tip asks for the popup; any other value, null
            // included, hides the icon and the open popup.
            viewModel.riskTipsFlow.collect { tip ->
                if (tip?.isShowRiskTipsPopup() == true) {
                    binding.actionBar.fourthImage.visibility = View.VISIBLE
                } else {
                    hideRiskTip()
                }
            }
        }
        launchWhenStarted { PriceLauncher(this@FuturesKLineContentFragment, viewModel)() }
        launchWhenStarted { ActionBarVisibilityLauncher(this@FuturesKLineContentFragment, viewModel)() }
        observeNewsNavigation()
    }

    private fun observeNewsNavigation() {
        // Refresh events go through collectLatest, so a newer event cancels a collector call still
        // running; retry events are handled one by one.
        launchWhenStarted { newsViewModel.refreshFlow.collectLatest(OpenNewsTabCollector(this@FuturesKLineContentFragment)::emit) }
        launchWhenStarted { newsViewModel.retryFlow.collect(NewsNavigationCollector(this@FuturesKLineContentFragment)) }
    }

    /**
     * Safe to call without a view: the icon is hidden only if the binding exists, and the popup is
     * dismissed only while it is showing.
     */
    internal fun hideRiskTip() {
        binding?.actionBar?.fourthImage?.let { ViewVisibility.hide(it) }
        riskTipPopup?.getPopupWindow()?.popupWindow?.let {
            if (it.isShowing) {
                riskTipPopup?.dismiss()
            }
        }
    }

    /**
     * Closed market: both buttons share the neutral fill and font colors. Open market: the first
     * uses the up color, the second the opposite up button color, both with the normal background
     * color as text.
     */
    private fun updateTradeButtons(isOpen: Boolean) {
        kBinding.firstButton.apply {
            backgroundTintList = AppCompatResources.getColorStateList(
                requireContext(),
                if (isOpen) R.color.futures_price_up else R.color.fill_common_minor
            )
            setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    if (isOpen) R.color.futures_bg_normal else R.color.font_common
                )
            )
        }
        kBinding.secondButton.apply {
            backgroundTintList = AppCompatResources.getColorStateList(
                requireContext(),
                if (isOpen) R.color.opposite_home_price_up_button else R.color.fill_common_minor
            )
            setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    if (isOpen) R.color.futures_bg_normal else R.color.font_common
                )
            )
        }
    }

    /**
     * Returns early when the view is gone or no symbol is set. A stock symbol shows the countdown
     * text, forces the toolbar info to show and loads its last trade time; every other symbol, or
     * one missing from the cache, hides the countdown.
     */
    private fun updateSymbolHeader() {
        val fifthText = binding?.actionBar?.fifthText
        if (fifthText == null) {
            return
        }
        val pair = kLineViewModel.symbol
        if (TextUtils.isEmpty(pair)) return
        val header = kBinding.actionBar
        val futuresSymbol = ContractDataCache.getSymbol(pair)
        val name = ContractUiUtils.getSymbolDisplayName(
            pair
        )
        // An empty display name shows as "--", as does a type string for a symbol missing from the
        // cache.
        header.fifthText.text = name.ifEmpty { "--" }
        header.tagView.text =
            futuresSymbol?.getFutureTypeString() ?: "--"
        if (futuresSymbol != null && futuresSymbol.isStock()) {
            ViewVisibility.show(header.secondText)
            kLineViewModel.updateForceShow(true)
            tradeDateTimeViewModel.loadLastTradeDateTime(pair)
        } else {
            kLineViewModel.updateForceShow(false)
            ViewVisibility.hide(header.secondText)
        }
        // Scroll-driven toolbar info is refreshed only for symbols found in ContractDataCache.
        if (futuresSymbol != null) {
            kLineViewModel.notifyToolbarInfoByScroll()
        }
    }

    /**
     * Called by the symbol collector once the sub view models hold the new symbol.
     */
    internal fun onSymbolUpdated() {
        tradeDateTimeViewModel.loadLastTradeDateTime(kLineViewModel.symbol)
        tradeDateTimeViewModel.loadTradeDateTimeList(kLineViewModel.symbol)
        updateSymbolHeader()
    }

    @Subscriber(tag = "event_update_futures_symbol")
    fun updateAllSymbols(eventName: String?) {
        updateSymbolHeader()
    }

    /**
     * The field is cleared even without a view, so a later scheduleTabSync starts fresh.
     */
    private fun removePendingRunnable() {
        binding?.root?.let { root ->
            pendingRefresh?.let { root.removeCallbacks(it) }
        }
        pendingRefresh = null
    }

    /**
     * Cancels any earlier runnable before posting, so at most one deferred resetToolbarAvailable
     * is pending. Without a view nothing is scheduled; the runnable checks the binding and isAdded
     * because it runs on a later loop turn.
     */
    internal fun scheduleTabSync() {
        val root = binding?.root ?: return
        pendingRefresh?.let { root.removeCallbacks(it) }
        pendingRefresh = Runnable {
            pendingRefresh = null

            if (binding != null && isAdded) {
                kLineViewModel.resetToolbarAvailable()
            }
        }
        root.post(pendingRefresh!!)
    }

    /**
     * Example: stored flags are (false, false) and anyFlag turns true; the pair (true, false)
     * differs, so tabs are rebuilt with TradingDataKey at index 2.
     */
    internal fun refreshTabsIfChanged() {
        val nextTradingDataEnabled = contractTradingDataViewModel.anyFlag.value
        val nextLiquidationMapEnabled = contractTradingDataViewModel.liquidationMapFlag.value
        if (tradingDataEnabled == nextTradingDataEnabled &&
            liquidationMapEnabled == nextLiquidationMapEnabled
        ) {
            return
        }
        tradingDataEnabled = nextTradingDataEnabled
        liquidationMapEnabled = nextLiquidationMapEnabled
        rebuildTabs(preserveCurrentPage = true)
    }

    /**
     * Ids come from each key's stableId, so FragmentStateAdapter keeps the fragment of a page that
     * survives a rebuild even if its position moves, and drops pages no longer listed.
     */
    inner class TabPagerAdapter(parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {
        override fun getItemCount(): Int {
            return pageTabs.size
        }

        override fun getItemId(position: Int): Long = pageTabs[position].stableId

        override fun containsItem(itemId: Long): Boolean {
            return pageTabs.any { it.stableId == itemId }
        }

        /**
         * The price page gets the symbol held at creation time. Any StableKey other than the five
         * listed throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (val page = pageTabs[position]) {
                is StableKey.PriceKey -> FuturesKLineFragment.newInstance(kLineViewModel.symbol)
                is StableKey.InfoKey -> FuturesSymbolInfoFragment()
                is StableKey.TradingDataKey -> FuturesTradingDataFragment.newInstance()
                is StableKey.LiquidationMapKey -> FuturesLiquidationMapFragment.newInstance()
                is StableKey.NewsKey -> KLineNewsFragment()
                else -> throw IllegalArgumentException("Unknown futures kline page: $page")
            }
        }
    }

    /**
     * Remembers the current page key, rebuilds pageTabs in a fixed order, re-adds tabs without
     * selecting them while tabUpdating is true, then notifies the adapter and reattaches listeners
     * because the news position may move.
     */
    private fun rebuildTabs(preserveCurrentPage: Boolean) {
        val binding = binding ?: return
        val currentPageKey = if (preserveCurrentPage) {
            pageTabs.getOrNull(binding.pager.currentItem)
        } else {
            null
        }
        pageTabs.clear()
        pageTabs.add(StableKey.PriceKey)
        pageTabs.add(StableKey.InfoKey)
        if (tradingDataEnabled) pageTabs.add(StableKey.TradingDataKey)
        if (liquidationMapEnabled) pageTabs.add(StableKey.LiquidationMapKey)
        if (AppConfigs.getCommonConfig().isEnableNewsInKline) {
            pageTabs.add(StableKey.NewsKey)
        }
        tabUpdating = true
        binding.tabLayout.removeAllTabs()
        pageTabs.forEach { page ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(ResourceStrings.getString(page.textKey)),
                false
            )
        }
        tabUpdating = false
        pagerAdapter?.notifyDataSetChanged()
        updateNewsTabListener()
        updateNavigationTabListener()
        // If the old key is still listed, its new index is selected. Otherwise a fresh build goes
        // to page 0, and a preserving build goes to page 0 only when the pager index is past the
        // end; example: five pages shrink to four while on index 4, so page 0 is selected.
        val pageToSelect = currentPageKey
            ?.let { key -> pageTabs.indexOfFirst { it.stableId == key.stableId } }
            ?.takeIf { it >= 0 }
        when {
            pageToSelect != null -> setCurrentPage(pageToSelect)
            !preserveCurrentPage -> setCurrentPage(0)
            binding.pager.currentItem >= pageTabs.size -> setCurrentPage(0)
        }
    }

    /**
     * Replaces any earlier listener so only one is attached. Example: from page 0, a tap on tab 1
     * scrolls smoothly, while a tap on tab 3 jumps without animation.
     */
    private fun updateNavigationTabListener() {
        navigationTabListener?.let { kBinding.tabLayout.removeOnTabSelectedListener(it) }
        navigationTabListener = object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // ignore selections made while tabs are rebuilt or synced from the pager
                if (tabUpdating) return
                val position = tab.position.takeIf { it != TabLayout.Tab.INVALID_POSITION } ?: return
                val distance = abs(position - kBinding.pager.currentItem)
                kBinding.pager.setCurrentItem(position, distance <= 1)
            }
        }.also { kBinding.tabLayout.addOnTabSelectedListener(it) }
    }

    /**
     * The news listener is tied to the news tab index, so it is rebuilt on each rebuild and left
     * off when the news tab is absent.
     */
    private fun updateNewsTabListener() {
        newsTabListener?.let { kBinding.tabLayout.removeOnTabSelectedListener(it) }
        newsTabListener = null

        val newsPos = pageTabs.indexOf(StableKey.NewsKey)
        if (newsPos < 0) return
        val listener = TabSelectListener(newsPos, this)
        newsTabListener = listener
        kBinding.tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Skipped while the news view model has no pair name.
     */
    internal fun reportNewsSymbol() {
        val symbol = newsViewModel.pairName
        if (symbol.isEmpty()) return
        KLineNewsAnalytics.trackTabClick(symbol, newsViewModel.marketKey)
    }

    /**
     * onPageSelected mirrors the page to the tab unless the change already came from this code.
     * Page 0 marks the tab state and schedules the deferred sync; any other page cancels it. The
     * initial rebuild uses the stored flag values and opens page 0.
     */
    private fun setupPager() {
        pagerAdapter = TabPagerAdapter(this)
        kBinding.pager.adapter = pagerAdapter
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!tabUpdating) {
                    tabUpdating = true
                    selectTabAt(position)
                    tabUpdating = false
                }
                kLineViewModel.updateTabState(position == 0)
                if (position == 0) {
                    scheduleTabSync()
                } else {
                    removePendingRunnable()
                }
            }
        }
        kBinding.pager.registerOnPageChangeCallback(pageChangeCallback!!)
        rebuildTabs(preserveCurrentPage = false)
    }

    /**
     * Does nothing for a missing tab or one already selected, so tab listeners are not fired
     * again.
     */
    private fun selectTabAt(position: Int) {
        val tab = kBinding.tabLayout.getTabAt(position) ?: return
        if (kBinding.tabLayout.selectedTabPosition == position) return
        kBinding.tabLayout.selectTab(tab)
    }

    /**
     * Out-of-range positions are ignored, for example 0 while pageTabs is empty. The jump is
     * unanimated; tabUpdating makes the tab listener ignore the resulting selection, while
     * onPageSelected still updates the tab state.
     */
    internal fun setCurrentPage(position: Int) {
        val binding = binding ?: return
        if (position !in pageTabs.indices) return
        tabUpdating = true
        binding.pager.setCurrentItem(position, false)
        selectTabAt(position)
        tabUpdating = false
    }

    /**
     * The direction code from the trade button and the current tabKey go into the trade intent,
     * which is started from the fragment's context.
     */
    private fun openTradePage(longOrShort: Int) {
        val activity = requireActivity()
        val symbol = kLineViewModel.symbol
        val intent = MainActivity.createFuturesTradeIntent(
            activity,
            longOrShort,
            symbol,
            kLineViewModel.tabKey
        )
        requireContext().startActivity(intent)
    }
}
