package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.global.GlobalEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend inline fun FavoriteRepository.observeFavoriteData() {
    // Identical lists are skipped; a newer list cancels the emits still pending for the previous
    // one.
    getFavoriteICheckerFlow().distinctUntilChanged().collectLatest { symbols ->
        val allSymbol = symbols.filter { it.groupId == FavoriteGroup.ALL.id  }
        favoriteCheckFlow.emit(symbols)
        val event = FavoriteStatusChangeEvent(allSymbol)
        GlobalEvent.favoriteChangeEvent.emit(event)
    }
}
