/*
 * Emits the symbols keyed by symbol; for duplicate symbols, the last one wins.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols

suspend fun FavoriteRepository.emitSymbolMapAlt(symbols: List<FavoriteSymbols>) {
    symbolMapFlowAlt.emit(symbols.associateBy { it.symbol })
}
