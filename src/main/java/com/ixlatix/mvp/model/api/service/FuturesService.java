/*
 * Declares the Retrofit interface through which the app talks to its futures backend. Each method
 * binds one HTTP GET or POST to a path and returns an RxJava Observable of the decoded reply.
 * Market data such as contract details, depth, trades, tickers, funding rate and klines lives
 * under /contract paths. Account, position and order actions live under /private paths, and most
 * of those methods carry @PrivateApi. Replies come as a BaseJson or ApiResponse wrapper around a
 * typed payload, or as a raw ResponseBody the caller must parse and close. Writes take a
 * RequestBody the caller has already built; reads take @Path, @Query or @QueryMap values.
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.app.futures.FuturesLiquidityTimeResponse;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.mvp.model.assets.DeductEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderBookEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesPledgeCurrencyConfig;
import com.ixlatix.mvp.model.entity.contract.FuturesPrePayDebtInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTimeZone;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceDetailEntity;
import com.ixlatix.mvp.model.entity.contract.MarketOrderSlippagePrefEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.model.entity.home.HomeHotFutureDto;
import com.ixlatix.mvp.model.entity.market.MarketPriceAlertEntity;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvvm.kline.entity.FuturesKLineDto;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.response.FuturesPositionSaved;
import com.ixlatix.mvvm.net.response.FuturesVoucherDto;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import common.EmptyResult;
import com.ixlatix.mvp.model.api.paths.FuturesApiString;
import com.ixlatix.mvp.model.entity.contract.FuturesLastTradeDateTimeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeDateTimeListEntity;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FuturesService {

    // swap
    // `/contract/detailV2?client=${device}`
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约信息(/contract/detailV2)")
    @GET("/contract/detailV2")
    Observable<BaseJson<List<FuturesMarketSymbolEntity>>> getInstruments(@Query("client") String device);

    // swap
    // `/contract/detailV2?client=${device}&symbol=${symbol}`
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约信息(/contract/detailV2)")
    @GET("/contract/detailV2")
    Observable<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolInfo(@Query("client") String device, @Query("symbol") String symbol);

    // swap
    // `/contract/detailV2?${queryString}`
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约信息(/contract/detailV2)")
    @GET("/contract/detailV2")
    Observable<BaseJson<List<FuturesDetailDto>>> getSymbolInfoV2(@QueryMap Map<String, Object> queryString);

    // swap
    @ApiModule("swap")
    @GET("/contract/systemSetting")
    Observable<BaseJson<SystemSettingEntity>> getSystemSetting();

    // swap
    // `/contract/support_currencies?${queryString}`
    @ApiModule("swap")
    @GET("/contract/support_currencies")
    Observable<BaseJson<List<String>>> getSupportCurrencies(@QueryMap Map<String, Object> queryString);

    // swap
    // `/private/position/open_positions_saved?${queryString}`
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/position/open_positions_saved")
    Observable<BaseJson<List<FuturesPositionSaved>>> getPositionSaved(@QueryMap Map<String, Object> queryString);

    // swap
    // `/private/position/voucher/query?${queryString}`
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/position/voucher/query")
    Observable<BaseJson<FuturesVoucherDto>> getPositionVoucher(@QueryMap Map<String, String> queryString);

    // swap
    // /private/account/assets
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/assets")
    Observable<BaseJson<List<FuturesAssetsEntity>>> getContractAssetsList();

    // swap
    // /private/account/asset/{currency}
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/asset/{currency}")
    Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(@Path("currency") String currency);

    // swap
    // 获取市场深度信息 /contract/depth/{symbol}
    @ApiModule("swap")
    @GET("/contract/depth/{symbol}")
    Observable<BaseJson<FuturesOrderBookEntity>> getDepth(@Path("symbol") String symbol);

    // swap
    // 获取市场深度信息按价格合并 /contract/depth_step/{symbol}
    @ApiModule("swap")
    @GET("/contract/depth_step/{symbol}")
    Observable<BaseJson<FuturesStepDepthEntity>> queryDepthStep(@Path("symbol") String symbol, @QueryMap Map<String, String> queryString, @Header("Activity-Name") String activityName);

    /**
     * Retrofit binds arguments by their annotations, not by their order, so the header coming
     * first is harmless. A null activityName just leaves the Activity-Name header out. A null
     * symbol fails with IllegalArgumentException while the request is being built, so nothing is
     * sent.
     */
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "获取成交数据(/contract/deals/*)")
    @GET("/contract/deals/{symbol}")
    Observable<BaseJson<List<FuturesTradeEntity>>> getTrades(@Header("Activity-Name") String activityName, @Path("symbol") String symbol);

    // swap
    @ApiModule("swap")
    @GET("/contract/ticker/leaderboard")
    Observable<BaseJson<List<FuturesTickerEntity>>> getTickerLeaderBoard(@QueryMap Map<String, Object> queryString);

    // swap
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约行情数据(/contract/ticker)")
    @GET("/contract/ticker")
    Observable<BaseJson<List<FuturesTickerEntity>>> getTicker();

    // swap
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约行情数据(/contract/ticker)")
    @GET("/contract/ticker")
    Observable<ResponseBody> getTickersBody(@Header("Activity-Name") String activityName);

    // swap
    @ApiModule(value = "swap",
            keyApiType = "Quote",
            logKey = "获取合约行情数据(/contract/ticker)")
    @GET("/contract/ticker")
    Observable<BaseJson<FuturesTickerEntity>> getContractTicker(@Query("symbol") String symbol);


    /**
     * symbol replaces {symbol} and Retrofit percent-encodes it; it must not be null. The reply is
     * one FundingRateEntity, not a list.
     */
    @ApiModule("swap")
    @GET("/contract/funding_rate/{symbol}")
    Observable<BaseJson<FundingRateEntity>> getFundingRate(@Path("symbol") String symbol);

    @ApiModule("swap")
    @GET("/private/stoporder/list/orders")
    @PrivateApi
    Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(@QueryMap Map<String, Object> queryString);

    /**
     * Shares the FuturesCurrentEntrustEntity element type with getAllOpenOrders and
     * getCloseOrderList; the three differ only in the path they hit.
     */
    @ApiModule("swap")
    @GET("/private/order/list/history_orders")
    @PrivateApi
    Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getHistoryOrders(@QueryMap Map<String, Object> queryString);

    /**
     * There is no symbol or paging argument, so any narrowing to one contract has to be done on
     * the returned list.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "ContractOthers",
            logKey = "获取用户当前持仓(/private/position/open_positions)")
    @GET("/private/position/open_positions")
    Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "ContractOthers",
            logKey = "获取用户的跟踪委托单(/private/trackorder/list/orders)")
    @GET("/private/trackorder/list/orders")
    Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getUserTrackOrders(@QueryMap Map<String, Object> queryString);

    // 取消普通委托订单
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "取消普通委托订单(/private/order/cancel)")
    @POST("/private/order/cancel")
    Observable<ResponseBody> cancelOrdersBody(@Body RequestBody requestBody);

    // 取消普通委托订单
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "取消普通委托订单(/private/order/cancel)")
    @POST("/private/order/cancel")
    Observable<BaseJson<String>> cancelLimitOrder(@Body RequestBody requestBody);

    /**
     * BaseJson<Object> leaves the payload untyped, so callers can inspect only the wrapper. The
     * ids to cancel travel inside the caller-built RequestBody.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "按id批量取消跟踪委托订单(/private/trackorder/cancel_by_ids)")
    @POST("/private/trackorder/cancel_by_ids")
    Observable<BaseJson<Object>> cancelTrackEntrustByIds(@Body RequestBody requestBody);

    /**
     * Raw reading of one symbol's open orders; here the symbol sits in the path, unlike
     * getAllOpenOrders. The ResponseBody holds the connection until it is fully read or closed, so
     * every subscriber must close it.
     */
    @ApiModule("swap")
    @GET("/private/order/list/open_orders/{symbol}")
    @PrivateApi
    Observable<ResponseBody> getOpenOrdersBody(@Header("Activity-Name") String activityName, @Path("symbol") String symbol);

    /**
     * Same base path as getOpenOrdersBody but without the symbol segment. Any filters travel in
     * the query map, and the reply is decoded into entities.
     */
    @ApiModule("swap")
    @GET("/private/order/list/open_orders")
    @PrivateApi
    Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllOpenOrders(@QueryMap Map<String, Object> queryString);

    /**
     * Raw body again, so the caller decodes the history positions itself and must close the body
     * even on error paths.
     */
    @ApiModule("swap")
    @GET("/private/position/list/history_positions")
    @PrivateApi
    Observable<ResponseBody> getHistoryPositionsBody(@QueryMap Map<String, Object> queryString);

    /**
     * Raw-body twin of getCloseOrderList on the same path. The caller parses the body and must close
     * it.
     */
    @ApiModule("swap")
    @GET("/private/order/list/close_orders")
    @PrivateApi
    Observable<ResponseBody> getCloseOrders(@QueryMap Map<String, Object> queryString);

    /**
     * Typed twin of getCloseOrders: same path, same query map. Switching between the two changes
     * only who decodes the JSON.
     */
    @ApiModule("swap")
    @GET("/private/order/list/close_orders")
    @PrivateApi
    Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getCloseOrderList(@QueryMap Map<String, Object> queryString);

    /**
     * Raw counterpart of getUserPlanOrders on the same path, with an extra Activity-Name header
     * that is dropped when null.
     */
    @ApiModule("swap")
    @GET("/private/planorder/list/orders")
    Observable<ResponseBody> getUserPlanOrdersBody(@Header("Activity-Name") String activityName, @QueryMap Map<String, Object> queryString);

    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "取消止盈止损订单(/private/stoporder/cancel)")
    @POST("/private/stoporder/cancel")
    Observable<BaseJson<Object>> cancelStopOrders(@Body RequestBody requestBody);

    /**
     * One of three cancel_all posts (stop, limit and plan orders) with the same shape: a
     * caller-built body and an untyped BaseJson payload.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "一键撤销止盈止损订单(/private/stoporder/cancel_all)")
    @POST("/private/stoporder/cancel_all")
    Observable<BaseJson<Object>> cancelAllStopLimitEntrust(@Body RequestBody requestBody);

    /**
     * Limit-order variant of the cancel_all trio; it hits /private/order/cancel_all, not the
     * single-order /private/order/cancel.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "一键撤销限价委托订单(/private/order/cancel_all)")
    @POST("/private/order/cancel_all")
    Observable<BaseJson<Object>> cancelAllLimitEntrust(@Body RequestBody requestBody);

    /**
     * Plan-order variant of the cancel_all trio, on /private/planorder/cancel_all.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "一键撤销计划委托订单(/private/planorder/cancel_all)")
    @POST("/private/planorder/cancel_all")
    Observable<BaseJson<Object>> cancelAllPlanEntrust(@Body RequestBody requestBody);

    /**
     * Despite its name, this posts to /private/trackorder/cancel. cancelTrackEntrustByIds posts to
     * cancel_by_ids instead, and both take a caller-built body.
     */
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "取消跟踪委托订单(/private/trackorder/cancel)")
    @POST("/private/trackorder/cancel")
    Observable<BaseJson<Object>> cancelAllTrackEntrust(@Body RequestBody requestBody);

    // 一键平仓
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "一键平仓(/private/position/close_all)")
    @POST("/private/position/close_all")
    Observable<BaseJson<List<String>>> closeAllPosition();

    // 一键平仓按钮查询
    @ApiModule("swap")
    @GET("/private/position/close_all_enable")
    Observable<BaseJson<Boolean>> getCloseAllEnable();

    // 市价委托单最大允许滑点
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/user_pref/market_order_slippage")
    Observable<BaseJson<List<MarketOrderSlippagePrefEntity>>> getMarketOrderSlippagePref(@Query("symbol") String coin);

    // 自动追加保证金设置
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/position/change_auto_add_im")
    Observable<BaseJson<String>> changeAutoAddDeposit(@Body RequestBody requestBody);

    // 止盈止损下单
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "止盈止损下单(/private/stoporder/place)")
    @POST("/private/stoporder/place")
    Observable<BaseJson<String>> submitAddStopLossPrice(@Body RequestBody requestBody);


    // 修改委托价格
    @PrivateApi
    @ApiModule(value = "swap")
    @POST("/private/stoporder/change_plan_price")
    Observable<BaseJson<String>> submitAlterStopLossPrice(@Body RequestBody requestBody);

    // 提交普通委托
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "提交普通委托(/private/order/create)")
    @POST("/private/order/create")
    Observable<BaseJson<FuturesOrderResponseDto>> submitLimitEntrust(@Body RequestBody requestBody);

    // 提交计划委托
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "提交计划委托(/private/planorder/place)")
    @POST("/private/planorder/place")
    Observable<BaseJson<String>> submitPlanEntrust(@Body RequestBody requestBody);

    // 跟踪委托
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "Contract",
            logKey = "提交跟踪委托(/private/trackorder/place)")
    @POST("/private/trackorder/place")
    Observable<BaseJson<String>> submitTrackOrder(@Body RequestBody requestBody);

    // 反手开仓
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "ContractOthers",
            logKey = "反手开仓(/private/position/reverse)")
    @POST("/private/position/reverse")
    Observable<BaseJson<String>> reversePosition(@Body RequestBody requestBody);

    /**
     * Typed reading of the plan-order list that getUserPlanOrdersBody returns raw. It takes no
     * Activity-Name header.
     */
    @ApiModule("swap")
    @GET("/private/planorder/list/orders")
    @PrivateApi
    Observable<BaseJson<List<FuturesUserPlanOrderEntity>>> getUserPlanOrders(@QueryMap Map<String, Object> queryString);

    /**
     * Posts to change_plan_order, a different path from submitAlterStopLossPrice's
     * change_plan_price. Both return a string payload.
     */
    @ApiModule("swap")
    @POST("/private/stoporder/change_plan_order")
    @PrivateApi
    Observable<BaseJson<String>> submitAlterBatchStopLossOrder(@Body RequestBody requestBody);

    // 提交持仓模式
    @ApiModule("swap")
    @POST("/private/position/change_position_mode")
    @PrivateApi
    Observable<BaseJson<String>> changePositionMode(@Body RequestBody requestBody);

    // 账户仓位模式
    @ApiModule("swap")
    @GET("/private/position/position_mode")
    @PrivateApi
    Observable<BaseJson<Integer>> getPositionMode();

    // 提交追加和减少保证金
    @PrivateApi
    @ApiModule(value = "swap",
            keyApiType = "ContractOthers",
            logKey = "调整保证金(/private/position/change_margin)")
    @POST("/private/position/change_margin")
    Observable<BaseJson<String>> submitAdjustDeposit(@Body RequestBody requestBody);

    /**
     * The new leverage and the position it applies to travel in the body; the reply is only a
     * string payload.
     */
    @ApiModule("swap")
    @POST("/private/position/change_leverage")
    @PrivateApi
    Observable<BaseJson<String>> submitAlterLeverage(@Body RequestBody requestBody);

    //  查询用户偏好
    @ApiModule("swap")
    @GET("/private/user_pref/get")
    @PrivateApi
    Observable<BaseJson<UserPrefEntity>> getUserPref();

    /**
     * Mixes a path value with a string query map. A null symbol or a null map entry fails before
     * sending.
     */
    @ApiModule("swap")
    @GET("/private/riskSymbols/tips/{symbol}")
    @PrivateApi
    Observable<BaseJson<SymbolRiskTips>> getRiskSymbolsTips(@Path("symbol") String symbol, @QueryMap Map<String, String> queryString);

    /**
     * Writes the preferences that getUserPref reads. A UserPrefEntity held from an earlier read
     * does not change when this call succeeds.
     */
    @ApiModule("swap")
    @POST("/private/user_pref/save")
    @PrivateApi
    Observable<BaseJson<String>> saveUserPref(@Body RequestBody requestBody);


    /**
     * Public endpoint with no parameters that returns the list of FuturesTimeZone entries.
     */
    @ApiModule("swap")
    @GET("/contract/timezone")
    Observable<BaseJson<List<FuturesTimeZone>>> getContractTimeZone();

    /**
     * The payload is a Map<String, String>, so callers read the estimate by key and parse any
     * numbers from strings themselves.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/position/order/calc_liquidate_price")
    Observable<BaseJson<Map<String, String>>> calcEstLiquidatePrice(@Body RequestBody requestBody);

    @ApiModule("swap")
    @GET("/contract/ping")
    Observable<BaseJson<Long>> getTimestamp();

    /**
     * Public list of concept plates with no parameters.
     */
    @ApiModule("swap")
    @GET("/contract/concept_plates/list")
    Observable<BaseJson<List<PlateEntity>>> getContractConceptPlates();

    /**
     * Returns the same FuturesDetailDto element type as getSymbolInfoV2, so one list adapter can
     * show both results.
     */
    @ApiModule("swap")
    @GET("/contract/tradfi")
    Observable<BaseJson<List<FuturesDetailDto>>> getFutureTradFi(@QueryMap Map<String, Object> queryString);

    /**
     * Plate-filtered contract details, again as FuturesDetailDto; the plate choice travels in the
     * query map.
     */
    @ApiModule("swap")
    @GET("/contract/detailV2/conceptPlate")
    Observable<BaseJson<List<FuturesDetailDto>>> getFutureConceptPlate(@QueryMap Map<String, Object> queryString);

    /**
     * Returns one FuturesLiquidityTimeResponse with no parameters.
     */
    @ApiModule("swap")
    @GET("/contract/liquidity-time")
    Observable<BaseJson<FuturesLiquidityTimeResponse>> getContractLowLiquidity();

    /**
     * Uses the "main" module rather than "swap". CONTRACT and THRESHOLD are fixed literal segments
     * of the path, not parameters.
     */
    @ApiModule("main")
    @GET("/platform/profit_share/CONTRACT/global_config/THRESHOLD")
    Observable<BaseJson<String>> getContractShareThreshold();

    /**
     * One of three liquidation-price reads. Cross positions use this GET with a string map,
     * isolated positions POST a body to calc_isolated_liquidate_price, and single orders put their
     * id in the path.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/position/calc_liquidate_price")
    Observable<BaseJson<String>> getLiquidatePriceWithCrossHoldPos(@QueryMap Map<String, String> queryString);

    /**
     * POST form for isolated positions. Like the cross form, it returns the price as a plain
     * string payload.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/position/order/calc_isolated_liquidate_price")
    Observable<BaseJson<String>> getLiquidatePriceWithIsolatedHoldPos(@Body RequestBody requestBody);

    /**
     * orderId fills {order_id}. The reply is a LiquidatePriceDetailEntity rather than a bare
     * string.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/order/liquidate_price/{order_id}")
    Observable<BaseJson<LiquidatePriceDetailEntity>> getLiquidatePrice(@Path("order_id") String orderId);

    /**
     * Creates a price alert from a caller-built body. getPriceAlertList and removePriceAlert work
     * on the same alerts.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/market_notice/create")
    Observable<BaseJson<String>> createPriceAlert(@Body RequestBody body);

    /**
     * A null symbol is dropped from the URL by Retrofit, so the request then carries no symbol
     * filter at all.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/market_notice/list")
    Observable<BaseJson<List<MarketPriceAlertEntity>>> getPriceAlertList(@Query("symbol") String symbol);

    /**
     * Removal is a GET. The ids argument is sent under the single query key "id", exactly as
     * given.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/market_notice/remove")
    Observable<BaseJson<String>> removePriceAlert(@Query("id") String ids);

    /**
     * Returns ApiResponse instead of BaseJson, so callers of this group unwrap a different wrapper
     * type. EmptyResult marks a reply with no useful payload.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/user_pref/change_leverage_mode")
    Observable<ApiResponse<EmptyResult>> changeLeverageMode(@Body RequestBody body);

    /**
     * Reads the leverage mode as an Integer inside ApiResponse; changeLeverageMode writes it.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/user_pref/leverage_mode")
    Observable<ApiResponse<Integer>> queryLeverageMode();

    /**
     * Hot-contract list, with its filters in the query map.
     */
    @ApiModule("swap")
    @GET("/contract/hotContracts")
    Observable<BaseJson<List<HomeHotFutureDto>>> queryHotFutureList(@QueryMap Map<String, Object> queryString);

    /**
     * Fee rates for the account, with options passed through the query map.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/tiered_fee_rate")
    Observable<BaseJson<FuturesFeeRateEntity>> getUserFeeRate(@QueryMap Map<String, Object> queryString);

    /**
     * The payload maps string keys to lists of RiskLimitEntity, so callers look up the list they
     * need by key.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/risk_limit")
    Observable<BaseJson<Map<String, List<RiskLimitEntity>>>> getRiskLimit();

    /**
     * Leverage-tier reading; its parameters travel in the map named params.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/position/leverage")
    Observable<BaseJson<List<LeverageRiskLimitEntity>>> getRiskLimitLeverage(@QueryMap Map<String, Object> params);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path, not
     * the host root as for the other paths here.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("private/user_pref/modify_market_order_slippage")
    Observable<BaseJson<String>> setMarketOrderMaxSlippage(@Body RequestBody body);

    /**
     * Uses the "api" module and an /api path. Both task-voucher reads take string maps.
     */
    @ApiModule("api")
    @GET("/api/activity/contract/task_voucher/query_cnt")
    Observable<BaseJson<Integer>> getTaskVoucherCount(@QueryMap Map<String, String> queryString);

    /**
     * Same module and map shape as getTaskVoucherCount, but it returns the full
     * TaskCouponDataEntity.
     */
    @ApiModule("api")
    @GET("/api/activity/contract/task_voucher/query")
    Observable<BaseJson<TaskCouponDataEntity>> getTaskCouponList(@QueryMap Map<String, String> queryString);

    @ApiModule("ignore")
    @GET
    Observable<BaseJson<String>> ping(@Header("CONNECT_TIMEOUT") int connectTimeout, @Header("READ_TIMEOUT") int readTimeout, @Header("WRITE_TIMEOUT") int writeTimeout, @Url String url);


    /**
     * language is added alongside the map entries. If the map also holds a "language" key,
     * Retrofit sends both parameters.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/asset_book")
    Observable<BaseJson<FuturesAssetFlowEntity>> getAssetFlow(@Query("language") String language, @QueryMap Map<String, Object> params);

    /**
     * Returns the fee-deduction configurations as a list of DeductEntity, with no parameters.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/account/feeDeductConfigs")
    Observable<BaseJson<List<DeductEntity>>> getFeeDeductConfigs();

    /**
     * Multi-asset calls from here on use the ApiResponse wrapper. This one reads whether the mode
     * is supported.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/user_pref/support_multi_asset_mode")
    Observable<ApiResponse<Boolean>> supportMultiAssetMode();

    /**
     * Separate from supportMultiAssetMode: this reads whether the mode is currently enabled, as
     * its own Boolean.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/multiAssets/isEnableMultiAssetMode")
    Observable<ApiResponse<Boolean>> isEnableMultiAssetMode();

    /**
     * Writes the asset mode. Only an EmptyResult comes back, so callers who need the new state
     * read it again.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/user_pref/change_asset_mode")
    Observable<ApiResponse<EmptyResult>> changeAssetMode(@Body RequestBody body);

    /**
     * prePayDebt and payDebt post to neighbouring paths. This one returns a FuturesPrePayDebtInfo.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/multiAssets/prePayDebt")
    Observable<ApiResponse<FuturesPrePayDebtInfo>> prePayDebt(@Body RequestBody body);

    /**
     * Settles debt from a caller-built body; only an EmptyResult comes back.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/multiAssets/payDebt")
    Observable<ApiResponse<EmptyResult>> payDebt(@Body RequestBody body);

    /**
     * Reads FuturesMultiAssetInfo with no parameters.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/multiAssets/multiAsset")
    Observable<ApiResponse<FuturesMultiAssetInfo>> getMultiAsset();

    /**
     * Changes the account risk level from a caller-built body; returns a string payload in
     * BaseJson.
     */
    @PrivateApi
    @ApiModule("swap")
    @POST("/private/account/change_risk_level")
    Observable<BaseJson<String>> changeRiskLevel(@Body RequestBody body);

    @PrivateApi
    @ApiModule("swap")
    @GET("/contract/multiAssets/pledge-currency-configs")
    Observable<ApiResponse<List<FuturesPledgeCurrencyConfig>>> getPledgeCurrencyConfigs();

    /**
     * Realised PnL detail for a position, filtered by a string map whose values must not be null.
     */
    @PrivateApi
    @ApiModule("swap")
    @GET("/private/position/list/position_fees")
    Observable<BaseJson<FuturesRealisedPnlDetailEntity>> getRealisedPnlDetail(@QueryMap Map<String, String> queryString);


    /**
     * Last-trade klines. The fair-price and index-price variants below share this shape and differ
     * only in the path segment before {symbol}.
     */
    @ApiModule("swap")
    @GET("/contract/kline/{symbol}/recent")
    Observable<BaseJson<FuturesKLineDto>> getKLineData(@Path("symbol") String symbol, @QueryMap Map<String, Object> queryString);

    /**
     * Fair-price variant of getKLineData, returning the same FuturesKLineDto.
     */
    @ApiModule("swap")
    @GET("/contract/kline/fair_price/{symbol}/recent")
    Observable<BaseJson<FuturesKLineDto>> getKLineDataFairPrice(@Path("symbol") String symbol, @QueryMap Map<String, Object> queryString);

    /**
     * Index-price variant of getKLineData, with the same path value and query map.
     */
    @ApiModule("swap")
    @GET("/contract/kline/index_price/{symbol}/recent")
    Observable<BaseJson<FuturesKLineDto>> getKLineDataIndexPrice(@Path("symbol") String symbol, @QueryMap Map<String, Object> queryString);

    /**
     * 获取最近成交时间: whether the market is open, and its last trading time.
     */
    @ApiModule("swap")
    @GET(FuturesApiString.CONTRACT_LAST_TRADE_DATE_TIME)
    Observable<BaseJson<FuturesLastTradeDateTimeEntity>> getLastTradeDateTime(@Query("symbol") String symbol);

    /**
     * 获取最新的成交日期: the trading sessions of the coming days.
     */
    @ApiModule("swap")
    @GET(FuturesApiString.CONTRACT_TRADE_DATE_TIME)
    Observable<BaseJson<List<FuturesTradeDateTimeListEntity>>> getTradeDateTime(@Query("symbol") String symbol);
}
