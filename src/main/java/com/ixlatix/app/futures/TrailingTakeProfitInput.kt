/*
 * Carries one snapshot of the trailing take-profit form together with its market and position
 * context; amounts stay as the entered strings.
 */
package com.ixlatix.app.futures

import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity

data class TrailingTakeProfitInput(
    val symbol: FuturesMarketSymbolEntity,
    val ticker: FuturesTickerEntity?,
    val position: FuturesHoldPositionEntity,
    val positionMode: Int,
    val backType: Int,
    val callbackInput: String,
    val quantityInput: String,
    val enableActivePrice: Boolean,
    val activePriceInput: String,
    val trend: Int
)
