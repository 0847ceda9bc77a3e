package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class NewsNavigationCollector(
    private val contentFragment: FuturesKLineContentFragment,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val priceIndex = FuturesKLineContentFragment.getPageTabs(contentFragment).indexOf(StableKey.PriceKey)
        // If the current tabs have no price tab, this does nothing.
        if (priceIndex >= 0) {
            FuturesKLineContentFragment.setCurrentPageFromFragment(contentFragment, priceIndex)
            val model = FuturesKLineContentFragment.getKLineViewModel(contentFragment)
            model.updateTabState(isKLine = true)
            // Tabs are synced last, once the page and the view model's tab state agree.
            FuturesKLineContentFragment.syncTabsFromFragment(contentFragment)
        }
    }
}
