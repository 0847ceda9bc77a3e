/*
 * Handles a navigation signal by moving the pager to the price tab, marking the price tab in the
 * view model and then scheduling a tab sync.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class NewsNavigationCollector(
    private val contentFragment: FuturesKLineContentFragment,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val priceIndex = contentFragment.pageTabs.indexOf(StableKey.PriceKey)
        // When no price tab exists, indexOf gives -1 and the signal is dropped.
        if (priceIndex >= 0) {
            contentFragment.setCurrentPage(priceIndex)
            val model = contentFragment.kLineViewModel
            model.updateTabState(isPriceTab = true)
            contentFragment.scheduleTabSync()
        }
    }
}
