/*
 * Supplies futures asset-flow data by asking the repository manager for the FuturesService
 * Retrofit interface and returning that interface's observables. Nothing here subscribes, so the
 * caller decides when the request runs and on which threads. onDestroy ends the model's life by
 * clearing the Gson and Application it holds.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;

import app.futures.mvp.ContractAssetFlowModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

public class FuturesAssetFlowModel extends BaseModel implements ContractAssetFlowModel {
    private Gson mGson;
    private Application mApplication;

    public FuturesAssetFlowModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseJson<FuturesAssetFlowEntity>> getContractAssetFlow(String currency, Map map) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAssetFlow(currency, map);
    }

    @Override
    public Observable<BaseJson<List<String>>> getSupportCurrencies() {
        // The request always carries includePoint set to true, built in a RequestMap rather than a
        // plain map.
        Map<String, Object> map = new RequestMap();
        map.put("includePoint", true);
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSupportCurrencies(map);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and only then are the two references dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
