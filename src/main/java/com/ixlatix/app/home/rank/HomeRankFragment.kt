/*
 * Shows a home-page rank list as tabs over a ViewPager2 whose height is fixed from the RankConfig
 * in the arguments. The activity-scoped view model's rankOrder flow feeds the pager adapter. Page
 * selection writes the current category into the view model's rank index, and onStop calls
 * saveRankIndex. A global layout listener walks the view tree after layouts to switch off nested
 * scrolling in child pages, and it is registered again whenever a page is selected.
 */
package com.ixlatix.app.home.rank

import android.os.Build
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeRankBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.callback.HomeRankPagerAdapter
import tabs.TabItem
import tabs.TabSelectedListener
import kotlinx.coroutines.flow.collect

/**
 * 首页排行榜列表
 */
class HomeRankFragment : BaseBindingFragment<HomeRankViewModel, FragmentHomeRankBinding>() {

    companion object {
        private const val ARG_RANK_CONFIG = "arg_rank_config"

        /**
         * Defaults to RankConfig.Large; the config travels as a Parcelable in the arguments
         * bundle, so it comes back when the fragment is recreated.
         */
        fun newInstance(rankConfig: RankConfig = RankConfig.Large): HomeRankFragment {
            val fragment = HomeRankFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_RANK_CONFIG, rankConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var rankConfig: RankConfig

    private var pagerAdapter: HomeRankPagerAdapter? = null
    /**
     * Holds at most one listener at a time; attachLayoutListener swaps it and onDestroyView
     * removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val binding: FragmentHomeRankBinding
        get() = bindingOrNull!!

    private val viewModel: HomeRankViewModel
        get() = viewModel2

    private val bindingOrNull: FragmentHomeRankBinding?
        get() = viewBinding

    /**
     * The activity is the owner, so fragments of the same activity asking for this class share one
     * instance, created with RankPage.HOME.
     */
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(
            requireActivity(),
            HomeRankViewModelFactory(RankPage.HOME)
        )[modelClass]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // The typed getParcelable exists from API 33; older versions use the untyped call with a
        // safe cast.
        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_RANK_CONFIG, RankConfig::class.java)
        } else {
            bundle.getParcelable<Parcelable>(ARG_RANK_CONFIG) as? RankConfig
        }
        // Throws if the argument is missing or not a RankConfig; setupViews reads rankConfig, so
        // it must be assigned first.
        rankConfig = config as RankConfig
        setupViews()
        observeRanks()
        attachLayoutListener()
    }

    override fun onDestroyView() {
        // bindingOrNull may already be null here, in which case only the field is cleared.
        globalLayoutListener?.let { listener ->
            bindingOrNull?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, after page selection may have changed the category.
        viewModel.saveRankIndex()
    }

    private fun setupViews() {
        with(binding) {
            val params = root.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.gravity = Gravity.CENTER
            root.layoutParams = params

            // 按榜单条数计算 ViewPager 高度
            val rankHeight = (rankConfig.rankListLimit - 1) * viewPager.resources.getDimension(R.dimen.rank_item_height) +
                    3 * viewPager.resources.getDimension(R.dimen.rank_item_divider) +
                    viewPager.resources.getDimension(R.dimen.rank_top_height) +
                    viewPager.resources.getDimension(R.dimen.rank_end_height)
            // For a rankListLimit of 5 this adds 4 item heights, 3 dividers (fixed whatever the
            // limit), the top height and the end height; toInt truncates the float sum.
            viewPager.updateLayoutParams { height = rankHeight.toInt() }

            pagerAdapter = HomeRankPagerAdapter(
                fa = childFragmentManager,
                lifecycle = lifecycle,
                rankConfig = rankConfig,
                favoriteRecommendLimit = rankConfig.favoriteRecommendLimit,
                fromPageName = "首页"
            )
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The newly shown page may still have nested scrolling on, so the layout
                        // listener is registered again.
                        attachLayoutListener()
                        pagerAdapter?.getCategoryAt(position)?.let { category ->
                            viewModel.ensureRankIndex().category = category
                        }
                    }
                }
            )
            // configureTab reads pagerAdapter, which is assigned above, before attach() builds the
            // tabs.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
            tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.tag as? TabItem)?.let {
                        // Only the "new" tab also clears the view model's flag; every tagged tab
                        // has its own newFlag cleared and its custom view refreshed.
                        if (it.type == "new") {
                            viewModel.newTagFlag.value = false
                        }
                        it.newFlag = false
                        tab.customView?.let { view -> tabLayout.updateTabView(view) }
                    }
                }
            })
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Without an adapter or tab info the tab gets no text and no tag, and the selection
        // listener then ignores it.
        val adapter = pagerAdapter ?: return
        val tabInfo = adapter.getTabInfo(position) ?: return
        tab.text = tabInfo.title
        // Only the "new" tab takes its badge flag from the view model; other tabs keep whatever
        // flag their tab info already has.
        if (tabInfo.type == "new") {
            tabInfo.newFlag = viewModel.newTagFlag.value
        }
        tab.tag = tabInfo
    }

    private fun observeRanks() {
        with(viewModel) {
            launchWhenStarted {
                rankOrder.collect { rankIds ->
                    if (isDetached) return@collect
                    // The position is read before updateItems and applied in a post, so the jump
                    // runs after ViewPager2 has taken the new items; false skips the animation.
                    val position = viewModel.getRankIndexPosition()
                    pagerAdapter?.updateItems(rankIds)
                    binding.viewPager.post {
                        // The fragment may detach before the posted block runs, and bindingOrNull
                        // guards against a destroyed view.
                        if (isDetached) {
                            return@post
                        }
                        bindingOrNull?.viewPager?.setCurrentItem(position, false)
                    }
                }
            }
        }
    }

    // 每次布局后关闭子页面中的嵌套滚动
    private fun attachLayoutListener() {
        val rootView = bindingOrNull?.root ?: return
        // Removing the previous listener keeps a single one registered, since this runs on every
        // page selection.
        globalLayoutListener?.let { listener ->
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val viewBinding = bindingOrNull ?: return
                val isStable = disableNestedScrolling(viewBinding.root)
                if (isStable) {
                    viewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // An older listener removing itself must not clear the field once a newer one
                    // has replaced it.
                    if (globalLayoutListener === this) {
                        globalLayoutListener = null
                    }
                }
            }
        }
        globalLayoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // 始终返回 false，监听器保持注册
    private fun disableNestedScrolling(root: View): Boolean {
        // NestedScrollViews are found first and the RecyclerViews inside them disabled;
        // SmartRefreshLayouts are then collected separately from the same root.
        val nestedScrollViews = mutableListOf<NestedScrollView>()
        collectNestedScrollViews(root, nestedScrollViews)
        nestedScrollViews.forEach {
            it.isNestedScrollingEnabled = false
            if (it is ScrollControlNestedScrollView) {
                it.scrollEnabled = false
            }
            disableRecyclerNesting(it)
        }
        val smartRefreshLayouts = mutableListOf<SmartRefreshLayout>()
        collectSmartRefreshLayouts(root, smartRefreshLayouts)
        smartRefreshLayouts.forEach { it.isNestedScrollingEnabled = false }
        return false
    }

    private fun collectNestedScrollViews(view: View, out: MutableList<NestedScrollView>) {
        // The search stops at a match, so a NestedScrollView inside another is not added, though
        // disableRecyclerNesting still reaches its RecyclerViews.
        if (view is NestedScrollView) {
            out.add(view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectNestedScrollViews(view.getChildAt(i), out)
            }
        }
    }

    private fun collectSmartRefreshLayouts(view: View, out: MutableList<SmartRefreshLayout>) {
        if (view is SmartRefreshLayout) {
            out.add(view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectSmartRefreshLayouts(view.getChildAt(i), out)
            }
        }
    }

    private fun disableRecyclerNesting(view: View) {
        // A RecyclerView's own children are not visited, so RecyclerViews inside list items are
        // left unchanged.
        if (view is RecyclerView) {
            view.isNestedScrollingEnabled = false
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableRecyclerNesting(view.getChildAt(i))
            }
        }
    }
}
