/*
 * Fetches all futures tickers from the market data API. Returns an empty list when the response or
 * its data is null or the call throws, but rethrows cancellation so the calling coroutine still
 * stops.
 */
package com.ixlatix.app.marketdatacenter.futures.datasource

import com.ixlatix.app.MyApplication
import com.ixlatix.app.marketdatacenter.MarketDataApi
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import java.util.concurrent.CancellationException

class RemoteFuturesTickerDataSource {
    suspend fun getAllTickers(): List<FuturesTickerEntity> {
        return try {
            val response = MyApplication.getRepositoryManager().obtainRetrofitService(MarketDataApi::class.java)
                .getFuturesTickers()
            response?.data ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }
}
