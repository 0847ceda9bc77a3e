/*
 * Runs the spot K-line screen: a toolbar with symbol, price, change and actions, buy and sell
 * buttons, and a ViewPager2 with Price, Info and, when configured, News tabs. The current symbol
 * lives in the activity-scoped SpotKLineViewModel symbol flow. onCreate seeds it from the
 * arguments, and the switch-symbol result replaces it. The collector in onViewCreated then pushes
 * each symbol to preferences, the toolbar, the pager and the news view model. Other flows redraw
 * price, favorite, title and toolbar visibility. The newsTabPending flag lets code jump to the
 * News tab without that selection being tracked as a tab click.
 */
package com.ixlatix.app.spot

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.util.FuturesCalculator
import app.callback3.BaseView
import app.callback3.ClickDebounceListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.config.AppConfig.CurrencyTradeType
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.kline.news.KLineNewsAnalytics
import com.ixlatix.app.kline.news.KLineNewsFragment
import com.ixlatix.app.kline.news.KLineNewsViewModel
import com.ixlatix.app.market.MarketFavoriteActions
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.client.databinding.FragmentKLineContentBinding
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.ixlatix.mvp.ui.fragment.transaction.KLineFragment
import com.ixlatix.mvp.ui.widget.dialog.SwitchSymbolBottomDialog
import com.ixlatix.mvvm.repo.TradePreferences
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.utilslib.PercentUtils
import app.di5.AppComponent
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import app.listener.ActionResult
import org.simple.eventbus.Subscriber
import tabs.TabSelectedListener as BaseTabSelectedListener
import app.theme.ThemeColors
import app.ui.transition.VisibilityTransitioner
import app.util.UiUtils
import views.setVisible

/**
 * Has no presenter work, since injectComponent is empty; all state comes from the two view models
 * and the arguments.
 */
class KLineContentFragment : BaseFragment<IPresenter>(), BaseView {

    private var _binding: FragmentKLineContentBinding? = null
    /**
     * Throws while _binding is null, so use it only once onCreateBindingView has run;
     * updateAllSymbols reads _binding directly to avoid that.
     */
    private val binding: FragmentKLineContentBinding get() = _binding!!
    /**
     * Both view models are fetched from requireActivity(), so any fragment in the same activity
     * that asks for the same class gets these instances.
     */
    private lateinit var spotViewModel: SpotKLineViewModel
    private lateinit var newsViewModel: KLineNewsViewModel

    private var coinName: String? = null
    private var marketName: String? = null
    /**
     * Both numbers are only passed on unchanged to KLineFragment when the Price page is built.
     */
    private var priceMinNumber: Int = 0
    private var quantityMinNumber: Int = 0
    /**
     * Filled by the symbol collector and shown in the hidden-currency tips dialog; it is null
     * until the first non-empty symbol arrives.
     */
    private var displaySymbol: String? = null
    /**
     * Built once when the fragment is constructed, so a later change to the news config doesn't
     * add or remove the tab. The order fixes page positions, tab titles and the indices found with
     * indexOf, which is -1 when News is absent.
     */
    private val tabs = buildList<TabKey> {
        add(TabKey.Price)
        add(TabKey.Info)
        if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {
            add(TabKey.News)
        }
    }
    /**
     * Reads the flow's value at call time, so click handlers always act on the latest switched
     * symbol.
     */
    private val currentSymbol: String?
        get() = spotViewModel.getSymbolFlow().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spotViewModel = ViewModelProvider(requireActivity()).get(SpotKLineViewModel::class.java)
        newsViewModel = ViewModelProvider(requireActivity()).get(KLineNewsViewModel::class.java)
        arguments?.let { args ->
            coinName = args.getString("coinName")
            marketName = args.getString("marketName")
            priceMinNumber = args.getInt("priceMinNumber")
            quantityMinNumber = args.getInt("quantityMinNumber")
        }
        // Seeds only on a fresh start or when the view model has no symbol, so a symbol the user
        // switched to survives recreation. Example: coinName "btc" and marketName "usdt" give
        // "btc_usdt".
        if (savedInstanceState == null || spotViewModel.getSymbolFlow().value.isNullOrEmpty()) {
            spotViewModel.getSymbolFlow().value = String.format("%s_%s", coinName, marketName)
        }
        // Handles results posted under this key to the child fragment manager, which is where
        // showSwitchSymbolDialog opens its dialog.
        childFragmentManager.setFragmentResultListener(
            "switch_contract_symbol",
            this
        ) { _, bundle -> onSwitchContractResult(bundle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding.titleText.setTextFromKey("ob_contract")
        // The tag holds the second value of the pair flow; the click opens futures trading only
        // when that tag is a non-empty String.
        binding.titleText.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                (v?.tag as? String)?.takeIf { it.isNotEmpty() }?.let {
                    openMainActivity(it)
                }
            }
        })
        binding.firstButton.setTextFromKey("ob_order_direction_of_buy")
        // Position 0 means buy and 1 means sell when passed to createTradeResultIntent.
        binding.firstButton.setOnClickListener { openTradeActivity(0, currentSymbol) }
        binding.secondButton.setTextFromKey("ob_order_direction_of_sell")
        binding.secondButton.setOnClickListener { openTradeActivity(1, currentSymbol) }
        binding.pager.adapter = KLinePagerAdapter(this)
        // Page 0 is always Price, so the toolbar price group is requested on every other page.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                spotViewModel.showToolbarPrice(position != 0)
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
        addNewsTabListener()
        // collectLatest cancels an unfinished pass when a newer symbol arrives. Each pass saves
        // the symbol, resets the pager to Price without animation, resyncs view-model data, feeds
        // News and refreshes the toolbar name, favorite state and label.
        this.launchWhenStarted {
            spotViewModel.getSymbolFlow().collectLatest { symbol ->
                if (symbol.isNullOrEmpty()) return@collectLatest
                TradePreferences.getInstance()
                    .setCoinExchangeSymbol(symbol)
                displaySymbol = MarketListManager.getInstance().getDisplayName(symbol)
                binding.pager.setCurrentItem(0, false)
                spotViewModel.sycSymbolsData()
                if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {
                    newsViewModel.setSymbol(symbol, true)
                }
                val actionBar = binding.actionBar
                actionBar.fifthText.text = MarketListManager.getInstance().getSlashName(symbol)
                // Sets the starting favorite state for the new symbol; later changes come from the
                // favorite status flow below.
                actionBar.thirdImage.isSelected = spotViewModel.isFavorite(symbol)
                val entity = MarketListManager.getInstance().getSymbolEntity(symbol)
                // The label shows only when the symbol entity exists and stLabelSwitch is exactly
                // 1; tapping it opens the hidden-currency tips.
                actionBar.fourthText.setVisible(
                    entity != null && entity.stLabelSwitch == 1
                )
            }
        }
        this.launchWhenStarted {
            spotViewModel.getFavoriteStatusFlow().collectLatest { isFavorite ->
                binding.actionBar.thirdImage.isSelected = isFavorite
            }
        }
        this.launchWhenStarted {
            // pair.first controls whether the title shows and pair.second becomes its tag; a null
            // pair hides the title and clears the tag.
            spotViewModel.getPairFlow().collectLatest { pair ->
                binding.titleText.setVisible(pair != null && pair.first)
                binding.titleText.tag = pair?.second
            }
        }
        this.launchWhenStarted {
            // Only a Success for "action_add_favorite" shows the confirmation; removals and
            // failures produce nothing here.
            spotViewModel.eventFlow.collectLatest { result ->
                if (result is ActionResult.Success) {
                    if ("action_add_favorite" == result.action) {
                        MarketFavoriteActions.showAddFavoriteSuccess(
                            childFragmentManager,
                            spotViewModel.getSymbolFlow().value,
                            "SPOT",
                            FavoriteGroup.createAllGroup(
                                UserConfigManager.getCurrentUserId(),
                                "SPOT"
                            ),
                            requireView()
                        )
                    }
                }
            }
        }
        this.launchWhenStarted {
            // Three cases. An empty upsAndDowns shows neutral colors and "--" but leaves the price
            // text unchanged. An empty curPrice shows only "--" as the price. Otherwise the price
            // and change are colored by sign.
            spotViewModel.getPriceFlow().collectLatest { entity ->
                val actionBar = binding.actionBar
                if (TextUtils.isEmpty(entity.upsAndDowns)) {
                    val neutralColor = ThemeColors.getColor(requireContext(), com.ixlatix.client.R.attr.textPrimary)
                    actionBar.numericalText.setTextColor(neutralColor)
                    actionBar.thirdText.text = "--"
                    actionBar.thirdText.setTextColor(neutralColor)
                    if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {
                        // News gets "--" with isUp true, the same as a non-negative change.
                        newsViewModel.setCurrentRate(actionBar.thirdText.text.toString(), true)
                    }
                } else {
                    if (TextUtils.isEmpty(entity.curPrice)) {
                        actionBar.numericalText.text = "--"
                    } else {
                        // Example: upsAndDowns "1.5" is non-negative, so it uses the up color and
                        // gets a "+" before the formatted percent; "-0.8" uses the down color and
                        // gets no prefix.
                        val isUp = FuturesCalculator.isNonNegative(entity.upsAndDowns)
                        val color = UiUtils.getThemeAttrData(
                            requireContext(),
                            if (isUp) com.ixlatix.client.R.attr.upColor else com.ixlatix.client.R.attr.downColor
                        )
                        actionBar.numericalText.text = AmountFormatter.formatWithFlag(entity.curPrice, true)
                        actionBar.numericalText.setTextColor(ColorStateList.valueOf(color))
                        var upsAndDowns = AmountFormatter.formatWithFlag(entity.upsAndDowns, true)
                        upsAndDowns = if (isUp) TextUtil.concat("+", PercentUtils.formatPercent(upsAndDowns))
                        else PercentUtils.formatPercent(upsAndDowns)
                        actionBar.thirdText.text = TextUtil.wrapLtr(upsAndDowns)
                        actionBar.thirdText.setTextColor(ColorStateList.valueOf(color))
                        if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {
                            // News receives the exact text now shown in the toolbar, with the same
                            // direction.
                            newsViewModel.setCurrentRate(actionBar.thirdText.text.toString(), isUp)
                        }
                    }
                }
            }
        }
        this.launchWhenStarted {
            spotViewModel.getToolbarPriceVisibleFlow().collectLatest { visible ->
                val actionBar = binding.actionBar
                // Animates within actionBar.root so that actionGroup and firstText change together
                // as the group toggles.
                VisibilityTransitioner
                    .animateVisibilityChange(
                        actionBar.root,
                        actionBar.actionGroup,
                        actionBar.firstText
                    ) { actionBar.actionGroup.setVisible(visible) }
            }
        }
        observeNewsNavigation()
    }

    override fun onCreateBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding for the getter above; the inflated root is returned to the base class.
        _binding = FragmentKLineContentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * No-op; all setup happens in onCreate and onViewCreated.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    fun initListener() {}

    override fun injectComponent(appComponent: AppComponent?) {}

    override fun getRootView(): View? = view

    fun handleIntent(intent: Intent?) {}

    /**
     * Ignores empty results and the symbol already shown, so a no-op pick doesn't reset the pager
     * and resync data.
     */
    private fun onSwitchContractResult(bundle: Bundle) {
        val symbol = bundle.getString("update_symbol_result_key", "")
        if (!TextUtils.isEmpty(symbol)) {
            if (symbol != spotViewModel.getSymbolFlow().value) {
                spotViewModel.getSymbolFlow().value = symbol
            }
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = ResourceStrings.getString(tabs[position].text)
    }

    /**
     * Only sends the tab-click analytics event with the news pair and market key, and sends
     * nothing while pairName is empty.
     */
    private fun syncNewsSymbol() {
        val pairName = newsViewModel.pairName
        if (pairName.isEmpty()) {
            return
        }
        KLineNewsAnalytics.trackTabClick(pairName, newsViewModel.marketKey)
    }

    /**
     * A refreshFlow emission jumps to the News tab. The flag is set before setCurrentItem so that
     * TabSelectedListener swallows that selection. A retryFlow emission returns to Price. When
     * News is absent, refreshes are ignored.
     */
    private fun observeNewsNavigation() {
        this.launchWhenStarted {
            newsViewModel.refreshFlow.collectLatest {
                val index = tabs.indexOf(TabKey.News)
                if (index >= 0) {
                    newsTabPending = true
                    binding.pager.setCurrentItem(index, false)
                }
            }
        }
        this.launchWhenStarted {
            newsViewModel.retryFlow.collect { scrollToPriceTab() }
        }
    }

    // Set when the news tab is opened from code, so that selection is not tracked as a tab click.
    private var newsTabPending = false

    /**
     * Registered only for the News index; a pending flag is consumed by one selection, and any
     * later selection is tracked.
     */
    private inner class TabSelectedListener(private val index: Int) : BaseTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position != index) {
                return
            }
            if (newsTabPending) {
                newsTabPending = false
                return
            }
            syncNewsSymbol()
        }
    }

    /**
     * Price is always first in tabs, so this goes to page 0.
     */
    private fun scrollToPriceTab() {
        val index = tabs.indexOf(TabKey.Price)
        if (index >= 0) {
            binding.pager.setCurrentItem(index, false)
        }
    }

    /**
     * Adds no listener when News is disabled, so no tab-click tracking happens then.
     */
    private fun addNewsTabListener() {
        val index = tabs.indexOf(TabKey.News)
        if (index < 0) {
            return
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(index))
    }

    /**
     * The passed symbol is the title tag from the pair flow, not the spot symbol.
     */
    private fun openMainActivity(symbol: String?) {
        // Futures trade type 1 (long) in one-way position mode, otherwise 0 (open in hedge mode).
        val isUsdt = MyApplication.getApp().isBuySellMode()
        val intent: Intent = MainActivity.createFuturesTradeIntent(
            activity, if (isUsdt) 1 else 0, symbol, null
        )
        startActivity(intent)
    }

    /**
     * str is inserted into the formatted message; it is null when no symbol has been collected
     * yet.
     */
    private fun showHiddenCurrencyTips(str: String?) {
        val message = ResourceStrings.formatString(
            "ob_coin_hidden_currency_popup_tips_content", str
        )
        SimpleCenterDialog.showMessageCancelable(
            childFragmentManager,
            ResourceStrings.getString("ob_common_hidden_currency_popup_tips_title"),
            message,
            ResourceStrings.getString("ob_common_iknow")
        )
    }

    /**
     * Passes the current symbol with the market key "SPOT".
     */
    private fun openSymbolSettings() {
        AppSession.checkNotificationThenOpen(
            activity, childFragmentManager, currentSymbol, "SPOT"
        )
    }

    /**
     * The dialog's pick comes back through the "switch_contract_symbol" listener set in onCreate.
     */
    private fun showSwitchSymbolDialog() {
        SwitchSymbolBottomDialog.showWithKey(
            childFragmentManager,
            CurrencyTradeType.NORMAL.type,
            "spot_k_line_page_key"
        )
    }

    /**
     * Starts the trade screen from the host activity with the normal trade type and the chosen
     * direction.
     */
    private fun openTradeActivity(position: Int, symbol: String?) {
        val intent = MainActivity.createTradeResultIntent(
            requireContext(),
            CurrencyTradeType.NORMAL.type,
            position,
            symbol
        )
        requireActivity().startActivity(intent)
    }

    private fun initToolbar() {
        binding.actionBar.firstImage.setOnClickListener { requireActivity().finish() }
        binding.actionBar.firstContainer.setOnClickListener { showSwitchSymbolDialog() }
        binding.actionBar.fourthText.setOnClickListener { showHiddenCurrencyTips(displaySymbol) }
        // The selected state kept by the symbol collector and the favorite flow decides whether
        // the tap adds or removes the favorite; debouncing stops rapid taps from toggling twice.
        binding.actionBar.thirdImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                val isSelected = v?.isSelected == true
                if (isSelected) {
                    spotViewModel.removeFavorite()
                } else {
                    spotViewModel.addFavorite()
                }
            }
        })
        binding.actionBar.fourthImage.setOnClickListener { openSymbolSettings() }
        // Screenshot sharing runs only when the host is a BaseActivity.
        binding.actionBar.fifthImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(clickView: View?) {
                val baseActivity = activity
                if (baseActivity is BaseActivity<*>) {
                    baseActivity.startScreenshotShare()
                }
            }
        })
    }

    /**
     * EventBus callback: it returns early when the view is gone, so the binding getter can't
     * throw. It relabels from the fragment's current symbol and ignores the event argument.
     */
    @Subscriber(tag = "event_update_all_symbol")
    fun updateAllSymbols(symbolName: String?) {
        val tvSymbol = _binding?.actionBar?.fifthText ?: return
        val currentSymbol = currentSymbol
        if (currentSymbol.isNullOrEmpty()) return
        binding.actionBar.fifthText.text = MarketListManager.getInstance().getSlashName(currentSymbol)
    }

    /**
     * FragmentStateAdapter builds pages on demand. The Price page always gets the coinName and
     * marketName from the arguments, not the symbol switched to later.
     */
    inner class KLinePagerAdapter(private val parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                is TabKey.Price -> KLineFragment().apply {
                    setMarketInfo(coinName, marketName, priceMinNumber, quantityMinNumber)
                }
                is TabKey.Info -> SpotSymbolInfoFragment()
                is TabKey.News -> KLineNewsFragment()
            }
        }
    }

    /**
     * The keys written here must match the ones read in onCreate, or the symbol seeds from null
     * values.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            coinName: String?,
            marketName: String?,
            priceMinNumber: Int,
            quantityMinNumber: Int
        ): KLineContentFragment {
            val fragment = KLineContentFragment()
            val args = Bundle().apply {
                putString("coinName", coinName)
                putString("marketName", marketName)
                putInt("priceMinNumber", priceMinNumber)
                putInt("quantityMinNumber", quantityMinNumber)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
