/*
 * Declares the Retrofit service on the "main" module for spot and total-account PnL analysis, plus
 * one overview call under a different path prefix. Every call is a private suspend function that
 * returns the ApiResponse wrapper directly instead of an Observable, so callers must invoke it
 * from a coroutine. Spot and total endpoints come in matching pairs (overview, summary, monthly,
 * detail), and each pair decodes into the same entity types.
 */
package com.ixlatix.app.assets.pnlanalyze.repo

import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisDetailV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisMonthlyEntity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisOverviewV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisSummaryV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity
import com.ixlatix.mvvm.net.ApiResponse

import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.PrivateApi
import retrofit2.http.Query

interface PnlAnalysisApi {

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/overview/v2")
    suspend fun fetchSpotOverview(): ApiResponse<SpotPnlAnalysisOverviewV2Entity>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/summary/v2")
    suspend fun fetchSpotSummary(): ApiResponse<SpotPnlAnalysisSummaryV2Entity>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/monthly/v2")
    suspend fun fetchSpotMonthly(): ApiResponse<List<SpotPnlAnalysisMonthlyEntity>>

    /**
     * The time window goes out as the query parameters "from" and "to". The Long values are
     * written as plain numbers, so a startTime of 1000 becomes from=1000.
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/detail/v2")
    suspend fun fetchSpotDetails(
        @Query(value = "from") startTime: Long,
        @Query(value = "to") endTime: Long,
    ): ApiResponse<List<SpotPnlAnalysisDetailV2Entity>>

    /**
     * Decodes into the same entity type as the spot overview, so code that reads one can read the
     * other.
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/total/analysis/overview/v2")
    suspend fun fetchTotalOverview(): ApiResponse<SpotPnlAnalysisOverviewV2Entity>

    /**
     * Unlike the other calls, this one sits under the /platform prefix and returns a list of
     * OverviewInfoEntity.
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/overview/convert/v3")
    suspend fun fetchConvertOverview(): ApiResponse<List<OverviewInfoEntity>>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/total/analysis/summary/v2")
    suspend fun fetchTotalSummary(): ApiResponse<SpotPnlAnalysisSummaryV2Entity>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/total/analysis/monthly/v2")
    suspend fun fetchTotalMonthly(): ApiResponse<List<SpotPnlAnalysisMonthlyEntity>>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/total/analysis/detail/v2")
    suspend fun fetchTotalDetails(
        @Query(value = "from") startTime: Long,
        @Query(value = "to") endTime: Long,
    ): ApiResponse<List<SpotPnlAnalysisDetailV2Entity>>

    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/analysis/today/v2")
    suspend fun fetchTodayAnalysis(
        @Query(value = "accountType") accountType: String,
        @Query(value = "currency") currency: String?,
    ): ApiResponse<SpotPnlAnalysisTodayEntity>

}
