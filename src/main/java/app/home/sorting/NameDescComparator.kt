/*
 * Orders market items by riseFallRate descending by swapping the comparison operands, putting null
 * rates last and treating two nulls as equal.
 */
package app.home.sorting

import com.ixlatix.app.home.HomeMarketItem

/**
 * 按 riseFallRate 降序，空值在后
 */
class NameDescComparator : Comparator<HomeMarketItem> {
    override fun compare(o1: HomeMarketItem, o2: HomeMarketItem): Int {
        val n1 = o1.riseFallRate
        val n2 = o2.riseFallRate
        return when {
            n1 == null && n2 == null -> 0
            n2 == null -> -1
            n1 == null -> 1
            else -> n2.compareTo(n1)
        }
    }
}
