/*
 * Builds the futures favorites list by converting each entry through the repository, leaving out
 * entries that convert to null, then emits it on the futures flow.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.home.HomeMarketItem

suspend fun collectFuturesFavorites(
    repository: HomeRankRepository,
    futuresFavoriteList: List<FavoriteSymbols>
) {
    val favoriteItms = ArrayList<HomeMarketItem>()
    for (e in futuresFavoriteList) {
        val item: HomeMarketItem? = repository.coverToHomeSymbolsListItemVo(
            e.businessType, e.symbol
        )
        if (item != null) {
            favoriteItms.add(item)
        }
    }
    repository.getFavoriteFuturesFlow().emit(favoriteItms)
}
