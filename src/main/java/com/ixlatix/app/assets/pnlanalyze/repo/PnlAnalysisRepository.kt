/*
 * Turns futures PnL filter choices into requests on FuturesPnlApi and hands back the decoded data,
 * sharing one lazily built instance through getInstance. Each of the four Rx methods builds a
 * string map of the filters, serializes it with a lazily created Gson and wraps it as a JSON
 * RequestBody. It then passes the Observable through ApiRxUtils.unwrap, so callers see the bare
 * DTO rather than ApiResponse. fetchTodayPnl instead subscribes at once and suspends until a
 * subscriber resumes it with either the data or the API error.
 */
package com.ixlatix.app.assets.pnlanalyze.repo

import android.text.TextUtils

import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.assets.pnlanalyze.FuturesTypeOption
import com.ixlatix.app.assets.pnlanalyze.UnrealizedPnlOption
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarDTO
import com.ixlatix.app.assets.pnlanalyze.entity.FuturesRecentPnlDto
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisDTO
import com.ixlatix.app.assets.pnlanalyze.entity.TodayPnlAnalysisDTO
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvp.model.api.Api

import io.reactivex.Observable

import app.net.observer.ApiErrorSubscriber

import okhttp3.RequestBody

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PnlAnalysisRepository {

    companion object {

        /**
         * The SYNCHRONIZED lazy builds the instance only once, even when getInstance is first
         * called from several threads at the same time.
         */
        private val instanceLazy =
            kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PnlAnalysisRepository() }

        fun getInstance() = instanceLazy.value

        /**
         * Asks the application's repository manager for the FuturesPnlApi implementation, and runs
         * only when api is first read.
         */
        private fun createApi() =
            (MyApplication.getRepositoryManager().createService(FuturesPnlApi::class.java))
    }

    /**
     * The service is created on the first request, so constructing the repository does not touch
     * MyApplication.
     */
    private val apiLazy = lazy {
        createApi()
    }

    private val api get() = apiLazy.value

    private val gsonLazy = lazy {
        Gson()
    }

    private val gson get() = gsonLazy.value

    fun fetchDailyCalendar(
        startTime: Long,
        endTime: Long,
        futurePnlType: FuturesTypeOption,
        unrealizedPnl: UnrealizedPnlOption,
        tradePair: String,
    ): Observable<AnalysisCalendarDTO> {
        // Every value is a String, so Gson writes the numbers as JSON strings: startTime 1000 and
        // endTime 2000 give {"startTime":"1000","endTime":"2000",...}. mutableMapOf returns a
        // LinkedHashMap, so the keys keep this order in the body.
        val paramMap: MutableMap<String, String> = mutableMapOf(
            "startTime" to startTime.toString(),
            "endTime" to endTime.toString(),
            "includeUnrealisedPnl" to unrealizedPnl.type.toString(),
            "reverse" to futurePnlType.type.toString()
        )
        // An empty tradePair leaves the symbol key out of the body entirely instead of sending an
        // empty string.
        if (!TextUtils.isEmpty(tradePair)) {
            paramMap["symbol"] = tradePair
        }
        val json = gson.toJson(paramMap)
        val requestBody = RequestBody.create(Api.JSON, json)
        val result = api.postDailyCalendar(requestBody)
        // Nothing is sent until the returned Observable is subscribed.
        return ApiRxUtils.unwrap(result)
    }

    fun fetchMonthlyCalendar(
        futurePnlType: FuturesTypeOption,
        unrealizedPnl: UnrealizedPnlOption,
        tradePair: String,
    ): Observable<AnalysisCalendarDTO> {
        // Same body as fetchDailyCalendar, minus startTime and endTime.
        val paramMap: MutableMap<String, String> = mutableMapOf(
            "includeUnrealisedPnl" to unrealizedPnl.type.toString(),
            "reverse" to futurePnlType.type.toString()
        )
        if (!TextUtils.isEmpty(tradePair)) {
            paramMap["symbol"] = tradePair
        }
        val json = gson.toJson(paramMap)
        val requestBody = RequestBody.create(Api.JSON, json)
        val result = api.postMonthlyCalendar(requestBody)
        return ApiRxUtils.unwrap(result)
    }

    fun fetchRecentPnl(
        futurePnlType: FuturesTypeOption,
        unrealizedPnl: UnrealizedPnlOption,
        tradePair: String,
    ): Observable<FuturesRecentPnlDto> {
        val paramMap: MutableMap<String, String> = mutableMapOf(
            "includeUnrealisedPnl" to unrealizedPnl.type.toString(),
            "reverse" to futurePnlType.type.toString()
        )
        if (!TextUtils.isEmpty(tradePair)) {
            paramMap["symbol"] = tradePair
        }
        val json = gson.toJson(paramMap)
        val requestBody = RequestBody.create(Api.JSON, json)
        val result = api.postRecentPnl(requestBody)
        return ApiRxUtils.unwrap(result)
    }

    fun fetchPnlAnalysis(
        startTime: Long,
        endTime: Long,
        futurePnlType: FuturesTypeOption,
        unrealizedPnl: UnrealizedPnlOption,
        tradePair: String,
    ): Observable<PnlAnalysisDTO> {
        // Same keys and symbol rule as fetchDailyCalendar, posted to the analysis endpoint
        // instead.
        val paramMap: MutableMap<String, String> = mutableMapOf(
            "startTime" to startTime.toString(),
            "endTime" to endTime.toString(),
            "includeUnrealisedPnl" to unrealizedPnl.type.toString(),
            "reverse" to futurePnlType.type.toString()
        )
        if (!TextUtils.isEmpty(tradePair)) {
            paramMap["symbol"] = tradePair
        }
        val json = gson.toJson(paramMap)
        val requestBody = RequestBody.create(Api.JSON, json)
        val result = api.postPnlAnalysis(requestBody)
        return ApiRxUtils.unwrap(result)
    }

    // Bridges the Rx request into a suspending call.
    suspend fun fetchTodayPnl(): TodayPnlAnalysisDTO = suspendCoroutine { continuation ->
        val result = api.getTodayPnl(
            includePnl = UnrealizedPnlOption.ExcludeUnrealized().type
        )
        // The request always excludes unrealized PnL. Subscribing here starts it, and the
        // coroutine stays suspended until TodayPnlSubscriber resumes it.
        ApiRxUtils.unwrap(result).subscribe(TodayPnlSubscriber(continuation))
    }

    /**
     * A continuation may be resumed at most once, and a second resume throws
     * IllegalStateException, so only one of these callbacks may fire per request.
     */
    private class TodayPnlSubscriber(val continuation: Continuation<TodayPnlAnalysisDTO>) :
        ApiErrorSubscriber<TodayPnlAnalysisDTO>() {

        override fun onApiError(ex: ApiException) {
            // The ApiException is rethrown from the suspended fetchTodayPnl call.
            continuation.resumeWithException(ex)
        }

        override fun onNext(data: TodayPnlAnalysisDTO) {
            continuation.resume(data)
        }

    }

}
