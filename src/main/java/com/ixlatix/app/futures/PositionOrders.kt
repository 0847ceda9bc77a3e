/*
 * Gathers the take-profit and stop-loss orders that belong to a futures position from
 * ContractDataCache and turns them into short display text. getOrders merges the position's active
 * stop orders with trailing take-profit track orders found through the position's symbol and side.
 * getSummary and formatOrder render that list either as one order's prices or as leg counts.
 * Trailing prices are recomputed from the cached ticker and callback value.
 * getTrailingTriggerPrice writes an advanced price back into the entity, so the stored trigger
 * only rises for long orders and only falls for short ones.
 */
package com.ixlatix.app.futures

import android.text.TextUtils
import app.common.util.ContractDataCache
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.utilslib.DecimalUtils
import java.math.RoundingMode

class PositionOrders {

    /**
     * Stop orders come first, then trailing orders. A null or empty id returns an empty list
     * without reading the cache.
     */
    fun getOrders(positionId: String?): List<OrderItem> {
        if (positionId.isNullOrEmpty()) {
            return emptyList()
        }

        val stopOrders = ContractDataCache.getActiveStopOrdersByPosition(positionId)
            .map { OrderItem.StopOrder(it) }
        val trailingOrders = getTrailingOrders(positionId)
            .map { OrderItem.TrailingTakeProfit(it) }

        return stopOrders + trailingOrders
    }

    fun getSummary(positionId: String?): FuturesPositionTpslDisplay {
        val orders = getOrders(positionId)
        // No orders gives a count of 0 and empty text.
        if (orders.isEmpty()) {
            return FuturesPositionTpslDisplay(
                orderCount = 0,
                displayText = ""
            )
        }

        // A single order shows its actual prices rather than counts.
        if (orders.size == 1) {
            return FuturesPositionTpslDisplay(
                orderCount = 1,
                displayText = formatOrder(orders.first())
            )
        }

        // With two or more orders the text counts legs instead of prices. For example, one stop
        // order with both prices set plus one trailing order gives "2:1".
        var take = 0
        var loss = 0
        orders.forEach { order ->
            when (order) {
                is OrderItem.StopOrder -> {
                    if (!TextUtils.isEmpty(order.entity.takeProfitPrice)) take += 1
                    if (!TextUtils.isEmpty(order.entity.stopLossPrice)) loss += 1
                }
                is OrderItem.TrailingTakeProfit -> take += 1
            }
        }

        return FuturesPositionTpslDisplay(
            orderCount = orders.size,
            displayText = "$take:$loss"
        )
    }

    private fun formatOrder(order: OrderItem): String {
        return when (order) {
            is OrderItem.StopOrder -> {
                // Missing stop-order prices are replaced by TextUtil's dash placeholder. Trailing
                // orders have no stop-loss side, so their text always ends in ":--".
                val tp = TextUtil.orDashIfEmpty(order.entity.takeProfitPrice)
                val sl = TextUtil.orDashIfEmpty(order.entity.stopLossPrice)
                "$tp:$sl"
            }
            is OrderItem.TrailingTakeProfit -> {
                "${formatTrackPrice(order.entity)}:--"
            }
        }
    }

    private fun formatTrackPrice(entity: FuturesUserTrackOrderEntity): String {
        val price = getOrderPrice(entity)
        return if (price.isEmpty()) "--" else price
    }

    fun getOrderPrice(entity: FuturesUserTrackOrderEntity): String {
        // State 0 shows the activation price and state 1 the trailing trigger, which may update
        // the entity. Any other state, or a price that is not positive, gives an empty string.
        val price = when (entity.state) {
            0 -> entity.activePrice
            1 -> getTrailingTriggerPrice(entity)
            else -> null
        }
        return if (isPositiveValue(price)) price.orEmpty() else ""
    }

    fun getTrailingOrders(positionId: String?): List<FuturesUserTrackOrderEntity> {
        if (positionId.isNullOrEmpty()) {
            return emptyList()
        }

        // Track orders are matched by the held position's symbol and long or short side, not by
        // id. A missing position or blank symbol yields an empty list.
        val holdPosition = ContractDataCache.getHoldingPositionById(positionId) ?: return emptyList()
        val symbol = holdPosition.symbol
        if (symbol.isNullOrEmpty()) {
            return emptyList()
        }

        return ContractDataCache.getActiveTrackOrdersByDirection(symbol, holdPosition.isLongPosition)
            .filter { it.isTrailingTakeProfit }
    }

    fun getTrailingTriggerPrice(entity: FuturesUserTrackOrderEntity): String {
        // For other order types or states, the stored trigger is returned as is.
        if (!entity.isTrailingTakeProfit || entity.state != 1) {
            return entity.triggerPrice.orEmpty()
        }

        val livePrice = calculateTrailPrice(entity)
        val displayPrice = entity.triggerPrice.orEmpty()

        if (!isPositiveValue(livePrice)) {
            return displayPrice
        }

        // When there is no stored trigger yet, the live price is adopted and stored.
        if (!isPositiveValue(displayPrice)) {
            entity.triggerPrice = livePrice
            return livePrice
        }

        // For example, a long order with stored 98 and live 97 keeps 98, while live 99 replaces
        // it.
        val shouldAdvance = if (entity.isLong) {
            DecimalUtils.compare(livePrice, displayPrice) > 0
        } else {
            DecimalUtils.compare(livePrice, displayPrice) < 0
        }

        if (shouldAdvance) {
            entity.triggerPrice = livePrice
            return livePrice
        }

        return displayPrice
    }

    // Trigger price derived from the current market price and the callback value (rate or absolute),
    // truncated to the symbol's price scale when known.
    private fun calculateTrailPrice(entity: FuturesUserTrackOrderEntity): String {
        val lastPrice = selectPrice(
            ContractDataCache.getTicker(entity.symbol),
            entity.trend
        )
        if (!isPositiveValue(lastPrice)) {
            return ""
        }

        val backValue = entity.backValue
        if (!isPositiveValue(backValue)) {
            return ""
        }

        // With a rate callback, last price 100 and backValue 0.05 give 95 for long and 105 for
        // short. An absolute backValue of 2 gives 98 or 102.
        val calcPrice = if (entity.isBackValueRate) {
            if (entity.isLong) {
                DecimalUtils.multiplyStripped(
                    lastPrice,
                    DecimalUtils.subtract(DecimalUtils.oneValue, backValue)
                )
            } else {
                DecimalUtils.multiplyStripped(
                    lastPrice,
                    DecimalUtils.addTwo(DecimalUtils.oneValue, backValue)
                )
            }
        } else {
            if (entity.isLong) {
                DecimalUtils.subtract(lastPrice, backValue)
            } else {
                DecimalUtils.addTwo(lastPrice, backValue)
            }
        }

        // A rate of 1 or more on a long order gives zero or less and is rejected here.
        if (!isPositiveValue(calcPrice)) {
            return ""
        }

        val symbolEntity = ContractDataCache.getSymbol(entity.symbol)
        return if (symbolEntity == null) {
            calcPrice
        } else {
            // The price is truncated, not rounded, to priceScale: 95.678 at scale 2 becomes 95.67.
            DecimalUtils.roundStripped(calcPrice, symbolEntity.priceScale, RoundingMode.DOWN)
        }
    }

    // trend 2 uses the fair price, 3 the index price, anything else the last price
    private fun selectPrice(ticker: FuturesTickerEntity?, trend: Int): String {
        if (ticker == null) return ""
        return when (trend) {
            2 -> ticker.fairPrice
            3 -> ticker.indexPrice
            else -> ticker.lastPrice
        } ?: ""
    }

    /**
     * Null, blank, zero and negative strings all count as not positive.
     */
    private fun isPositiveValue(value: String?): Boolean {
        return value != null && !value.isBlank() && DecimalUtils.compare(value, DecimalUtils.zeroValue) > 0
    }
}
