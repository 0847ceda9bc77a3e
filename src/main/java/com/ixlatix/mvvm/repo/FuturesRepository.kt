/*
 * Gives the futures screens suspend reads and callback-based writes. The reads (coin introduction,
 * symbol details, risk tips, trading sessions) suspend on awaitData of a service call. The writes
 * build a JSON body with Gson, run the request on the IO scheduler and report through onSuccess or
 * onError on the main thread. Both services are created on first use, and getInstance hands out
 * one shared repository.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.FuturesService
import com.ixlatix.mvp.model.entity.contract.FuturesLastTradeDateTimeEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTradeDateTimeListEntity
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Futures symbol details, risk tips, trading sessions and the user's futures settings.
 */
class FuturesRepository private constructor() {

    /**
     * Kotlin's default lazy is synchronized, so racing first calls get the same service.
     */
    private val futuresService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService::class.java) }
    /**
     * Used only by getCoinIntroduce.
     */
    private val commonService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(CommonService::class.java) }

    /**
     * The introduction of a coin; null when the request fails.
     */
    suspend fun getCoinIntroduce(coin: String): CurrencyDetailEntity? =
        runCatching { commonService.getCurrencyDetail(coin).awaitData() }.getOrNull()

    /**
     * The contract's details from the server; throws when there are none.
     */
    suspend fun getSymbolEntity(symbol: String): FuturesMarketSymbolEntity =
        futuresService.getSymbolInfo("android", symbol).awaitData()?.firstOrNull()
            ?: throw ApiException.builder().errorMsg("No contract $symbol")

    /**
     * A null reply stays null, and failures from awaitData propagate to the caller, unlike
     * getCoinIntroduce.
     */
    suspend fun getSymbolRiskTips(symbol: String): SymbolRiskTips? =
        futuresService.getRiskSymbolsTips(symbol, emptyMap()).awaitData()

    /**
     * Returns null when the reply has no data; failures propagate.
     */
    suspend fun getLastTradeDateTime(symbol: String): FuturesLastTradeDateTimeEntity? =
        futuresService.getLastTradeDateTime(symbol).awaitData()

    /**
     * A null reply becomes an empty list, so callers cannot tell it apart from a symbol with no
     * sessions.
     */
    suspend fun getTradeDateTime(symbol: String): List<FuturesTradeDateTimeListEntity> =
        futuresService.getTradeDateTime(symbol).awaitData() ?: emptyList()

    /**
     * Saves one user preference, {"key": key, "value": value}; the callbacks run on the main thread.
     */
    fun updateFuturesSetting(key: String, value: Any, onSuccess: () -> Unit, onError: () -> Unit) {
        // The value is sent as its toString, so true goes out as "true" and 10 as "10".
        val body = Gson().toJson(mapOf("key" to key, "value" to value.toString())).toRequestBody(Api.JSON)
        // Success comes from isSuccessMain on the raw reply, without ApiRxUtils.unwrap; a stream
        // error also calls onError.
        futuresService.saveUserPref(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isSuccessMain) onSuccess() else onError() }, { onError() })
    }

    /**
     * Changes the leverage mode, {"leverageMode": mode}; the callbacks run on the main thread.
     */
    fun updateLeverageMode(mode: Int, onSuccess: () -> Unit, onError: () -> Unit) {
        // Gson writes the Int mode as a JSON number, unlike the string values of
        // updateFuturesSetting.
        val body = Gson().toJson(mapOf("leverageMode" to mode)).toRequestBody(Api.JSON)
        ApiRxUtils.unwrap(futuresService.changeLeverageMode(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<Any>() {
                // The payload is ignored; any reply that unwraps counts as success.
                override fun onNext(data: Any) {
                    onSuccess()
                }

                // onError takes no argument, so the ApiException is not passed on.
                override fun onApiError(ex: ApiException) {
                    onError()
                }
            })
    }

    companion object {
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FuturesRepository() }

        /**
         * Lets Java code call FuturesRepository.getInstance() directly.
         */
        @JvmStatic
        fun getInstance(): FuturesRepository = lazyInstance
    }
}
