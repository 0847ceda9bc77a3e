/*
 * Removes any highlighted values from the chart and requests a redraw.
 */
package chart.trading

import com.github.mikephil.charting.charts.Chart

internal fun Chart<*>.clearHighlight() {
    highlightValues(null)
    invalidate()
}
