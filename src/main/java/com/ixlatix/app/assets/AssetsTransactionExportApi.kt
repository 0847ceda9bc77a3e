/*
 * Retrofit declarations for the asset export service. Each call targets the "main" module, carries
 * the PrivateApi mark, and returns an Observable of BaseJson that AssetsTransactionExportViewModel
 * subscribes to on the io scheduler.
 */
package com.ixlatix.app.assets

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvvm.net.response.ExportRecordEntity
import com.ixlatix.mvvm.net.response.RequestExportBody
import io.reactivex.Observable
import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.Query

/**
 * Asset transaction exports: the exports left this month, the files requested so far, a new
 * request, and mailing a finished file.
 */
interface AssetsTransactionExportApi {

    @ApiModule(value = "main")
    @PrivateApi
    @GET("/platform/asset/api/asset/export/remain_times")
    fun getRemainTimes(): Observable<BaseJson<Int>>

    /**
     * The view model counts page_num from 1 and always sends page_size 20.
     */
    @ApiModule(value = "main")
    @PrivateApi
    @GET("/platform/asset/api/asset/export/list")
    fun getExportList(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): Observable<BaseJson<List<ExportRecordEntity>>>

    @ApiModule(value = "main")
    @PrivateApi
    @POST("/platform/asset/api/asset/export")
    fun requestExport(@Body body: RequestExportBody): Observable<BaseJson<Any>>

    /**
     * The view model passes its map through unchanged, so the caller decides the keys.
     */
    @ApiModule(value = "main")
    @PrivateApi
    @POST("/platform/asset/api/asset/export/email")
    fun emailMe(@Body body: Map<String, String>): Observable<BaseJson<Any>>
}
