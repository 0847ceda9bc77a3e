package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import kotlinx.coroutines.delay

private suspend fun removeLocalFavorite(
    group: FavoriteGroup,
    favorites: MutableList<Favorite>,
    repository: FavoriteRepository
) {
    val currentUserId = UserConfigManager.getCurrentUserId()
    // The All group deletes these symbols by user and business type; other groups delete only rows
    // with this group id.
    if (FavoriteGroup.isAllGroup(group.id)) {
        repository.favoriteSymbolsDao.deleteBySymbolsAndUserAndBusinessType(
            symbols = favorites.map { it.symbol }, user = currentUserId, group.businessType
        )
    } else {
        val list = favorites
            .map { FavoriteSymbols(it.symbol, it.businessType, currentUserId, groupId = group.id) }
        repository.favoriteSymbolsDao.delete(list)
    }

    // The refresh is signalled 50 ms after the deletion, in both branches.
    delay(50)
    GlobalEvent.refreshEvent.emit(Unit)
}
