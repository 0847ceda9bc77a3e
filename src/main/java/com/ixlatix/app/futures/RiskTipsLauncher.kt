/*
 * Collects riskTipsFlow with collectLatest, forwarding each value, null included, to one
 * RiskTipsCollector; invoke suspends while collecting.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

/**
 * Launcher for riskTipsFlow collection.
 */
class RiskTipsLauncher(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel
) {
    suspend operator fun invoke() {
        val collector = RiskTipsCollector(fragment)
        model.riskTipsFlow.collectLatest { tips -> collector.emit(tips) }
    }
}
