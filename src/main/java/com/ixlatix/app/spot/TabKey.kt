/*
 * Fixed set of three tabs, each holding its title's string key.
 */
package com.ixlatix.app.spot

sealed class TabKey(val text: String) {
    data object Price : TabKey("ob_common_price")
    data object Info : TabKey("ob_spot_currency_info_detail")
    data object News : TabKey("ob_common_news")
}
