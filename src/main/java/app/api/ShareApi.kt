package app.api

import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.api.PositionShareKlineDto
import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.PrivateApi
import retrofit2.http.Query

/**
 * The K-line of a position for its share poster, from the swap module; requires a login.
 */
interface ShareApi {

    @ApiModule("swap")
    @GET("/private/position/share_kline")
    @PrivateApi
    suspend fun fetchPositionShareKline(
        @Query("symbol") symbol: String,
        @Query("positionId") positionId: String
    ): ApiResponse<PositionShareKlineDto>
}
