/*
 * Shows the rank sub-tabs of one parent in a nested ViewPager2 with a TabLayout, built from the
 * arguments packed by newInstance. onViewCreated reads those arguments, seeds a pending forced tab
 * index for the parent, and builds the adapter on the child fragment manager. It also mirrors
 * every page selection into the activity-scoped view model's subTypeMap under the parent key.
 * onStart then chooses the visible page: a pending forced index wins, else the tab whose category
 * matches the stored sub type, else the first tab. The companion map outlives instances, so a
 * forced index is applied once per parent per process and is then left at -1.
 */
package com.ixlatix.app.home.rank

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.callback.HomeRankPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.appconfig.data.HomeRankOrderInfo
import com.ixlatix.client.databinding.FragmentRankSubtabBinding

/**
 * 子 tab 容器 Fragment：内部使用独立的 ViewPager2 + TabLayout。
 */
class HomeRankSubtabFragment : Fragment() {

    companion object {

        private const val ARG_FROM_PAGE = "arg_from_page"
        private const val ARG_PARENT = "arg_parent"
        private const val ARG_TABS = "arg_tabs"
        private const val ARG_RANK_CONFIG = "arg_rank_config"
        private const val ARG_NEED_MORE = "arg_need_more"
        private const val ARG_FAVORITE_RECOMMEND_LIMIT = "arg_favorite_recommend_limit"

        /**
         * 以 parent 为键，记录需要初始选中的 tab 索引；使用后置为 -1
         */
        private var tabIndexByParent = mutableMapOf<String, Int?>()

        /**
         * Packs everything into a Bundle so the fragment can be recreated from its arguments; the
         * list is copied into an ArrayList because putParcelableArrayList only accepts ArrayList.
         */
        fun newInstance(
            fromPageName: String,
            parent: String,
            list: List<HomeRankOrderInfo>,
            rankConfig: RankConfig,
            needMore: Boolean,
            favoriteRecommendLimit: Int
        ): HomeRankSubtabFragment {
            val args = Bundle().apply {
                putString(ARG_FROM_PAGE, fromPageName)
                putString(ARG_PARENT, parent)
                putParcelableArrayList(ARG_TABS, ArrayList(list))
                putParcelable(ARG_RANK_CONFIG, rankConfig)
                putBoolean(ARG_NEED_MORE, needMore)
                putInt(ARG_FAVORITE_RECOMMEND_LIMIT, favoriteRecommendLimit)
            }
            return HomeRankSubtabFragment().apply { arguments = args }
        }

        /**
         * The page is derived from the from-page argument; the factory is consulted only when the
         * activity's store has no HomeRankViewModel yet.
         */
        private fun HomeRankSubtabFragment.createViewModelFactory(): ViewModelProvider.Factory =
            HomeRankViewModelFactory(
                HomeRankViewModelFactory.pageFromName(requireArguments().getString(ARG_FROM_PAGE))
            )

        /**
         * Picks the typed overload on API 33+ and the deprecated one below it; returns null when
         * the key is absent, which onViewCreated asserts against.
         */
        private fun HomeRankSubtabFragment.getTabs(): List<HomeRankOrderInfo>? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    ARG_TABS, HomeRankOrderInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelableArrayList(ARG_TABS)
            }
        }

        /**
         * Tabs whose position has no tab info from the adapter are left without text or tag.
         */
        private fun bindTab(fragment: HomeRankSubtabFragment, tab: TabLayout.Tab, position: Int) {
            fragment.adapter.getTabInfo(position)?.let {
                tab.text = it.title
                tab.tag = it
            }
        }
    }

    /**
     * Activity scope, so subTypeMap entries written here persist across recreations of this
     * fragment while the activity lives.
     */
    private val viewModel: HomeRankViewModel by activityViewModels { createViewModelFactory() }

    /**
     * Nulled in onDestroyView, so requireBinding throws if used outside the view lifecycle.
     */
    private var binding: FragmentRankSubtabBinding? = null

    private lateinit var parent: String

    private lateinit var adapter: HomeRankPagerAdapter

    private lateinit var tabs: List<HomeRankOrderInfo>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankSubtabBinding.inflate(inflater)
        return requireBinding().root
    }

    /**
     * Depends on tabs and parent being set in onViewCreated, which runs first. Example: categories
     * [a, b, c] with stored sub type c give index 2; a pending entry of 1 overrides that and is
     * reset to -1.
     */
    override fun onStart() {
        super.onStart()
        requireBinding().run {
            val map = viewModel.ensureRankIndex().subTypeMap
            val initSubType = map[parent]
            var initIndex = if (initSubType != null) {
                val index = tabs.indexOfFirst { it.category == initSubType }
                if (index >= 0) index else 0
            } else 0
            // Both null and -1 mean no pending index.
            if ((tabIndexByParent[parent] ?: -1) > -1) {
                initIndex = tabIndexByParent[parent]!!
                tabIndexByParent[parent] = -1
            }
            // Skips a redundant jump; false switches pages without animating.
            if (viewPager.currentItem != initIndex) {
                viewPager.setCurrentItem(initIndex, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = getTabs()!!
        parent = requireArguments().getString(ARG_PARENT)!!
        val fromPageName = requireArguments().getString(ARG_FROM_PAGE)
        val rankConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                ARG_RANK_CONFIG, RankConfig::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(
                ARG_RANK_CONFIG
            ) as? RankConfig
        }
        val needMore = requireArguments().getBoolean(ARG_NEED_MORE)
        val favoriteRecommendLimit = requireArguments().getInt(ARG_FAVORITE_RECOMMEND_LIMIT)

        // Seeds only while the entry is null: the first tab flagged force, e.g. index 2, or null
        // when none is flagged. After onStart stores -1, this never re-seeds.
        if (tabIndexByParent[parent] == null) {
            tabIndexByParent[parent] = tabs.indexOfFirst { it.force }.let { if (it < 0) null else it }
        }

        requireBinding().run {
            // The child fragment manager ties the nested pages to this fragment rather than to the
            // activity.
            adapter = HomeRankPagerAdapter(
                childFragmentManager,
                lifecycle, rankConfig!!, needMore, favoriteRecommendLimit,
                fromPageName!!, parent
            )
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each tab must have a non-null category, or this throws on selection.
                    viewModel.ensureRankIndex().subTypeMap[parent] = tabs[position].category!!
                }
            })
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                bindTab(this@HomeRankSubtabFragment, tab, position)
            }.attach()
            // Items are supplied after the mediator is attached; the mediator repopulates tabs
            // when the adapter reports data changes.
            adapter.updateItems(tabs)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun requireBinding() = binding!!
}
