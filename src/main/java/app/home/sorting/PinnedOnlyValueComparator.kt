/*
 * Puts counting-down items ahead of the rest and orders them by tradeCountdown ascending. Items
 * that are not counting down compare equal, so a stable sort keeps their existing order.
 */
package app.home.sorting

import com.ixlatix.app.home.HomeMarketItem

/**
 * 倒计时中的项优先；同为倒计时中时按剩余时间升序，其余视为相等。
 */
internal class PinnedOnlyValueComparator :
    Comparator<HomeMarketItem> {
    override fun compare(
        o1: HomeMarketItem,
        o2: HomeMarketItem,
    ): Int = when {
        o1.isCountingDown() != o2.isCountingDown() -> if (o1.isCountingDown()) {
            -1
        } else {
            1
        }
        o1.isCountingDown() -> o1.tradeCountdown.compareTo(o2.tradeCountdown)
        else -> 0
    }
}
