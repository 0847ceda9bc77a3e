package com.ixlatix.app.utils

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.market.GlobalIconItem
import retrofit2.http.ApiModule
import retrofit2.http.GET

/**
 * CoinIcon API接口
 */
interface CoinIconApi {
    
    /**
     * 获取全部币种icon
     */
    @ApiModule(keyApiType = "Quote", logKey = "获取全部币种icon(/api/platform/spot/market/v2/vcoin/getAllVcoins)", value = "api")
    @GET("/api/platform/spot/market/v2/vcoin/getAllVcoins")
    suspend fun getAllCoinIcons(): BaseJson<List<GlobalIconItem>>?
}
