/*
 * Resolves the market items of a first-level category by expanding it into plate keys from
 * PlateCategoryRepo.index and querying MarketListManager once per plate. Entry queries use mapped
 * contract items, while basis queries use market items for a given basis. Category results keep
 * only plates with at least one item, join their lists in plate order and drop repeated symbols.
 * The get methods are the unlimited forms of the query methods, and the emptiness checks pass a
 * limit of 1.
 */
package com.ixlatix.app.marketplatecategory

import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.market.MarketItemEntity

/**
 * 交易板块分类查询帮助类
 *
 * 统一管理分类键名转换、分类查询与去重合并逻辑。
 */
object PlateCategoryHelper {

    /**
     * 将分类键名转换为统一的查询键名。
     */
    fun normalizeCategoryKey(key: String): String {
        // Only ob_contract is remapped, to normal_contract; every other key passes through
        // unchanged.
        return if (key == "ob_contract") "normal_contract" else key
    }

    /**
     * 查询指定一级分类下合并去重后的币种清单。
     */
    fun getCategoryItems(firstCategoryKey: String): List<MarketItemEntity> {
        return queryCategoryItems(firstCategoryKey)
    }

    /**
     * 查询指定一级分类下合并去重后的币种清单。
     */
    fun queryCategoryItems(firstCategoryKey: String, limit: Long = Long.MAX_VALUE): List<MarketItemEntity> {
        val normalizedKey = normalizeCategoryKey(firstCategoryKey)
        val allItems = mutableListOf<MarketItemEntity>()
        // Each plate first costs a limit-1 probe inside getNonEmptyPlateKeys, then a full query
        // here.
        getNonEmptyPlateKeys(normalizedKey).forEach { plateKey ->
            allItems.addAll(queryEntryItems(plateKey, limit))
        }
        // distinctBy keeps the first item per symbol, so a symbol listed under plates A and B
        // appears once, at A's position when A comes first.
        return allItems.distinctBy { it.symbol }
    }

    /**
     * 判断指定一级分类是否为空。
     */
    fun isCategoryEmpty(firstCategoryKey: String): Boolean {
        return queryCategoryItems(firstCategoryKey, limit = 1L).isEmpty()
    }

    /**
     * 查询单个二级入口下的币种清单。
     */
    fun getEntryItems(entryKey: String): List<MarketItemEntity> {
        return queryEntryItems(entryKey)
    }

    /**
     * 查询单个二级入口下的币种清单。
     */
    fun queryEntryItems(entryKey: String, limit: Long = Long.MAX_VALUE): List<MarketItemEntity> {
        // The three fixed keys are queried under their own name, and only reverse_contract sets
        // the flag to true. Any other key is passed as the third argument under CONTRACT_PLATE.
        // All of them use USDT.
        return when (entryKey) {
            "normal_contract" -> MarketListManager.getInstance()
                .getMappedContractItems(entryKey, false, "", "USDT", limit)
            "reverse_contract" -> MarketListManager.getInstance()
                .getMappedContractItems(entryKey, true, "", "USDT", limit)
            "CONTRACT_ASSESSMENT" -> MarketListManager.getInstance()
                .getMappedContractItems(entryKey, false, "", "USDT", limit)
            else -> MarketListManager.getInstance()
                .getMappedContractItems("CONTRACT_PLATE", false, entryKey, "USDT", limit)
        }
    }

    /**
     * 查询指定计价基础下的币种清单。
     */
    fun getBasisItems(entryKey: String, basis: String): List<MarketItemEntity> {
        return queryBasisItems(entryKey, basis)
    }

    /**
     * 查询指定计价基础下的币种清单。
     */
    fun queryBasisItems(entryKey: String, basis: String, limit: Long = Long.MAX_VALUE): List<MarketItemEntity> {
        // An empty entry key falls back to ob_common_all.
        val safeEntryKey = if (entryKey.isNotEmpty()) entryKey else "ob_common_all"
        return MarketListManager.getInstance().getMarketItems(safeEntryKey, basis, limit)
    }

    /**
     * 获取一级分类下有数据的板块键名列表。
     */
    fun getNonEmptyPlateKeys(firstCategoryKey: String): List<String> {
        // While the index is null this returns an empty list, so the category queries built on it
        // return nothing.
        val index = PlateCategoryRepo.index ?: return emptyList()
        return index.getPlateKeys(firstCategoryKey)
            .filter { queryEntryItems(it, limit = 1L).isNotEmpty() }
    }

    /**
     * 获取指定分类与计价基础下有数据的板块键名列表。
     */
    fun getNonEmptyBasisPlateKeys(firstCategoryKey: String, basis: String): List<String> {
        val index = PlateCategoryRepo.index ?: return emptyList()
        return index.getPlateKeys(firstCategoryKey)
            .filter { queryBasisItems(it, basis, limit = 1L).isNotEmpty() }
    }

    /**
     * 查询指定一级分类下、指定计价基础对应的合并去重币种清单。
     *
     * 该清单复用 [queryBasisItems] 的查询规则。
     */
    fun getCategoryBasisItems(firstCategoryKey: String, basis: String): List<MarketItemEntity> {
        return queryCategoryBasisItems(firstCategoryKey, basis)
    }

    /**
     * 查询指定一级分类下、指定计价基础对应的合并去重币种清单。
     */
    fun queryCategoryBasisItems(
        firstCategoryKey: String,
        basis: String,
        limit: Long = Long.MAX_VALUE
    ): List<MarketItemEntity> {
        val allItems = mutableListOf<MarketItemEntity>()
        getNonEmptyBasisPlateKeys(firstCategoryKey, basis).forEach { plateKey ->
            allItems.addAll(queryBasisItems(plateKey, basis, limit))
        }
        return allItems.distinctBy { it.symbol }
    }

    /**
     * 判断指定一级分类在某个计价基础下是否为空。
     */
    fun isCategoryBasisEmpty(firstCategoryKey: String, basis: String): Boolean {
        return queryCategoryBasisItems(firstCategoryKey, basis, limit = 1L).isEmpty()
    }
}
