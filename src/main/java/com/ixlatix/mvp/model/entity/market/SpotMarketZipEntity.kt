package com.ixlatix.mvp.model.entity.market

/** The spot symbols, the hidden ones and the plates, fetched together. */
class SpotMarketZipEntity {
    var symbolsEntity: SpotSymbols? = null
    var spotHiddenSymbol: List<SpotHiddenSymbolsEntity>? = null
    var plateEntities: List<PlateEntity>? = null
}
