/*
 * Acts as a flow collector in which each emitted Unit event makes the repository refresh its
 * cached rank lists.
 */
package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector

class MarketEventCollector(private val rankRepository: HomeRankRepository) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onMarketEvent(value)
    }

    suspend fun onMarketEvent(value: Unit) {
        rankRepository.refreshCachedRankLists()
    }
}
