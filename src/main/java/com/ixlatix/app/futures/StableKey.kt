/*
 * Defines a closed set of keys, each pairing a text key string with a distinct fixed numeric id
 * from 1 to 5.
 */
package com.ixlatix.app.futures

sealed class StableKey(val textKey: String, val stableId: Long) {

    companion object {}

    data object PriceKey : StableKey("ob_common_price", 1)

    data object InfoKey : StableKey("ob_spot_currency_info_detail", 2)

    data object TradingDataKey : StableKey("ob_kline_trading_data", 3)

    data object LiquidationMapKey : StableKey("ob_kline_futures_liquidation_map_title", 4)

    data object NewsKey : StableKey("ob_common_news", 5)

}
