package com.ixlatix.app.spot.trade.delistnotify

/** A delisting notice to show: its title, its text and the key of the symbol and notice time. */
data class DelistNotifyState(
    val title: String,
    val content: String,
    val symbol: String
)
