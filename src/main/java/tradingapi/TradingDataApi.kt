/*
 * Retrofit suspend endpoints: each call suspends until its GET returns. The symbol and interval
 * arguments fill placeholders in the FuturesApiString path constants. Every method carries the
 * same "api" module tag.
 */
package tradingapi

import com.ixlatix.app.futures.tradingdata.model.HoldingDetailsResponse
import com.ixlatix.app.futures.tradingdata.model.HoldingOverviewResponse
import com.ixlatix.app.futures.tradingdata.model.LiquidationAggregatedMapData
import com.ixlatix.app.futures.tradingdata.model.LiquidationDetailsResponse
import com.ixlatix.app.futures.tradingdata.model.LiquidationOverviewResponse
import com.ixlatix.app.futures.tradingdata.model.LongShortRatioDetailsResponse
import com.ixlatix.app.futures.tradingdata.model.LongShortRatioOverviewResponse
import com.ixlatix.mvp.model.api.paths.FuturesApiString
import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The futures trading-data endpoints (open interest, long/short ratio, liquidations), on the "api"
 * module; paths from FuturesApiString.
 */
interface TradingDataApi {

    /**
     * Unlike the other calls, the result is a bare list, not an ApiResponse, so there is no
     * response code to inspect. A failed request surfaces as an exception thrown from the suspend
     * call.
     */
    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_SYMBOLS)
    suspend fun getSupportedSymbols(): List<String>

    /**
     * The three overview calls and the aggregated map take only the symbol, which fills the
     * {symbol} segment of the path. Retrofit URL-encodes the value.
     */
    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_OVERVIEW_HOLDING)
    suspend fun getHoldingOverview(@Path("symbol") symbol: String): ApiResponse<HoldingOverviewResponse>

    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_OVERVIEW_LONG_SHORT_RATIO)
    suspend fun getLongShortRatioOverview(@Path("symbol") symbol: String): ApiResponse<LongShortRatioOverviewResponse>

    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_OVERVIEW_LIQUIDATION)
    suspend fun getLiquidationOverview(@Path("symbol") symbol: String): ApiResponse<LiquidationOverviewResponse>

    @ApiModule("api")
    @GET(FuturesApiString.LIQUIDATION_AGGREGATED_MAP)
    suspend fun getAggregatedLiquidationMap(@Path("symbol") symbol: String): ApiResponse<LiquidationAggregatedMapData>

    /**
     * Detail calls add an interval as a second path placeholder. Both values must be non-null,
     * because Retrofit rejects a null path value.
     */
    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_DETAILS_HOLDING)
    suspend fun getHoldingDetails(
        @Path("symbol") symbol: String,
        @Path("interval") interval: String
    ): ApiResponse<HoldingDetailsResponse>

    /**
     * scene is the only query parameter in this interface and is sent as ?scene=... after the
     * filled path.
     */
    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_DETAILS_LONG_SHORT_RATIO)
    suspend fun getLongShortRatioDetails(
        @Path("symbol") symbol: String,
        @Path("interval") interval: String,
        @Query("scene") scene: String
    ): ApiResponse<LongShortRatioDetailsResponse>

    @ApiModule("api")
    @GET(FuturesApiString.TRADING_DATA_DETAILS_LIQUIDATION)
    suspend fun getLiquidationDetails(
        @Path("symbol") symbol: String,
        @Path("interval") interval: String
    ): ApiResponse<LiquidationDetailsResponse>
}
