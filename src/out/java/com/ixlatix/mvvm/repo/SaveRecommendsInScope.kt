/*
 * Passes the given favorites straight to the repository's saveRecommends.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols

suspend fun FavoriteRepository.saveRecommendsInScope(favorites: ArrayList<FavoriteSymbols>) {
    saveRecommends(favorites)
}
