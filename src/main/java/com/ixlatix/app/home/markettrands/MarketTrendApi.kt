/*
 * Suspending Retrofit endpoint that returns the home page's trend symbol list, which may be null.
 */
package com.ixlatix.app.home.markettrands

import com.ixlatix.appconfig.data.MarketTrendsItem
import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET

interface MarketTrendApi {
    @ApiModule("api")
    @GET("/app/platform/site_info/home_trend_symbol/list")
    suspend fun fetchTrendSymbols(): ApiResponse<List<MarketTrendsItem>?>
}
