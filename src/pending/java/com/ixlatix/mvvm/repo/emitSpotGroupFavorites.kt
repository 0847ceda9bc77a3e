package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun FavoriteRepository.emitSpotGroupFavorites(
    flowCollector: FlowCollector<List<FavoriteType>>,
    userId: String
) {
    val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
        userId = userId,
        businessType = "SPOT"
    )
    // Forwards each SPOT group list until the DAO flow completes.
    flowCollector.emitAll(flow)
}
