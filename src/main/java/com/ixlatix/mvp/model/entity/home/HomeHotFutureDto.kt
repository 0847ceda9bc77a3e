package com.ixlatix.mvp.model.entity.home

import java.math.BigDecimal

/**
 * 首页热门合约
 */
data class HomeHotFutureDto(
    var symbol: String?,
    var baseCoin: String?,
    var quoteCoin: String?,
    var baseCoinName: String?,
    var quoteCoinName: String?,
    var futureType: Int?,
    var settleCoin: String?,
    var priceScale: Int?,
    var contractSize: BigDecimal?,
    var isNew: Boolean?,
    var isHot: Boolean?,
    var lastPrice: BigDecimal?,
    var riseFallRate: BigDecimal?,
    val icon: String?,
    val tcd: Long,
    var maxLeverage: Int
)
