/*
 * Immutable banner state: whether it shows, its countdown text, and the delisting item.
 */
package com.ixlatix.app.spot.trade.delistnotify

data class SpotDelistBannerUi(
    val visible: Boolean,
    val countdownText: String = "",
    val data: SpotDelistNotifyItem?
)
