/*
 * Copies each boolean favorite state onto the selected flag of the action bar's third image.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteStateCollector(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.kBinding.actionBar.thirdImage.isSelected = value
    }
}
