/*
 * Replaces a user's stored favorites for the business types picked by a filter: it deletes
 * matching symbols and groups, then inserts the given groups and symbols.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols

suspend fun FavoriteRepository.clearAndRepopulateBlock(
    businessTypeFilter: String,
    userId: String,
    groups: List<FavoriteGroup>,
    symbols: List<FavoriteSymbols>,
) {
    // ALL is tested first, so a filter containing both SPOT and SWAP but not ALL maps only to
    // SPOT; no match gives an empty list.
    val businessTypes = when {
        businessTypeFilter.contains("ALL") -> listOf("SPOT", "SWAP")
        businessTypeFilter.contains("SPOT") -> listOf("SPOT")
        businessTypeFilter.contains("SWAP") -> listOf("SWAP")
        else -> mutableListOf<String>()
    }

    favoriteSymbolsDao.deleteByUserIdAndBusinessTypes(userId, businessTypes)
    favoriteGroupDao.deleteByUserIdAndBusinessTypes(userId, businessTypes)
    favoriteGroupDao.insertAll(groups)
    favoriteSymbolsDao.insertAll(symbols)
}
