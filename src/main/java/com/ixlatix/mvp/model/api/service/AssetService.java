/*
 * Declares the asset-area HTTP endpoints as a Retrofit interface, where each method maps to one
 * request and returns an RxJava Observable of the response wrapper. Nothing is sent until that
 * Observable is subscribed. Every method carries @ApiModule("main"), and all but
 * queryTransferScale and getFiatCurrencies also carry @PrivateApi. Most calls are GETs with query
 * parameters. exchangeCurrency posts a map as the body, and the two hold-pool auto-earn toggles
 * post with no body.
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.AssetEarnActivityResponse;
import com.ixlatix.mvp.model.entity.assets.AssetEarnHoldAutoEarnEstimateProfit;
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProcessing;
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit;
import com.ixlatix.mvp.model.entity.assets.AssetProfitSummary;
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.model.entity.assets.DeleteAccountAssetVerifyEntity;
import com.ixlatix.mvp.model.entity.assets.ExchangeBasicConfigEntity;
import com.ixlatix.mvp.model.entity.assets.ExchangeResultEntity;
import com.ixlatix.mvp.model.entity.assets.FiatCurrenciesEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeNumEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordEntity;
import com.ixlatix.mvp.model.entity.assets.MarginAssetEntity;
import com.ixlatix.mvp.model.entity.assets.OtcAssetEntity;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity;
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity;
import com.ixlatix.mvp.model.entity.assets.PersonalProfitCalendar;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisDetailEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisOverviewEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;
import com.ixlatix.mvvm.net.ApiResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;

/**
 * Paths beginning with / resolve from the host root, while the operateactivity paths have no
 * leading slash and so resolve relative to the base URL's path under Retrofit's rules. In
 * getPersonalProfitCalendar the boxed Long and String parameters may be null, and Retrofit leaves
 * null query values out of the URL. The primitive longs in querySpotPnlDetail are always sent, so
 * both bounds are always present.
 */
public interface AssetService {

    /**
     * 资产总览
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/overview/convert/v3")
    Observable<BaseJson<List<OverviewInfoEntity>>> getAssetOverview();

    /**
     * @param type 资产趋势
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/trend")
    Observable<BaseJson<List<OverViewAssetTrendEntity>>> getAssetOverviewTrend(@Query("type") String type);

    /**
     * 现货账户
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/spot/convert/v4")
    Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot();

    /**
     * Calls the same path as getAssetSpot; only the response wrapper differs, ApiResponse instead
     * of BaseJson, so callers choose by which wrapper they handle.
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/spot/convert/v4")
    Observable<ApiResponse<CurrencyAssetEntity>> getAssetSpotNew();

    /**
     * 划转比列
     */
    @ApiModule("main")
    @GET("/platform/asset/transfer/scale")
    Observable<BaseJson<Map<String, Integer>>> queryTransferScale(@Query("from") String from, @Query("to") String to);

    /**
     * 现货单个币种详情
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/spot/currency/v4")
    Observable<BaseJson<CurrencyInfoDetailEntity>> getAssetSpotCurrency(@Query("currency") String currency);


    /**
     * 合约
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/contract/convert/v2")
    Observable<BaseJson<FuturesAssetEntity>> getContractCurrencyList();


    /**
     * Otc
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/otc/convert/v2")
    Observable<BaseJson<OtcAssetEntity>> getOtcCurrencyList();

    /**
     * 杠杆
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/margin/convert")
    Observable<BaseJson<MarginAssetEntity>> getMarginCurrencyList();


    /**
     * 获取最近充值提现记录
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/wallet/recent/deposit/withdraw/v2")
    Observable<BaseJson<List<AssetRecentDepositWithdrawRecord>>> getRecentDepositWithdrawRecord();

    /**
     * 获取用户法币信息
     */

    @ApiModule("main")
    @GET("/platform/asset/api/fiat/currencies")
    Observable<BaseJson<FiatCurrenciesEntity>> getFiatCurrencies();

    /**
     * 判断是否能划转
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/accounts_transfer/enable")
    Observable<BaseJson<Boolean>> queryAccountsTransferEnable();

    /**
     * 已持币获取质押推荐位任务活动
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/staking")
    Observable<BaseJson<List<AssetEarnActivityResponse>>> getEarnRecommendListActivity(@Query("zone") String zone);


    /**
     * 总汇总收益
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/miner_pool/profit_summary")
    Observable<BaseJson<List<AssetProfitSummary>>> getProfitSummary(@Query("zone") String zone);


    /**
     * 挖矿个人汇总数据-产品列表
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/miner_pool/personal_profit_statistics")
    Observable<BaseJson<AssetEarnPersonalProfit>> getPersonalProfitStatistics( );

    /**
     * 挖矿个人汇总数据-加工中挖矿资产
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/miner_pool/personal_processing_assets")
    Observable<BaseJson<AssetEarnPersonalProcessing>> getPersonalProcessingAssets( );

    /**
     * 挖矿个人汇总数据-日历收益
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/miner_pool/personal_profit_calendar")
    Observable<BaseJson<List<PersonalProfitCalendar>>> getPersonalProfitCalendar(@Query("startTime") Long startTime, @Query("endTime") Long endTime,@Query("timeType") String timeType );

    /**
     * 现货盈亏分析-今日
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/today")
    Observable<BaseJson<SpotPnlAnalysisTodayEntity>> spotAnalysisToday();


    /**
     * 现货盈亏分析-总览
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/overview/v2")
    Observable<BaseJson<SpotPnlAnalysisOverviewEntity>> querySpotPnlOverview();

    /**
     * 现货盈亏分析-汇总
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/summary/v2")
    Observable<BaseJson<SpotPnlAnalysisSummaryEntity>> querySpotPnlSummary();

    /**
     * 现货盈亏分析-明细
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/assetbussiness/asset/spot/analysis/detail/v2")
    Observable<BaseJson<List<SpotPnlAnalysisDetailEntity>>> querySpotPnlDetail(@Query("from") long from, @Query("to") long to);

    /**
     * 获取账户删除自动检查的资产和挂单
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/member/deletion/validation")
    Observable<BaseJson<DeleteAccountAssetVerifyEntity>> queryDeleteAccountAssetsData();


    /**
     * 关闭收益池自动赎回
     */
    @ApiModule("main")
    @PrivateApi
    @POST("operateactivity/miner_pool/hold_pool_auto_earn_out")
    Observable<BaseJson<Object>>   disableHoldPoolAutoEarn();

    /**
     * 小额资产兑换配置
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/exchange/basic")
    Observable<BaseJson<ExchangeBasicConfigEntity>> queryExchangeBasic();

    /**
     * 小额资产可兑换币种
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/exchange/currencies")
    Observable<BaseJson<LittleAssetsEntity>> queryUserAvaliableCurrency();

    /**
     * 单个币种可兑换数量
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/exchange/info")
    Observable<BaseJson<LittleAssetsExchangeNumEntity>> queryExchangeInfo(@Query("currencyId") String currencyId);

    /**
     * 小额资产兑换
     */
    @ApiModule("main")
    @PrivateApi
    @POST("/platform/asset/api/asset/exchange")
    Observable<BaseJson<ExchangeResultEntity>> exchangeCurrency(@Body Map<String, Object> params);

    /**
     * 兑换记录
     */
    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/api/asset/exchange/record")
    Observable<BaseJson<List<LittleAssetsExchangeRecordEntity>>> queryExchangeRecord();

    /**
     * 开启收益池自动申购
     */
    @ApiModule("main")
    @PrivateApi
    @POST("operateactivity/miner_pool/hold_pool_auto_earn_in")
    Observable<BaseJson<Object>> enableHoldPoolAutoEarn();

    /**
     * 收益池自动申购的预计收益
     */
    @ApiModule("main")
    @PrivateApi
    @GET("operateactivity/miner_pool/hold_pool_auto_earn_estimate_profit")
    Observable<BaseJson<AssetEarnHoldAutoEarnEstimateProfit>> holdPoolAutoEarnEstimateProfit();
}
