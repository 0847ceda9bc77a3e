/*
 * Keeps the futures second-level tab state. It builds the visible tab list from the common
 * config's stock markets and stores a custom tab order and a tab-to-symbol map in the CacheManager
 * key-value cache under fixed keys. It also narrows category tabs down to those that have contract
 * data. FuturesTabsService combines buildTabList, loadTabOrder and mergeTabOrder into the visible
 * order, and reads displaySymbols and writes it back whole to remember each tab's last symbol.
 */
package com.ixlatix.app.futures

import com.google.gson.reflect.TypeToken
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager
import app.common.util.ContractDataCache
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

/**
 * 期货二级 tab 状态，读写 CacheManager 的 key-value 缓存。
 */
class FuturesTabsRepo {

    companion object {
        //把这个对象设计成“全局共享的单例，而且只有第一次真正使用时才创建”。
        private val instanceLazy = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            FuturesTabsRepo()
        }

        // 全局单例为延迟加载
        val instance: FuturesTabsRepo by instanceLazy
    }

    /**
     * Gson loses generic types at runtime, so these TypeToken subclasses carry the full
     * Map<String, String> and List<String> types that the cache needs to rebuild the stored
     * values.
     */
    private val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
    private val stringListType: Type = object : TypeToken<List<String>>() {}.type

    /** 全部可见的二级tab，默认 tab 不在其中时放到最前面 */
    fun buildTabList(futuresTabKey: String): List<String> {
        val stockMarkets = AppConfigs.getCommonConfig().getStockMarkets()
        // Example: with markets [a, b] and key ob_contract the result is [ob_contract, a, b]; if
        // the key is already in markets, the config order is returned unchanged.
        return if (!stockMarkets.contains(futuresTabKey)) {
            listOf(futuresTabKey) + stockMarkets
        } else {
            stockMarkets
        }
    }

    /** 业务给的顺序 */
    fun loadTabOrder(): List<String>? {
        return CacheManager.getKeyValueCache().get("SF_FUTURES_TABS_ORDER_NEW", stringListType)
    }

    /** 保存 tab 业务顺序  */
    fun saveTabOrder(order: List<String>) {
        CacheManager.getKeyValueCache().put("SF_FUTURES_TABS_ORDER_NEW", order)
    }

    /**
     * 结合业务顺序
     * @param server 可见的二级tab key
     * @param local 业务保存的顺序
     * @return 先是可见并且在业务顺序里的，再追加业务顺序里没有的
     */
    fun mergeTabOrder(server: List<String>, local: List<String>): List<String> {
        // Example: server [x, y, z] and local [z, "", x, z] give [z, x] from the first loop, with
        // the blank key and the repeated z skipped. The second loop then adds y, giving [z, x, y];
        // keys found only in local are dropped.
        val merged: MutableList<String> = java.util.ArrayList()
        //可见的 并且在业务顺序里的
        for (key in local) {
            if (!key.isBlank() && server.contains(key) && !merged.contains(key)) {
                merged.add(key)
            }
        }
        //其余可见的追加到末尾
        val it = server.iterator()
        while (it.hasNext()) {
            val tabKey = it.next()
            if (!tabKey.isBlank() && !merged.contains(tabKey)) {
                merged.add(tabKey)
            }
        }
        return merged
    }

    /** 读取每个 tab 对应的展示 symbol */
    fun displaySymbols(): Map<String, String> {
        // A missing entry yields an empty map, so callers can index it without a null check.
        return CacheManager.getKeyValueCache().get("SF_FUTURES_TAB_DISPLAY_SYMBOL_NEW", mapType) ?: emptyMap()
    }

    /** 保存每个 tab 对应的展示 symbol */
    fun saveDisplaySymbols(map: Map<String, String>) {
        CacheManager.getKeyValueCache().put("SF_FUTURES_TAB_DISPLAY_SYMBOL_NEW", map)
    }

    /** @return 可见且有合约数据的分类二级tab */
    fun availableTabs(): List<String> {
        // Gives an empty list when PlateCategoryRepo has no entry keys; the config markets are
        // fetched again for each key.
        val categoryTabKeys = PlateCategoryRepo.getEntryKeys()
            ?.filter { key ->
                val markets = AppConfigs.getCommonConfig().getStockMarkets()
                markets != null && markets.contains(key)
            }
            ?: emptyList()
        return categoryTabKeys
            .filter { categoryTabKey ->
                ContractDataCache.getSymbolList(false, categoryTabKey, 1L).isNotEmpty()
            }
    }
}
