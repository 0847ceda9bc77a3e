/*
 * Retrofit endpoint that fetches the spot symbols scheduled for delisting; both the wrapper and
 * its list body may be null.
 */
package com.ixlatix.app.spot.trade.delistnotify

import com.ixlatix.mvp.model.entity.BaseJson
import retrofit2.http.ApiModule
import retrofit2.http.GET

interface SpotDelistNotifyApi {

    @ApiModule(
        value = "api",
        logKey = "现货下架预告(/app/platform/spot/market/symbol/notify/list)"
    )
    @GET("/app/platform/spot/market/symbol/notify/list")
    suspend fun getNotifyList(): BaseJson<List<SpotDelistNotifyItem>>?
}
