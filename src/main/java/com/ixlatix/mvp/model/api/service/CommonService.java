/*
 * Declares the Retrofit requests behind shared screens, each returning an RxJava Observable that
 * makes the call when subscribed. Fixed paths come from CommonApiString or ApiString constants,
 * with @Path filling the code and currency placeholders, while the three methods marked
 * @ApiModule("ignore") take a full url through @Url instead. Responses come either wrapped in
 * BaseJson or ApiResponse or unwrapped: as a NoticeEntity, as a HashMap for map downloads, or as a
 * ResponseBody that the caller parses itself. getHomeFeaturesEntrance and getHomeFeatureEntrance
 * post to the same path and differ only in taking a Map or a JsonObject as the body.
 */
package com.ixlatix.mvp.model.api.service;

import com.google.gson.JsonObject;
import com.ixlatix.app.community.CommunityPlacement;
import com.ixlatix.app.contract.address.ContractAddressDto;
import com.ixlatix.app.kline.entity.CurrencyMatchFuturesDto;
import com.ixlatix.app.kline.news.KLineNewsPageDto;
import com.ixlatix.mvp.model.api.ApiString;
import com.ixlatix.mvp.model.api.paths.CommonApiString;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo;
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean;
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;
import com.ixlatix.mvp.model.entity.ShareProfitMessageEntity;
import com.ixlatix.mvp.model.entity.account.KYCVerifyEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyDepositWithdrawState;
import com.ixlatix.mvp.model.entity.home.FearGreedIndexItemDto;
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse;
import com.ixlatix.mvp.model.entity.home.PopGlobalConfig;
import com.ixlatix.mvp.model.entity.market.BstockCompanyActionItem;
import com.ixlatix.mvp.model.entity.market.NoticeEntity;
import com.ixlatix.mvp.model.entity.share.SharePosterDefaultSync;
import com.ixlatix.mvp.model.entity.trademarquee.StimulateEntity;
import com.ixlatix.mvp.model.entity.trademarquee.StimulateProfitEntity;
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.response.QuotesSlotDto;
import com.ixlatix.mvvm.net.response.TradingSlotDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calls shared by all pages: site configuration, placements, language packs, exchange rates,
 * sharing and connectivity checks.
 */
public interface CommonService {

    /**
     * 平台支持国家列表
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_COUNTRY)
    Observable<BaseJson<List<CountryEntity>>> getCountry(@QueryMap Map<String, Object> params);

    /**
     * 查询系统单子币种转人民币汇率; the raw body is parsed by the caller.
     */
    @ApiModule("main")
    @GET(CommonApiString.COMMON_CNY)
    Observable<ResponseBody> getCommonCnyExchangeRate();

    /**
     * 查询系统支持的所有币种转人民币汇率
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SPOT_MARKET_CURRENCY_RATE)
    Observable<BaseJson<Map<String, String>>> getUsdtToCurrencyRate();

    /**
     * A language pack or code table, downloaded from a full url.
     */
    @ApiModule("ignore")
    @GET
    Observable<HashMap<String, String>> getMapConfig(@Url String url);

    /**
     * getMapConfig with short timeouts, for a download the user is waiting on.
     */
    @ApiModule("ignore")
    @GET
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000"
    })
    Observable<HashMap<String, String>> getMapConfigShortTime(@Url String url);

    /**
     * getMapConfigShortTime fixes these three header names at 5000, but ping takes their values on
     * each call: ping(3000, 3000, 3000, url) sends CONNECT_TIMEOUT: 3000, and the same value for
     * the other two. The url is requested as given, and its data string comes back in BaseJson.
     */
    @ApiModule("ignore")
    @GET
    Observable<BaseJson<String>> ping(@Header("CONNECT_TIMEOUT") int connectTimeout, @Header("READ_TIMEOUT") int readTimeout, @Header("WRITE_TIMEOUT") int writeTimeout, @Url String url);

    /**
     * The data is the server time in milliseconds.
     */
    @ApiModule("main")
    @GET(ApiString.PATH_COMMON_PING)
    Observable<BaseJson<String>> pingServer();

    /**
     * 站点公告
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_NOTICE)
    Observable<NoticeEntity> getNotices(@QueryMap Map<String, Object> params);

    /**
     * 自选banner轮播图
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_BANNER)
    Observable<BaseJson<List<CustomAdViewsInfo>>> getAdvertisements(@QueryMap Map<String, Object> params);

    /**
     * 查询呈现位配置; the raw body is parsed by the caller.
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_PLACEMENTS_CODE)
    Observable<ResponseBody> getCommonTemplate(@Path("code") String code, @Query("platform") String platform, @Query("category") String category);

    /**
     * Takes category before platform, the reverse of getCommonTemplate; both are Strings, so
     * swapped arguments still compile and send the wrong values.
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_PLACEMENTS_MAIN_COMMUNITY_BANNER)
    Observable<BaseJson<List<CommunityPlacement>>> getCommunityBanner(@Query("category") String category, @Query("platform") String platform);

    /**
     * Takes the same query pair in the same order as getCommunityBanner; only the path constant
     * differs, and both return a list of CommunityPlacement.
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_PLACEMENTS_MAIN_COMMUNITY_CHANNEL)
    Observable<BaseJson<List<CommunityPlacement>>> getCommunityChannel(@Query("category") String category, @Query("platform") String platform);

    /**
     * 外部和内部链接等配置: the customer service phone link is the "data" string.
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_APP_CONFIG_ENTRANCE)
    Observable<ResponseBody> getPhoneCustomerLinkUrl();

    /**
     * 平台配置: popup settings shared by all pages.
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_CONFIG)
    Observable<BaseJson<List<PopGlobalConfig>>> getPopWindowGlobalConfig();

    /**
     * 分享海报配置及推广链接
     */
    @ApiModule("main")
    @PrivateApi
    @GET(CommonApiString.PLATFORM_PROFIT_SHARE)
    Observable<BaseJson<ShareProfitInfoEntity>> getShareProfitInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取分享默认配图和文案
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_PROFIT_SHARE_POSTER_DEFAULT)
    Observable<BaseJson<SharePosterDefaultSync>> getShareDefault(@QueryMap Map<String, Object> params);

    /**
     * 获取公共盈利消息
     */
    @ApiModule("main")
    @GET(CommonApiString.COMMON_PROFIT_MESSAGE)
    Observable<BaseJson<List<ShareProfitMessageEntity>>> getProfitMessageMappings(@Query("businessType") String businessType);

    /**
     * 新闻
     */
    @ApiModule("main")
    @GET(CommonApiString.APP_PLATFORM_NEWS_LIST)
    Observable<BaseJson<KLineNewsPageDto>> getKLineNewsList(@QueryMap Map<String, Object> params);

    /**
     * 查询币种相关信息
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_MARKET_INTRODUCE_CURRENCY)
    Observable<BaseJson<CurrencyDetailEntity>> getCurrencyDetail(@Path("currency") String currency);

    /**
     * 获取跳转合约
     */
    @ApiModule("api")
    @GET(CommonApiString.API_ACTIVITY_CONTRACT_GET_JUMP_SYMBOL)
    Observable<BaseJson<CurrencyMatchFuturesDto>> getJumpSymbol(@Query("baseCoin") String baseCoin);

    /**
     * 查询ABO大图活动相关数据: whether the contract address is shown.
     */
    @ApiModule("api")
    @GET(CommonApiString.API_ACTIVITY_CONTRACT_COIN_CA)
    Observable<BaseJson<String>> getShowContractAddress(@Query("currency") String currency);

    /**
     * 查询CA社区行情大图活动具体信息
     */
    @ApiModule("api")
    @GET(CommonApiString.API_ACTIVITY_CONTRACT_COIN_CA_DERAIL)
    Observable<ApiResponse<ContractAddressDto>> getContractAddressDetailOfFuture(@Query("symbol") String symbol);

    /**
     * 查询币的合约地址相关信息
     */
    @ApiModule("main")
    @GET(CommonApiString.API_SPOT_CONTRACT_COIN_CA)
    Observable<ApiResponse<ContractAddressDto>> getContractAddressDetailOfSpot(@Query("symbol") String symbol);

    /**
     * 弹窗功能接口
     */
    @ApiModule("main")
    @GET(CommonApiString.API_FEATURES_INFO)
    Observable<ApiResponse<FeaturesInfoResponse>> getFeaturesInfo();

    /**
     * abo-首页模块数据, for the groups named in the body.
     */
    @ApiModule("main")
    @POST(CommonApiString.INDEX_HOST_CATEGORIES)
    Observable<BaseJson<HomePageFunctionWithGroupBean>> getHomeFeaturesEntrance(@Body Map<String, Object> params);

    /**
     * abo-首页模块数据
     */
    @ApiModule("main")
    @POST(CommonApiString.INDEX_HOST_CATEGORIES)
    Observable<BaseJson<HomePageFunctionWithGroupBean>> getHomeFeatureEntrance(@Body JsonObject params);

    /**
     * 查询恐贪指数
     */
    @ApiModule("main")
    @GET(CommonApiString.APP_PLATFORM_FEAR_GREED_LATEST)
    Observable<BaseJson<List<FearGreedIndexItemDto>>> getFearGreedLatest();

    /**
     * abo-Trading-banner
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_SLOT_FRONT_QUERY)
    Observable<BaseJson<TradingSlotDto>> getTradingSlot(@Query("platform") int platform, @Query("placementPage") String placementPage);

    /**
     * abo-Top-banner
     */
    @ApiModule("main")
    @GET(CommonApiString.PLATFORM_SITE_INFO_SLOT_FRONT_QUERY_BY_CODE)
    Observable<BaseJson<TradingSlotDto>> getSlotFrontQuery(@Query("platform") int platform, @Query("placementPage") String placementPage);

    /**
     * KYC验证初始化: the token of the identity check SDK.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST(CommonApiString.UCENTER_API_KYC_SENIOR_COMMON_INITIALIZE)
    Observable<ApiResponse<KYCVerifyEntity>> getKycSdkTokenV2(@Body Map<String, String> params);

    /**
     * Reports the identity check record that the SDK left pending.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST(CommonApiString.UCENTER_API_KYC_SENIOR_SUMSUB_COMMIT)
    Observable<BaseJson<String>> commitSumsub(@Body Map<String, String> params);

    /**
     * [Coincarnival]查询会活动配置
     */
    @ApiModule("api")
    @GET(CommonApiString.API_ACTIVITY_CONTRACT_STIMULATE_CONFIG_LIST)
    Observable<BaseJson<StimulateEntity>> getStimulateConfigList(@QueryMap Map<String, String> params);

    /**
     * [Coincarnival]查询排行榜参与活动
     */
    @ApiModule("api")
    @GET(CommonApiString.API_ACTIVITY_CONTRACT_STIMULATE_CONFIG_PROFITS)
    Observable<BaseJson<StimulateProfitEntity>> getStimulateConfigProfits(@QueryMap Map<String, String> params);

    /**
     * 查询股票代币公司行动
     */
    @ApiModule("api")
    @GET(CommonApiString.BSTOCK_COMPANY_ACTIONS)
    Observable<BaseJson<List<BstockCompanyActionItem>>> getBstockCompanyActions();

    /**
     * 查询币种充提状态
     */
    @ApiModule("main")
    @GET(CommonApiString.API_CURRENCY_DEPOSIT_WITHDRAW_STATUS)
    Observable<BaseJson<List<CurrencyDepositWithdrawState>>> getCurrencyDepositWithdrawStatus();

    /**
     * abo-首页热门币种（silder模式）: the quotes page slots of one type.
     */
    @ApiModule("main")
    @GET(CommonApiString.QUOTES_SLOT_FRONT)
    Observable<BaseJson<List<QuotesSlotDto>>> getQuotesSlots(@Query("slotType") int slotType);
}
