/*
 * Suspend block that collects the view model's event flow into a FavoriteEventCollector for the
 * fragment.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

internal class FavoriteEventLauncher(
    private val model: FuturesKLineViewModel,
    private val fragment: FuturesKLineContentFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collector = FavoriteEventCollector(fragment)
        // collectLatest cancels an unfinished emit when a newer event arrives.
        model.eventFlow.collectLatest(collector::emit)
    }
}
