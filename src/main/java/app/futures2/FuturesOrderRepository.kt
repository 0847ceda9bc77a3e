/*
 * Fetches futures market data and the user's orders, positions and depth from the futures API.
 * Each public call builds a RequestMap of paging and filter values, calls the Retrofit service
 * created on first use and passes the response through ApiRxUtils.unwrap. getSymbolWithTicker
 * tries the local ContractDataCache first, falls back to the remote symbol endpoint (whose result
 * is written into the futures symbol repository), then pairs the symbol with a freshly fetched
 * ticker. formatPrice and selectReferencePrice are synchronous helpers that touch no network
 * state.
 */
package app.futures2

import app.api.FuturesApi
import com.ixlatix.app.MyApplication
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.marketdatacenter.DataCenterDI
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.RequestThrottler
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.response.FuturesOrderDto
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import futures2.FuturesSymbolSource
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FuturesOrderRepository {

    /**
     * The Retrofit service is created on the first api() call and reused afterwards; Kotlin's
     * default lazy is synchronized, so concurrent first calls still create one instance.
     */
    private val apiLazy = lazy { createApi() }


    private fun createApi(): FuturesApi {
        return MyApplication.getRepositoryManager().obtainRetrofitService(FuturesApi::class.java)
    }

    /**
     * Emits the cached symbol and completes, or completes empty so switchIfEmpty in
     * getSymbolWithTicker moves on to the remote lookup.
     */
    private fun findLocalSymbol(symbolId: String): Observable<FuturesMarketSymbolEntity> =
        ContractDataCache.getSymbol(symbolId)?.let { Observable.just(it) } ?: Observable.empty()

    private fun api() = apiLazy.value

    private fun fetchSymbolRemote(symbolId: String): Observable<FuturesMarketSymbolEntity> {
        return ApiRxUtils.unwrap(api().getSymbolInfo("android", symbolId))
            .flatMap { cacheSymbolDetail(it) }
    }

    /**
     * Only the first detail in the list is used; an empty list makes first() throw, which flatMap
     * turns into an error on the stream.
     */
    private fun cacheSymbolDetail(it: List<FuturesMarketSymbolDetailEntity>): ObservableSource<FuturesMarketSymbolEntity> {
        val entity = it.first()
        DataCenterDI.futuresSymbolRepo.updateSymbolDetail(entity.symbol, entity)
        return Observable.just(entity)
    }

    /**
     * Local symbol first, remote only when the cache is empty, then one ticker request per symbol;
     * an error at any step ends the stream without a FuturesSymbolSource.
     */
    fun getSymbolWithTicker(symbolId: String): Observable<FuturesSymbolSource> {
        return findLocalSymbol(symbolId)
            .switchIfEmpty(fetchSymbolRemote(symbolId))
            .flatMap { symbolEntity -> fetchTickerForSymbol(symbolId, symbolEntity) }
    }

    private fun fetchTickerForSymbol(symbolId: String, symbolEntity: FuturesMarketSymbolEntity) =
        ApiRxUtils.unwrap(api().getTicker(symbolId))
            .flatMap { tickerEntity ->
                combineSymbolAndTicker(symbolEntity, tickerEntity)
            }

    private fun combineSymbolAndTicker(
        symbolEntity: FuturesMarketSymbolEntity,
        tickerEntity: FuturesTickerEntity
    ): ObservableSource<FuturesSymbolSource> {
        return Observable.just(FuturesSymbolSource(symbolEntity, tickerEntity))
    }

    /**
     * Fetches only the first page of up to 200 orders, so any orders beyond that are not returned.
     */
    fun getUserTrackOrders(): Observable<List<FuturesUserTrackOrderEntity>> {
        val params = RequestMap().apply {
            put("pageIndex", 1)
            put("pageSize", 200)
            put("states", "0,1")
        }
        return ApiRxUtils.unwrap(api().getUserTrackOrders(params))
    }

    fun getAllOpenOrders(): Observable<List<FuturesCurrentEntrustEntity>> {
        val params = RequestMap().apply {
            put("page_num", 1)
            put("page_size", 200)
        }
        return ApiRxUtils.unwrap(
            api()
                .getAllOpenOrders(params)
        )
    }

    /**
     * Filters to orders in the DONE state of the LIMIT category for one symbol, first page of 100.
     */
    fun getCloseOrders(symbolId: String): Observable<List<FuturesCurrentEntrustEntity>>{
        val params = RequestMap().apply {
            put("page_num", 1)
            put("page_size", 100)
            put("states", AppConfig.FuturesNormalOrderState.DONE.status.toString())
            put("category", AppConfig.FuturesCategory.LIMIT.type.toString())
            put("symbol", symbolId)
        }
        return ApiRxUtils.unwrap(
            api()
                .getCloseOrders(params)
        )
    }

    /**
     * Multiplies the price by the quote coin's rate (divideRates for reverse contracts,
     * getRateToCny otherwise), keeps 2 fraction digits and fills approxIsoFormat; e.g. lastPrice
     * 100.123 with rate 7.1 gives 710.8733, reduced to 710.87 before formatting.
     */
    fun formatPrice(lastPrice: String, symbolEntity: FuturesMarketSymbolEntity): String =
        AmountFormatter.formatPlainOption(
            DecimalUtils.truncateFraction(
                DecimalUtils.multiplyStripped(
                    lastPrice, if (symbolEntity.isReverseContract)
                        ValuationHelper.getInstance().divideRates(symbolEntity.quoteCoin)
                    else ValuationHelper.getInstance().getRateToCny(symbolEntity.quoteCoin)

                ),
                2
            ), true
        ).let {
            String.format(
                ValuationHelper.getInstance().approxIsoFormat,
                it
            )
        }

    fun getHoldPositions(): Observable<List<FuturesHoldPositionEntity>> {
       return ApiRxUtils.unwrap(api().getHoldPosition())
    }

    /**
     * The count from RequestThrottler picks the price: 2 gives the index price, 1 the fair price,
     * and any other value, including 0, the last price.
     */
    fun selectReferencePrice(ticker: FuturesTickerEntity): String {
        val type = RequestThrottler.getInstance().getCount()
        return when (type) {
            2 -> ticker.indexPrice
            1 -> ticker.fairPrice
            else -> ticker.lastPrice
        }
    }

    /**
     * Uses the order history endpoint filtered to the FORCE_CLOSE category, first page of 100.
     */
    fun getForceCloseOrders(symbolId: String): Observable<List<FuturesOrderDto>>{
        val params = RequestMap().apply {
            put("page_num", 1)
            put("page_size", 100)
            put("symbol", symbolId)
            put("category", AppConfig.FuturesCategory.FORCE_CLOSE.type.toString())
        }
        return ApiRxUtils.unwrap(
            api()
                .getOrderHistory(params)
        )
    }

    /**
     * A step the cache rejects (including null) yields an empty Observable, so subscribers
     * complete without any depth.
     */
    fun getStepDepth(symbolId: String, step: String?): Observable<FuturesStepDepthEntity>{
        if (!ContractDataCache.isValidDepthStep(symbolId, step)) {
            return Observable.empty()
        }
        val params = RequestMap().apply {
            put("step", step)
        }
        return ApiRxUtils.unwrap(api().getDepthStep(symbolId, params))
    }

    fun getUserPlanOrders(): Observable<List<FuturesUserPlanOrderEntity>>{
        val params = RequestMap().apply {
            put("page_num", 1)
            put("page_size", 200)
            put("states", AppConfig.FuturesPlanOrderState.NOT_TRIGGERED.status.toString())
        }
        return ApiRxUtils.unwrap(api().getUserPlanOrders(params))
    }

    /**
     * is_finished 0 restricts the result to unfinished stop orders, first page of 200.
     */
    fun getStopOrders(): Observable<List<FuturesStopOrderEntity>> {
        val params = RequestMap().apply {
            put("is_finished", 0)
            put("page_num", 1)
            put("page_size", 200)
        }

        return ApiRxUtils.unwrap(api().getStopOrders(params))
    }
}
