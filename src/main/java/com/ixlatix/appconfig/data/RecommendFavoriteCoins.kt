/*
 * Groups recommended coins into one combined list plus separate spot and futures lists.
 */
package com.ixlatix.appconfig.data

data class RecommendFavoriteCoins(
    val all: List<RecommendFavoriteCoin>,
    val spot: List<RecommendFavoriteCoin>,
    val futures: List<RecommendFavoriteCoin>
)
