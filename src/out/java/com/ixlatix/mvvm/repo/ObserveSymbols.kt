/*
 * Collects entries through B and emits each list keyed by symbol into _symbolsFlow, with later
 * duplicates winning.
 */
package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.B
import kotlinx.coroutines.flow.collectLatest

suspend fun FavoriteRepository.observeSymbols() {
    entries
        .B()
        .collectLatest { allItems ->
            _symbolsFlow.emit(allItems.associateBy { it.symbol })
        }
}
