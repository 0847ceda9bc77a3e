/*
 * Holds the current symbol and wraps two interfaces: OrderCallback for order queries and an
 * optional OrderSource for chart sign data. Every fetch method returns null until setSymbol has
 * given a non-null symbol; after that it forwards to the callback. Some fetch methods keep the
 * latest non-null result in a field, so findByPositionId can search open orders without querying
 * again. getBuySellSigns and getLimitSigns load from the source lazily, reuse that list while
 * isSameFrame is true, and reduce the orders in a half-open time window to at most one buy sign
 * and one sell sign.
 */
package com.github.jalvitra.klinechart

import android.util.Pair
import com.github.jalvitra.klinechart.entity.HistorySignEntity
import com.github.jalvitra.klinechart.entity.KLineOrderEntity

/**
 * 管理K线图上的订单数据缓存。
 *
 * 提供对当前订单、历史订单及限价单数据的集中式访问，
 * 并通过注册的回调获取数据。
 *
 * 可通过设置 [source] 来提供仓位买卖标记和限价买卖标记的数据来源。
 */
class OrderCache(private val callback: OrderCallback) {

    /** 订单查询回调接口。 */
    interface OrderCallback {
        /** 查询限价订单。 */
        fun queryLimitOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询持仓订单。 */
        fun queryOpenOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询成交记录。 */
        fun queryDealOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询计划订单。 */
        fun queryPlanOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询历史订单。 */
        fun queryHistoryOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询已完成订单。 */
        fun queryFinishedOrders(symbol: String): List<KLineOrderEntity>?
        /** 查询当前活跃订单。 */
        fun queryCurrentOrders(symbol: String): List<KLineOrderEntity>?
    }

    /** 订单标记数据来源接口，用于加载K线标记。 */
    interface OrderSource {
        /** 加载仓位买卖标记数据。 */
        fun loadPositionOrders(symbol: String): List<KLineOrderEntity>?
        /** 加载限价买卖标记数据。 */
        fun loadLimitOrders(symbol: String): List<KLineOrderEntity>?
    }

    /** 当前通过 [setSymbol] 设置的交易对。 */
    private var symbol: String? = null
        private set

    /** 可选的数据来源，提供标记用的仓位/限价订单数据。 */
    private var source: OrderSource? = null

    /** 通过 [setSource] 设置的订单标记数据来源。 */
    fun getSource(): OrderSource? = source

    /** 设置订单标记数据来源。 */
    fun setSource(callback: OrderSource?) {
        source = callback
    }

    /** 设置交易对。 */
    fun setSymbol(newSymbol: String?) {
        // Changing the symbol leaves the cached lists untouched; they change only on the next
        // successful fetch or on a sign call with isSameFrame false.
        symbol = newSymbol
    }

    // 缓存的订单数据列表，使用明确的可空引用（null 表示未加载状态）
    private var orders: List<KLineOrderEntity>? = null
    private var historyOrders: List<KLineOrderEntity>? = null
    private var openOrders: List<KLineOrderEntity>? = null
    private var planOrders: List<KLineOrderEntity>? = null
    private var currentOrders: List<KLineOrderEntity>? = null

    /**
     * A null answer from the callback is returned but leaves the previously cached list in place.
     */
    fun fetchCurrentOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        val result = callback.queryCurrentOrders(s)
        if (result != null) {
            currentOrders = result
        }
        return result
    }

    fun fetchPlanOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        val result = callback.queryPlanOrders(s)
        if (result != null) {
            planOrders = result
        }
        return result
    }

    /** 成交记录查询 */
    fun fetchDealOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        // The result is passed straight through and is not cached.
        return callback.queryDealOrders(s)
    }

    /** 持仓订单查询 */
    fun fetchOpenOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        val result = callback.queryOpenOrders(s)
        if (result != null) {
            // This cache is what findByPositionId searches.
            openOrders = result
        }
        return result
    }

    /**
     * 根据 positionId 查找订单实体。
     *
     * @param positionId 仓位 ID，null 或空时返回 null
     * @return 匹配的订单实体，未找到或 positionId 为空时返回 null
     */
    fun findByPositionId(positionId: String?): KLineOrderEntity? {
        if (positionId.isNullOrEmpty()) return null
        // Loads only when nothing is cached yet; if the symbol is null or the query returns null,
        // the cache stays null and the lookup below yields null.
        if (openOrders == null) fetchOpenOrders()
        // Returns the first entry whose positionId is equal, so duplicates after the first are
        // ignored.
        return openOrders?.find { it.positionId == positionId }
    }

    fun fetchHistoryOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        return callback.queryHistoryOrders(s)
    }

    fun fetchFinishedOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        return callback.queryFinishedOrders(s)
    }

    fun fetchCancelledOrders(): List<KLineOrderEntity>? {
        val s = symbol ?: return null
        // Forwards to queryLimitOrders and caches nothing.
        return callback.queryLimitOrders(s)
    }

    /**
     * 获取仓位买卖标记，按时间范围过滤。
     * 以范围内第一个买入/卖出订单生成标记，并记录各自的数量。
     *
     * @param startDate 时间范围起始时间戳（包含）
     * @param endDate 时间范围结束时间戳（不包含）
     * @param isSameFrame 为 false 时重新加载数据
     */
    fun getBuySellSigns(startDate: Long, endDate: Long, isSameFrame: Boolean): Pair<HistorySignEntity?, HistorySignEntity?>? {
        val s = symbol ?: return null
        // With isSameFrame false the list is reloaded even if present; a null source sets it to
        // null, so the method returns null.
        if (orders == null || !isSameFrame) {
            orders = source?.loadPositionOrders(s)
        }
        val os = orders ?: return null
        if (os.isEmpty()) return null

        // The range is half-open: with startDate 1000 and endDate 2000, createTime 1000 is
        // included and 2000 is excluded.
        val filteredBuys = os.filter { it.createTime in startDate until endDate && it.isBuy }
        val filteredSells = os.filter { it.createTime in startDate until endDate && !it.isBuy }
        var buyEntity: HistorySignEntity? = null
        var sellEntity: HistorySignEntity? = null
        if (filteredBuys.isNotEmpty()) {
            val p = filteredBuys.first()
            // The sign takes its fields from the first match in list order, which need not be the
            // earliest createTime; the count is the number of matches and a null price becomes an
            // empty string.
            buyEntity = HistorySignEntity("B", p.titlePrefix, p.vol, p.price ?: "", filteredBuys.size, p.isBuy, p.createTime)
        }
        if (filteredSells.isNotEmpty()) {
            val p = filteredSells.first()
            sellEntity = HistorySignEntity("S", p.titlePrefix, p.vol, p.price ?: "", filteredSells.size, p.isBuy, p.createTime)
        }
        if (buyEntity == null && sellEntity == null) return null
        // Either side of the pair can be null when only buys or only sells fall in the range.
        return Pair(buyEntity, sellEntity)
    }

    /**
     * 获取限价买卖标记，按时间范围过滤。
     * 以范围内第一个买入/卖出订单生成标记，并记录各自的数量。
     */
    fun getLimitSigns(startDate: Long, endDate: Long, isSameFrame: Boolean): Pair<HistorySignEntity?, HistorySignEntity?>? {
        val s = symbol ?: return null
        if (historyOrders == null || !isSameFrame) {
            // Follows the same reload rule as getBuySellSigns, but reads from loadLimitOrders into
            // historyOrders.
            historyOrders = source?.loadLimitOrders(s)
        }
        val hs = historyOrders ?: return null
        if (hs.isEmpty()) return null

        val filteredBuys = hs.filter { it.createTime in startDate until endDate && it.isBuy }
        val filteredSells = hs.filter { it.createTime in startDate until endDate && !it.isBuy }
        var buyEntity: HistorySignEntity? = null
        var sellEntity: HistorySignEntity? = null
        if (filteredBuys.isNotEmpty()) {
            val p = filteredBuys.first()
            // Buy and sell limit signs share the label "L", so only the isBuy argument tells them
            // apart.
            buyEntity = HistorySignEntity("L", p.titlePrefix, p.vol, p.price ?: "", filteredBuys.size, p.isBuy, p.createTime)
        }
        if (filteredSells.isNotEmpty()) {
            val p = filteredSells.first()
            sellEntity = HistorySignEntity("L", p.titlePrefix, p.vol, p.price ?: "", filteredSells.size, p.isBuy, p.createTime)
        }
        if (buyEntity == null && sellEntity == null) return null
        return Pair(buyEntity, sellEntity)
    }

    companion object
}
