/*
 * Flags for which parts of a trend row need redrawing. Several payloads for one row are merged
 * with OR, so no requested redraw is lost.
 */
package com.ixlatix.app.home.markettrands

data class TrendPartialChange(
    private val rateChanged: Boolean,
    private val lineChanged: Boolean,
    private val lineColorChanged: Boolean
) {
    fun isRateChanged(): Boolean = rateChanged
    fun isLineChanged(): Boolean = lineChanged
    fun isLineColorChanged(): Boolean = lineColorChanged

    fun merge(other: TrendPartialChange): TrendPartialChange {
        return TrendPartialChange(
            rateChanged || other.rateChanged, lineChanged || other.lineChanged, lineColorChanged || other.lineColorChanged
        )
    }

    companion object {
        /**
         * List.reduce throws on an empty list; the adapter calls this only when there is at least
         * one change.
         */
        fun reduce(changes: List<TrendPartialChange>): TrendPartialChange {
            return changes.reduce { acc, change -> acc.merge(change) }
        }
    }
}
