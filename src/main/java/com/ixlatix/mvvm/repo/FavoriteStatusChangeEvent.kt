package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols

/**
 * Posted on GlobalEvent.favoriteChangeEvent whenever the user's favorites change: the symbols of
 * the "All" group.
 */
class FavoriteStatusChangeEvent(val symbols: List<FavoriteSymbols>)
