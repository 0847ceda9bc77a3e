/*
 * Converts each spot favorite through the repository, keeps only non-null items in input order,
 * and emits the list on the spot favorites flow, even when empty.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.home.HomeMarketItem

suspend fun collectSpotFavorites(
    rankRepository: HomeRankRepository,
    spotFavoriteList: List<FavoriteSymbols>
) {
    val favoriteItms = ArrayList<HomeMarketItem>()
    for (e in spotFavoriteList) {
        val item: HomeMarketItem? = rankRepository.coverToHomeSymbolsListItemVo(e.businessType, e.symbol)
        if (item != null) {
            favoriteItms.add(item)
        }
    }
    rankRepository.getFavoriteSpotFlow().emit(favoriteItms)
}
