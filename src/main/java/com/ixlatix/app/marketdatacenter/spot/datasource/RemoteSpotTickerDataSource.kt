/*
 * Fetches the spot ticker list through the shared Retrofit service and returns the response data,
 * or null when the response is null or the call fails.
 */
package com.ixlatix.app.marketdatacenter.spot.datasource

import com.ixlatix.app.MyApplication
import com.ixlatix.app.marketdatacenter.MarketDataApi
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity
import java.util.concurrent.CancellationException

class RemoteSpotTickerDataSource {

    suspend fun getSpotTicker(): List<SpotTickersEntity>? = try {
        val base = MyApplication.getRepositoryManager().obtainRetrofitService(MarketDataApi::class.java).getSpotTickers()
        base?.data
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
