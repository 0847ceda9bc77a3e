package e4

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvvm.net.response.SpotExportFilterConfig
import com.ixlatix.mvvm.net.response.SpotExportHistoryEntity
import io.reactivex.Observable
import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.Query

/**
 * Spot order and trade history exports: the limits, the files requested so far, a new request,
 * and mailing a finished file. type is "entrust" or "trade".
 */
interface SpotOrderExportApi {

    /** The limits, and the exports still allowed this month as the server counts them. */
    @ApiModule(value = "main")
    @PrivateApi
    @GET("/platform/spot/order/export/config")
    fun getExportConfig(@Query("type") type: String): Observable<BaseJson<SpotExportFilterConfig>>

    @ApiModule(value = "main")
    @PrivateApi
    @GET("/platform/spot/order/export/list")
    fun getExportList(
        @Query("type") type: String,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): Observable<BaseJson<List<SpotExportHistoryEntity>>>

    @ApiModule(value = "main")
    @PrivateApi
    @POST("/platform/spot/order/export")
    fun requestExport(@Body body: Map<String, String>): Observable<BaseJson<Any>>

    @ApiModule(value = "main")
    @PrivateApi
    @POST("/platform/spot/order/export/email")
    fun emailMe(@Body body: Map<String, String>): Observable<BaseJson<Any>>
}
