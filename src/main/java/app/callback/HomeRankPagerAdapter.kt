/*
 * Shows one ViewPager2 page per enabled rank entry, using FragmentStateAdapter. updateItems
 * filters and sorts incoming entries and diffs them against the current list by category. It then
 * swaps the list and dispatches the changes. Each page's fragment, tab label and stable id are all
 * derived from the entry at its position. The id is the category's hash, so an entry that only
 * moves keeps its existing fragment.
 */
package app.callback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlatix.app.home.rank.HomeRankSubtabFragment
import com.ixlatix.app.home.rank.HomeRankTradePairFragment
import com.ixlatix.app.home.rank.RankConfig
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.appconfig.data.HomeRankOrderInfo
import tabs.TabItem

/**
 * The constructor values are handed unchanged to every fragment that createFragment builds.
 * parentCategory reaches only the trade-pair fragment.
 */
class HomeRankPagerAdapter(
    fa: FragmentManager,
    lifecycle: Lifecycle,
    private val rankConfig: RankConfig,
    private val needMore: Boolean = true,
    private val favoriteRecommendLimit: Int = Int.MAX_VALUE,
    private val fromPageName: String,
    private val parentCategory: String? = null,
) : FragmentStateAdapter(fa, lifecycle) {
    /**
     * This list holds the current enabled entries in ascending order. It is the only source for
     * the page count, fragments, ids and tabs, and only updateItems replaces it.
     */
    private val items = mutableListOf<HomeRankOrderInfo>()

    fun updateItems(items: List<HomeRankOrderInfo>) {
        // 过滤出可用的新数据
        val d = items.filter { it.enable }.sortedWith(RankOrderComparator())
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = this@HomeRankPagerAdapter.items.size

            override fun getNewListSize(): Int = d.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this@HomeRankPagerAdapter.items[oldItemPosition].category == d[newItemPosition].category

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this@HomeRankPagerAdapter.items[oldItemPosition] == d[newItemPosition]
        })
        // The swap has to come after calculateDiff and before dispatchUpdatesTo, since the
        // dispatched notifications make the pager read getItemCount and getItemId from the new
        // list.
        this.items.clear()
        this.items.addAll(d)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // An entry whose subTab is null or empty gets a trade-pair page; otherwise it gets a
        // subtab page. The !! below depends on this check.
        return if (item.subTab.isNullOrEmpty()) {
            HomeRankTradePairFragment.createFragment(
                fromPageName,
                item.category,
                item.type,
                rankConfig,
                needMore,
                parentCategory,
                favoriteRecommendLimit = favoriteRecommendLimit
            )
        } else {
            HomeRankSubtabFragment.newInstance(
                fromPageName,
                item.category,
                item.subTab!!,
                rankConfig,
                needMore,
                favoriteRecommendLimit = favoriteRecommendLimit
            )
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    fun getCategoryAt(position: Int): String {
        return items[position].category
    }

    /**
     * Aggregate categories such as "new_rank", "increase_rank", "hot_rank", "favorite" or
     * "trad_fi_rank" use a fixed string key. Every other known category looks up the entry's own
     * name as the key. An unlisted category returns null, so callers must handle tabs that have no
     * info.
     */
    fun getTabInfo(position: Int): TabItem? {
        val rankItem = items[position]
        return when (rankItem.category) {
            "new_futures" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category)
            "new_rank" -> TabItem(ResourceStrings.getString("ob_home_newcoins"), rankItem.category, rankItem.tag)

            "new_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category)

            "increase_rank" -> TabItem(
                ResourceStrings.getString("ob_spot_increase_list"),
                rankItem.category,
                rankItem.tag
            )

            "increase_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category, rankItem.tag)
            "increase_futures" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category,
                rankItem.tag
            )

            "decrease_rank" -> TabItem(
                ResourceStrings.getString("ob_spot_declining_list"),
                rankItem.category,
                rankItem.tag
            )

            "decrease_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category, rankItem.tag)
            "decrease_futures" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category,
                rankItem.tag
            )

            "24h_amount" -> TabItem(
                ResourceStrings.getString("ob_home_24h_amount"),
                rankItem.category,
                rankItem.tag
            )

            "24h_amount_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category, rankItem.tag)
            "24h_amount_futures" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category,
                rankItem.tag
            )

            "hot_rank" -> TabItem(ResourceStrings.getString("ob_rank_hot"), rankItem.category, rankItem.tag)
            "hot_contract" -> {
                // The flag is read on every call, so a rebuilt tab follows the current config.
                // When it is on, the tab carries the "fee" tag and the zero-maker-fee label;
                // otherwise it carries only name and category.
                if (AppConfigs.getCommonConfig().isEnableZeroMakerFee) {
                    TabItem(
                        ResourceStrings.getString(rankItem.name), rankItem.category, "fee",
                        ResourceStrings.getString("ob_contract_zero_maker_fee")
                    )
                } else {
                    TabItem(
                        ResourceStrings.getString(rankItem.name), rankItem.category
                    )
                }
            }

            "hot_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category)
            "favorite" -> {
                // All four favorite categories mark their tab with FAVORITE_SUBTAB.
                TabItem(
                    ResourceStrings.getString("ob_common_favorites"),
                    rankItem.category
                ).apply { subtab = TabItem.FAVORITE_SUBTAB }
            }

            "favorite_all" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category
            ).apply { subtab = TabItem.FAVORITE_SUBTAB }

            "favorite_spot" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category
            ).apply { subtab = TabItem.FAVORITE_SUBTAB }

            "favorite_futures" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category
            ).apply { subtab = TabItem.FAVORITE_SUBTAB }

            "trad_fi_spot" -> TabItem(ResourceStrings.getString(rankItem.name), rankItem.category, rankItem.tag)
            "trad_fi_contract" -> TabItem(
                ResourceStrings.getString(rankItem.name),
                rankItem.category,
                rankItem.tag
            )

            "trad_fi_rank" -> TabItem(ResourceStrings.getString("ob_rank_tradFi"), rankItem.category, rankItem.tag)
            else -> null
        }
    }

    /**
     * Orders entries by ascending order value. For example, orders 3, 1, 2 become 1, 2, 3.
     */
    class RankOrderComparator : Comparator<HomeRankOrderInfo> {
        override fun compare(a: HomeRankOrderInfo, b: HomeRankOrderInfo): Int = compareValues(a.order, b.order)
    }

    /**
     * The id depends only on category, so it survives updates that reorder entries or change their
     * other fields.
     */
    override fun getItemId(position: Int): Long = items[position].category.hashCode().toLong()

    /**
     * Must agree with getItemId. FragmentStateAdapter calls it to decide whether a saved fragment
     * still has a page. Categories removed by updateItems fail the linear scan, and their
     * fragments are dropped.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.find { it.category.hashCode().toLong() == itemId } != null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The view cache is sized to the page count at attach time, so that many offscreen pages
        // keep their views. Later updateItems calls do not resize it.
        recyclerView.setItemViewCacheSize(itemCount)
    }
}
