/*
 * Helpers for market list screens. They build the tab with id COLLECTED, format a fractional
 * change rate as a signed percentage, and sort lists of market items in place. Amounts, prices and
 * rates are compared through the shared DecimalUtils.compare; symbols use plain String order.
 * sortMarketItemsBy maps codes 0 to 7 to ascending and descending orders for symbol, 24h amount,
 * price and change rate. Other codes use an optional fallback order by sort value, then currency.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketUtils {

    /**
     * 创建我的自选标签
     */
    public static MarketTabEntity createCollectedTab(Context context) {
        MarketTabEntity item = new MarketTabEntity();
        // The fixed id COLLECTED identifies this tab; its display name comes from string
        // resources.
        item.setId("COLLECTED");
        item.setName(ResourceStrings.getString("ob_common_optional"));
        return item;
    }


    public static String formatUpDownRate(String rate) {
        boolean needDown = false;
        // Delegates with needDown set to false.
        return formatUpDownRateSigned(rate, needDown);
    }

    public static String formatUpDownRateSigned(String rate, boolean needDown) {
        // Blank, null or non-numeric input shows "--" instead of a number.
        if (TextUtil.isBlankOrNull(rate) || !com.ixlatix.utilslib.DecimalUtils.isNumeric(rate)) {
            return "--";
        }
        // The rate is a fraction multiplied by 100 with two decimals. For example, "0.0123"
        // becomes 1.23 before the flag formatting.
        String newRate = AmountFormatter.formatWithFlag(com.ixlatix.utilslib.DecimalUtils.multiplyTruncated(rate, "100", 2), needDown);
        // The sign is decided on the raw rate, so zero and positive rates get a "+" prefix, and
        // negative ones keep the sign already in newRate.
        if (com.ixlatix.utilslib.DecimalUtils.compare(rate, com.ixlatix.utilslib.DecimalUtils.zeroValue) >= 0) {
            //正数
            return "+" + com.ixlatix.utilslib.PercentUtils.formatPercent(newRate);
        } else {
            //负数
            return com.ixlatix.utilslib.PercentUtils.formatPercent(newRate);
        }
    }


    private static int compareBySymbol(MarketItemEntity m1, MarketItemEntity m2) {
        // Case-sensitive natural String order, so uppercase letters sort before lowercase. Symbols
        // must be non-null.
        return m1.getSymbol().compareTo(m2.getSymbol());
    }

    private static int compareBySymbolDesc(MarketItemEntity m1, MarketItemEntity m2) {
        return m2.getSymbol().compareTo(m1.getSymbol());
    }

    private static int compareByAmount24(MarketItemEntity m1, MarketItemEntity m2) {
        // Compared through DecimalUtils.compare rather than String order. Each Desc variant swaps
        // the arguments to reverse its order.
        return com.ixlatix.utilslib.DecimalUtils.compare(m1.getAmount24(), m2.getAmount24());
    }

    private static int compareByAmount24Desc(MarketItemEntity m1, MarketItemEntity m2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(m2.getAmount24(), m1.getAmount24());
    }

    private static int compareByPrice(MarketItemEntity m1, MarketItemEntity m2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(m1.getPrice(), m2.getPrice());
    }

    private static int compareByPriceDesc(MarketItemEntity m1, MarketItemEntity m2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(m2.getPrice(), m1.getPrice());
    }

    private static int compareByUpDownRate(MarketItemEntity m1, MarketItemEntity m2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(m1.getUpDownRate(), m2.getUpDownRate());
    }

    private static int compareByUpDownRateDesc(MarketItemEntity m1, MarketItemEntity m2) {
        return com.ixlatix.utilslib.DecimalUtils.compare(m2.getUpDownRate(), m1.getUpDownRate());
    }

    private static int compareBySortThenCurrency(MarketItemEntity m1, MarketItemEntity m2) {
        // Lower sort values come first. Ties fall back to currency ignoring case, so with equal
        // sort values "btc" comes before "ETH".
        if (m1.getSort() < m2.getSort()) return -1;
        if (m1.getSort() > m2.getSort()) return 1;
        return m1.getCurrency().compareToIgnoreCase(m2.getCurrency());
    }

    public static void sortMarketItems(List<MarketItemEntity> itemList, int sortFiled) {
        // Fallback defaults to true, so an unknown code still sorts by sort value, then currency.
        boolean f = true;
        sortMarketItemsBy(itemList, sortFiled, f);
    }

    /**
     * 指定时候使用fallback排序
     */
    public static void sortMarketItemsBy(List<MarketItemEntity> itemList, int sortFiled, boolean fallback) {
        // Codes: 0 and 1 sort by symbol, 2 and 3 by 24h amount, 4 and 5 by price, and 6 and 7 by
        // change rate, with even codes ascending and odd codes descending. Any other code sorts by
        // sort value and currency only when fallback is true, and otherwise leaves the list as it
        // is. Collections.sort is stable, so equal items keep their relative order.
        if (sortFiled == 0) {
            Collections.sort(itemList, (m1, m2) -> compareBySymbol(m1, m2));
        } else if (sortFiled == 1) {
            Collections.sort(itemList, (m1, m2) -> compareBySymbolDesc(m1, m2));
        } else if (sortFiled == 2) {
            Collections.sort(itemList, (m1, m2) -> compareByAmount24(m1, m2));
        } else if (sortFiled == 3) {
            Collections.sort(itemList, (m1, m2) -> compareByAmount24Desc(m1, m2));
        } else if (sortFiled == 4) {
            Collections.sort(itemList, (p1, p2) -> compareByPrice(p1, p2));
        } else if (sortFiled == 5) {
            Collections.sort(itemList, (p1, p2) -> compareByPriceDesc(p1, p2));
        } else if (sortFiled == 6) {
            Collections.sort(itemList, (p1, p2) -> compareByUpDownRate(p1, p2));
        } else if (sortFiled == 7) {
            Collections.sort(itemList, (p1, p2) -> compareByUpDownRateDesc(p1, p2));
        } else if (fallback) {
            Collections.sort(itemList, (m1, m2) -> compareBySortThenCurrency(m1, m2));
        }
    }

    /**
     * 如果输入框没有数据，按 marketSort 排序
     *
     * @param search   input框输入的内容
     * @param listId   当前list的id
     * @param itemList 待排序的内容
     */
    public static void sortIfQueryEmpty(String search, String listId, List<MarketItemEntity> itemList) {
        // A non-empty search leaves the list order untouched.
        if (TextUtils.isEmpty(search)) {
            sortByMarketSort(itemList);
        }
    }

    /**
     * 按 marketSort 排序
     */
    public static void sortByMarketSort(List<MarketItemEntity> itemList) {
        Collections.sort(itemList, new Comparator<MarketItemEntity>() {
            @Override
            public int compare(MarketItemEntity o1, MarketItemEntity o2) {
                // Lower marketSort comes first. Integer.compare avoids the overflow a
                // subtraction-based comparison could hit.
                return Integer.compare(o1.getMarketSort(), o2.getMarketSort());
            }
        });
    }

}
