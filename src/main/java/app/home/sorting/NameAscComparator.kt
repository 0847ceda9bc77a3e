/*
 * Orders market items by riseFallRate ascending, putting items whose rate is null first and
 * treating two nulls as equal.
 */
package app.home.sorting

import com.ixlatix.app.home.HomeMarketItem

/**
 * 按 riseFallRate 升序，空值在前
 */
class NameAscComparator : Comparator<HomeMarketItem> {
    override fun compare(o1: HomeMarketItem, o2: HomeMarketItem): Int {
        val n1 = o1.riseFallRate
        val n2 = o2.riseFallRate
        return when {
            n1 == null && n2 == null -> 0
            n2 == null -> 1
            n1 == null -> -1
            else -> n1.compareTo(n2)
        }
    }
}
