/*
 * Maps fear/greed values onto five level bands, each with a color resource and a level key. It
 * also picks the daily, yesterday, last-week and last-month entries out of a list of index items.
 * Values are clamped before the band lookup, and levelColors gives the band colors in band order
 * for the gauge's arcs.
 */
package com.ixlatix.app.feargreed

import androidx.annotation.ColorRes
import com.ixlatix.app.R
import com.ixlatix.mvp.model.entity.home.FearGreedIndexItemDto

/** 恐贪卡片展示用快照。 */
data class FearGreedHomeCardData(
    val daily: FearGreedIndexItemDto?,
    val yesterday: FearGreedIndexItemDto?,
    val lastWeek: FearGreedIndexItemDto?,
    val lastMonth: FearGreedIndexItemDto?,
) {
    companion object {
        /**
         * The ranges are contiguous and cover 0..100 without overlap, so every clamped value lands
         * in exactly one band.
         */
        private val levelSegments = listOf(
            Segment(0..19, R.color.ob_market_fear_greed_level_extreme_fear, "ob_market_fear_greed_level_extreme_fear"),
            Segment(20..39, R.color.ob_market_fear_greed_level_fear, "ob_market_fear_greed_level_fear"),
            Segment(40..59, R.color.ob_market_fear_greed_level_neutral, "ob_market_fear_greed_level_neutral"),
            Segment(60..79, R.color.ob_market_fear_greed_level_greed, "ob_market_fear_greed_level_greed"),
            Segment(80..100, R.color.ob_market_fear_greed_level_extreme_greed, "ob_market_fear_greed_level_extreme_greed"),
        )

        val levelColors: IntArray = levelSegments.map { it.colorResId }.toIntArray()

        /**
         * Each field takes the first item whose indexType matches, and a type missing from the
         * list leaves that field null.
         */
        fun fromItems(list: List<FearGreedIndexItemDto>): FearGreedHomeCardData {
            return FearGreedHomeCardData(
                daily = list.find { it.indexType == "daily" },
                yesterday = list.find { it.indexType == "yesterday" },
                lastWeek = list.find { it.indexType == "last_week" },
                lastMonth = list.find { it.indexType == "last_month" },
            )
        }

        fun getLevelKey(value: Int): String {
            return levelSegments[segmentIndexOf(value)].levelKey
        }

        @ColorRes
        fun getColorRes(value: Int): Int {
            return levelSegments[segmentIndexOf(value)].colorResId
        }

        /**
         * For example, 150 clamps to 100 and gives band 4, -5 clamps to 0 and gives band 0, and 45
         * gives band 2.
         */
        private fun segmentIndexOf(value: Int): Int {
            val v = value.coerceIn(0, 100)
            return levelSegments.indexOfFirst { v in it.range }.coerceAtLeast(0)
        }
    }
}
