/*
 * Supplies ViewPager2 pages for the search panel from a tab list fixed at construction: a
 * hot-search tab only when hot-search items were given, then a DEX tab. Positions index that list,
 * so when hotSearches is empty, position 0 is the DEX page. Each created page is also recorded by
 * its position.
 */
package searchui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.search.DexSearchRecommendFragment
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.ui.fragment.market.HotSearchFragment

import tabs.TabItem

/**
 * 搜索结果 ViewPager2 适配器
 *
 * 功能：管理搜索面板中的 tab 页面
 *
 * Tab 顺序：
 * - 热门搜索（有热门搜索数据时）
 * - DEX 搜索
 */
class SearchPagerAdapter(
    private val parentFragment: Fragment,
    private val hotSearches: List<HotSearchItem>,
) : FragmentStateAdapter(parentFragment) {

    private val tabs: List<TabItem> = buildList {
        if (hotSearches.isNotEmpty()) {
            add(TabItem(ResourceStrings.getString("ob_cex_name"), "hotSearch"))
        }
        add(TabItem(ResourceStrings.getString("ob_dex_name"), "dexSearch"))
    }

    private val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = tabs.size

    /**
     * A page recreated for the same position replaces the earlier entry in fragmentsByPosition.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = createTabFragment(tabs[position].type)
        fragmentsByPosition[position] = fragment
        return fragment
    }


    /**
     * Any type other than "hotSearch" falls back to the DEX page.
     */
    private fun createTabFragment(type: Any?): Fragment {
        return when (type) {
            "hotSearch" -> HotSearchFragment().apply {
                // 传递基本参数和热门搜索数据
                val args = Bundle().apply {
                    // 复制父 Fragment 的所有参数
                    this@SearchPagerAdapter.parentFragment.arguments?.let { putAll(it) }

                    // 传递热门搜索数据
                    val hotSearchListKey = "hotSearchData"
                    // putParcelableArrayList needs an ArrayList, so the list is copied. It is put
                    // after putAll, so a parent argument under the same key is replaced.
                    val hotSearchArrayList = ArrayList(hotSearches)
                    putParcelableArrayList(hotSearchListKey, hotSearchArrayList)
                }
                arguments = args
            }
            "dexSearch" -> DexSearchRecommendFragment()
            else -> DexSearchRecommendFragment()
        }
    }

    fun getTabTitle(position: Int): String = tabs[position].title

    companion object
}
