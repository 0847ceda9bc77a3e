/*
 * Shows one ranked list of trading pairs, with the list type chosen by the fragment_type argument.
 * newInstance stores the arguments; onCreate turns them into requestParams, and each onResume
 * binds those params to the activity-scoped HomeViewModel and starts a load. Each load also queues
 * another one 10 seconds later, and onPause cancels the queued load. Lists flow from rankListFlow
 * into submitData, which handles the empty and recommend states and swaps the placeholder adapter
 * for the real one. supplementData then sorts, trims and decorates the rows off the main thread
 * before submitting them. Tapping a row opens a K-line page, either directly or through a
 * spot/futures choice dialog.
 */
package com.ixlatix.app.home

import android.app.Dialog
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixlatix.app.analytics.firebase.FirebaseAnalyticsManager
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.home.rank.RankActivity
import com.ixlatix.app.market.recommend.MarketRecommendFragment
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeRankTradePairBinding
import com.ixlatix.mvp.ui.fragment.BaseListFragment
import app.di5.AppComponent
import localization.TextBinder
import views.hide
import views.setVisible
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.sorting.NameAscComparator
import sorting.DefaultRankComparator
import sorting.NicknameComponent
import sorting.NotificationSettingComponent
import sorting.PinnedFirstComparator
import placeholder.PlaceholderAdapter
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog.SimpleItem
import com.ixlatix.base.activity.ActivityHelper
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog

/**
 * 交易对排行列表 Fragment。
 * 根据传入的 fragment_type 决定数据请求方式与排序规则，
 * 由 ViewModel 统一管理数据获取。
 */
class HomeRankTradePairFragment : BaseListFragment<Any, FragmentHomeRankTradePairBinding>() {

    /**
     * Read only by getDialogView, which returns it as this fragment's dialog.
     */
    var dialog: ActivityHelper? = null
    /**
     * Runs refreshRunnable on the main thread. Pending callbacks are removed before every repost
     * and in onPause, so at most one refresh is queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Forms a loop: refreshData loads and calls scheduleRefresh, and scheduleRefresh posts this
     * runnable again after 10 s.
     */
    private val refreshRunnable = Runnable { refreshData() }

    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Created in initAdapter but attached to the RecyclerView only when the first non-empty list
     * reaches submitData.
     */
    private var adapter: RankListAdapter? = null
    /**
     * Filled lazily by resolveComparator. It stays null for list types that keep the server order,
     * so the lookup repeats for those types.
     */
    private var comparator: Comparator<RankItem>? = null

    /**
     * Its limit holds one extra slot when needMore is set, for example 10 becomes 11. The extra
     * row tells the fragment whether more pairs exist than it shows.
     */
    lateinit var requestParams: RankRequestParams
    private var fragmentType: String = ""
    private var parentCategory: String? = null
    /**
     * When true, supplementData drops the extra requested slot and appends a "more" row if the
     * server returned more than the display count.
     */
    private var needMore = false
    /**
     * Passed to MarketRecommendFragment when the empty favorite state appears. It defaults to
     * Int.MAX_VALUE when the argument is absent.
     */
    private var favoriteRecommendsLimit = Int.MAX_VALUE

    // ─── 覆写 ─────────────────────────────────────────────────────────────────

    override fun getDialogView(): Dialog? = dialog

    override fun isPreloadEnabled(): Boolean = false

    override fun injectComponent(component: AppComponent?) {}

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun startIntent(intent: Intent) { startActivity(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a non-null type. newInstance accepts a nullable type and stores it unchanged,
        // and a null value throws here.
        fragmentType   = requireArguments().getString("arg_fragment_type")!!
        needMore       = requireArguments().getBoolean("arg_list_need_more")
        parentCategory = requireArguments().getString("arg_fragment_parent_category")

        // getInt yields 0 if the argument is missing, which makes the display count 0.
        val fetchLimit = requireArguments().getInt("arg_params_limit")
        requestParams = RankRequestParams(
            fragmentType,
            requireArguments().getString("arg_api_params") ?: "",
            if (needMore) fetchLimit + 1 else fetchLimit
        )

        favoriteRecommendsLimit = requireArguments().getInt(
            "arg_favorite_recommends_limit", Int.MAX_VALUE
        )
    }

    override fun setupListeners() {
    }

    override fun onEmptyState() {
    }

    // ─── 生命周期 ─────────────────────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // Stops the timed reload while the fragment is not resumed. scheduleRefresh also checks
        // isResumed before it posts.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the params on every resume before loading, so the shared view model uses this
        // fragment's list type.
        viewModel.bindParams(requestParams)
        refreshData()
    }

    // ─── 视图初始化 ───────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置列表表头文字
        binding.layoutHeader.apply {
            TextBinder.bind(tvPair, "ob_start_coin_header_pair")
            TextBinder.bind(tvLastPrice, "ob_start_coin_header_last_price")
            // The 24h_amount list shows an amount column instead of the change column.
            val changeKey = if ("24h_amount" == fragmentType) "ob_home_amount" else "ob_start_coin_header_change"
            TextBinder.bind(tvChange, changeKey)
        }

        binding.recyclerView.apply {
            itemAnimator = null
            // Shows as many placeholder rows as the requested limit until real data arrives. An
            // empty result never replaces these rows.
            adapter = PlaceholderAdapter(
                R.layout.item_rank_placeholder,
                requireArguments().getInt("arg_params_limit")
            )
        }

        initAdapter()

        binding.refreshLayout.apply {
            setEnableAutoLoadMore(false)
            // Manual load-more fetches again with the same params. The rank list collector ends
            // the spinner with finishLoadMore.
            setOnLoadMoreListener { viewModel.loadRankList(requestParams) }
        }

        // 状态为 false 时重新安排定时刷新
        launchWhenStarted {
            // scheduleRefresh posts nothing for favorite types or while the fragment is not
            // resumed, so this branch only restarts the timer in those allowed states.
            viewModel.visibilityFlow().collectLatest { visible ->
                if (!visible) scheduleRefresh()
            }
        }

        // 接收排行列表数据并提交给 Adapter
        launchWhenStarted {
            // Every emission stops the load-more indicator first, including emissions of an empty
            // list.
            viewModel.rankListFlow(requestParams).collectLatest { items ->
                binding.refreshLayout.finishLoadMore()
                submitData(items)
            }
        }
    }

    // ─── Adapter 初始化 ───────────────────────────────────────────────────────

    private fun initAdapter() {
        adapter = RankListAdapter(fragmentType).apply {

            // Reads the clicked RankItem from the view tag. Taps on views without a RankItem tag
            // do nothing, not even logging.
            setOnItemClickListener { v ->
                val item = v.tag as? RankItem ?: return@setOnItemClickListener

                // Only the increase and decrease rank lists may ask the user for a trade type.
                // Every other list opens the trade page directly.
                if (fragmentType != "decrease_rank" && fragmentType != "increase_rank") {
                    openTradePage(item)
                } else {
                    showTradeTypeDialog(item)
                }

                // Logs each handled click with the list type and symbol, after the navigation has
                // started.
                FirebaseAnalyticsManager.instance().trackEvent(
                    requireContext(),
                    viewModel.currentPage(),
                    "Click",
                    String.format("Click the item: %s", item.symbol),
                    extras = Bundle().apply {
                        putString("category", fragmentType)
                        putString("symbol", item.symbol)
                    }
                )
            }

            setOnTimeoutListener(object : RankListAdapter.OnTimeoutListener {
                // A timeout from the adapter reloads at once and restarts the 10 s timer.
                override fun timeout() { refreshData() }
            })

            setOnRankActionListener(object : RankListAdapter.OnRankActionListener {
                override fun onAction(type: String) {
                    // The action type is ignored. Every action refreshes the view model and then
                    // opens RankActivity.
                    viewModel.refresh()
                    RankActivity.start(requireContext())
                }
            })
        }
    }

    // ─── 数据提交 ─────────────────────────────────────────────────────────────

    /**
     * 将原始数据经排序、截取、插入分割线后提交给 Adapter。
     * 计算放在后台线程，UI 更新切回主线程。
     */
    fun submitData(data: List<RankItem>) {
        // On an empty list the method returns before the adapter swap, so the placeholder rows
        // stay in place for non-favorite types.
        if (ListUtils.isEmpty(data)) {
            if (fragmentType.contains("favorite")) {
                // 自选列表为空时展示推荐 Fragment
                updateRecommendVisibility(true)
            } else {
                showEmptyView()
            }
            return
        }

        // Any non-empty result removes the recommendation fragment, even if it was shown earlier.
        updateRecommendVisibility(false)
        hideLoading()

        // 首次真实数据到来时，用 Adapter 替换占位 Adapter
        if (binding.recyclerView.adapter is PlaceholderAdapter) {
            // Happens only once, because afterwards the adapter is no longer a PlaceholderAdapter.
            binding.recyclerView.adapter = adapter
        }

        // This call returns at once. Rows reach the adapter later from the background coroutine.
        supplementData(data)
    }

    /**
     * 排序 + 截取 + 插入分割线。
     * 在后台线程运行 sortedWith，确保大列表不阻塞主线程。
     */
    private fun supplementData(data: List<RankItem>) {
        lifecycleScope.launch(Dispatchers.Default) {
            // Converts the request limit back to the display count. For example, 11 with needMore
            // becomes 10, and maxOf keeps a 0 limit from turning into -1.
            var l = requestParams.limit
            if (this@HomeRankTradePairFragment.needMore) l = maxOf(l - 1, 0)

            var items: ArrayList<RankItem>
            val cmp = resolveComparator()

            if (cmp != null) {
                // Sorts the whole list before trimming it, so the first l rows follow the sort
                // order rather than the arrival order.
                items = ArrayList(data.sortedWith(cmp).take(l))
            } else {
                items = ArrayList(data.take(l))
            }

            // 统计列表开头的置顶项数量，在其后插入表头，并在列表开头插入倒计时项
            var pinnedCount = 0
            // Counts only the leading run of pinned items. For example, [pinned, pinned, unpinned,
            // pinned] gives 2.
            for (item in items) {
                if (!item.isPinned) break
                pinnedCount++
            }

            if (pinnedCount != 0) {
                // The column header goes in at pinnedCount before the countdown goes in at 0. For
                // pinnedCount 2 the result is countdown, pinned, pinned, header. Reversing the
                // order would shift the header one row too far.
                items.add(pinnedCount, RankItem(
                    2,
                    ResourceStrings.get("ob_start_coin_header_pair"),
                    ResourceStrings.get("ob_start_coin_header_last_price"),
                    if ("24h_amount" == fragmentType) ResourceStrings.get("ob_home_amount") else ResourceStrings.get("ob_start_coin_header_change")
                ))
                items.add(0, RankItem(
                    0,
                    ResourceStrings.get("ob_first_list_title"),
                    null,
                    TextFormatter.combine(ResourceStrings.get("ob_first_list_countdown"), ResourceStrings.get("ob_first_list_time"))
                ))
            }

            // 自选类型列表数据不足时，追加推荐引导 item
            if (fragmentType.contains("favorite")
                && data.size < l) {
                // Compares the raw data size with the display count. For example, 3 favorites with
                // l = 10 gets the recommend row.
                items.add(RankItem(8))
            }

            // 交易对数量超出限制时，追加「更多」入口 item
            if (needMore && data.size > l) {
                // With l = 10, an 11-row response from the l + 1 request adds the "more" row.
                items.add(RankItem(7))
            }

            // Copies the rows before switching threads, so the adapter receives a list that this
            // coroutine no longer changes.
            val managerSnapshot = items.toList()
            withContext(Dispatchers.Main) {
                // The fixed top header shows only when there is no pinned section, because that
                // section carries its own header row.
                binding.layoutHeader.root.setVisible(pinnedCount == 0)
                // adapter was set by initAdapter in onViewCreated, which runs before any data is
                // collected.
                adapter!!.submitList(managerSnapshot)
            }
        }
    }

    // ─── 排序策略 ─────────────────────────────────────────────────────────────

    /**
     * 根据列表类型返回对应的排序器。
     * 返回 null 表示不排序（直接按接口返回顺序展示）。
     */
    private fun resolveComparator(): Comparator<RankItem>? {
        if (comparator == null) {
            // Only the listed types get a comparator. new_spot puts pinned items first and orders
            // the rest by NameAscComparator.
            comparator = when (fragmentType) {
                "decrease_rank"    -> NicknameComponent()
                "increase_rank"    -> NameAscComparator()
                "new_futures"      -> NotificationSettingComponent()
                "new_spot"         -> PinnedFirstComparator(NameAscComparator())
                "trad_fi_spot",
                "trad_fi_contract" -> DefaultRankComparator()

                // 其它类型返回 null，保持接口返回顺序
                else               -> null
            }
        }
        return comparator
    }

    // ─── 推荐区域显隐 ─────────────────────────────────────────────────────────

    /**
     * 自选列表为空时显示市场推荐 Fragment；有数据时移除并隐藏。
     */
    fun updateRecommendVisibility(show: Boolean) {
        val container = binding.recommendContainer
        // Favorite spot lists map to SPOT and favorite futures lists to SWAP. Every other type
        // asks for ALL.
        val marketType = when (fragmentType) {
            "favorite_spot"    -> "SPOT"
            "favorite_futures" -> "SWAP"
            else               -> "ALL"
        }

        if (show) {
            container.show()
            // Adds the fragment only when none is present, so repeated empty emissions do not
            // create new recommendation fragments.
            if (childFragmentManager.findFragmentById(container.id) == null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        container.id,
                        MarketRecommendFragment.newInstance(marketType, favoriteRecommendsLimit)
                    )
                    .commit()
            }
        } else {
            // Removes the child fragment as well as hiding the container, so a later empty state
            // builds a fresh recommendation.
            childFragmentManager.findFragmentById(container.id)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            container.hide()
        }
    }

    // ─── 页面跳转 ─────────────────────────────────────────────────────────────

    private fun openTradePage(item: RankItem) {
        // Futures pairs open FuturesKLineActivity. Other pairs go through AppSession.
        if (item.isFutures) {
            openKLine(item.symbol)
        } else {
            AppSession.openKLinePair(activity, item.symbol)
        }
    }

    private fun openKLine(symbol: String) {
        val intent = FuturesKLineActivity.newIntent(hostActivity, symbol)
        // Started from the host activity with request code 100, so the result goes to that
        // activity, not to this fragment.
        hostActivity.startActivityForResult(intent, 100)
    }

    // ─── 刷新定时器 ───────────────────────────────────────────────────────────

    private fun refreshData() {
        viewModel.loadRankList(requestParams)
        // Every load restarts the 10 s countdown. Timer, timeout and resume loads therefore never
        // stack.
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        // Favorite lists get no timed reload. They still reload on resume, on load-more and on
        // adapter timeout.
        if (fragmentType.contains("favorite")) return
        handler.removeCallbacks(refreshRunnable)
        // Without this check, a reload triggered while paused would restart the loop that onPause
        // stopped.
        if (isResumed) handler.postDelayed(refreshRunnable, 10000L)
    }

    // ─── 交易类型选择弹窗 ─────────────────────────────────────────────────────

    private fun showTradeTypeDialog(clickedItem: RankItem) {
        // Items with a single trade type skip the dialog and open like any other list.
        if (!clickedItem.hasMultipleTrades()) {
            openTradePage(clickedItem)
            return
        }

        val spotOption = SimpleItem().apply {
            displayField = ResourceStrings.get("ob_spot_currency_trading")
        }
        val futuresOption = SimpleItem().apply {
            displayField = ResourceStrings.get("ob_contract_trade")
        }

        SimpleBottomListDialog.Builder()
            .setTitle(ResourceStrings.format("ob_home_trade_type", clickedItem.typeName))
            .setCancelText(ResourceStrings.get("ob_common_cancel"))
            .setCloseVisible(false)
            .setItems(listOf(spotOption, futuresOption))
            .setItemSelectListener { selected ->
                if (selected == futuresOption) openKLine(clickedItem.symbol)
                else AppSession.openKLinePair(activity, clickedItem.symbol)
            }
            .build()
            .show(childFragmentManager, "SimpleBottomListDialog")
    }

    // ─── 伴生对象 ─────────────────────────────────────────────────────────────

    companion object {

        /**
         * Defaults give a list with a "more" row and no cap on recommendations. The limit comes
         * from the common config.
         */
        fun newInstance(
            type: String?,
            apiParams: String? = null,
            limit: Int = AppConfigs.getCommonConfig().getHomeRankLimit(),
            needMore: Boolean = true,
            parentCategory: String? = null,
            favoriteRecommendLimit: Int = Int.MAX_VALUE
        ): HomeRankTradePairFragment {
            return HomeRankTradePairFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_fragment_type", type)
                    // A null apiParams is stored as given and becomes an empty string in onCreate.
                    putString("arg_api_params", apiParams)
                    putInt("arg_params_limit", limit)
                    putBoolean("arg_list_need_more", needMore)
                    putString("arg_fragment_parent_category", parentCategory)
                    putInt("arg_favorite_recommends_limit", favoriteRecommendLimit)
                }
            }
        }
    }
}
