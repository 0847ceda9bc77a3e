/*
 * On every boolean emission, whatever its value, asks the fragment to refresh its tabs while it is
 * attached and has a view.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class LiquidationMapTabsCollector(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.isAdded && fragment.view != null) {
            fragment.refreshTabsIfChanged()
        }
    }
}
