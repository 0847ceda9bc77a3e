/*
 * Sends a create-price-alert request by fetching a FuturesService from the repository manager and
 * forwarding a prepared request body. The returned Observable carries the service's BaseJson
 * String reply. Gson and Application are held only until onDestroy clears them.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import contract.IPriceAlertAddModel;

public class PriceAlertAddModel extends BaseModel implements IPriceAlertAddModel {
    private Gson mGson;
    private Application mApplication;

    public PriceAlertAddModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseJson<String>> createPriceAlert(RequestBody requestBody) {
        // No validation happens here, so an empty or malformed body goes to the service as it is.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).createPriceAlert(requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
