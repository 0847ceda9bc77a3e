/*
 * Collects currentPriceFlow with collectLatest and passes each price to one PriceCollector; invoke
 * suspends while collecting and needs a coroutine.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

/**
 * Launcher for currentPriceFlow collection.
 */
class PriceLauncher(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel
) {
    suspend operator fun invoke() {
        val collector = PriceCollector(fragment)
        model.currentPriceFlow.collectLatest { priceEntity -> collector.emit(priceEntity) }
    }
}
