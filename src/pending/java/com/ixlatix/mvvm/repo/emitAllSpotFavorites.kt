package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun FavoriteRepository.emitAllSpotFavorites(
    flowCollector: FlowCollector<MutableList<FavoriteType>>,
    currentUserId: String
) {
    val flow = favoriteSymbolsDao.getFlowByUserAndGroup(
        user = currentUserId,
        groupId = "All.SPOT"
    )
    // Forwards each list for group "All.SPOT"; suspends until the DAO flow completes.
    flowCollector.emitAll(flow)
}
