/*
 * Acts as the futures order data layer behind FuturesOrderModel. Each method takes a Retrofit
 * interface from the repository manager (mostly FuturesService, but also CommonService,
 * UserService and AssetService) and returns that interface's observable as is. Several methods
 * call a service method under a different name, so this class's method name is not always the
 * service's. Only getSymbolInfo and removeSubmitOrderVerify add values of their own; the rest pass
 * bodies and maps straight through. Nothing here subscribes, so the caller decides when and on
 * which thread each request runs.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;

import app.futures.mvp.FuturesOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import app.cache.result.RepositoryManager;

import retrofit2.http.Body;

public class FuturesKLineModel extends BaseModel implements FuturesOrderModel {
    private Gson mGson;
    private Application mApplication;

    public FuturesKLineModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseJson<String>> cancelLimitOrder(RequestBody body) {
        // The RequestBody is forwarded untouched, so building its content is up to the caller.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelLimitOrder(body);
    }

    @Override
    public Observable<BaseJson<List<FuturesAssetsEntity>>> getAllAssetEntity() {
        // This is routed to getContractAssetsList and takes no arguments.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getContractAssetsList();
    }

    @Override
    public Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map map) {
        // This maps to the service's getAllOpenOrders, with the map passed as given.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAllOpenOrders(map);
    }

    @Override
    public Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currencyType) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAssetInfo(currencyType);
    }

    @Override
    public Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getCloseOrders(Map map) {
        // Routed to the service's getCloseOrderList, not to a method of the same name.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getCloseOrderList(map);
    }


    @Override
    public Observable<BaseJson<Map<String, String>>> getEstLiqPrice(@Body RequestBody map) {
        // This goes to calcEstLiquidatePrice. The reply is a string-to-string map, so any numbers
        // in it arrive as text.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).calcEstLiquidatePrice(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getHistoryOrders(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getHistoryOrders(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getHoldPosition();
    }

    @Override
    public Observable<BaseJson<List<LeverageRiskLimitEntity>>> getLeverageRiskLimit(Map<String, Object> map) {
        // The service method name puts the words the other way round: getRiskLimitLeverage.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getRiskLimitLeverage(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesUserPlanOrderEntity>>> getPlanOrders(Map map) {
        // This maps to the service's getUserPlanOrders.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserPlanOrders(map);
    }

    @Override
    public Observable<BaseJson<Map<String, List<RiskLimitEntity>>>> getRiskLimit() {
        // The reply groups RiskLimitEntity lists under string keys.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getRiskLimit();
    }

    @Override
    public Observable<BaseJson<String>> getShowContractAddress(String type) {
        // This call uses CommonService rather than FuturesService and passes the type string
        // straight through.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShowContractAddress(type);
    }

    @Override
    public Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getStopOrders(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolInfo(String type) {
        // The service receives a fixed "android" as its first argument, ahead of the caller's
        // type, so callers supply only the type.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSymbolInfo("android", type);
    }

    @Override
    public Observable<BaseJson<List<FuturesDetailDto>>> getSymbolInfoV2(Map<String, Object> map) {
        // Unlike getSymbolInfo, this adds no "android" value; the map goes through as given.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSymbolInfoV2(map);
    }

    @Override
    public Observable<BaseJson<List<CTCAssetEntity>>> getSysBalances(String type) {
        // Balances come from UserService, not FuturesService.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSysBalances(type);
    }

    @Override
    public Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map map) {
        // This maps to the service's getUserTrackOrders.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserTrackOrders(map);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then Gson and Application are dropped. The request methods
        // here read only mRepositoryManager.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    public Observable<BaseJson<String>> pingServer() {
        // This sends a call through CommonService with no request data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pingServer();
    }

    @Override
    public Observable<BaseJson<Map<String, Integer>>> queryTransferScale(String currency, String fromCurrency) {
        // AssetService answers this call, and the reply is a map of integers keyed by string.
        return mRepositoryManager.obtainRetrofitService(AssetService.class).queryTransferScale(currency, fromCurrency);
    }

    @Override
    public Observable<BaseJson<String>> removeSubmitOrderVerify(String code, String orderSource) {
        // The verification type is always SPOT_OR_CONTRACT_ORDER from AppConfig, whatever the
        // caller. Only orderSource varies, and the code travels as a separate argument beside the
        // map.
        Map<String, Object> map = new HashMap<>();
        map.put("type", AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER.getType());
        map.put("orderSource", orderSource);
        return mRepositoryManager.obtainRetrofitService(UserService.class).removeSubmitOrderVerify(code, map);
    }

    @Override
    public Observable<BaseJson<String>> saveUserPref(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).saveUserPref(body);
    }

    @Override
    public Observable<BaseJson<String>> submitAddStopLossPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAddStopLossPrice(body);
    }


    /**
     * This returns BaseJson<Object> rather than BaseJson<String>, so callers should not assume a
     * text payload.
     */
    public Observable<BaseJson<Object>> cancelStopOrders(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelStopOrders(body);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterBatchStopLossOrder(body);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterLeverage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterLeverage(body);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterStopLossPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterStopLossPrice(body);
    }

    @Override
    public Observable<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody body) {
        // Limit orders go to submitLimitEntrust. Unlike the other submit methods here, which
        // return a String, the reply is a FuturesOrderResponseDto.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitLimitEntrust(body);
    }
}
