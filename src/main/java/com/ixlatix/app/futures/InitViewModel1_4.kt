package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

internal class InitViewModel1_4(
    private val model: FuturesKLineViewModel,
    private val fragment: FuturesKLineContentFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collector = InitViewModel1_4_1(fragment, model)
        // collectLatest cancels an unfinished emit when a newer symbol entity arrives.
        model.symbolEntityFlow.collectLatest(collector::emit)
    }
}
