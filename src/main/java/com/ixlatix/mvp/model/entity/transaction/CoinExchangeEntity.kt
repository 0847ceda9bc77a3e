package com.ixlatix.mvp.model.entity.transaction

/** The spot symbol to trade next, and the side (buy or sell) to open it on. */
data class CoinExchangeEntity(val tradeSide: Int, val symbol: String?)
