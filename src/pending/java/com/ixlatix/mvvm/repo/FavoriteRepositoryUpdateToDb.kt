package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.market.MarketFavoriteSymbols

/**
 * Builds the current user's favorite groups and symbols from entry. Only sections whose tag occurs
 * in businessType are built, so one string can select several.
 */
internal suspend fun FavoriteRepository.saveEntryToDb(businessType: String, entry: MarketFavoriteSymbols) {
    val userId = UserConfigManager.getCurrentUserId()

    val symbolsList = mutableListOf<FavoriteSymbols>()
    val queryGroupList = mutableListOf<FavoriteGroup>()
    // Existing groups come first, so positions given to new groups continue after them.
    queryGroupList.addAll(FavoriteGroup.getGroups(userId))

    // 全部自选
    if (businessType.contains("ALL")) {
        // symbolsList is still empty here, so its size equals each item's index.
        entry.allList.toList().map { favorite ->
            FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All", symbolsList.size)
                .also { symbolsList.add(it) }
        }
    }

    // 现货
    if (businessType.contains("SPOT")) {
        entry.spot?.let {
            symbolsList += it.allFavoriteList.toList().mapIndexed { index, favorite ->
                FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All.SPOT", index)
            }
            it.groupList.toList().forEach {
                // The position is the group count before adding, and last() below is this new
                // group.
                queryGroupList += FavoriteGroup(it.name, it.name, "SPOT", userId, queryGroupList.size)
                val groupFavorites = it.favoriteList.toList()
                groupFavorites.forEachIndexed { index, favorite ->
                    symbolsList += FavoriteSymbols(favorite.symbol, favorite.businessType, userId, queryGroupList.last().id, index)
                }
            }
        }
    }

    // 合约
    if (businessType.contains("SWAP")) {
        entry.futures?.let {
            symbolsList += it.allFavoriteList.toList().mapIndexed { index, favorite ->
                FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All.FUTURES", index)
            }
            it.groupList.toList().forEach {
                queryGroupList += FavoriteGroup(it.name, it.name, "SWAP", userId, queryGroupList.size)
                val groupFavorites = it.favoriteList.toList()
                groupFavorites.forEachIndexed { index, favorite ->
                    symbolsList += FavoriteSymbols(favorite.symbol, favorite.businessType, userId, queryGroupList.last().id, index)
                }
            }
        }
    }

    saveFavorites(userId, businessType, queryGroupList, symbolsList)
}
