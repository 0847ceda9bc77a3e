/*
 * Holds the buy and sell price levels of a depth chart; each entry keeps raw and formatted price
 * and volume plus a mutable screen point.
 */
package com.github.jalvitra.klinechart.entity

import android.graphics.PointF

/**
 * 深度图表模型（用于深度图表）
 */
data class DepthChartModel(
    val buyList: List<Entry>,
    val sellList: List<Entry>,
    val quantityScale: Int
) {
    /**
     * Compares only the first buy and last sell volumes; an empty list contributes -1f, so two
     * empty lists give -1f.
     */
    val maxVol: Float
        get() = Math.max(buyList.firstOrNull()?.vol ?: -1f, sellList.lastOrNull()?.vol ?: -1f)

    /**
     * Uses the last buy and first sell volumes; an empty list's -1f wins, so empty sells give -1f.
     */
    val minVol: Float
        get() = Math.min(buyList.lastOrNull()?.vol ?: -1f, sellList.firstOrNull()?.vol ?: -1f)

    data class Entry(
        val price: Float,
        val vol: Float,
        val formattedPrice: String,
        val formattedVol: String,
        var pointF: PointF? = null
    )
}
