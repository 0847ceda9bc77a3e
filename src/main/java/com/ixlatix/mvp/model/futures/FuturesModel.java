/*
 * Gives the futures trading code its network calls. Each method asks the repository manager passed
 * to BaseModel for a Retrofit service and returns that service's Observable unchanged, with no
 * threading, caching, retry or error handling added here. The contract-address lookup uses
 * CommonService. Account creation, system balances and order-verification removal use UserService,
 * and transfer scale uses AssetService; every other call goes to FuturesService. Only
 * getSymbolDetailV2 and removeSubmitOrderVerify build their own query maps, and the rest forward
 * caller-built maps and RequestBody payloads as given.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.config.AppConfig.SendVerfType;
import com.ixlatix.app.futures.FuturesLiquidityTimeResponse;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderBookEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.MarketOrderSlippagePrefEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvvm.net.response.FuturesPositionSaved;
import com.ixlatix.mvvm.net.response.FuturesVoucherDto;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import app.futures.mvp.FuturesContractModel;

/**
 * The methods share no state beyond the injected references and look the service up at call time,
 * so they can be called in any order with no setup call first.
 */
public class FuturesModel extends BaseModel implements FuturesContractModel {

    /**
     * Set by the constructor and set to null in onDestroy, so neither reference is available once
     * the model is destroyed.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * FuturesModel_Factory supplies these arguments, one from each of its providers. The
     * repository manager goes to BaseModel's constructor, and the request methods reach it as
     * mRepositoryManager.
     */
    public FuturesModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Takes no parameters, so the whole asset list is requested. Callers must check the BaseJson
     * wrapper themselves because nothing here inspects it.
     */
    @Override
    public Observable<BaseJson<List<FuturesAssetsEntity>>> getAllAssetEntity() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getContractAssetsList();
    }

    @Override
    public Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAssetInfo(currency);
    }

    /**
     * The raw Map is passed straight through with no checking or defaults, so its keys and values
     * are exactly what the caller put in.
     */
    @Override
    public Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAllOpenOrders(map);
    }

    /**
     * Uses the same FuturesService call as FuturesStopLossListAcModel.getStopOrders, so both
     * models get the same stop-order list for the same map.
     */
    @Override
    public Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getStopOrders(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserTrackOrders(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesUserPlanOrderEntity>>> getUserPlanOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserPlanOrders(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getHoldPosition();
    }

    @Override
    public Observable<BaseJson<Integer>> getPositionMode() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getPositionMode();
    }

    /**
     * Unlike most results here, this one and changeLeverageMode's are wrapped in ApiResponse
     * rather than BaseJson, so callers read them through that other type.
     */
    @Override
    public Observable<com.ixlatix.mvvm.net.ApiResponse<Integer>> getLeverageMode() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).queryLeverageMode();
    }

    @Override
    public Observable<BaseJson<UserPrefEntity>> getUserPref() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserPref();
    }

    @Override
    public Observable<com.ixlatix.mvvm.net.ApiResponse<common.EmptyResult>> changeLeverageMode(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).changeLeverageMode(requestBody);
    }

    /**
     * The caller builds the body. A plan order's answer is a bare String, while
     * submitLimitPriceOrder below returns a FuturesOrderResponseDto.
     */
    @Override
    public Observable<BaseJson<String>> submitPlanPriceOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitPlanEntrust(params);
    }

    @Override
    public Observable<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitLimitEntrust(params);
    }

    /**
     * The client value "android" is fixed here, so callers cannot request the instrument list for
     * any other client value.
     */
    public Observable<BaseJson<List<FuturesMarketSymbolEntity>>> getContractSymbolList() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class)
                .getInstruments("android");
    }

    public Observable<BaseJson<FuturesOrderBookEntity>> getDepthInfo(String symbol) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class)
                .getDepth(symbol);
    }

    /**
     * Gives only a String back, so callers learn the outcome from the BaseJson wrapper rather than
     * from a typed order object.
     */
    public Observable<BaseJson<String>> cancelLimitOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelLimitOrder(params);
    }

    @Override
    public Observable<BaseJson<String>> submitTrackOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitTrackOrder(params);
    }

    /**
     * Shares its endpoint with FuturesStopLossListAcModel.submitAlterBatchStopLossOrder; the same
     * holds for submitAlterStopLossPrice below.
     */
    public Observable<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterBatchStopLossOrder(params);
    }

    public Observable<BaseJson<String>> submitAlterStopLossPrice(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterStopLossPrice(params);
    }

    @Override
    public Observable<BaseJson<String>> saveUserPref(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).saveUserPref(params);
    }

    @Override
    public Observable<BaseJson<String>> setMarketOrderMaxSlippage(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).setMarketOrderMaxSlippage(params);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterLeverage(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterLeverage(requestBody);
    }

    /**
     * The raw map is forwarded unchecked. The answer is a list of LeverageRiskLimitEntity, one
     * element for each entry the server returns.
     */
    @Override
    public Observable<BaseJson<List<LeverageRiskLimitEntity>>> getLeverageRiskLimit(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getRiskLimitLeverage(map);
    }

    /**
     * Needs no parameters. The result maps string keys to lists of RiskLimitEntity, so a single
     * call returns the whole keyed set.
     */
    @Override
    public Observable<BaseJson<Map<String, List<RiskLimitEntity>>>> getRiskLimit() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getRiskLimit();
    }

    /**
     * The symbol goes as its own argument and the string map as extra parameters. Neither is
     * checked here.
     */
    @Override
    public Observable<BaseJson<SymbolRiskTips>> getRiskSymbolsTips(String symbol, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getRiskSymbolsTips(symbol, map);
    }

    /**
     * Sends the fixed client "android" and the symbol as two separate arguments, whereas
     * getSymbolDetailV2 puts the same two values into one map.
     */
    @Override
    public Observable<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolDetail(String symbol) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSymbolInfo("android", symbol);
    }

    @Override
    public Observable<BaseJson<String>> getShowContractAddress(String currency) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShowContractAddress(currency);
    }

    @Override
    public Observable<BaseJson<Object>> createContractAccount() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).createContractAccount();
    }

    @Override
    public Observable<BaseJson<List<CTCAssetEntity>>> getSysBalances(String orderParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSysBalances(orderParam);
    }

    /**
     * A new map is built on each call. For symbol "ABC" it holds client=android and symbol=ABC; a
     * null symbol is stored as a null value, which HashMap permits.
     */
    @Override
    public Observable<BaseJson<List<FuturesDetailDto>>> getSymbolDetailV2(String symbol) {
        Map<String, Object> map = new HashMap<>();
        map.put("client", "android");
        map.put("symbol", symbol);
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSymbolInfoV2(map);
    }

    /**
     * The caller builds the request body. The answer comes back as a map of string keys to string
     * values, not as a typed entity.
     */
    @Override
    public Observable<BaseJson<Map<String, String>>> getEstLiqPrice(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).calcEstLiquidatePrice(requestBody);
    }

    @Override
    public Observable<BaseJson<Boolean>> getCloseAllEnable() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getCloseAllEnable();
    }

    /**
     * Takes no parameters and returns a list of strings. Whether closing is allowed can be checked
     * first with getCloseAllEnable.
     */
    @Override
    public Observable<BaseJson<List<String>>> closeAllPosition() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).closeAllPosition();
    }

    /**
     * The cancelAll methods return BaseJson<Object>, so callers get no typed payload and must rely
     * on the wrapper.
     */
    @Override
    public Observable<BaseJson<Object>> cancelAllStopOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllStopLimitEntrust(params);
    }

    @Override
    public Observable<BaseJson<FundingRateEntity>> getFundingRate(String symbol) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getFundingRate(symbol);
    }

    @Override
    public Observable<BaseJson<Object>> cancelAllTrackOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllTrackEntrust(params);
    }

    @Override
    public Observable<BaseJson<Object>> cancelAllPlanOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllPlanEntrust(params);
    }

    @Override
    public Observable<BaseJson<Object>> cancelAllLimitOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllLimitEntrust(params);
    }

    /**
     * Takes a String-to-Object map, unlike the String-to-String maps used by the voucher and
     * coupon queries below.
     */
    @Override
    public Observable<BaseJson<FuturesFeeRateEntity>> getFutureFeeRate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserFeeRate(map);
    }

    /**
     * Uses the same endpoint as FuturesStopLossListAcModel.cancelStopOrders, and it differs from
     * cancelAllStopOrder, which calls cancelAllStopLimitEntrust.
     */
    public Observable<BaseJson<Object>> cancelStopOrders(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelStopOrders(map);
    }

    @Override
    public Observable<BaseJson<FuturesVoucherDto>> getPositionVoucher(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getPositionVoucher(map);
    }

    @Override
    public Observable<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTaskCouponList(map);
    }

    @Override
    public Observable<BaseJson<Integer>> getTaskVoucherCount(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTaskVoucherCount(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesPositionSaved>>> getFuturesPositionSaved(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getPositionSaved(params);
    }

    @Override
    public Observable<BaseJson<String>> getContractShareThreshold() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getContractShareThreshold();
    }

    @Override
    public Observable<BaseJson<List<MarketOrderSlippagePrefEntity>>> getMarketOrderSlippagePref(String platform) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getMarketOrderSlippagePref(platform);
    }

    @Override
    public Observable<BaseJson<List<FuturesTickerEntity>>> getTickerInfo() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTicker();
    }

    @Override
    public Observable<BaseJson<SystemSettingEntity>> getSystemSettings() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSystemSetting();
    }

    /**
     * The authCode is passed as its own argument, while the map carries type and orderSource. The
     * type is always SendVerfType.SPOT_OR_CONTRACT_ORDER's value, so this method cannot send any
     * other verification type.
     */
    @Override
    public Observable<BaseJson<String>> removeSubmitOrderVerify(String authCode, String orderSource) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", SendVerfType.SPOT_OR_CONTRACT_ORDER.getType());
        map.put("orderSource", orderSource);
        return mRepositoryManager.obtainRetrofitService(UserService.class).removeSubmitOrderVerify(authCode, map);
    }

    /**
     * Is one of the calls that goes to AssetService rather than FuturesService. The result maps
     * string keys to Integer values.
     */
    @Override
    public Observable<BaseJson<Map<String, Integer>>> queryTransferScale(String fromCurrency, String toCurrency) {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).queryTransferScale(fromCurrency, toCurrency);
    }

    @Override
    public Observable<BaseJson<FuturesLiquidityTimeResponse>> getContractLowLiquidity() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getContractLowLiquidity();
    }

    /**
     * The step map and the timeout string are both forwarded without parsing, so the timeout's
     * format is whatever the caller supplies.
     */
    @Override
    public Observable<BaseJson<FuturesStepDepthEntity>> queryDepthStep(String symbol, Map<String, String> stepMap, String timeout) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).queryDepthStep(symbol, stepMap, timeout);
    }

    /**
     * BaseModel's teardown runs first; after that the two references held by this class are
     * dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
