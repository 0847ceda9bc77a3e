/*
 * Declares the Retrofit endpoints for futures contracts, split between public market data paths
 * under /contract and account paths under /private. Every method returns an RxJava Observable, so
 * with the RxJava call adapter no request is sent until something subscribes, and each new
 * subscription sends it again. Mini klines and the two trade-date calls come back wrapped in
 * BaseJson and all others in ApiResponse, so callers must unwrap each with the matching type.
 * Every endpoint carries the "swap" module tag, and most /private ones also carry @PrivateApi.
 */
package app.api;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLastTradeDateTimeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeDateTimeListEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceDetailEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.home.MarketTrendsBelbeNex;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.response.FuturesOrderDto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FuturesApi {

    /**
     * 获取迷你K线(/contract/miniKlines)
     */
    @ApiModule("swap")
    @GET("/contract/miniKlines")
    Observable<BaseJson<Map<String, MarketTrendsBelbeNex>>> getMiniKlines(@Query("symbols") String symbols);

    /**
     * 获取合约行情数据(/contract/ticker)
     */
    @ApiModule(value = "swap", keyApiType = "Quote", logKey = "获取合约行情数据(/contract/ticker)")
    @GET("/contract/ticker")
    Observable<ApiResponse<FuturesTickerEntity>> getTicker(@Query("symbol") String symbol);

    /**
     * 获得合约最晚交易日期(/contract/last_trade_date_time)
     */
    @ApiModule("swap")
    @GET("/contract/last_trade_date_time")
    Observable<BaseJson<FuturesLastTradeDateTimeEntity>> getLastTradeDateTime(@Query("symbol") String symbol);

    /**
     * 获得合约交易日期(/contract/trade_date_time)
     */
    @ApiModule("swap")
    @GET("/contract/trade_date_time")
    Observable<BaseJson<ArrayList<FuturesTradeDateTimeListEntity>>> getTradeDateTimeList(@Query("symbol") String symbol);

    /**
     * 获取合约信息(/contract/detailV2)
     */
    @ApiModule(value = "swap", keyApiType = "Quote", logKey = "获取合约信息(/contract/detailV2)")
    @GET("/contract/detailV2")
    Observable<ApiResponse<List<FuturesMarketSymbolDetailEntity>>> getSymbolInfo(@Query("client") String client, @Query("symbol") String symbol);

    /**
     * 获取用户当前委托(/private/order/list/open_orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/order/list/open_orders")
    Observable<ApiResponse<List<FuturesCurrentEntrustEntity>>> getAllOpenOrders(@QueryMap Map<String, Object> params);

    /**
     * 获取用户历史委托(/private/order/list/close_orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/order/list/close_orders")
    Observable<ApiResponse<List<FuturesCurrentEntrustEntity>>> getCloseOrders(@QueryMap Map<String, Object> params);

    /**
     * 获取用户当前持仓(/private/position/open_positions)
     */
    @ApiModule(value = "swap", keyApiType = "ContractOthers", logKey = "获取用户当前持仓(/private/position/open_positions)")
    @PrivateApi
    @GET("/private/position/open_positions")
    Observable<ApiResponse<List<FuturesHoldPositionEntity>>> getHoldPosition();

    /**
     * 获取已实现盈亏明细(/private/position/list/position_fees)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/position/list/position_fees")
    Observable<ApiResponse<FuturesRealisedPnlDetailEntity>> getRealisedPnlDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取订单强平价格详情(/private/order/liquidate_price/:order_id)
     */
    @ApiModule("swap")
    @GET("/private/order/liquidate_price/{order_id}")
    Observable<ApiResponse<LiquidatePriceDetailEntity>> getLiquidatePrice(@Path("order_id") String order_id);

    /**
     * 获取用户计划委托(/private/planorder/list/orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/planorder/list/orders")
    Observable<ApiResponse<List<FuturesUserPlanOrderEntity>>> getUserPlanOrders(@QueryMap Map<String, Object> params);

    /**
     * 获取用户跟踪委托(/private/trackorder/list/orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/trackorder/list/orders")
    Observable<ApiResponse<List<FuturesUserTrackOrderEntity>>> getUserTrackOrders(@QueryMap Map<String, Object> params);

    /**
     * 获取用户止盈止损订单(/private/stoporder/list/orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/stoporder/list/orders")
    Observable<ApiResponse<List<FuturesStopOrderEntity>>> getStopOrders(@QueryMap Map<String, Object> params);

    /**
     * 交易合约风险提示(/private/riskSymbols/tips/:symbol)
     */
    @ApiModule("swap")
    @GET("/private/riskSymbols/tips/{symbol}")
    @PrivateApi()
    Observable<ApiResponse<SymbolRiskTips>> getRiskSymbolsTips(@Path("symbol") String symbol, @QueryMap Map<String, String> params);

    /**
     * 获取用户历史订单(/private/order/list/history_orders)
     */
    @ApiModule("swap")
    @PrivateApi
    @GET("/private/order/list/history_orders")
    Observable<ApiResponse<List<FuturesOrderDto>>> getOrderHistory(@QueryMap Map<String, Object> params);

    /**
     * 获取合约深度步长(/contract/depth_step/:symbol)
     */
    @ApiModule("swap")
    @GET("/contract/depth_step/{symbol}")
    Observable<ApiResponse<FuturesStepDepthEntity>> getDepthStep(@Path("symbol") String symbol, @QueryMap Map<String, Object> params);
}
