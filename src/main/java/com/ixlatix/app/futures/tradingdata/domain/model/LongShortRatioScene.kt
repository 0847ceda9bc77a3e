/*
 * Long/short ratio query scenes, each carrying its string value.
 */
package com.ixlatix.app.futures.tradingdata.domain.model

enum class LongShortRatioScene(val value: String) {
    TOP_ACCOUNT("topAccount"),
    TOP_HOLDING_ACCOUNT("topHoldingAccount")
}
