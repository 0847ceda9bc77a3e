/*
 * Gives the same order as PinnedOnlyValueComparator, but tests the idle cases first. Two idle
 * items are equal, a single idle item sorts after, and two counting-down items compare by
 * tradeCountdown.
 */
package app.home.sorting

import com.ixlatix.app.home.HomeMarketItem

/**
 * 倒计时中的项优先，其次按剩余时间升序。
 */
internal class PinnedThenValueComparator :
    Comparator<HomeMarketItem> {
    override fun compare(
        o1: HomeMarketItem,
        o2: HomeMarketItem,
    ): Int = when {
        // 先比较是否倒计时中，再比较剩余时间
        !o1.isCountingDown() && !o2.isCountingDown() -> 0
        !o1.isCountingDown() -> 1
        !o2.isCountingDown() -> -1
        else -> o1.tradeCountdown.compareTo(o2.tradeCountdown)
    }
}
