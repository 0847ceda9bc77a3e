/*
 * Moves the pager to the news tab and marks a non-price tab in the view model when a signal
 * arrives.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class OpenNewsTabCollector(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val newsIndex = fragment.pageTabs.indexOf(StableKey.NewsKey)
        // Returns before pageSyncing is touched. This collector raises the flag before the page
        // change and never clears it.
        if (newsIndex < 0) return
        fragment.pageSyncing = true
        fragment.setCurrentPage(newsIndex)
        val model = fragment.kLineViewModel
        model.updateTabState(isPriceTab = false)
    }
}
