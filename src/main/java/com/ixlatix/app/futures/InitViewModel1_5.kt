package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

internal class InitViewModel1_5(
    private val model: FuturesKLineViewModel,
    private val fragment: FuturesKLineContentFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collector = InitViewModel1_5_1(fragment)
        // Only the newest favorite state matters, so older pending handling is dropped.
        model.collectFlow.collectLatest(collector::emit)
    }
}
