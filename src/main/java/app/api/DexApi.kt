/*
 * Declares two Retrofit calls under the "api-dex" module: a @PrivateApi GET that turns each map
 * entry into a query parameter, and a keyword search POST, without @PrivateApi, that sends a
 * caller-built body.
 */
package app.api

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.response.DexSearchDto

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.QueryMap

interface DexApi {

    @ApiModule("api-dex")
    @GET("/account/tg/tgLoginCheck")
    @PrivateApi
    fun checkTgLogin(
        @QueryMap map: Map<String, Any>
    ): Observable<BaseJson<String>>

    @ApiModule("api-dex")
    @POST("/search/keyword")
    fun searchKeyword(@Body body: RequestBody): Observable<ApiResponse<DexSearchDto>>
}
