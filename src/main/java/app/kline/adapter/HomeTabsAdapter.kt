/*
 * Supplies the five bottom-tab pages of the main screen to a ViewPager2, mapping each position
 * constant to a fragment. Pages are created on demand by position. findFragmentAt recovers a
 * created page through the tag that the fragment state adapter assigns, and the attach hook keeps
 * every page cached once it has been shown.
 */
package app.kline.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlatix.app.home.HomeFragment
import com.ixlatix.app.home.editable.EditableHomeFragment
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.mvp.ui.fragment.AssetsFragment
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment

class HomeTabsAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Positions are not in declaration order: 0 is home, 1 market, 2 spot, 3 futures and 4 assets.
     * getItemCount must stay in step with them.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_SPOT = 2
        const val TAB_FUT = 3
        const val TAB_MARKET_X = 1
        const val TAB_ASSETS = 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_HOME -> {
                // The flag is read when the page is created, so changing it later does not swap an
                // existing home page.
                if (AppConfigs.getCommonConfig().homeCustomLayoutEnable()) {
                    return EditableHomeFragment.newInstance()
                }
                return HomeFragment()
            }
            TAB_SPOT -> SpotFragment()
            TAB_FUT -> FuturesFragment()
            TAB_MARKET_X -> MarketXFragment()
            TAB_ASSETS -> AssetsFragment()

            else -> throw IllegalAccessException("Invalid position : $position")
        }
    }

    fun findFragmentAt(position: Int): Fragment? {
        // FragmentStateAdapter tags fragments "f" plus the item id, which equals the position
        // while getItemId is not overridden; this returns null before the page exists.
        return activity.supportFragmentManager.findFragmentByTag("f$position")
    }

    override fun getItemCount(): Int {
        return 5
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val lm = recyclerView.layoutManager
        lm?.isItemPrefetchEnabled = false

        // With all five holders in the view cache, pages that are scrolled away are not recycled,
        // so their fragments stay added.
        recyclerView.setItemViewCacheSize(itemCount)
    }

}
