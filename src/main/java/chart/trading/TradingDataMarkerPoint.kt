/*
 * Payload stored as an entry's data for the trading marker.
 */
package chart.trading

internal data class TradingDataMarkerPoint(
    val date: String,
    val rows: List<TradingDataMarkerRow>,
    val highlightColor: Int?,
)
