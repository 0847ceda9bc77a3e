package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun FavoriteRepository.emitSwapGroupFavorites(
    flowCollector: FlowCollector<List<FavoriteType>>,
    userId: String
) {
    val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
        userId = userId,
        businessType = "SWAP"
    )
    // Forwards each SWAP group list until the DAO flow completes.
    flowCollector.emitAll(flow)
}
