package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FavoriteRepository.emitAllFavorites(
    flowCollector: FlowCollector<MutableList<FavoriteType>>,
    currentUserId: String
) {
    val flow = favoriteSymbolsDao.getFlowByUserAndGroup(
        user = currentUserId, groupId = "All"
    )
    // Forwards each list for the user's "All" group; suspends until the DAO flow completes.
    flowCollector.emitAll(flow)
}
