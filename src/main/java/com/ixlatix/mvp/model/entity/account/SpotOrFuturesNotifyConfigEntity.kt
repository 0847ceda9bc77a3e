/*
 * Holds two on/off push flags, for spot trades and swap trades.
 */
package com.ixlatix.mvp.model.entity.account

data class SpotOrFuturesNotifyConfigEntity(
    val spotTradeSuccessPush: Boolean,
    val swapTradeSuccessPush: Boolean
)
