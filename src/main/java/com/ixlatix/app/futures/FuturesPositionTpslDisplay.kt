/*
 * Pairs an order count with the text shown for it.
 */
package com.ixlatix.app.futures

data class FuturesPositionTpslDisplay(
    val orderCount: Int,
    val displayText: String
)
