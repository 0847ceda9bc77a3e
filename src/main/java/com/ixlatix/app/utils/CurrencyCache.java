/*
 * Holds one process-wide list of currency entries in a static field and derives views of it: a
 * lookup map keyed by currency name, the entries with a positive USDT total, and an ordering by
 * first character. Every reader sees whatever list the last setCachedCurrencies call stored, until
 * clearCache sets it back to null. getMarketItems does not read the cache. It asks
 * MarketListManager for pairs by prefix and, for USDT only, puts the USDC_USDT pair first.
 */
package com.ixlatix.app.utils;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 币种与行情数据的缓存管理类
 */
public class CurrencyCache {
    /**
     * Null means nothing is cached. In that state getCurrencyMap returns an empty map and
     * getNonZeroCurrencies returns null.
     */
    private static List<CurrencyItemEntity> cachedCurrencies = null;

    /**
     * 设置缓存的币种列表
     */
    public static void setCachedCurrencies(List<CurrencyItemEntity> currencies) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list reach every reader.
        cachedCurrencies = currencies;
    }

    /**
     * 获取当前缓存的币种列表
     */
    public static List<CurrencyItemEntity> getCachedCurrencies() {
        return cachedCurrencies;
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        cachedCurrencies = null;
    }

    /**
     * 根据币种名称查找对应的行情数据列表
     */
    public static List<MarketItemEntity> getMarketItems(String currencyName) {
        // The USDC entry below is added to the list returned here, so that list must accept add.
        List<MarketItemEntity> items = MarketListManager.getInstance()
                .getItemsByPrefix(currencyName);

        // USDT 时把 USDC 交易对加在列表中
        if ("USDT".equals(currencyName)) {
            // Only "USDT" reaches this line, so the symbol looked up is always "USDC_USDT".
            String usdcPairName = "USDC" + "_" + currencyName;
            MarketItemEntity usdcItem = MarketListManager.getInstance()
                    .getItemBySymbol(usdcPairName);

            if (usdcItem != null) {
                if (items.size() > 0) {
                    items.add(0, usdcItem); // 放在列表首位
                } else {
                    items.add(usdcItem);
                }
            }
        }

        return items;
    }

    /**
     * 将List转为Map，以currency为key，便于快速查找
     * @return 币种名称到CurrencyItemEntity的映射，如果缓存为空或key重复则返回空Map
     */
    @NonNull
    public static Map<String, CurrencyItemEntity> getCurrencyMap() {
        if (cachedCurrencies == null) {
            return new HashMap<>();
        }

        try {
            // uniqueIndex throws IllegalArgumentException when two entries share a currency name.
            // That case returns an empty map, not a partial one. On success the map is an
            // immutable Guava map, while both fallbacks are mutable HashMaps.
            return Maps.uniqueIndex(cachedCurrencies, CurrencyItemEntity::getCurrency);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * @return 过滤后的币种列表，如果缓存为空则返回null
     */
    public static List<CurrencyItemEntity> getNonZeroCurrencies() {
        // A null or empty cache returns null, not an empty list, so callers must check for null.
        if (ListUtils.isEmpty(cachedCurrencies)) {
            return null;
        }

        List<CurrencyItemEntity> result = new ArrayList<>();
        for (CurrencyItemEntity currency : cachedCurrencies) {
            // 只保留总资产大于0的币种
            if (DecimalUtils.compare(currency.getUsdtTotal(),  DecimalUtils.zeroValue) > 0) {
                result.add(currency);
            }
        }
        return result;
    }

    /**
     * 按照首字符类型对币种列表排序(数字->字母->其他)
     * - 数字: '0'-'9'
     * - 字母: 'A'-'Z', 'a'-'z'
     * - 其他字符: 所有非字母非数字字符
     * @param currencies 待排序的列表
     * @return 排序后的列表
     */
    public static List<CurrencyItemEntity> sortByCharType(List<CurrencyItemEntity> currencies) {
        if (CollectionCheckUtils.isEmpty(currencies)) {
            return new ArrayList<>();
        }

        List<CurrencyItemEntity> letters = new ArrayList<>();
        List<CurrencyItemEntity> digits = new ArrayList<>();
        List<CurrencyItemEntity> others = new ArrayList<>();

        for (CurrencyItemEntity item : currencies) {
            // getCurrency must be non-empty, since charAt(0) throws on an empty string. isLetter
            // and isDigit accept ASCII only, so any other first character goes to others.
            char firstChar = item.getCurrency().charAt(0);
            if (TextUtil.isLetter(firstChar)) {
                letters.add(item);
            } else if (TextUtil.isDigit(firstChar)){
                digits.add(item);
            } else {
                others.add(item);
            }
        }

        // The letters list becomes the result, with digits inserted before it and others appended,
        // and each group keeps its input order. For example [BTC, 1INCH, $X, ETH] becomes [1INCH,
        // BTC, ETH, $X].
        letters.addAll(0,digits);
        letters.addAll(others);

        return letters;
    }
}
