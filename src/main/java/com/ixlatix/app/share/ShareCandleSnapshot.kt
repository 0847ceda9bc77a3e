/*
 * Bundles candle points, a positive flag and a hold-duration text into one value.
 */
package com.ixlatix.app.share

data class ShareCandleSnapshot(
    val points: List<ShareCandlePoint>,
    val positive: Boolean,
    val holdDuration: String
)
