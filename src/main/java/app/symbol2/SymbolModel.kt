/*
 * Display values for one symbol: strings default to empty and scales to null.
 */
package app.symbol2

data class SymbolModel(
    val name: String = "",
    val price: String = "",
    val fiat: String = "",
    val upDownRate: String = "",
    val isUpRate: Boolean = false,
    val priceScale: Int? = null,
    val quantityScale: Int? = null,
)
