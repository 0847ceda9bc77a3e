/*
 * One marker row: label, value, optional dot colour and extra text.
 */
package chart.trading

internal data class TradingDataMarkerRow(
    val label: String,
    val value: String,
    val dotColor: Int? = null,
    val extra: String? = null,
    val extraColor: Int? = null,
)
