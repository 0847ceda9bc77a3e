/*
 * Forwards every list from the DAO's per-user flow for the given id into the collector, suspending
 * until that flow completes.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
private suspend inline fun specialFlatMapLatest(repository: HomeRepository, collector: FlowCollector<List<HomeFeatureMaskCount>>, value: String) {
    collector.emitAll(repository.getHomeFeatureMaskCountDao().getFlowByUserId(value))
}
