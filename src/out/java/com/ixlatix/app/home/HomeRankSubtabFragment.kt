/*
 * Shows one ranking group as sub-tabs, one page per HomeRankOrderInfo, and keeps the chosen
 * sub-tab across view rebuilds. newInstance packs the inputs into the arguments Bundle, and
 * onViewCreated reads them back and builds the adapter. A page-change callback then writes the
 * chosen category into the activity-scoped HomeViewModel's sub-type map under parentKey and logs
 * an analytics event. onStart, which runs after onViewCreated has set parentKey and tabs, selects
 * the saved page again. A one-shot index from a tab flagged force can override the saved category
 * the first time.
 */
package com.ixlatix.app.home

import app.callback.HomeRankPagerAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.analytics.firebase.FirebaseAnalyticsManager
import com.ixlatix.appconfig.data.HomeRankOrderInfo
import com.ixlatix.client.databinding.FragmentRankSubtabBinding

/**
 * 首页排行榜下的子标签页。
 */
class HomeRankSubtabFragment : Fragment() {

    private var _binding: FragmentRankSubtabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel by activityViewModels<HomeViewModel>()
    private lateinit var adapter: HomeRankPagerAdapter
    private lateinit var parentKey: String
    private lateinit var tabs: List<HomeRankOrderInfo>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankSubtabBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped.
        binding.c.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val binding = binding
        // 恢复已选择的子标签分类
        val subType = viewModel.getHomeRankIndex().getSubTypeMap()
        // Defaults to the first page when nothing is saved or the saved category is no longer in
        // tabs. With categories [A, B, C] and saved "C", this becomes 2; with saved "Z", it stays
        // 0.
        var currentIndex = 0
        subType[parentKey]?.let { category ->
            currentIndex = tabs.firstOrNull { it.category == category }
                ?.let { tabs.indexOf(it) } ?: 0
        }
        // A forced index of 0 or more wins once, then is set to -1 so later starts use the saved
        // category. With a forced tab at 1, the first start shows page 1, and later starts show
        // whatever the user last picked.
        if (selectedIndexByParent[parentKey] ?: -1 > -1) {
            currentIndex = selectedIndexByParent[parentKey]!!
            selectedIndexByParent[parentKey] = -1
        }
        // Jumps without animation, and only when the page differs.
        if (binding.c.currentItem != currentIndex) {
            binding.c.setCurrentItem(currentIndex, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // API 33 and later need the typed getter; on either path, missing tabs throw.
        @Suppress("DEPRECATION")
        tabs = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getParcelableArrayList(ARG_TABS, HomeRankOrderInfo::class.java)
        else
            args.getParcelableArrayList(ARG_TABS))!!
        parentKey = requireArguments().getString(ARG_PARENT)!!
        val homeRankListLimit: Int = requireArguments().getInt(ARG_LIMIT)
        val homeRankListNeedMore = requireArguments().getBoolean(ARG_NEED_MORE)
        val favoriteRecommendLimit: Int = requireArguments().getInt(ARG_FAVORITE_RECOMMEND_LIMIT)
        // Runs only while no index is stored for this parent. A -1 written by onStart blocks it,
        // so the forced tab applies once per parent while the process lives.
        if (selectedIndexByParent[parentKey] == null) {
            val selectedIndex = tabs.firstOrNull { it.force }?.let { tabs.indexOf(it) }
            selectedIndexByParent[parentKey] = selectedIndex
        }
        val binding = binding
        adapter = HomeRankPagerAdapter(
            childFragmentManager, lifecycle, homeRankListLimit, homeRankListNeedMore, favoriteRecommendLimit
        )
        binding.c.adapter = adapter
        binding.c.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 记录当前选择的子标签分类
                val subType = viewModel.getHomeRankIndex().getSubTypeMap()
                // Position indexes tabs directly, which assumes the adapter pages follow the same
                // order as the list given to submitTabs.
                val currentCategory = tabs[position].category
                subType[parentKey] = currentCategory
                FirebaseAnalyticsManager.getInstance().logEvent(
                    requireContext(),
                    viewModel.screenPage,
                    "Click",
                    String.format("Click the category: %s", currentCategory),
                    bundle = Bundle().apply {
                        putString("category", currentCategory)
                    }
                )
            }
        })
        // Tab labels and tags come from the adapter's item at each position; a null item leaves
        // that tab unset.
        TabLayoutMediator(binding.b, binding.c) { tab, position ->
            adapter.getTabItem(position)?.let { item ->
                tab.text = item.title
                tab.tag = item
            }
        }.attach()
        adapter.submitTabs(tabs)
    }

    /**
     * selectedIndexByParent sits in the companion, so every instance shares it and it outlives
     * single fragments.
     */
    companion object {
        fun newInstance(
            parentKey: String,
            tabs: List<HomeRankOrderInfo>,
            homeRankLimit: Int,
            homeRankNeedMore: Boolean,
            favoriteRecommendLimit: Int,
        ): HomeRankSubtabFragment {
            val fragment = HomeRankSubtabFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PARENT, parentKey)
            // Copied into an ArrayList because the Bundle stores lists only in that form.
            bundle.putParcelableArrayList(ARG_TABS, ArrayList(tabs))
            bundle.putInt(ARG_LIMIT, homeRankLimit)
            bundle.putBoolean(ARG_NEED_MORE, homeRankNeedMore)
            bundle.putInt(ARG_FAVORITE_RECOMMEND_LIMIT, favoriteRecommendLimit)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_TABS = "arg_tabs"
        private const val ARG_PARENT = "arg_parent"
        private const val ARG_LIMIT = "arg_limit"
        private const val ARG_NEED_MORE = "arg_need_more"
        private const val ARG_FAVORITE_RECOMMEND_LIMIT = "arg_favorite_recommend_limit"

        // parentKey -> selected index
        private var selectedIndexByParent: MutableMap<String, Int?> = mutableMapOf()
    }

}
