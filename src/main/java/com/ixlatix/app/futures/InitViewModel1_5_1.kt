package com.ixlatix.app.futures

import kotlinx.coroutines.flow.FlowCollector

internal class InitViewModel1_5_1(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The selected state mirrors each emitted favorite value.
        fragment.kBinding.actionBar.thirdImage.isSelected = value
    }
}
