/*
 * Collects symbolFlow with collectLatest and passes each symbol to one SymbolFlowCollector; invoke
 * suspends while collecting and needs a coroutine.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

/**
 * Top-level launcher for the symbol flow coroutine block.
 */
class SymbolFlowLauncher(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel
) {
    suspend operator fun invoke() {
        val collector = SymbolFlowCollector(fragment, model)
        model.symbolFlow.collectLatest { symbol -> collector.emit(symbol) }
    }
}
