/*
 * Declares the Retrofit service for futures profit-and-loss analysis on the "swap" module. Every
 * call is marked private and returns an Rx Observable of the ApiResponse wrapper. The four POST
 * calls carry all their filters in a JSON body built by the caller, while today's PnL is a GET
 * with a single query flag.
 */
package com.ixlatix.app.assets.pnlanalyze.repo

import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarDTO
import com.ixlatix.app.assets.pnlanalyze.entity.FuturesRecentPnlDto
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisDTO
import com.ixlatix.app.assets.pnlanalyze.entity.TodayPnlAnalysisDTO
import com.ixlatix.mvvm.net.ApiResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.Query

interface FuturesPnlApi {

    /**
     * Daily and monthly calendars both decode into AnalysisCalendarDTO, and PnlAnalysisRepository
     * sends startTime and endTime only for the daily one.
     */
    @ApiModule("swap")
    @PrivateApi
    @POST("/private/account/asset/analysis/calendar/daily/v3")
    fun postDailyCalendar(@Body body: RequestBody): Observable<ApiResponse<AnalysisCalendarDTO>>

    @ApiModule("swap")
    @PrivateApi
    @POST("/private/account/asset/analysis/calendar/monthly/v3")
    fun postMonthlyCalendar(@Body body: RequestBody): Observable<ApiResponse<AnalysisCalendarDTO>>

    @ApiModule("swap")
    @PrivateApi
    @POST("/private/account/asset/analysis/recent/v3")
    fun postRecentPnl(@Body body: RequestBody): Observable<ApiResponse<FuturesRecentPnlDto>>

    @ApiModule("swap")
    @PrivateApi
    @POST("/private/account/asset/analysis/v3")
    fun postPnlAnalysis(@Body body: RequestBody): Observable<ApiResponse<PnlAnalysisDTO>>

    /**
     * PnlAnalysisRepository fills this Int from UnrealizedPnlOption.type.
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/account/asset/analysis/today_pnl")
    fun getTodayPnl(
        @Query(value = "includeUnrealisedPnl") includePnl: Int,
    ): Observable<ApiResponse<TodayPnlAnalysisDTO>>


}
