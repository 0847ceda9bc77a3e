/*
 * Sits between the recurring-strategy screens and SpotTradeRepo. Its suspend methods pass straight
 * through to the repo, and page loading hands the raw entities to RecurringStrategyListFormatter,
 * which receives this use case so it can call the display helpers back. For active statuses, PnL
 * and return rate are recomputed from the first asset's average price and the latest price held by
 * MarketListManager. When any of these inputs is missing or zero, they fall back to the server's
 * values. Inactive statuses use the server values directly.
 */
package com.ixlatix.app.spot.trade

import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.mvp.model.entity.strategy.RecurringConfigEntity
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.mvvm.repo.SpotTradeRepo
import com.ixlatix.utilslib.DecimalUtils
import java.math.RoundingMode

class RecurringStrategyUseCase(
    private val repo: SpotTradeRepo
) {

    suspend fun loadRecurringConfigs(): List<RecurringConfigEntity> {
        return repo.fetchRecurringConfigs()
    }

    suspend fun loadRecurringListPage(
        currency: String?,
        page: Int,
        pageSize: Int = 100
    ): RecurringStrategyListPage {
        // The second argument is always true here; pageSize defaults to 100.
        val response = repo.fetchRecurringList(currency, true, page, pageSize)
        val allDetail = RecurringStrategyListFormatter.buildStrategyItems(this, response.result)
        return RecurringStrategyListPage(
            list = allDetail,
            total = response.total
        )
    }

    /**
     * stopStrategy maps to the repo's pause call, while the repo's stop call is reached only
     * through closeStrategy.
     */
    suspend fun stopStrategy(strategyId: Long) {
        repo.pauseStrategy(strategyId)
    }

    suspend fun resumeStrategy(strategyId: Long) {
        repo.resumeStrategy(strategyId)
    }

    suspend fun closeStrategy(strategyId: Long) {
        repo.stopStrategy(strategyId)
    }

    fun buildStrategyItems(
        entities: List<RecurringStrategyEntity>,
        nowMs: Long = System.currentTimeMillis()
    ): List<RecurringStrategyListItem> {
        return RecurringStrategyListFormatter.buildStrategyItems(this, entities, nowMs)
    }

    /**
     * Falls back to 2 decimals when the currency or market is blank, when the pair is unknown to
     * MarketListManager, or when its scale is negative.
     */
    fun getPriceScale(entity: RecurringStrategyEntity): Int {
        val currency = entity.assetCompositions?.firstOrNull()?.currency.orEmpty().trim()
        val marketName = entity.market.orEmpty().trim()
        if (currency.isEmpty() || marketName.isEmpty()) {
            return 2
        }
        val pairSymbol = SpotPositionUtils.joinSymbol(currency, marketName)
        val priceScale = MarketListManager.getInstance()
            .getSymbolEntity(pairSymbol)
            ?.priceScale
            ?: 2
        return priceScale.takeIf { it >= 0 } ?: 2
    }

    /**
     * Fallback chain: inactive strategies use server pnlAmount, or zero if it is empty; active
     * ones use the calculated value, then server pnlAmount, then zero.
     */
    fun getDisplayPnl(entity: RecurringStrategyEntity, status: String?): String {
        val normalizedStatus = RecurringStatusMapper.normalizeStatus(status)
        val activeStatus = RecurringStatusMapper.isActiveStatus(normalizedStatus)
        if (!activeStatus) {
            return entity.pnlAmount.takeIf { !it.isNullOrEmpty() } ?: DecimalUtils.zeroValue
        }
        return calculateQuantity(entity) ?: entity.pnlAmount.takeIf { !it.isNullOrEmpty() } ?: DecimalUtils.zeroValue
    }

    /**
     * Computes totalInvest × (latest − avg) / avg. Example: invest 100, avg 20, latest 25 gives
     * 100 × 5 / 20 = 25. Returns null when there is no first asset, avg or invest is zero or
     * blank, no usable latest price exists, or the result string is empty.
     */
    fun calculateQuantity(entity: RecurringStrategyEntity): String? {
        val firstAsset = entity.assetCompositions?.firstOrNull() ?: return null
        val avgPrice = firstAsset.avgPrice.orEmpty()
        val totalInvest = entity.totalInvest.orEmpty()
        val currency = firstAsset.currency.orEmpty()
        val marketName = entity.market.orEmpty()
        var result: String? = null
        if (SpotPositionUtils.isNonZeroValue(avgPrice) && SpotPositionUtils.isNonZeroValue(totalInvest)) {
            if (DecimalUtils.signum(totalInvest) == 0) {
                result = DecimalUtils.zeroValue
            } else {
                val latestPrice = getLatestPrice(currency, marketName)
                if (latestPrice != null && SpotPositionUtils.isNonZeroValue(latestPrice)) {
                    val priceDelta = DecimalUtils.subtract(latestPrice, avgPrice)
                    val investProfit = DecimalUtils.multiplyStripped(totalInvest, priceDelta)
                    val quantity = DecimalUtils.divide(investProfit, avgPrice)
                    result = quantity.takeIf { it.isNotEmpty() }
                }
            }
        }
        return result
    }

    /**
     * rateRaw prefers the entity's own rate and otherwise uses the API string; scaledFormat is
     * always the API string, or null.
     */
    private fun formatRate(entity: RecurringStrategyEntity, formatRateFromApi: String?): RecurringReturnRate {
        val primaryValue = entity.rate?.toString().takeIf { !it.isNullOrEmpty() }
        val formattedPrimary = formatRateFromApi.takeIf { !it.isNullOrEmpty() }
        return RecurringReturnRate(
            scaledFormat = formattedPrimary,
            rateRaw = primaryValue ?: formattedPrimary
        )
    }

    /**
     * For active strategies the live rate is truncated toward zero to 2 decimals, so 12.3456
     * becomes 12.34 and −1.239 becomes −1.23. If no live rate can be computed, the server-based
     * formatRate result is returned instead.
     */
    fun getDisplayRate(
        entity: RecurringStrategyEntity,
        formatRateFromApi: String?,
        status: String?
    ): RecurringReturnRate {
        val normalizedStatus = RecurringStatusMapper.normalizeStatus(status)
        return if (!RecurringStatusMapper.isActiveStatus(normalizedStatus)) {
            formatRate(entity, formatRateFromApi)
        } else {
            val rateValue = calculateProfitRate(entity) ?: return formatRate(entity, formatRateFromApi)
            val formattedRate = DecimalUtils.roundStripped(rateValue, 2, RoundingMode.DOWN)
            RecurringReturnRate(formattedRate, rateValue)
        }
    }

    /**
     * Percent change of the latest price over the average cost. Example: avg 20, latest 25 gives
     * (25 − 20) / 20 × 100 = 25.
     */
    fun calculateProfitRate(entity: RecurringStrategyEntity): String? {
        val firstAsset = entity.assetCompositions?.firstOrNull() ?: return null
        val avgPrice = firstAsset.avgPrice.orEmpty()
        val currency = firstAsset.currency.orEmpty()
        val marketName = entity.market.orEmpty()
        val priceValid = SpotPositionUtils.isNonZeroValue(avgPrice)
        var result: String? = null
        if (priceValid) {
            val latestPrice = getLatestPrice(currency, marketName)
            if (latestPrice != null && SpotPositionUtils.isNonZeroValue(latestPrice)) {
                val priceDelta = DecimalUtils.subtract(latestPrice, avgPrice)
                val ratio = DecimalUtils.divide(priceDelta, avgPrice)
                val rate = DecimalUtils.multiplyStripped(ratio, "100")
                result = rate.takeIf { it.isNotEmpty() }
            }
        }
        return result
    }

    /**
     * Prefers the symbol entity's close price and otherwise uses the spot ticker's. Returns null
     * when currency or market is empty or when neither source has a non-empty price.
     */
    fun getLatestPrice(currency: String, market: String): String? {
        val pairSymbol = buildPairSymbol(currency, market) ?: return null
        val manager = MarketListManager.getInstance()
        manager.getSymbolEntity(pairSymbol)?.closePrice?.takeIf { it.isNotEmpty() }?.let { price ->
            return price
        }
        return manager.getSpotTicker(pairSymbol)?.closePrice.takeIf { !it.isNullOrEmpty() }
    }

    private fun buildPairSymbol(currency: String, market: String): String? {
        if (currency.isEmpty() || market.isEmpty()) return null
        return SpotPositionUtils.joinSymbol(currency, market)
    }
}
