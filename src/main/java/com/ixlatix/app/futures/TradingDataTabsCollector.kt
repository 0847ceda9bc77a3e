/*
 * Refreshes the fragment's tabs on every boolean emission, true or false, and skips it while the
 * fragment is detached or has no view.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class TradingDataTabsCollector(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.isAdded && fragment.view != null) {
            fragment.refreshTabsIfChanged()
        }
    }
}
