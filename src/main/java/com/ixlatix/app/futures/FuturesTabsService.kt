/*
 * Decides which futures tabs are shown, which tab is current and which symbol each tab opens on,
 * on top of FuturesTabsRepo, TradePreferences and ContractDataCache. The tab list is the config
 * order merged with any saved order, then cut to the default tab plus category tabs with contract
 * data. isKnownTab, validTabKey and saveSymbolForTab each rebuild that list, so their results
 * follow the config and cache at the moment of the call. Blank or unknown tab keys fall back to
 * the default tab. A tab opens on its remembered symbol while that symbol is still listed and
 * active or suspended, else on the tab's first cached symbol.
 */
package com.ixlatix.app.futures

import com.ixlatix.app.utils.ListUtils
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvvm.repo.TradePreferences
import app.common.util.ContractDataCache

/**
 * 合约页二级 tab 的应用层逻辑。
 *
 * - 哪些 tab 可见，以及业务自定义顺序如何合并
 * - 某个 tab 当前应落到哪个 symbol
 * - 保存 tab 时应该如何缓存 symbol，并同步当前 tab
 */
class FuturesTabsService(
    private val futuresTabsRepo: FuturesTabsRepo,
    private val userPreferenceRepo: TradePreferences
) {

    companion object {
        private const val DEFAULT_TAB_KEY = "ob_contract"
    }

    /**
     * 当前可见的二级 tab 列表。
     *
     * 这里先拿缓存里的categoryTabKey，再拿后台定义的顺序，最后合并去重。
     */
    fun availableTabKeys(): List<String> {
        // Keeps the merged visible order and drops tabs without contract data, except the default
        // tab. Example: visible [ob_contract, a, b] where a has no contracts gives [ob_contract,
        // b].
        val orderTabKeys = futuresTabsRepo.availableTabs().toSet()
        val visibleTabKeys = visibleTabKeys()
        val availableTabKeys = ArrayList<String>()
        visibleTabKeys.forEach { key ->
            if (isVisibleTab(key, orderTabKeys)) {
                availableTabKeys.add(key)
            }
        }
        return availableTabKeys
    }

    fun isKnownTab(tabKey: String): Boolean = availableTabKeys().contains(tabKey)

    /** 读取上次保存的二级tab，读到时不存在就切回默认 tab 并写回 */
    fun currentTabKey(): String {
        // When the stored key is blank or no longer available, the default key is written back
        // with setSfTabKeyState, so later reads see the same value.
        val key = validTabKey(userPreferenceRepo.getSfTabKey())
        if (key != userPreferenceRepo.getSfTabKey()) {
            userPreferenceRepo.setSfTabKeyState(key)
        }
        return key
    }

    /** 保存 tab key，并同步写回用户偏好 */
    fun saveTabKey(tabKey: String?) {
        if (tabKey == null || tabKey.isBlank()) return

        val safeTabKey = validTabKey(tabKey)
        // Skips the write when the key already matches the current tab; currentTabKey may itself
        // have just reset the stored value to the default.
        if (safeTabKey == currentTabKey()) return

        userPreferenceRepo.setSfTabKey(safeTabKey)
    }

    /**
     * 按传入的交易对和 tab 保存选择：
     * - 只有 tab 时只切换 tab
     * - 只有交易对时反查它所属的 tab 再保存
     * - 两者都有时直接保存
     */
    fun applyTabSelection(tradePair: String?, tabKey: String?) {
        // With both values empty no branch matches and nothing is saved. A trade pair alone is
        // mapped through tabKeyForSymbol, which falls back to the default tab.
        when {
            tradePair.isNullOrEmpty() && !tabKey.isNullOrEmpty() -> saveTabKey(tabKey)
            !tradePair.isNullOrEmpty() && tabKey.isNullOrEmpty() -> saveSymbolForTab(tabKeyForSymbol(tradePair), tradePair)
            !tradePair.isNullOrEmpty() && !tabKey.isNullOrEmpty() -> saveSymbolForTab(tabKey, tradePair)
        }
    }

    fun saveTabOrder(order: List<String>) {
        futuresTabsRepo.saveTabOrder(order)
    }

    /**
     * 给定 tab 应该落到哪个 symbol。
     *
     * 规则：
     * - 先看 tab 上一次保存的 symbol。
     * - 如果该 symbol 还活跃，就继续沿用。
     * - 否则回落到当前缓存里的第一个可交易合约。
     */
    fun resolveSymbol(tabKey: String): String {
        val savedSymbol = savedSymbolFor(tabKey)
        if (!savedSymbol.isNullOrBlank() && isTradableInTab(savedSymbol, tabKey)) {
            return savedSymbol
        }
        return firstSymbolOf(tabKey)
    }

    /**
     * 取 symbol 对应的合约；不存在或不活跃时回落到该 tab 缓存里的第一个合约。
     */
    fun resolveSymbolEntity(symbol: String?, tabKey: String): FuturesMarketSymbolEntity? {
        // A symbol that is missing from the cache, or neither active nor suspended, is replaced by
        // the tab's first cached entry. If that list is empty, the original lookup result is
        // returned, which may be null.
        var entity = if (!symbol.isNullOrBlank()) ContractDataCache.getSymbol(symbol) else null
        if (entity == null || !entity.isActiveOrSuspendSymbol) {
            val tabSymbols: MutableList<FuturesMarketSymbolEntity?> =
                ContractDataCache.getSymbolList(false, tabKey, Long.MAX_VALUE.toLong())
            if (!ListUtils.isEmpty(tabSymbols)) {
                entity = tabSymbols[0]
            }
        }
        return entity
    }

    /**
     * 根据 symbol 反查它所属的 tab。
     *
     * 非默认 tab 优先，真找不到时回默认 tab。
     */
    fun tabKeyForSymbol(symbol: String): String {
        if (symbol.isBlank()) {
            return DEFAULT_TAB_KEY
        }

        //在可见的非默认二级tab里查找包含该 symbol 的
        val availableTabKeys = availableTabKeys()
        // Returns the first non-default tab in visible order whose list holds the symbol, so a
        // symbol listed in several tabs maps to the earliest of them.
        availableTabKeys.forEach { key ->
            if (isCustomTab(key) && containsSymbol(symbol, key)) {
                return key
            }
        }

        //都没有找到，就回到默认 tab
        return DEFAULT_TAB_KEY
    }

    /**
     * 保存某个 tab 对应的 symbol。
     *
     * 合约页要同时维护 "tab -> symbol" 的最近选择，以便切回 Tab 时能回到上次的 symbol。
     */
    fun saveSymbolForTab(tabKey: String, symbol: String) {
        if (tabKey.isBlank() || symbol.isBlank()) return

        // An unknown tab is stored under the default key. The update goes into a new HashMap built
        // from the cached map, and the whole map is then saved back.
        val safeTabKey = if (isKnownTab(tabKey)) tabKey else DEFAULT_TAB_KEY
        //每个二级tab最近选择的 symbol
        val symbols = HashMap(futuresTabsRepo.displaySymbols())
        symbols[safeTabKey] = symbol
        futuresTabsRepo.saveDisplaySymbols(symbols)
        //同步当前二级tab
        saveTabKey(safeTabKey)
    }

    fun getLastCoinSymbol(defaultValue: String): String {
        return userPreferenceRepo.getLastCoinFutureSymbol(defaultValue)
    }

    fun saveLastCoinSymbol(symbol: String) {
        userPreferenceRepo.setLastCoinFutureSymbol(symbol)
    }

    /** 四级是否可交易 */
    private fun isTradableInTab(symbol: String, tabKey: String): Boolean {
        // True only if the symbol exists in the cache, is active or suspended, and appears in this
        // tab's own list.
        if (symbol.isBlank() || tabKey.isBlank()) return false
        val entity = ContractDataCache.getSymbol(symbol) ?: return false
        if (!entity.isActiveOrSuspendSymbol) return false

        return containsSymbol(symbol, tabKey)
    }

    //缓存里面是否有这个symbol
    private fun containsSymbol(symbol: String, tabKey: String): Boolean {
        val symbolEntities: MutableList<FuturesMarketSymbolEntity?> =
            ContractDataCache.getSymbolList(false, tabKey, Long.MAX_VALUE.toLong()
            )

        if (symbolEntities.isEmpty()) return false
        for (entity in symbolEntities) {
            if (symbol == entity!!.symbol) {
                return true
            }
        }
        return false
    }

    /** 当前的二级的第一个 */
    private fun firstSymbolOf(tabKey: String): String {
        val tabSymbols: MutableList<FuturesMarketSymbolEntity?> =
            ContractDataCache.getSymbolList(false, tabKey, Long.MAX_VALUE.toLong())
        // Returns an empty string when the tab has no symbols or its first entry has no symbol.
        if (tabSymbols.isEmpty()) return ""
        val firstEntity = tabSymbols[0]
        val symbol = firstEntity!!.symbol
        return symbol ?: ""
    }

    /** 获取 tab 对应的缓存 symbol */
    private fun savedSymbolFor(tabKey: String): String? {
        if (tabKey.isBlank()) return null
        // Blank stored values count as missing, so resolveSymbol falls through to firstSymbolOf.
        return futuresTabsRepo.displaySymbols()[tabKey].let { value ->
            if (value.isNullOrBlank()) {
                null
            } else {
                value
            }
        }
    }

    /** @return 可见的二级标签 */
    private fun visibleTabKeys(): List<String> {
        //默认 tab 不在列表里时追加到最前面，返回 -> 可见的二级
        val orderTabKeys = futuresTabsRepo.buildTabList(DEFAULT_TAB_KEY)
        // 如果业务有自定义顺序，就按业务顺序排序（并追加未排序的到末尾）
        val savedOrder = futuresTabsRepo.loadTabOrder()
        return if (savedOrder.isNullOrEmpty()) orderTabKeys else futuresTabsRepo.mergeTabOrder(orderTabKeys, savedOrder)
    }

    //合约非默认的二级tab
    private fun isCustomTab(key: String): Boolean = key.isNotBlank() && DEFAULT_TAB_KEY != key

    private fun validTabKey(tabKey: String?): String {
        // isKnownTab rebuilds the available list on each call, so a tab that loses its contract
        // data is treated as unknown here.
        return if (tabKey.isNullOrBlank() || !isKnownTab(tabKey)) {
            DEFAULT_TAB_KEY
        } else {
            tabKey
        }
    }

    private fun isVisibleTab(key: String, visibleCategoryTabKeys: Set<String>): Boolean {
        return DEFAULT_TAB_KEY == key || visibleCategoryTabKeys.contains(key)
    }
}
