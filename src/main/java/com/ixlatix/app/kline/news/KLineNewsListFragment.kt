/*
 * Shows one tab of a K-line news list, reading its state from an activity-scoped view model that
 * tells tabs apart by the coin-tab flag. Each tab state is rendered as a shimmer placeholder, the
 * news list, or an empty status, and refresh and load-more gestures call back into the view model.
 * While the list is shown, a floating title view tracks the group of the first visible row during
 * scrolling. Coin tag clicks switch the host screen's trading pair in place when possible,
 * otherwise they open a K-line screen. The flag must be read in onCreate before onViewCreated uses
 * it, and helpers that use binding!! may only run while the view exists.
 */
package com.ixlatix.app.kline.news

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ContractDataCache
import com.ixlatix.app.spot.SpotKLineViewModel
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentKlineNewsListBinding
import kotlinx.coroutines.flow.collectLatest
import app.navigation.FlutterNavigator
import placeholder.FeatureGridAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import views.gone
import views.invisible
import views.show
import java.util.Locale

/**
 * K线新闻列表 Fragment，每个实例对应一个 tab
 */
class KLineNewsListFragment : Fragment() {

    /**
     * Shared by every tab in the activity, so tab-specific calls pass isCoinTab to pick this tab's
     * state.
     */
    private val viewModel: KLineNewsViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentKlineNewsListBinding? = null
    private var newsAdapter: KLineNewsAdapter? = null
    private var isCoinTab: Boolean = false
    /**
     * Attached as the RecyclerView adapter while the first page loads, in place of newsAdapter.
     */
    private val placeholderAdapter = FeatureGridAdapter(R.layout.item_market_list_shimmer, 5)
    /**
     * True while placeholderAdapter is attached; header and payload logic skip work in that case.
     */
    private var placeholderShown: Boolean = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter position of the group title the floating view shows; NO_POSITION forces its text to
     * be set again.
     */
    private var lastHeaderPosition: Int = RecyclerView.NO_POSITION
    /**
     * Lazy because resources need an attached fragment; first read on the first sticky-header
     * update.
     */
    private val lazyStickyHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.height_32)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance.
        isCoinTab = requireArguments().getBoolean(ARG_IS_COIN_TAB, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKlineNewsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Reset here so a recreated view does not inherit a stale placeholder flag, which would
        // make showPlaceholder return early on the new RecyclerView.
        placeholderShown = false
        lastHeaderPosition = RecyclerView.NO_POSITION
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            statusView.setStatusValues(TextUtil.getEmptyTipMap())
            newsAdapter = KLineNewsAdapter(
                isSpot = viewModel.isSpot,
                onItemClick = { item -> navigateToNewsDetail(item) },
                onTagClick = { coin -> onCoinClicked(coin) },
            )

            recyclerView.apply {
                val manager = LinearLayoutManager(requireContext())
                // The fragment keeps its own reference because the sticky-header code queries
                // visible positions through it; the next line sets the RecyclerView's property.
                this@KLineNewsListFragment.layoutManager = manager
                layoutManager = manager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Runs on every scroll step so the floating title and its push-up offset
                        // follow the list.
                        updateStickyHeader()
                    }
                })
            }

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadMore(isCoinTab)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadFirstPage(isCoinTab)
                }
            })
        }

        launchWhenStarted {
            // collectLatest drops a render still in progress when a newer state arrives.
            viewModel.getTabState(isCoinTab).collectLatest { state -> renderTabState(state) }
        }
        launchWhenStarted {
            viewModel.currentCoinRateFlow.collectLatest {
                // Coin rate changes only touch tag display, so headers get a payload rebind rather
                // than a new list.
                newsAdapter?.updateSelection(viewModel.baseCoin, it)
                notifyHeadersChanged()
            }
        }

        launchWhenStarted {
            viewModel.globalEventFlow.collectLatest { notifyHeadersChanged() }
        }

        // Called after the collectors are set up; the view model decides whether this tab needs a
        // load.
        viewModel.loadInitialIfNeeded(isCoinTab)
    }

    private fun showList() {
        // Reassigning the same adapter would make the RecyclerView discard and rebind its rows, so
        // it is skipped when the list is already attached.
        if (!placeholderShown && binding!!.recyclerView.adapter == newsAdapter) {
            updateStickyHeader()
            return
        }
        binding!!.recyclerView.adapter = newsAdapter
        placeholderShown = false
        updateStickyHeader()
    }

    private fun showPlaceholder() {
        if (placeholderShown) return
        // Hidden first so a stale title is not left floating over the shimmer rows.
        hideStickyHeader()
        binding!!.recyclerView.adapter = placeholderAdapter
        placeholderShown = true
    }

    private fun showEmptyState() {
        val statusView = binding!!.statusView
        statusView.show()
        statusView.showStatus(3)
    }

    private fun hideStatus() {
        binding!!.statusView.gone()
    }

    private fun hideStickyHeader() {
        // Can be reached from callbacks after the view is gone.
        if (binding == null) return
        binding!!.messageText.translationY = 0f
        binding!!.messageText.invisible()
        resetHeaderAlpha()
    }

    private fun renderTabState(state: KLineNewsViewModel.TabUiState) {
        newsAdapter?.setSpot(viewModel.isSpot)
        // Example: loaded=false with no sections gives the placeholder; loaded=false with cached
        // sections shows the list. Load more needs loaded=true, empty=false and hasMore=true, so
        // hasMore=false turns it off.
        val shouldShowPlaceholder = !state.loaded && state.sections.isEmpty()
        val shouldShowEmpty = state.empty
        val shouldEnableLoadMore = state.loaded && !state.empty && state.hasMore
        if (shouldShowPlaceholder) {
            showPlaceholder()
            hideStatus()
        } else {
            showList()
            submitSections(state.sections)
            if (shouldShowEmpty) {
                showEmptyState()
            } else {
                hideStatus()
            }
        }
        // Both spinners are finished on every state, whichever request produced it; the end of
        // paging is shown by disabling load more, so the no-more-data footer stays reset.
        binding!!.refreshLayout.apply {
            finishRefresh()
            setEnableLoadMore(shouldEnableLoadMore)
            finishLoadMore()
            setNoMoreData(false)
        }
    }

    private fun submitSections(sections: List<KLineNewsItem>) {
        newsAdapter?.submitList(sections) {
            // The callback runs after the diff is applied, and the same index may now hold a
            // different group, so the cached title position is cleared before recomputing.
            lastHeaderPosition = RecyclerView.NO_POSITION
            updateStickyHeader()
        }
    }

    private fun notifyHeadersChanged() {
        // Shimmer rows are not news rows, so a payload rebind on them is skipped.
        if (placeholderShown || binding!!.recyclerView.adapter != newsAdapter) {
            return
        }
        val itemCount = newsAdapter?.itemCount ?: 0
        if (itemCount <= 0) return
        // The payload lets the adapter do a partial bind of tag rates instead of rebinding whole
        // rows.
        newsAdapter?.notifyItemRangeChanged(0, itemCount, "payload_tag_rate")
    }

    private fun onCoinClicked(coin: String) {
        if (coin.equals(viewModel.baseCoin, ignoreCase = true)) {
            // 点击当前交易对的币种时不切换交易对
            viewModel.requestRetry()
            return
        }
        if (viewModel.isSpot) {
            openSpotKLine(coin)
        } else {
            openFuturesKLine(coin)
        }
    }

    private fun openSpotKLine(coin: String) {
        // A coin with a known spot market switches to it; otherwise a coin/USDT pair is built.
        val symbolEntity = findMarketSymbol(coin)
        if (symbolEntity != null) {
            val activity = requireActivity()
            // Inside the K-line screen, setting its view model's symbol updates that screen in
            // place instead of stacking a new activity.
            if (activity is com.ixlatix.app.kline.KLineActivity) {
                ViewModelProvider(activity)[SpotKLineViewModel::class.java]
                    .getSymbolFlow().value = symbolEntity.symbol
            } else {
                AppSession.openKLine(activity, symbolEntity)
            }
            return
        }

        openSpotPair(coin)
    }

    private fun openFuturesKLine(coin: String) {
        val isValid = ContractDataCache.containsSymbol(viewModel.symbol)
        // Takes the first contract of the chosen group whose base coin matches case-insensitively.
        val futuresEntity = ContractDataCache.getSymbolsByType(isValid, viewModel.symbol)
            .firstOrNull { it.baseCoin.equals(coin, ignoreCase = true) }
        val symbol = futuresEntity?.symbol
        if (!symbol.isNullOrEmpty()) {
            val activity = requireActivity()
            if (activity is com.ixlatix.app.futures.FuturesKLineActivity) {
                // Inside the futures K-line screen the new symbol is pushed to its view model;
                // elsewhere a new futures screen is started.
                viewModel.requestRetry()
                ViewModelProvider(activity)[com.ixlatix.app.futures.FuturesKLineViewModel::class.java]
                    .symbolFlow.value = symbol
            } else {
                val intent = com.ixlatix.app.futures.FuturesKLineActivity.createIntent(
                    requireContext(),
                    symbol,
                    null
                )
                startActivity(intent)
            }
            return
        }

        // Fallback order is futures contract, then spot market entity, then a constructed USDT
        // pair.
        val fallbackSymbol = findMarketSymbol(coin)
        if (fallbackSymbol != null) {
            AppSession.openKLine(requireActivity(), fallbackSymbol)
        } else {
            openSpotPair(coin)
        }
    }

    private fun openSpotPair(coin: String) {
        val symbol = com.ixlatix.app.utils.SpotPositionUtils.joinSymbol(
            coin.uppercase(Locale.ENGLISH),
            "USDT"
        )
        val activity = requireActivity()
        if (activity is com.ixlatix.app.kline.KLineActivity) {
            viewModel.requestRetry()
            ViewModelProvider(activity)[SpotKLineViewModel::class.java]
                .getSymbolFlow().value = symbol
        } else {
            AppSession.openKLinePair(activity, symbol)
        }
    }

    /**
     * Null when the coin has no spot market or that symbol has no entity.
     */
    private fun findMarketSymbol(coin: String) = MarketListManager.getInstance()
        .findSpotByCoin(coin)
        ?.symbol
        ?.let { MarketListManager.getInstance().getSymbolEntity(it) }

    private fun navigateToNewsDetail(item: KLineNewsDto) {
        FlutterNavigator.openNewsDetail(
            context = requireContext(),
            dto = item,
            isSpot = viewModel.isSpot,
            filterType = if (isCoinTab) "CURRENCY" else "ALL",
            currency = viewModel.baseCoin,
            tradePair = viewModel.pairName,
            analyticsType = viewModel.marketKey,
        )
    }

    private fun updateStickyHeader() {
        val currentBinding = binding ?: return
        val recyclerView = currentBinding.recyclerView
        // The floating title only applies to the attached, non-empty news list.
        if (placeholderShown || recyclerView.adapter != newsAdapter || (newsAdapter?.itemCount ?: 0) <= 0) {
            hideStickyHeader()
            return
        }
        val firstVisible = layoutManager!!.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) {
            hideStickyHeader()
            return
        }
        // The group of the first visible row is the nearest title at or above it.
        val headerPos = findHeaderPositionBefore(firstVisible)
        if (headerPos == RecyclerView.NO_POSITION) {
            hideStickyHeader()
            return
        }
        val headerView = layoutManager!!.findViewByPosition(headerPos)
        // While the list's first title row is still at or below the top edge, the real row is
        // visible and the floating copy would duplicate it.
        if (isCurrentGroupHeader(headerPos, headerView)) {
            hideStickyHeader()
            return
        }
        val nextHeaderPos = findHeaderPositionAfter(headerPos + 1)
        val nextHeaderView = layoutManager!!.findViewByPosition(nextHeaderPos)
        // Push-up effect: with a header height of 96 and the next title row's top at 60, the
        // offset is -36, so the floating title slides up 36px. No next title gives NO_POSITION, no
        // view and an offset of 0.
        val offset = if (nextHeaderView != null) {
            val nextTop = nextHeaderView.top - getStickyHeaderHeight()
            if (nextTop < 0) nextTop.toFloat() else 0f
        } else 0f

        val headerTextView = currentBinding.messageText
        // Text is only rewritten when the group changes, not on every scroll step.
        if (lastHeaderPosition != headerPos) {
            headerTextView.text = newsAdapter?.getGroupTitle(headerPos)
            lastHeaderPosition = headerPos
        }
        headerTextView.translationY = offset
        headerTextView.show()
        // Hides the real title row once it slides under the floating one.
        updateItemAlpha(recyclerView, headerPos, getStickyHeaderHeight())
    }

    /**
     * Inclusive of from; scans backward one position at a time.
     */
    private fun findHeaderPositionBefore(from: Int): Int {
        var pos = from
        while (pos >= 0) {
            if (newsAdapter!!.isGroupTitle(pos)) return pos
            pos--
        }
        return RecyclerView.NO_POSITION
    }

    private fun findHeaderPositionAfter(from: Int): Int {
        val count = newsAdapter?.itemCount ?: 0
        for (i in from until count) {
            if (newsAdapter!!.isGroupTitle(i)) return i
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Only the list's first title counts; a null view (scrolled off) returns false so the floating
     * title is shown.
     */
    private fun isCurrentGroupHeader(headerPos: Int, headerView: android.view.View?): Boolean {
        if (headerView == null) return false
        val firstHeader = findHeaderPositionAfter(0)
        if (firstHeader == RecyclerView.NO_POSITION || headerPos != firstHeader) {
            return false
        }
        return headerView.top >= 0
    }

    /**
     * Recycled row views keep their alpha, so rows hidden by updateItemAlpha are restored here.
     */
    private fun resetHeaderAlpha() {
        binding?.recyclerView?.apply {
            for (i in 0 until childCount) {
                getChildAt(i).alpha = 1f
            }
        }
    }

    private fun updateItemAlpha(recyclerView: RecyclerView, activeHeaderPosition: Int, stickyHeight: Int) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            // Only the active title row becomes transparent, and only once its top is within the
            // header height, e.g. top 40 with height 96 gives alpha 0.
            val alpha = when {
                adapterPosition == RecyclerView.NO_POSITION -> 1f
                newsAdapter!!.isGroupTitle(adapterPosition)
                    && adapterPosition == activeHeaderPosition
                    && child.top <= stickyHeight -> 0f
                else -> 1f
            }
            child.alpha = alpha
        }
    }

    private fun getStickyHeaderHeight(): Int = lazyStickyHeaderHeight

    /**
     * Can be called from outside; returns early when no view exists.
     */
    fun scrollToTop() {
        if (binding == null) return
        binding!!.recyclerView.apply {
            stopScroll()
            this@KLineNewsListFragment.layoutManager!!.scrollToPositionWithOffset(0, 0)
            // Posted so the header is recomputed after the scroll has been laid out.
            post { updateStickyHeader() }
        }
    }

    companion object {
        private const val ARG_IS_COIN_TAB = "arg_is_coin_tab"

        /**
         * Passing the flag through arguments lets it survive fragment recreation, where onCreate
         * reads it back.
         */
        fun newInstance(isCoinTab: Boolean): KLineNewsListFragment {
            return KLineNewsListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_COIN_TAB, isCoinTab)
                }
            }
        }
    }
}
