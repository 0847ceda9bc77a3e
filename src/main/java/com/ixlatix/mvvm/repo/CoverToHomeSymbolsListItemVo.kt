/*
 * Maps a business type and symbol id to a home market item. SPOT reads the market list manager's
 * symbol entity. SWAP combines the cached contract symbol with its cached ticker and copies the
 * symbol's tags.
 */
package com.ixlatix.mvvm.repo

import app.common.util.ContractDataCache
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity

suspend fun coverToHomeSymbolsListItemVo(type: String, symbolId: String): HomeMarketItem? {
    var tmp: HomeMarketItem? = null
    if (type == "SPOT") {
        val entity: MarketSymbolEntity? = MarketListManager.getInstance().getSymbolEntity(symbolId)
        if (entity != null) {
            tmp = HomeMarketItem(entity)
        }
    } else if (type == "SWAP") {
        val contractSymbol: FuturesMarketSymbolEntity? = ContractDataCache.lookupSymbol(symbolId)
        if (contractSymbol != null) {
            val swapItem = MarketListManager.getInstance().buildContractMarketItem(
                contractSymbol, ContractDataCache.getTicker(symbolId)
            )
            tmp = HomeMarketItem(swapItem)
            tmp.tags = contractSymbol.tags
        }
    } else {
        // Any type other than exactly "SPOT" or "SWAP" throws instead of returning null, and the
        // check is case-sensitive.
        throw IllegalArgumentException("Illegal type on coverToHomeSymbolsListItemVo, type: $type")
    }
    // A symbol that cannot be found returns null, while every built item gets a zero trade
    // countdown.
    if (tmp != null) {
        tmp.tradeCountdown = 0L
    }
    return tmp
}
