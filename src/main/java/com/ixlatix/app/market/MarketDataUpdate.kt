/*
 * Pairs market items with a creation timestamp, which also counts in equality.
 */
package com.ixlatix.app.market

import com.ixlatix.mvp.model.entity.market.MarketItemEntity

data class MarketDataUpdate(
    val items: List<MarketItemEntity>,
    private val timestamp: Long = System.currentTimeMillis()
)
