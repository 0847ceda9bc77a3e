package com.ixlatix.app.futures

import com.ixlatix.mvvm.repo.TradeSettingRepository

/**
 * The order of the futures navigation bar as Flutter's settings page reads and changes it: blank
 * and repeated keys are dropped when an order is set.
 */
class FuturesNavigationBarOrder(
    private val config: FuturesNavigationConfig,
    private val tradeSettings: TradeSettingRepository
) {
    fun getOrder(): List<String> = config.getSavedOrder()

    fun setOrder(order: List<String>) {
        config.saveOrder(order.filter { it.isNotBlank() }.distinct())
    }
}
