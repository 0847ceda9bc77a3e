package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.favorite.Favorite

private suspend fun updateLocalFavorite(
    repository: FavoriteRepository,
    groups: List<FavoriteGroup>,
    list: List<Favorite>,
    updateAll: Boolean,
) {
    val symbols = ArrayList<FavoriteSymbols>()
    // The value starts from the clock and goes up by one per row, so rows in one call get
    // distinct, rising orders. For example, 2 groups × 3 favorites use start to start+5.
    var sortOrder = System.currentTimeMillis()
    val userId = UserConfigManager.getCurrentUserId()
    groups.forEach { group ->
        val favoriteSymbolsList = list.reversed().map { favorite ->
            val fs = FavoriteSymbols(favorite.symbol, favorite.businessType, userId, group.id)
            fs.sortOrder = sortOrder++
            fs
        }
        symbols.addAll(favoriteSymbolsList)
        if (updateAll) {
            favoriteSymbolsList.forEach { fs ->
                val allSymbols = fs.copy().also {
                    it.groupId = "All"
                }
                // The contains check uses FavoriteSymbols equality, so a symbol in several groups
                // adds one "All" row and one type row. Any type other than "SPOT" goes to
                // "All.FUTURES".
                if (!symbols.contains(allSymbols)) {
                    symbols.add(allSymbols)
                }

                val typeSymbols = fs.copy().also {
                    it.groupId = if ("SPOT" == fs.businessType) "All.SPOT" else "All.FUTURES"
                }
                if (!symbols.contains(typeSymbols)) {
                    symbols.add(typeSymbols)
                }
            }
        }
    }
    repository.saveLocalFavorites(symbols)
}
