/*
 * Shows one home-page ranking list and turns the rank items from an activity-scoped view model
 * into rows for a recycler view. onCreate reads the launch arguments into fields that everything
 * else relies on, so it must run before the view model or the view is touched. onViewCreated
 * starts with a placeholder grid adapter and collects rank items. Each batch is filtered, trimmed,
 * sorted and given header or footer rows on the IO dispatcher, then submitted on Main. When a
 * favorite list is empty, a child recommendation fragment takes the list's place.
 */
package com.ixlatix.app.home.rank

import app.analytics.AnalyticsFacade
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.maintenance.MaintenanceDto
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.app.market.recommend.MarketRecommendFragment
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeRankTradePairBinding
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import app.di5.AppComponent
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.text.TextUtils
import placeholder.FeatureGridAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.home.sorting.NameAscComparator
import app.home.sorting.NameDescComparator
import app.home.sorting.PinnedOnlyValueComparator
import app.home.sorting.PinnedThenValueComparator
import views.ViewVisibility

class HomeRankTradePairFragment : BaseMvpBindingFragmentV2<Any, FragmentHomeRankTradePairBinding>() {
    /**
     * The factory runs lazily on first access and reads fromPage at that moment, so the first
     * access must come after onCreate. Because the view model is scoped to the activity, the
     * factory only matters if no instance exists there yet.
     */
    private val viewModel by activityViewModels<HomeRankViewModel> {
        val factory = HomeRankViewModelFactory(HomeRankViewModelFactory.pageFromName(fromPage))
        factory
    }

    private var adapter: HomeRankListAdapter? = null

    private var fragmentType: String = ""
    private var needMore = false
    private var parentCategory: String? = null
    private var fromPage: String? = null
    lateinit var rankConfig: RankConfig
    lateinit var listParams: RankInfo

    var dialog: LoadingProgressDialog? = null
    /**
     * Stays Int.MAX_VALUE when the launch bundle has no recommendation limit.
     */
    private var favoriteLimit = Int.MAX_VALUE
    /**
     * Set once a fragmentType maps to a comparator; fragmentType does not change after onCreate.
     */
    private var comparator: Comparator<HomeMarketItem>? = null
    /**
     * Holds the newest list-building job so that a later batch can cancel an earlier one.
     */
    private var supplementJob: Job? = null

    /**
     * Sorts first, then trims, so the limit keeps the best-ranked items. For example, 8 items with
     * a limit of 5 gives the first 5 after sorting. Types with no mapping keep their incoming
     * order, and a limit of 0 yields an empty list.
     */
    private fun applySortIfNeeded(originalItems: List<HomeMarketItem>, limit: Int): List<HomeMarketItem> {
        val currentComparator = comparator ?: when (fragmentType) {
            "trad_fi_spot", "trad_fi_contract" -> PinnedThenValueComparator()
            "new_futures", "new_spot" -> PinnedOnlyValueComparator()
            "increase_futures", "increase_spot" -> NameDescComparator()
            "decrease_spot", "decrease_futures" -> NameAscComparator()
            else -> null
        }?.also {
            comparator = it // 缓存以便下次反复使用
        }

        return if (currentComparator != null) {
            originalItems.sortedWith(currentComparator).take(limit)
        } else {
            originalItems.take(limit)
        }
    }


    /**
     * TextUtils.isEmpty treats null and "" alike. With no parent category this returns (type,
     * null); with parent "spot" and type "new_spot" it returns ("spot", "new_spot").
     */
    private fun getTabPair(): Pair<String?, String?> {
        val tabPair = if (TextUtils.isEmpty(parentCategory)) {
            fragmentType to null
        } else {
            (parentCategory ?: "") to fragmentType
        }
        return tabPair
    }

    /**
     * The adapter is built here but not attached. showRankList attaches it in place of the
     * placeholder once non-empty data arrives.
     */
    private fun setupAdapter() {
        val originAdapter = HomeRankListAdapter(fragmentType)
        originAdapter.itemClickListener = View.OnClickListener { view -> onItemClick(view) }
        originAdapter.timeoutListener = HomeRankListAdapter.TimeoutListener {
            viewModel.syncRank(listParams)
        }
        originAdapter.viewMoreListener = HomeRankListAdapter.ViewMoreListener {
            // The rank index is saved before RankActivity starts, so it is stored by the time that
            // screen opens.
            viewModel.saveRankIndex()
            RankActivity.start(requireContext())
        }
        adapter = originAdapter
    }


    /**
     * "favorite_all" uses MaintenancePageFilter, which matches a spot or a futures page. Other
     * listed types match a single page, and unlisted types get no filter.
     */
    override fun getPageFilter(): MaintenanceFilter? {
        return when (fragmentType) {
            "favorite_all" -> MaintenancePageFilter()
            "favorite_spot", "hot_spot", "new_spot", "trad_fi_spot", "24h_amount", "increase_rank", "decrease_rank" ->
                PageIncludeFilter("spot")

            "favorite_futures", "hot_contract", "new_futures", "trad_fi_contract" ->
                PageIncludeFilter("futures")

            else -> null
        }
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
    }

    private fun onItemClick(view: View?) {
        // Only views tagged with a HomeMarketItem react; other clicks return before navigation or
        // tracking.
        val item = (view?.tag as? HomeMarketItem) ?: return
        openItem(item)
        val tabPair = getTabPair()
        val trackData = AnalyticsBusinessEventParams().also {
            it.eventName = "首页榜单币种点击"
            it.pageName = fromPage
            it.tabName = tabPair.first
            it.subName = tabPair.second
            it.symbol = item.symbol
        }
        AnalyticsFacade.track("App_Home_Rank_Click", trackData)
    }

    private fun openKLine(symbol: String?) {
        // Requires a non-null symbol. Request code 100 is delivered to the host activity, not this
        // fragment.
        val intent = FuturesKLineActivity.createIntent(hostActivity, symbol!!, null)
        hostActivity.startActivityForResult(intent, 100)
    }

    private fun openItem(item: HomeMarketItem) {
        // Contract items open the futures K-line screen; all other items go through AppSession.
        if (item.isContract) {
            openKLine(item.symbol)
        } else {
            AppSession.openKLineFromOrder(this.activity, item)
        }
    }

    fun showRankList(data: List<HomeMarketItem>) {
        // An empty favorite list shows recommendations instead of an empty state. Other empty
        // types show the empty state.
        if (CollectionCheckUtils.isEmpty(data)) {
            if (fragmentType.contains("favorite")) {
                setFavoriteVisible(true)
            } else {
                setFavoriteVisible(false)
                showEmptyState()
            }
        } else {
            setFavoriteVisible(false)
            hideLoadingState()
            // The placeholder is swapped only once; later updates reuse the attached list adapter.
            if (binding.recyclerView.getAdapter() is FeatureGridAdapter) {
                binding.recyclerView.setAdapter(adapter)
            }
            supplementData(data)
        }
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.syncCurrentRank()
    }

    private fun supplementData(data: List<HomeMarketItem>) {
        supplementJob?.cancel()
        supplementJob = lifecycleScope.launch(Dispatchers.IO) {
            // needMore reserves the last slot for the View More row. For example, a rankListLimit
            // of 10 shows 9 items, and max keeps the limit at 0 instead of going negative.
            var limit = rankConfig.rankListLimit
            if (needMore) {
                limit = Math.max(limit - 1, 0)
            }
            val result: MutableList<HomeMarketItem> = applySortIfNeeded(data, limit).toMutableList()

            // Counting-down items sit at the head of the list
            var countdownItemCount = 0
            val iterator = result.iterator()
            // Counts only the leading run of counting-down items, stopping at the first item that
            // is not counting down.
            while (iterator.hasNext() && iterator.next().isCountingDown()) {
                countdownItemCount++
            }

            // The column header goes in at index countdownItemCount before the title goes in at 0,
            // so the index still points just past the countdown items. With 2 countdown items and
            // 5 others, the order is title, two countdown items, header, then the 5 others.
            if (countdownItemCount != 0) {
                // Add item below Countdown
                result.add(
                    countdownItemCount, HomeMarketItem(
                        2,
                        ResourceStrings.getString("ob_start_coin_header_pair"),
                        ResourceStrings.getString("ob_start_coin_header_last_price"),
                        if (fragmentType.contains("24h_amount")) ResourceStrings.getString("ob_home_amount")
                        else ResourceStrings.getString("ob_start_coin_header_change")
                    )
                )
                // Add Countdown title at the top
                result.add(
                    0, HomeMarketItem(
                        0, ResourceStrings.getString("ob_first_list_title"), null, TextUtil.joinWithSlash(
                            ResourceStrings.getString("ob_first_list_countdown"),
                            ResourceStrings.getString("ob_first_list_time")
                        )
                    )
                )
            }

            // Compares the untrimmed data size, so the add row appears only when there are fewer
            // favorites than the limit.
            if (fragmentType.contains("favorite") && data.size < limit) {
                //添加自选添加列表
                result.add(HomeMarketItem(8))
            }
            // True when the data had more items than were kept. onCreate asks the view model for
            // limit + 1 items so that this case can occur.
            if (needMore && data.size > limit) {
                //添加 View More
                result.add(HomeMarketItem(7))
            }

            // The list is built on IO and submitted on Main as a read-only copy. A newer update
            // cancels this job, so an older list is never submitted after it.
            withContext(Dispatchers.Main) {
                // The static header is hidden while the list carries its own header row, which
                // avoids two headers.
                ViewVisibility.setVisible(binding.headerBinding.root, countdownItemCount == 0)
                // Submits a read-only copy, so the adapter never shares the list that was built on
                // IO.
                adapter?.submitList(result.toList())
            }
        }
    }


    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun getLoadingDialog(): Dialog? = dialog

    fun onViewReady() {
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isRefreshPending(): Boolean {
        return false
    }

    fun isUnifiedMode() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones written by createFragment; a missing type or rank config fails
        // here.
        fragmentType = requireArguments().getString("arg_fragment_type")!!
        needMore = requireArguments().getBoolean("arg_list_need_more")
        parentCategory = requireArguments().getString("arg_fragment_parent_category")
        fromPage = requireArguments().getString("arg_from_page")
        // API 33 and later use the typed getParcelable; older versions cast the untyped result.
        rankConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("arg_params_rank_config", RankConfig::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>("arg_params_rank_config") as? RankConfig
        }!!
        val limit = rankConfig.limit
        // With needMore, one extra item is requested; a limit of 10 asks for 11.
        listParams = RankInfo(fragmentType, requireArguments().getString("arg_api_params") ?: "", if (needMore) limit + 1 else limit)
        favoriteLimit = requireArguments().getInt("arg_favorite_recommends_limit", Int.MAX_VALUE)
    }

    override fun onPause() {
        // The rank is marked unselected before the base class pauses.
        viewModel.onRankUnselected(listParams)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // When the page is not visible, resume only re-syncs the rank; it does not select it or
        // log the show event.
        if (!isPageVisible) {
            reloadRank()
            return
        }
        viewModel.onRankSelected(listParams)
        val tabPair = getTabPair()
        val trackData = AnalyticsBusinessEventParams().also {
            it.eventName = "首页榜单展示"
            it.pageName = fromPage
            it.tabName = tabPair.first
            it.subName = tabPair.second
        }
        AnalyticsFacade.track("App_Home_Rank_Show", trackData)
    }

    private fun reloadRank() {
        viewModel.syncRank(listParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val headerBinding = binding.headerBinding
        headerBinding.text3.setTextFromKey("ob_start_coin_header_pair")
        headerBinding.text2.setTextFromKey("ob_start_coin_header_last_price")
        // The third column shows the amount for 24h-amount types and the change for all others,
        // matching the header row added in supplementData.
        headerBinding.text1.setTextFromKey(if (fragmentType.contains("24h_amount")) "ob_home_amount" else "ob_start_coin_header_change")
        // With no item animator, resubmitted lists replace rows without animation.
        binding.recyclerView.itemAnimator = null

        // The placeholder grid stays attached until showRankList swaps in the real adapter.
        binding.recyclerView.adapter = FeatureGridAdapter(R.layout.item_portfolio_order_detail, rankConfig.rankListLimit - 1)

        setupAdapter()

        val refreshLayout = binding.refreshLayout

        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { onRefresh(it) }

        // After recreation, the child fragment can survive in the container, so its visibility is
        // restored to match.
        if (fragmentType.contains("favorite")) {
            val containerId = binding.fragmentContainer.id
            if (this.childFragmentManager.findFragmentById(containerId) != null) {
                setFavoriteVisible(true)
            }
        }

        launchWhenStarted {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            viewModel.getRankItems(listParams).collectLatest { data ->
                data.filter {
                    // Items with marketType 5 and no futureTypeLabel are kept only if
                    // MarketListManager knows a futures symbol for them.
                    if ((it.marketType == 5 && it.futureTypeLabel == null)) {
                        val futuresSymbol = MarketListManager.getInstance().getFuturesSymbol(it.symbol)
                        futuresSymbol != null
                    } else {
                        true
                    }
                }.run {
                    // Ends any pull-to-refresh animation before the list is rebuilt, trimmed to
                    // rankListLimit.
                    this@HomeRankTradePairFragment.binding.refreshLayout.finishRefresh()
                    showRankList(take(rankConfig.rankListLimit))
                }
            }
        }
    }


    fun setFavoriteVisible(visible: Boolean) {
        val binding = this.binding
        val containerId = binding.fragmentContainer.id
        // "favorite_spot" maps to SPOT, "favorite_futures" to SWAP, and every other type to ALL.
        val marketLabel = if (fragmentType == "favorite_spot") "SPOT" else if (fragmentType == "favorite_futures") "SWAP" else "ALL"
        if (visible) {
            ViewVisibility.hide(binding.linearLayout)
            ViewVisibility.show(binding.fragmentContainer)
            // A recommendation fragment is added only if the container is empty, so repeated calls
            // do not stack fragments. The last argument is true unless the config is
            // RankConfig.Small.
            if (this.childFragmentManager.findFragmentById(containerId) == null) {
                this.childFragmentManager.beginTransaction()
                    .replace(containerId, MarketRecommendFragment.newInstance(marketLabel, favoriteLimit, rankConfig !is RankConfig.Small))
                    .commit()
            }
        } else {
            // Hiding removes the child fragment, so the next empty favorite list creates a new
            // one.
            val currentFragment = this.childFragmentManager.findFragmentById(containerId)
            if (currentFragment != null) {
                this.childFragmentManager.beginTransaction().remove(currentFragment).commit()
            }
            ViewVisibility.hide(binding.fragmentContainer)
            ViewVisibility.show(binding.linearLayout)
        }
    }

    class MaintenancePageFilter : MaintenanceFilter {
        override fun matches(data: MaintenanceDto): Boolean {
            // Matches maintenance data that includes either the spot page or the futures page.
            return data.isIncludePage("spot") || data.isIncludePage("futures")
        }
    }

    companion object {


        /**
         * Writes the bundle keys that onCreate reads. A null type or a missing rank config passed
         * here fails later in onCreate.
         */
        fun createFragment(
            fromPageName: String, type: String?, apiParams: String?, rankConfig: RankConfig, needMore: Boolean, parentCategory: String?, favoriteRecommendLimit: Int
        ): HomeRankTradePairFragment {
            val fragment = HomeRankTradePairFragment()
            val bundle = Bundle()
            bundle.putString("arg_from_page", fromPageName)
            bundle.putString("arg_fragment_type", type)
            bundle.putString("arg_api_params", apiParams)
            bundle.putParcelable("arg_params_rank_config", rankConfig)
            bundle.putBoolean("arg_list_need_more", needMore)
            bundle.putString("arg_fragment_parent_category", parentCategory)
            bundle.putInt("arg_favorite_recommends_limit", favoriteRecommendLimit)
            fragment.setArguments(bundle)
            return fragment
        }
    }



}
