/*
 * Declares the user-center station-letter calls: paged listing, unread count, marking one or all
 * letters read, and the menu of letter types. All of them carry @PrivateApi and the "UCenter"
 * module.
 */
package app.api

import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.response.NewsMenuDTO
import com.ixlatix.mvvm.net.response.StationLetterParentEntity
import com.ixlatix.mvvm.net.response.UnreadCountEntity

import io.reactivex.Observable

import result.CommonResult

import retrofit2.http.ApiModule
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.QueryMap

interface StationLetterApi {

    @ApiModule("UCenter")
    @GET("/ucenter/api/station_letter/page")
    @PrivateApi
    fun getStationLetterPage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<StationLetterParentEntity>>

    @ApiModule("UCenter")
    @GET("/ucenter/api/station_letter/unread_count")
    @PrivateApi
    fun getUnreadCount(): Observable<ApiResponse<UnreadCountEntity>>

    @ApiModule("UCenter")
    @POST("/ucenter/api/station_letter/read_all")
    @PrivateApi
    fun markAllAsRead(): Observable<ApiResponse<CommonResult>>

    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/station_letter/read")
    @PrivateApi
    fun markAsRead(@Field("id") id: String): Observable<ApiResponse<CommonResult>>

    /**
     * The return type is nullable, so callers must null-check before subscribing.
     */
    @GET("/ucenter/api/station_letter/types_with_all")
    @ApiModule("UCenter")
    @PrivateApi
    fun getNewsMenuTypes(): Observable<ApiResponse<List<NewsMenuDTO>>>?
}
