/*
 * Fetches spot symbols, hidden symbols and concept plates at the same time from MarketDataApi and
 * merges them into one SpotMarketZipEntity. Each helper turns its own request error into a default
 * BaseJson, so one failing call does not cancel the others. fetchSpotInfo turns any other error
 * into null and lets cancellation pass through.
 */
package com.ixlatix.app.marketdatacenter.spot.datasource

import com.ixlatix.app.MyApplication
import com.ixlatix.app.marketdatacenter.MarketDataApi
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.market.PlateEntity
import com.ixlatix.mvp.model.entity.market.SpotHiddenSymbolsEntity
import com.ixlatix.mvp.model.entity.market.SpotMarketZipEntity
import com.ixlatix.mvp.model.entity.market.SpotSymbols
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RemoteSpotInfoDataSource {

    suspend fun fetchSpotInfo(): SpotMarketZipEntity? = try {
        fetchSpotInfoImpl()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    /**
     * coroutineScope returns only after all three async children finish. Because the helpers catch
     * their own errors, no child fails the scope.
     */
    private suspend fun fetchSpotInfoImpl(): SpotMarketZipEntity? = coroutineScope {
        val symbolsDeferred = async { getSpotMarketsAndSymbols() }
        val hiddenDeferred = async { getSpotHiddenSymbols() }
        val plateDeferred = async { getMarketPlate() }

        val symbolsResult = symbolsDeferred.await()
        val hiddenResult = hiddenDeferred.await()
        val plateResult = plateDeferred.await()

        // Only symbols and hidden symbols are checked. A failed plate request still gives an
        // entity whose plateEntities is whatever data the default BaseJson holds.
        if (symbolsResult.code == BaseJson.CODE_MAIN_OK &&
            hiddenResult.code == BaseJson.CODE_MAIN_OK
        ) {
            SpotMarketZipEntity().apply {
                plateEntities = plateResult.data
                symbolsEntity = symbolsResult.data
                spotHiddenSymbol = hiddenResult.data
            }
        } else {
            null
        }
    }

    // On failure an empty BaseJson is returned instead of null
    private suspend fun getSpotMarketsAndSymbols(): BaseJson<SpotSymbols> =
        try {
            MyApplication.getRepositoryManager()
                .obtainRetrofitService(MarketDataApi::class.java)
                .getSpotSymbols()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // This null is replaced by BaseJson() through the elvis operator below, so the caller
            // always gets a non-null response to check.
            null
        } ?: BaseJson()

    private suspend fun getSpotHiddenSymbols(): BaseJson<List<SpotHiddenSymbolsEntity>> =
        try {
            MyApplication.getRepositoryManager()
                .obtainRetrofitService(MarketDataApi::class.java)
                .getHiddenSymbols()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: BaseJson()

    private suspend fun getMarketPlate(): BaseJson<List<PlateEntity>> =
        try {
            MyApplication.getRepositoryManager()
                .obtainRetrofitService(MarketDataApi::class.java)
                .getConceptPlates()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: BaseJson()
}
