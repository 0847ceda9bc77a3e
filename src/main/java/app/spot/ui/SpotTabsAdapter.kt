/*
 * Supplies the three pages of a pager, creating a new fragment for each position from zero to two.
 */
package app.spot.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 币币交易底部 3 个 Tab 的 FragmentStateAdapter
 */
class SpotTabsAdapter(
    fa: Fragment
) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> com.ixlatix.app.spot.trade.SpotEntrustFragment()
            1 -> com.ixlatix.app.spot.trade.SpotPositionFragment()
            2 -> com.ixlatix.app.spot.trade.SpotRecurringStrategyFragment()
            else -> throw IllegalArgumentException("Invalid bottom tab position: $position")
        }
    }

    /**
     * Must stay equal to the number of cases in createFragment, because any other position throws.
     */
    override fun getItemCount(): Int = 3
}
