/*
 * Helpers shared by the diff callback and the adapter: a sign test for rates, and point-by-point
 * comparisons of trend lists and chart data sets that look at x and y only.
 */
package com.ixlatix.app.home.markettrands

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.math.BigDecimal

/**
 * Null is treated as zero, and zero counts as non-negative, so both return true.
 */
private fun isNonNegative(rate: BigDecimal?): Boolean {
    val r = rate ?: BigDecimal.ZERO
    return r >= BigDecimal.ZERO
}

internal fun isRatePositive(rate: BigDecimal?): Boolean = isNonNegative(rate)

private fun entriesEqual(a: List<Entry>, b: List<Entry>): Boolean {
    if (a === b) return true
    if (a.size != b.size) return false
    for (i in a.indices) {
        val ae = a[i]
        val be = b[i]
        // Uses exact float comparison; any other data an Entry carries is ignored.
        if (ae.x != be.x) return false
        if (ae.y != be.y) return false
    }
    return true
}

internal fun areEntriesEqual(a: List<Entry>, b: List<Entry>): Boolean = entriesEqual(a, b)

private fun dataSetMatches(dataSet: LineDataSet, data: List<Entry>): Boolean {
    if (dataSet.entryCount != data.size) return false
    for (i in data.indices) {
        val e = dataSet.getEntryForIndex(i)
        // A missing entry at an index counts as a mismatch.
        if (e == null) return false
        if (e.x != data[i].x) return false
        if (e.y != data[i].y) return false
    }
    return true
}

internal fun hasSameEntries(dataSet: LineDataSet, data: List<Entry>): Boolean = dataSetMatches(dataSet, data)
