package com.ixlatix.mvvm.repo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FavoriteRepository.emitAllGroupFavorites(
    flowCollector: FlowCollector<List<FavoriteType>>,
    currentUserId: String
) {
    // The business type is uppercase "ALL", unlike the group id "All".
    val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
        userId = currentUserId,
        businessType = "ALL"
    )
    flowCollector.emitAll(flow)
}
