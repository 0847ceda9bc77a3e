/*
 * Implements FuturesStopOrderModel, mainly for stop and track orders. Each method fetches
 * FuturesService from the repository manager and returns its Observable unchanged. Six methods
 * call the same FuturesService endpoints that FuturesModel uses. Cancelling track orders by id and
 * adding a stop-loss price use endpoints that FuturesModel does not call.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import app.futures.mvp.FuturesStopOrderModel;

public class FuturesStopLossListAcModel extends BaseModel implements FuturesStopOrderModel {

    /**
     * Takes the same three arguments as FuturesModel so that its factory has the same shape. Only
     * repositoryManager is passed on, and nothing is stored from gson or application.
     */
    public FuturesStopLossListAcModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getStopOrders(map);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterBatchStopLossOrder(map);
    }

    @Override
    public Observable<BaseJson<Object>> cancelAllStopOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllStopLimitEntrust(params);
    }

    @Override
    public Observable<BaseJson<Object>> cancelStopOrders(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelStopOrders(map);
    }

    /**
     * The name differs from the endpoint: this method calls cancelAllTrackEntrust, the same call
     * FuturesModel.cancelAllTrackOrder uses. The cancelTrackOrderByIds method below uses a
     * separate endpoint.
     */
    @Override
    public Observable<BaseJson<Object>> cancelTrackOrders(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelAllTrackEntrust(map);
    }

    @Override
    public Observable<BaseJson<Object>> cancelTrackOrderByIds(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).cancelTrackEntrustByIds(map);
    }

    @Override
    public Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserTrackOrders(map);
    }

    @Override
    public Observable<BaseJson<String>> submitAlterStopLossPrice(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAlterStopLossPrice(params);
    }

    /**
     * Sits beside submitAlterStopLossPrice but goes to a different FuturesService call,
     * submitAddStopLossPrice; the caller builds both bodies.
     */
    @Override
    public Observable<BaseJson<String>> submitAddStopLossPrice(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).submitAddStopLossPrice(params);
    }

    /**
     * Only BaseModel's teardown runs here, since this class keeps no fields of its own to clear.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
