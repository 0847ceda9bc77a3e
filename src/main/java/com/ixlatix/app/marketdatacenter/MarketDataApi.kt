/*
 * Declares the Retrofit suspend GET endpoints for spot and futures market data: symbol lists,
 * hidden symbols, tickers and concept plates. Each call returns a BaseJson wrapper typed with its
 * payload. The return type is nullable, so callers must handle a null result as well as the
 * wrapper's contents.
 */
package com.ixlatix.app.marketdatacenter

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.market.PlateEntity
import com.ixlatix.mvp.model.entity.market.SpotHiddenSymbolsEntity
import com.ixlatix.mvp.model.entity.market.SpotSymbols
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity
import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Spot endpoints carry the ApiModule value "main" and futures endpoints carry "swap". Every
 * endpoint except getConceptPlates also sets keyApiType "Quote" and a logKey. Only
 * getFuturesSymbols takes an argument, which is sent as the "client" query parameter.
 */
interface MarketDataApi {

    // ========== Spot ==========

    @GET("/platform/spot/market/v2/symbols")
    @ApiModule(keyApiType = "Quote", logKey = "获取所有交易对(/platform/spot/market/v2/symbols)", value = "main")
    suspend fun getSpotSymbols(): BaseJson<SpotSymbols>?
    /** 获取所有禁用交易对 */
    @GET("/platform/spot/market/v2/hidden/symbols")
    @ApiModule(keyApiType = "Quote", logKey = "获取禁用交易对(/platform/spot/market-v2/app/hidden/symbols)", value = "main")
    suspend fun getHiddenSymbols(): BaseJson<List<SpotHiddenSymbolsEntity>>?

    @ApiModule(keyApiType = "Quote", logKey = "现货Ticker(/platform/spot/market/v2/tickers)", value = "main")
    @GET("/platform/spot/market/v2/tickers")
    suspend fun getSpotTickers(): BaseJson<List<SpotTickersEntity>>?

    @ApiModule("main")
    @GET("/platform/spot/market/concept_plates")
    suspend fun getConceptPlates(): BaseJson<List<PlateEntity>>?

    // ========== Futures/Swap ==========

    @ApiModule(keyApiType = "Quote", logKey = "获取合约币种详情(/contract/detailV2)", value = "swap")
    @GET("/contract/detailV2")
    suspend fun getFuturesSymbols(@Query("client") client: String): BaseJson<List<FuturesMarketSymbolEntity>>?

    @ApiModule(keyApiType = "Quote", logKey = "获取合约板块(/contract/concept_plates/list)", value = "swap")
    @GET("/contract/concept_plates/list")
    suspend fun getFuturesPlates(): BaseJson<List<PlateEntity>>?

    @ApiModule(keyApiType = "Quote", logKey = "获取合约行情数据(/contract/ticker)", value = "swap")
    @GET("/contract/ticker")
    suspend fun getFuturesTickers(): BaseJson<List<FuturesTickerEntity>>?
}
