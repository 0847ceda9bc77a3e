/*
 * Pairs a symbol's price scale with its quantity scale as plain integers.
 */
package app.symbol

data class SymbolScaleModel(
    val priceScale: Int,
    val quantityScale: Int,
)
