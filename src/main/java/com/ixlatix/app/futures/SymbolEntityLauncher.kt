/*
 * Suspend block that feeds the symbol entity flow into a SymbolEntityCollector, cancelling an
 * unfinished emit when a newer entity arrives.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

internal class SymbolEntityLauncher(
    private val model: FuturesKLineViewModel,
    private val fragment: FuturesKLineContentFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collector = SymbolEntityCollector(fragment, model)
        model.symbolEntityFlow.collectLatest(collector::emit)
    }
}
