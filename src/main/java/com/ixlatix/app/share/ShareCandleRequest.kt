/*
 * Pairs a market symbol with a position identifier as one value compared by content.
 */
package com.ixlatix.app.share

data class ShareCandleRequest(
    val symbol: String,
    val positionId: String
)
