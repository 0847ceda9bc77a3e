/*
 * Declares the spot market calls as a Retrofit interface: each method only describes a request,
 * and the RxJava Observable it returns sends that request when it is subscribed, again for each
 * new subscription. Market data such as symbols, tickers, depth, deals, K-lines and fund flows is
 * read with GET and query values. The K-line indicator config, the average cost, orders and
 * cancellation are sent with POST bodies that the caller builds. Replies come in three shapes,
 * BaseJson, ApiResponse or a raw ResponseBody, and each caller must unwrap the shape its method
 * declares. The calls marked @PrivateApi are the ones that read or change the user's own config,
 * holdings and orders.
 */
package com.ixlatix.mvp.model.api.service;

import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.mvp.model.api.paths.MarketApiString;
import com.ixlatix.mvp.model.api.paths.OrderApiString;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.home.HomeSpotRecommendListDto;
import com.ixlatix.mvp.model.entity.klinechart.FundFlowAnalysis;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflow;
import com.ixlatix.mvp.model.entity.klinechart.NetFundInflow;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvp.model.entity.market.MarketDealEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;
import com.ixlatix.mvp.model.entity.market.SpotHiddenSymbolsEntity;
import com.ixlatix.mvp.model.entity.market.SpotSymbols;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity;
import com.ixlatix.mvvm.net.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Spot market data (symbols, tickers, depth, deals, K-lines, fund flows) and spot orders.
 */
public interface MarketService {

    /**
     * 所有交易对信息
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_SYMBOLS)
    Observable<BaseJson<SpotSymbols>> getSpotMarketsAndSymbols();

    /**
     * 返回交易对的最新成交价，24小时成交量等（默认全部）
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_TICKER)
    Observable<BaseJson<List<SpotTickersEntity>>> getSpotTicker();

    /**
     * 返回隐藏的交易对信息
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_HIDDEN_SYMBOLS)
    Observable<BaseJson<List<SpotHiddenSymbolsEntity>>> getSpotHiddenSymbols();

    /**
     * 板块列表
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_CONCEPT_PLATES)
    Observable<BaseJson<List<PlateEntity>>> getSpotConceptPlates();

    /**
     * 返回交易对信息, for the home page lists ("up", "down", ...).
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_SYMBOLS_TYPE)
    Observable<BaseJson<HomeSpotRecommendListDto>> getHomeRecommendSpotList(@Path("type") String type, @QueryMap Map<String, Object> params);

    /**
     * k线: symbol, interval, start, end and openPriceMode.
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_KLINE)
    Observable<BaseJson<List<KLineEntity>>> getKlineHistoryData(@QueryMap Map<String, Object> params);

    @ApiModule("main")
    @PrivateApi
    @GET(MarketApiString.PLATFORM_KINE_CONFIG_INFO)
    Observable<BaseJson<String>> getKChartIndicatorsConfig();

    /**
     * Posts the indicator config to its own path. The caller builds the RequestBody, including its
     * media type and encoding, so whatever the caller writes here is what
     * getKChartIndicatorsConfig hands back later as its String data. The reply's data is also a
     * String.
     */
    @ApiModule("main")
    @PrivateApi
    @POST(MarketApiString.PLATFORM_KINE_CONFIG_SAVE)
    Observable<BaseJson<String>> saveKChartIndicatorsConfig(@Body RequestBody body);

    /**
     * 获取市场深度
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_DEPTH)
    Observable<BaseJson<MarketDepthEntity>> getMarketDepthX(@Query("symbol") String symbol);

    /**
     * 获取最新成交历史
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_DEALS)
    Observable<BaseJson<MarketDealEntity>> getMarketDeals(@Query("symbol") String symbol);

    /**
     * 返回交易对信息
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_SYMBOL)
    Observable<BaseJson<MarketSymbolEntity>> getMarketSymbol(@Query("symbol") String symbol);

    /**
     * The same endpoint as getMarketSymbol, read into ApiResponse instead of BaseJson.
     */
    @ApiModule(value = "main", keyApiType = "Quote")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_SYMBOL)
    Observable<ApiResponse<MarketSymbolEntity>> getMarketSymbolV2(@Query("symbol") String symbol);

    /**
     * 热搜币种
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_HOT_SEARCH)
    Observable<ApiResponse<List<HotSearchEntity>>> getHotSearch();

    /**
     * Hot events recommended on the search page, a page at a time.
     */
    @ApiModule("main")
    @GET("/platform/spot/market/recommend/events")
    Observable<ApiResponse<List<RecommendEvent>>> getRecommendEvents(@Query("rank") String rank, @Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize);

    /**
     * 币种资金流向
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_ANALYSE_FUND_FLOW)
    Observable<BaseJson<FundFlowAnalysis>> getFundFlowAnalysis(@Query("symbol") String symbol, @Query("range") String range);

    /**
     * 今日大单净流
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_ANALYSE_24H_NET_INFLOW)
    Observable<BaseJson<List<NetFundInflow>>> getNetFundInflow(@Query("symbol") String symbol);

    /**
     * 近5日大单净流
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_ANALYSE_5D_BIG_NET_INFLOW)
    Observable<BaseJson<LargeNetInflow>> getLargeNetInflow(@Query("symbol") String symbol);

    /**
     * 币种风险信息
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_COIN_RISK)
    Observable<BaseJson<MarketRiskWarnEntity>> getCoinRiskWarn(@Query("currency") String currency);

    /**
     * 弹窗触发配置
     */
    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_MARKET_POPUP_TRIGGER_CONFIG)
    Observable<BaseJson<ExchangePopEntity>> queryExchangePopConfig(@QueryMap Map<String, Object> params);

    @ApiModule("main")
    @GET(MarketApiString.PLATFORM_SPOT_OPERATE_UP_DOWN_ALERT_LATEST)
    Observable<BaseJson<SymbolUpDownEntity>> getSymbolUpDownAlert(@Query("symbol") String symbol);

    /**
     * Spot holdings with their average cost.
     */
    @ApiModule("main")
    @PrivateApi
    @GET(MarketApiString.PLATFORM_ASSET_SPOT_STATISTIC)
    Observable<BaseJson<List<SpotPosition>>> getSpotPosition();

    /**
     * Posts a caller-built body to the average-price path and gets a String back. The value it
     * stores is the average cost that getSpotPosition, just above, returns with each holding.
     */
    @ApiModule("main")
    @PrivateApi
    @POST(MarketApiString.PLATFORM_ASSET_SPOT_STATISTIC_AVG_PRICE)
    Observable<BaseJson<String>> saveSpotPositionAvgPrice(@Body RequestBody body);

    /**
     * Market orders; the raw body is parsed by the caller.
     */
    @ApiModule(value = "main", keyApiType = "Spot")
    @PrivateApi
    @POST(MarketApiString.PLATFORM_SPOT_V4_ORDER_PLACE)
    Observable<ResponseBody> submitMarketEntrustRequest(@Body RequestBody body);

    /**
     * Limit orders; the raw body is parsed by the caller.
     */
    @ApiModule(value = "main", keyApiType = "Spot")
    @PrivateApi
    @POST(MarketApiString.PLATFORM_SPOT_ORDER_ENTRUST)
    Observable<ResponseBody> submitTransactRequest(@Body RequestBody body);

    /**
     * Trigger orders; the raw body is parsed by the caller.
     */
    @ApiModule(value = "main", keyApiType = "Spot")
    @PrivateApi
    @POST(MarketApiString.PLATFORM_SPOT_ORDER_TRIGGER_V2)
    Observable<ResponseBody> planSubmitOrder(@Body RequestBody body);

    /**
     * 撤单v2
     */
    @ApiModule(value = "main", keyApiType = "Spot")
    @PrivateApi
    @POST(OrderApiString.PLATFORM_SPOT_ORDER_CANCEL_V2)
    Observable<BaseJson<String>> cancelSpotOrder(@Body Map<String, Object> params);
}
