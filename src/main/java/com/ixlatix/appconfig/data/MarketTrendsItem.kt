/*
 * Describes one market trends entry and classifies its category as spot or futures.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class MarketTrendsItem(
    val category: String,               // 分类  futures 或者 spot
    val type: String,
    val titleKey: String,
    val symbol: String
) {
    /**
     * Category is lowercased first, so "Futures" or "SPOT" still match; any other value makes both
     * checks false.
     */
    fun isFutures() = CATEGORY_FUTURES == category.lowercase()
    fun isSpot() = CATEGORY_SPOT == category.lowercase()

    companion object {
        const val CATEGORY_SPOT = "spot"
        const val CATEGORY_FUTURES = "futures"
    }
}
