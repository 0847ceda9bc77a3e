/*
 * Loads futures symbols and plates from the market data API at the same time and merges them into
 * one FuturesMarketZipData, or null. The private method runs both requests inside coroutineScope,
 * so a failure in one cancels the other. The public method turns any non-cancellation error into
 * null.
 */
package com.ixlatix.app.marketdatacenter.futures.datasource

import com.ixlatix.app.MyApplication
import com.ixlatix.app.marketdatacenter.MarketDataApi
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.contract.FuturesMarketZipData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RemoteFuturesInfoDataSource {

    private suspend fun fetchFuturesInfoImpl(): FuturesMarketZipData? = coroutineScope {

        val sD = async {
            MyApplication.getRepositoryManager().obtainRetrofitService(MarketDataApi::class.java)
                .getFuturesSymbols("android")
        }

        val pD = async {
            MyApplication.getRepositoryManager().obtainRetrofitService(MarketDataApi::class.java)
                .getFuturesPlates()
        }

        val sRes = sD.await()
        val pRes = pD.await()

        // Both responses must carry CODE_MAIN_OK; a null response or another code on either side
        // gives null, even if the other succeeded.
        if (sRes?.code == BaseJson.CODE_MAIN_OK && pRes?.code == BaseJson.CODE_MAIN_OK) {
            FuturesMarketZipData().apply {
                symbolEntities = sRes?.data
                plateEntities = pRes?.data
            }
        } else {
            null
        }
    }

    suspend fun fetchFuturesInfo(): FuturesMarketZipData? {
        return try {
            fetchFuturesInfoImpl()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller stops it rather than returning null.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
