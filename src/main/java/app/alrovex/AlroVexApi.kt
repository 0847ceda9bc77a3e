/*
 * Retrofit interface with one suspend GET call that returns a list of zone DTOs wrapped in
 * ApiResponse; via defaults to APP and the caller must supply limit.
 */
package app.alrovex

import com.ixlatix.app.home.alrovex.api.AlroVexZoneDto
import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.Query

interface AlroVexApi {
    @GET("/app/platform/site_info/index_host_categories")
    @ApiModule("api")
    suspend fun getHotCategories(
        @Query("via") platform: String = "APP",
        @Query("limit") limit: Int
    ): ApiResponse<List<AlroVexZoneDto>>
}
