package com.ixlatix.mvp.model.api.service;

import com.ixlatix.app.futures.FuturesDemoTradingAssetsData;
import com.ixlatix.mvp.model.api.paths.DemoTradingApiString;
import com.ixlatix.mvvm.net.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PrivateApi;

/**
 * Demo (mock) futures trading, on the "demoTrading" module.
 */
public interface DemoTradingService {

    /**
     * 领取模拟合约资产
     */
    @ApiModule("demoTrading")
    @PrivateApi
    @POST(DemoTradingApiString.MOCK_CONTRACT_ASSET_RECEIVE_ALL)
    Observable<ApiResponse<ApiResponse>> receiveAll();

    /**
     * 查询合约资产总览
     */
    @ApiModule("demoTrading")
    @PrivateApi
    @GET(DemoTradingApiString.API_V1_PRIVATE_ACCOUNT_ASSETS)
    Observable<ApiResponse<List<FuturesDemoTradingAssetsData>>> queryDemoTradingAssets();
}
