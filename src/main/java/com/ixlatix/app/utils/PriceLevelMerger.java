/*
 * Prunes two maps of price string to quantity string where their price ranges overlap.
 * removeCrossedLevels can first drop zero-quantity levels. It then sorts the first map's prices
 * ascending and the second's descending using DecimalUtils comparisons, and removes keys from both
 * maps in place. Nothing is returned, so both maps must support removal and the caller sees the
 * result only through them.
 */
package com.ixlatix.app.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PriceLevelMerger {

    /**
     * 移除数量为0的档位。
     *
     * @param altered 要处理的档位 map
     */
    private static void removeZeroEntries(Map<String, String> altered) {
        // 使用Iterator遍历Map
        Iterator<Map.Entry<String, String>> iterator = altered.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Every quantity must parse as a BigDecimal, or NumberFormatException ends the pass.
            // compareTo ignores scale, so "0.000" counts as zero.
            BigDecimal bidDecimal = new BigDecimal(entry.getValue());
            if (bidDecimal.compareTo(BigDecimal.ZERO) == 0) {
                // Removing through the iterator avoids ConcurrentModificationException while the
                // entry set is being walked.
                iterator.remove();
            }
        }
    }

    /**
     * 移除两侧价格交叉的档位。
     *
     * @param rem       升序排列后，从最低价起移除不高于分界价的档位
     * @param remRef    降序排列后，从最高价起移除不低于分界价的档位
     * @param threshold 参与计算分界价的价格
     * @param getDiff   是否先去0值
     */
    public static void removeCrossedLevels(
            Map<String, String> rem,
            Map<String, String> remRef,
            String threshold,
            boolean getDiff) {

        if (getDiff) {
            removeZeroEntries(rem);
            removeZeroEntries(remRef);
        }

        // The keys are copied into lists because the removals below change the maps.
        List<String> originalBidLevels = new ArrayList<>(rem.keySet());
        List<String> originalAskLevels = new ArrayList<>(remRef.keySet());

        // 检查 originalBidLevels 和 originalAskLevels 是否为空
        if (originalBidLevels.isEmpty() || originalAskLevels.isEmpty()) {
            // 至少有一方是空的，终止操作
            return;
        }

        Collections.sort(originalBidLevels, ascendingOrder); // 小到大
        Collections.sort(originalAskLevels, descendingOrder); // 大到小


        // After the sorts, bestBid is the lowest price in rem and bestAsk the highest price in
        // remRef.
        String bestBid = originalBidLevels.get(0);
        String bestAsk = originalAskLevels.get(0);

        List<String> bidsToRemove = new ArrayList<>();
        // Pruning runs only when that lowest rem price is not above the highest remRef price.
        // Example with threshold 100, rem {99, 101} and remRef {98, 102}: 99 <= 102, so rem prices
        // up to min(100, 102)=100 are removed (99, stopping at 101). remRef prices from the top
        // that are at least max(100, 99)=100 are also removed (102, stopping at 98).
        if (com.ixlatix.utilslib.DecimalUtils.compare(bestBid, bestAsk) <= 0) { // 两侧价格有交叉
            for (String bid : originalBidLevels) {
                if (com.ixlatix.utilslib.DecimalUtils.compare(bid, com.ixlatix.utilslib.DecimalUtils.min(threshold, bestAsk)) > 0) {
                    break;
                }
                bidsToRemove.add(bid);
            }

            List<String> asksToRemove = new ArrayList<>();

            for (String ask : originalAskLevels) {
                if (com.ixlatix.utilslib.DecimalUtils.compare(ask, com.ixlatix.utilslib.DecimalUtils.max(threshold, bestBid)) >= 0) {
                    asksToRemove.add(ask);
                } else {
                    break;
                }
            }

            for (String bid : bidsToRemove) {
                rem.remove(bid);
            }


            for (String ask : asksToRemove) {
                remRef.remove(ask);
            }
        }
    }

    // 比较器，用于比较两个价格，按照降序排列
    private static final Comparator<String> descendingOrder = (p1, p2) -> compareDescending(p1, p2);

    // 比较器，用于比较两个价格，按照升序排列
    private static final Comparator<String> ascendingOrder = (p1, p2) -> compareAscending(p1, p2);

    // 降序比较辅助函数
    private static int compareDescending(String p1, String p2) {
        // The arguments are swapped relative to compareAscending, so the same comparison sorts
        // highest first.
        return com.ixlatix.utilslib.DecimalUtils.compare(p2, p1);
    }

    // 升序比较辅助函数
    private static int compareAscending(String p1, String p2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(p1, p2);
    }
}
