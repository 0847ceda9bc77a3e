/*
 * Shows the market page for one plate key, with a ViewPager2 that holds a spot list page, a
 * contract list page, or both, depending on whether PlateCategoryHelper reports data for that key.
 * Each page has its own plate tab bar: topRightPlateView for spot and topPlateView for futures.
 * Each bar keeps its plate keys, led by "ob_common_all", in its TabLayout tag. Picking a plate
 * stores its key in spotSortType or futuresSortType and calls onEventReceived, which finds the
 * visible page fragment and pushes the category, basis and arguments into it. The sort view writes
 * the chosen index to MarketListManager and the view model, and page changes switch which plate
 * bar and sort view are shown. In onViewCreated, setupTabs must run before the adapter is
 * assigned, and the adapter must be set before the TabLayoutMediator attaches.
 */
package com.ixlatix.mvp.ui.fragment.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.util.ContractDataCache
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jess.arms.mvp.IPresenter
import com.ixlatix.app.maintenance.MaintenanceDto
import com.ixlatix.app.market.MarketViewModel
import com.ixlatix.app.market.slot.QuotesSlotHostBinder
import com.ixlatix.app.marketplatecategory.PlateCategoryDialog
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.databinding.FragmentMarketStockMarketBinding
import com.ixlatix.mvp.model.entity.market.MarketContractArgEntity
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.ixlatix.uicomponents.tablayout.FontTabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.di5.AppComponent
import tabs.TabItem
import tabs.TabSelectedListener
import views.ViewVisibility

/**
 * Picked plate keys and the sort index live in the tab bars and in MarketListManager, not in saved
 * state.
 */
class MarketStockMarketFragment : BaseMvpBindingFragmentV2<IPresenter, FragmentMarketStockMarketBinding>() {
    /**
     * Read from the arguments in onCreate and passed to every PlateCategoryHelper lookup, where
     * null becomes "".
     */
    private var tabKey: String? = null//当前所选板块
    private var pagerAdapter: TabPagerAdapter? = null

    //合约板块键缓存
    private var plateKeys: List<String>? = null

    //当前排序类型
    private var spotSortType: String = "ob_common_all"
    /**
     * Both sort types hold tab tag keys. The default matches the All tab that both tab setups put
     * first, and the value reaches the list pages through setCategory.
     */
    private var futuresSortType: String = "ob_common_all"

    /**
     * Stays -1 until onViewCreated reads MarketListManager, so the first syncSortIndex compares
     * against a real index.
     */
    private var sortIndex = -1// 当前的排序 index

    /**
     * A property named viewModel would compile to a getViewModel() getter that clashes with the
     * private getViewModel() below, so the getter gets another JVM name.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by activityViewModels<MarketViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(tabKey: String?): MarketStockMarketFragment {
            // The key is stored under "tabKey" and read back in onCreate, and a null key is
            // allowed.
            return MarketStockMarketFragment().apply {
                arguments = Bundle().apply {
                    putString("tabKey", tabKey)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, tabKey stays null and the lookups fall back to "".
        arguments?.let {
            tabKey = it.getString("tabKey")
        }

    }

    override fun injectComponent(appComponent: AppComponent) {
    }


    /**
     * Builds the page list with spot first, so spot is position 0 whenever both pages exist. For
     * example, a category with spot data but no contract data gives a single spot page. If neither
     * exists, the pager gets zero pages and only the cache state is logged.
     */
    private fun setupTabs() {

        val finalItems = mutableListOf<TabItem>()
        // 仅当需要时添加现货
        if (!PlateCategoryHelper.isCategoryBasisEmpty(tabKey ?: "", "")) {
            // A type of true marks a spot page, and createFragment, isSpotMode and
            // updateSortSwitch read a non-Boolean type as spot.
            finalItems.add(TabItem(ResourceStrings.getString("ob_order_spot"), true))
        }
        // 仅当需要时添加合约
        if (!PlateCategoryHelper.isCategoryEmpty(tabKey ?: "")) {
            finalItems.add(TabItem(ResourceStrings.getString("ob_contract"), false))
        }

        // 调试日志
        if (finalItems.isEmpty()) {
            val hasSpot = MarketListManager.getInstance().isSpotSymbolsLoaded()
            val hasContract = !CollectionCheckUtils.isEmpty(ContractDataCache.getRankedSymbols(false))
            // Only logs; no fallback page is added.
            FirebaseCrashlytics.getInstance().log("MarketStockMarketFragment tabKey: $tabKey, hasSpotCache: $hasSpot, hasContractCache: $hasContract")
        }

        // 创建 Adapter
        pagerAdapter = TabPagerAdapter(this, finalItems, tabKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sort view, tab wiring and plate selectors below all read pagerAdapter, so setupTabs
        // has to run first.
        val binding = currentBinding()
        binding.sortView.setVolTitle(ResourceStrings.getString("ob_common_24h_amount"))

        setupTabs()


        // The adapter must be set before the mediator's attach, because TabLayoutMediator rejects
        // a ViewPager2 that has no adapter.
        binding.viewPager.adapter = pagerAdapter

        // 不进行埋点
        SensorsDataAPI.sharedInstance().ignoreView(binding.tabLayout)
        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val item = pagerAdapter?.getItemAt(position)
            // The tab titles come from TabItem, so the page tabs match the order in setupTabs.
            tab.text = item?.title
        }.attach()


        // Saves the new index globally, keeps a local copy so syncSortIndex can detect outside
        // changes, refreshes the visible page, then tells the view model.
        binding.sortView.setSortStateListener { oldType, newType ->
            MarketListManager.getInstance().setCurrentIndex(newType)
            sortIndex = newType
            onEventReceived("update_sort_type")
            getViewModel().setSort(newType)
        }
        sortIndex = MarketListManager.getInstance().getCurrentIndex()
        // Here the flag is false, while syncSortIndex passes true when it reapplies an index that
        // changed.
        binding.sortView.setSortFromCode(sortIndex, false)//默认使用sortCode进行初始化

        // -- 按钮点击
        binding.topPlateView.binding.secondIcon.setOnClickListener {
            //打开更多合约板块
            applyFuturesPlateSelection()
        }
        // topRightPlateView is the spot plate bar and topPlateView is the futures bar, which is
        // the reverse of what the names might suggest.
        binding.topRightPlateView.binding.secondIcon.setOnClickListener {
            //打开更多现货板块
            applySpotPlateSelection()
        }

        // Runs while currentItem is still 0, so it reflects the first page, which is spot when
        // spot exists.
        updateSortSwitch()

        // Both selectors read tabKey and the tab bars, so this comes after setupTabs.
        setupSelectors()

        // 监听页面切换
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Visibility is updated before syncSortIndex because syncSortIndex only updates
                // the sort view when it is already visible.
                updateSortSwitch()
                updateTabVisibility()
                syncSortIndex()
            }
        })


        // 注册两个独立的结果监听
        spotPlateHelper.register(this, "request_key_select_plate_dialog_spot") { selectedKey ->
            // 处理现货板块选择
            selectSpotPlateTab(selectedKey)
        }

        // Each dialog has its own request key, so spot and futures results reach separate
        // handlers.
        futuresPlateHelper.register(this, "request_key_select_plate_dialog_futures") { selectedKey ->
            // 处理合约板块选择
            selectFuturesPlateTab(selectedKey)
        }

        // 绑定插槽（仅 tabKey 有效时）
        val key = tabKey
        // Slot binding needs a non-blank entry key, so a null or blank tabKey leaves the slot bar
        // unbound.
        if (!key.isNullOrBlank()) {
            QuotesSlotHostBinder.bindCategory(
                fragment = this,
                bar = binding.slotBar,
                entryKey = key
            )
        }
    }

    private fun setupSelectors() {
        setupSpotBasisSelector()
        setupFuturesBasisSelector()
    }


    private fun setupFuturesBasisSelector() {
        // The basis is fixed to "USDT" and hidden, so the basis callback has nothing to do.
        binding.topPlateView.bindFragment(this, "request_key_select_futures_basis", com.ixlatix.client.R.attr.bgPrimary) { }

        // The futures filter ignores the basis and checks only the plate. showPlateSelectMenu is
        // read here before setupFuturesTabs sets the tag, so it is false at first and corrected
        // later in setupFuturesTabs.
        binding.topPlateView.setBasisData(
            basis = "USDT",
            tabId = tabKey.orEmpty(),
            hideBasis = true,
            showPlateSelectMenu = isFuturesScrollable(),
            filterBasisFunc = { basis, plate -> isFuturesBasisEnabled(basis, plate) }
        )
        // 合约默认使用 all
        setupFuturesTabs()
    }

    /**
     * Rebuilds the futures plate tabs and keeps the previous selection by key rather than by
     * position.
     */
    private fun setupFuturesTabs() {
        val tabLayout = getFuturesTabLayout()

        // 1. 记住当前选中的 key
        val currentKey = tabLayout.selectedTabPosition
            .takeIf { it >= 0 }
            ?.let { pos -> tabLayout.getTabAt(pos)?.tag as? String }

        // 2. 清空现有 tab
        tabLayout.removeAllTabs()

        // 3. 选择监听
        tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                // A tab without a String tag falls back to the All key.
                futuresSortType = tab.tag as? String ?: "ob_common_all"
                onEventReceived("update_sort_type")
            }
        })

        // 4. 准备所有板块键（All + plateKeys）
        if (plateKeys == null) {
            // Plate keys are computed once per fragment instance, and later rebuilds reuse the
            // cached list.
            plateKeys = getDefaultPlateKeys()
        }
        // For example, plateKeys ["a","b"] becomes ["ob_common_all","a","b"], so each list index
        // equals its tab position.
        val plateAllKeys = plateKeys!!.toMutableList().apply { add(0, "ob_common_all") }
        // getFuturesPlateKeys reads this list back, and selectFuturesPlateTab relies on its
        // indices matching the tabs.
        tabLayout.tag = plateAllKeys // 缓存数据，便于后续 getter 获取

        // 5. 添加所有 tab
        plateAllKeys.forEach { key ->
            val tab = tabLayout.newTab().apply {
                text = ResourceStrings.getString(key)
                tag = key
            }
            tabLayout.addTab(tab)
        }

        // 6. 恢复上次选择（优先精准匹配，兜底为 All）
        val restoreIndex = plateAllKeys.indexOf(currentKey)
            .takeIf { it >= 0 } ?: 0   // 兜底为 All
        // The previous key "b" restores index 2, and a missing key restores 0, the All tab. The
        // selection is posted to run after the tabs are laid out, and selectTab swallows any
        // failure.
        tabLayout.post { selectTab(tabLayout, restoreIndex) }

        // 7. 箭头选项
        binding.topPlateView.setPlateSelectMenuVisible(isFuturesScrollable())
    }


    // 是否可更多时分类，影响样式
    private fun isFuturesScrollable(): Boolean {
        // The count includes the All entry, so five plates plus All make 6 and switch the bar to
        // the scrollable style. A null tag gives false.
        return getFuturesPlateKeys()?.isNotEmpty() == true && (getFuturesPlateKeys()?.size
            ?: 0) >= 6
    }

    /**
     * The two dialogs are created with the fragment and get their result listeners in
     * onViewCreated.
     */
    private val spotPlateHelper = PlateCategoryDialog()
    private val futuresPlateHelper = PlateCategoryDialog()

    fun onInitData() {}

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    private fun getSpotBasis(): String {
        // This is the basis selected on the spot bar, used to filter spot plates and passed to
        // MarketListFragment.
        return getBinding().topRightPlateView.getSelectedBasis()
    }

    /**
     * Maintenance only changes the visibility of the contract sort view, so that is all that gets
     * refreshed.
     */
    override fun showMaintenance(data: MaintenanceDto) {
        // 维保状态变化时刷新排序视图显示
        updateSortSwitch()
    }


    // 更新排序视图的显示：现货模式隐藏；合约模式下维保时隐藏
    private fun updateSortSwitch() {
        val sortView = getBinding().sortView
        val currentItem = getBinding().viewPager.currentItem
        // An empty adapter gives a null item, which counts as spot, so the sort view is hidden.
        val item = pagerAdapter?.getItemAt(currentItem)
        val isSpotMode = (item?.type as? Boolean) ?: true
        if (isSpotMode) {
            ViewVisibility.setVisible(sortView, false)
        } else {
            // The sort view shows only on the contract page, and only when the "futures" page is
            // not under maintenance.
            val isFuturesMaintenance = maintenanceDelegate.isPageUnderMaintenance("futures")
            ViewVisibility.setVisible(sortView, !isFuturesMaintenance)
        }
    }

    /**
     * newBasis is unused, because setupSpotTabs reads the basis back from the view.
     */
    private fun onSpotBasisChanged(newBasis: String?) {
        // 刷新底部列表数据（过滤逻辑等）
        setupSpotTabs()
    }

    private fun setupSpotBasisSelector() {
        // 1. 监听 basis 选择结果
        binding.topRightPlateView.bindFragment(this, "request_key_select_spot_basis", com.ixlatix.client.R.attr.bgPrimary) {
            onSpotBasisChanged(it)
        }


        // The spot selection listener is added once here, not inside setupSpotTabs, so a tab
        // rebuild does not stack another listener.
        getSpotTabLayout().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                spotSortType = tab?.tag as? String ?: "ob_common_all"
                onEventReceived("update_sort_type")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // The spot basis starts as "" and isSpotScrollable still sees a null tag here, so
        // setupSpotTabs sets the real menu visibility afterwards.
        binding.topRightPlateView.setBasisData(
            basis = "",
            tabId = tabKey.orEmpty(),
            hideBasis = false,
            showPlateSelectMenu = isSpotScrollable(),
            filterBasisFunc = { basis, plate -> isSpotBasisEnabled(basis, plate) }
        )
        // 设置板块数据
        setupSpotTabs()
    }

    /**
     * Returns true when the helper reports data for the plate and basis pair; null values are
     * checked as "".
     */
    private fun isSpotBasisEnabled(basis: String?, plateName: String?): Boolean {
        // 板块与 basis 匹配时不可用
        return !PlateCategoryHelper.isCategoryBasisEmpty(plateName ?: "", basis ?: "")
    }

    /**
     * The futures check ignores basis and asks only whether the plate has contract data.
     */
    private fun isFuturesBasisEnabled(basis: String?, plateName: String?): Boolean {
        // 合约板块时不可用
        return !PlateCategoryHelper.isCategoryEmpty(plateName ?: "")
    }

    private fun getDefaultPlateKeys(): List<String> {
        return PlateCategoryHelper.getNonEmptyPlateKeys(tabKey ?: "")
    }

    /**
     * Unlike the cached futures keys, spot keys are recomputed for each basis.
     */
    private fun getPlateKeysFor(basis: String?): List<String> {
        return PlateCategoryHelper.getNonEmptyBasisPlateKeys(tabKey ?: "", basis ?: "")

    }

    /**
     * Rebuilds the spot plate tabs for the current basis and keeps the previous plate key where it
     * still exists.
     */
    private fun setupSpotTabs() {
        val tabLayout = getSpotTabLayout()

        // 1. 记住之前选中的 key（更灵活）
        val currentKey = tabLayout.selectedTabPosition
            .takeIf { it >= 0 }
            ?.let { pos -> tabLayout.getTabAt(pos)?.tag as? String }

        // 2. 清空旧 tab
        tabLayout.removeAllTabs()

        // 3. 获取数据，准备 All + 子板块
        val dataKeys = getPlateKeysFor(getSpotBasis()).toMutableList().apply { add(0, "ob_common_all") }

        // 4. 添加所有 tab
        dataKeys.forEach { key ->
            val tab = tabLayout.newTab().apply {
                text = ResourceStrings.getString(key)
                tag = key
            }
            // With Material TabLayout, adding the first tab to an empty layout selects it, so the
            // spot listener fires with the All key while the tabs rebuild.
            tabLayout.addTab(tab)
        }
        // The tag is set after the tabs are added, but it holds the same list in the same order,
        // so the indices match tab positions.
        tabLayout.tag = dataKeys // ✅ 缓存数据，便于后续 getter 获取
        // 5. 恢复上次选择（优先精准匹配，兜底为 All）
        val restoreIndex = dataKeys.indexOf(currentKey).takeIf { it >= 0 } ?: 0
        // The previous key is matched against the new basis list, and it falls back to All (index
        // 0) if that plate is gone.
        tabLayout.post { selectTab(tabLayout, restoreIndex) }

        // 6. 更新箭头隐藏
        binding.topRightPlateView.setPlateSelectMenuVisible(isSpotScrollable())
    }


    // 是否可更多时分类，影响样式
    private fun isSpotScrollable(): Boolean {
        // This applies the same threshold of six entries, All included, to the spot tag list.
        return getSpotPlateKeys()?.isNotEmpty() == true && (getSpotPlateKeys()?.size
            ?: 0) >= 6
    }


    // 统一获取合约和现货的key
    private fun getFuturesTabLayout(): FontTabLayout = getBinding().topPlateView.binding.tabLayout
    private fun currentBinding(): FragmentMarketStockMarketBinding {
        return getBinding()
    }

    private fun getSpotTabLayout(): FontTabLayout = getBinding().topRightPlateView.binding.tabLayout

    /**
     * Returns null until the futures tabs have been built, and the unchecked cast trusts that the
     * tag was set as a list of keys.
     */
    private fun getFuturesPlateKeys(): List<String>? = getFuturesTabLayout().tag as? List<String>
    /**
     * Returns null when no tab is selected (position -1) or the selected tab has no String tag.
     */
    private fun getFuturesSelectedKey(): String? {
        val tabLayout = getFuturesTabLayout()
        return tabLayout.selectedTabPosition
            .takeIf { it >= 0 }
            ?.let { pos -> tabLayout.getTabAt(pos)?.tag as? String }
    }

    private fun getSpotPlateKeys(): List<String>? = getSpotTabLayout().tag as? List<String>
    private fun getSpotSelectedKey(): String? {
        val tabLayout = getSpotTabLayout()
        return tabLayout.selectedTabPosition
            .takeIf { it >= 0 }
            ?.let { pos -> tabLayout.getTabAt(pos)?.tag as? String }
    }

    private fun getViewModel(): MarketViewModel = viewModel

    /**
     * 更新板块栏可见性
     * 现货模式显示现货板块栏，否则显示合约板块栏
     */
    private fun updateTabVisibility() {
        // Only one plate bar is shown at a time, and it follows the page type, defaulting to spot.
        val isSpot = isSpotMode()
        if (isSpot){
            ViewVisibility.setVisible(binding.topRightPlateView, true)
            ViewVisibility.setVisible(binding.topPlateView, false)
        }else{
            ViewVisibility.setVisible(binding.topRightPlateView, false)
            ViewVisibility.setVisible(binding.topPlateView, true)
        }
    }

    private fun syncSortIndex() {
        // MarketListManager's index is shared, so another screen may have changed it while this
        // page was hidden.
        val index = MarketListManager.getInstance().getCurrentIndex()
        if (index != sortIndex){
            if (getBinding().sortView.visibility == View.VISIBLE){
                getBinding().sortView.setSortFromCode(index, true)
            }
            sortIndex = index
        }
        // The visible page is refreshed on every page change, whether or not the index changed.
        onEventReceived("selected")
    }

    override fun onEventReceived(data: Any?) {
        // 刷新当前的 fragment
        if (pagerAdapter == null) return
        // FragmentStateAdapter tags its fragments "f" + item id, and item ids default to positions
        // here, so this finds the visible page.
        val tag = "f" + binding.viewPager.currentItem
        val curFragmentOld =
            childFragmentManager.findFragmentByTag(tag)
        if (curFragmentOld is MarketContractListFragment) {
            // A String becomes the type of a new contract argument, so "update_sort_type" turns
            // into an entity with type "update_sort_type" for the current plate.
            if (data is String) {
                val typeStr: String = data
                val arg = MarketContractArgEntity()
                arg.setMarketId("CONTRACT_PLATE")
                arg.setReverse(false)
                arg.setPlateName(tabKey)
                arg.setType(typeStr)


                curFragmentOld.setCategory(futuresSortType)
                curFragmentOld.onEventReceived(arg)
            } else if (data is MarketContractArgEntity) {
                val arg: MarketContractArgEntity = data
                curFragmentOld.setCategory(futuresSortType)
                curFragmentOld.onEventReceived(arg)
            }
        } else if (curFragmentOld is MarketListFragment) {
            // The spot page always gets the latest plate and basis before the raw event is passed
            // through.
            curFragmentOld.setCategory(spotSortType)
            curFragmentOld.setBasis(getSpotBasis())
            curFragmentOld.onEventReceived(data)
        }
    }

    override fun isRefreshPending(): Boolean {
        return false
    }

    /**
     * An inner class, so new pages take the current spotSortType, futuresSortType and spot basis
     * at creation time.
     */
    private inner class TabPagerAdapter(
        fragment: Fragment,
        private val adapterItems: List<TabItem>,
        private val adapterTabKey: String?
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val isSpot = adapterItems[position].type as? Boolean ?: true
            return if (isSpot) {
                // The spot page gets the tab id that MarketListManager maps from the plate key,
                // plus the plate key itself.
                val tabId = MarketListManager.getInstance().findTabOf(adapterTabKey)
                val listFragment = MarketListFragment().apply {
                    arguments = Bundle().apply {
                        putString("tab_id", tabId)
                        putString("plate_key", adapterTabKey)
                    }
                }
                listFragment.setCategory(spotSortType)
                listFragment.setBasis(getSpotBasis())
                listFragment
            } else {

                val contractFragment = MarketContractListFragment().apply {
                    arguments = Bundle().apply {
                        // These argument values match the fields onEventReceived sets on later
                        // contract arguments.
                        putString("key_arg_id_name", "CONTRACT_PLATE")
                        putBoolean("arg_is_reverse", false)
                        putString("arg_plate_name", adapterTabKey)
                    }
                }

                contractFragment.setCategory(futuresSortType)
                contractFragment
            }
        }

        // 暴露数据给外部
        fun getItemAt(position: Int): TabItem? = adapterItems.getOrNull(position)

        override fun getItemCount(): Int = adapterItems.size
    }


    // 当前页是否为现货
    private fun isSpotMode(): Boolean {
        val currentItem = currentBinding().viewPager.currentItem
        val item = pagerAdapter?.getItemAt(currentItem)
        return (item?.type as? Boolean) ?: true
    }

    /**
     * The dialog lists every key in the tab tag, All included, and marks the selected one.
     */
    private fun applySpotPlateSelection() {
        val spotKeys = getSpotPlateKeys() ?: return
        if (spotKeys.isEmpty()) return
        spotPlateHelper.showPlateDialog(spotKeys, getSpotSelectedKey())
    }

    private fun selectSpotPlateTab(plateKey: String?) {
        val keys = getSpotPlateKeys() ?: return
        if (keys.isEmpty()) return
        // The tab tag list and the tabs share one order, so the index of the chosen key is also
        // its tab position. An unknown key leaves the selection unchanged.
        val targetIndex = keys.indexOf(plateKey)
        if (targetIndex < 0) return
        val tabLayout = getSpotTabLayout()
        selectTab(tabLayout, targetIndex)
    }

    private fun applyFuturesPlateSelection() {
        val futuresKeys = getFuturesPlateKeys() ?: return
        if (futuresKeys.isEmpty()) return
        futuresPlateHelper.showPlateDialog(futuresKeys, getFuturesSelectedKey())
    }

    /**
     * This mirrors selectSpotPlateTab for the futures bar.
     */
    private fun selectFuturesPlateTab(plateKey: String?) {
        val keys = getFuturesPlateKeys() ?: return
        if (keys.isEmpty()) return
        val targetIndex = keys.indexOf(plateKey)
        if (targetIndex < 0) return
        val tabLayout = getFuturesTabLayout()
        selectTab(tabLayout, targetIndex)
    }

    private fun selectTab(tabLayout: FontTabLayout, position: Int) {
        // An out-of-range position gives a null tab and does nothing, and any exception thrown by
        // select is swallowed.
        runCatching {
            tabLayout.getTabAt(position)?.select()
        }
    }

}
