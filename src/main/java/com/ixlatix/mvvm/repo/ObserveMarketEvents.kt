package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

/**
 * Never returns normally: shared flows never complete, so this suspends until cancelled.
 */
suspend fun observeMarketEvents(
    rankRepository: HomeRankRepository,
    marketEventFlows: List<MutableSharedFlow<Unit>>
) {
    // Every event from any of the flows triggers a refresh
    flowOf(*marketEventFlows.toTypedArray()).flattenMerge().collect(
        MarketEventCollector(
            rankRepository
        )
    )
}
