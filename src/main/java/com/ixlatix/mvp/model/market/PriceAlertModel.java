/*
 * Lists price alerts for a given uid and removes one alert by id. Both requests go through a
 * FuturesService obtained from the repository manager on each call, and both return the service's
 * Observable unchanged. onDestroy clears only the Gson and Application fields, so the request
 * methods do not depend on them.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.MarketPriceAlertEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import contract.IPriceAlertModel;

public class PriceAlertModel extends BaseModel implements IPriceAlertModel {
    private Gson mGson;
    private Application mApplication;

    public PriceAlertModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseJson<List<MarketPriceAlertEntity>>> getPriceAlertList(String uid) {
        // The uid string is forwarded with no null or empty check, so any such value reaches the
        // service as it is.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getPriceAlertList(uid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<String>> removePriceAlert(String normalAlertId) {
        // normalAlertId is passed straight through. The reply is a BaseJson String.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).removePriceAlert(normalAlertId);
    }
}
