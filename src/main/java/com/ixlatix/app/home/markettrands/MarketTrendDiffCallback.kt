/*
 * Decides how MarketTrendAdapter updates rows when a new list is submitted. Rows are matched by
 * symbol and category. Contents are equal only when type, title key, symbol, category, display
 * name, rate and trend points all match. When only the rate or the points differ, getChangePayload
 * returns flags for a partial redraw; any change to the descriptive fields returns null, so the
 * row is fully rebound.
 */
package com.ixlatix.app.home.markettrands

import androidx.recyclerview.widget.DiffUtil
import com.ixlatix.mvp.model.entity.home.HomeMarketTrendsItem

internal object MarketTrendDiffCallback : DiffUtil.ItemCallback<HomeMarketTrendsItem>() {
    private fun isSameFields(oldItem: HomeMarketTrendsItem, newItem: HomeMarketTrendsItem): Boolean {
        return oldItem.item.type == newItem.item.type &&
                oldItem.item.titleKey == newItem.item.titleKey &&
                oldItem.item.symbol == newItem.item.symbol &&
                oldItem.item.category == newItem.item.category &&
                oldItem.displayName == newItem.displayName
    }

    override fun areItemsTheSame(
        oldItem: HomeMarketTrendsItem,
        newItem: HomeMarketTrendsItem
    ): Boolean {
        return oldItem.item.symbol == newItem.item.symbol &&
                oldItem.item.category == newItem.item.category
    }

    override fun areContentsTheSame(
        oldItem: HomeMarketTrendsItem,
        newItem: HomeMarketTrendsItem
    ): Boolean {
        return isSameFields(oldItem, newItem) &&
                oldItem.rate == newItem.rate &&
                areEntriesEqual(oldItem.belbeNexData, newItem.belbeNexData)
    }

    override fun getChangePayload(oldItem: HomeMarketTrendsItem, newItem: HomeMarketTrendsItem): Any? {
        if (!isSameFields(oldItem, newItem)) return null

        val rateChanged = oldItem.rate != newItem.rate
        val lineChanged = !areEntriesEqual(
            oldItem.belbeNexData, newItem.belbeNexData
        )

        // The color flag is set only when the rate crosses zero: 1.2 to 0.8 changes the rate but
        // not the color, while 0.3 to -0.1 changes both. A null rate counts as zero.
        val sameSign = isRatePositive(oldItem.rate) == isRatePositive(newItem.rate)
        val lineColorChanged = !sameSign

        if (!rateChanged && !lineChanged && !lineColorChanged) return null

        return TrendPartialChange(
            rateChanged, lineChanged, lineColorChanged
        )
    }
}
