/*
 * Suspend block that collects collectFlow into a FavoriteStateCollector. It never returns
 * normally, so the caller must launch it in its own coroutine.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

internal class FavoriteStateLauncher(
    private val model: FuturesKLineViewModel,
    private val fragment: FuturesKLineContentFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collector = FavoriteStateCollector(fragment)
        model.collectFlow.collectLatest(collector::emit)
    }
}
