/*
 * Serves the asset overview screen through AssetOverviewModel. Each method looks up the
 * AssetService or OTCService proxy from the inherited mRepositoryManager on every call and returns
 * that service's Observable unchanged, with no mapping, threading or error handling added.
 * Failures therefore reach whoever subscribes. The Gson and Application passed in at construction
 * are held until onDestroy clears them.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.OTCService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FiatSwitchEntity;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity;
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity;

import app.mvp.asset.AssetOverviewModel;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

public class AccountOverviewAssetModel extends BaseModel implements AssetOverviewModel {

    /**
     * Set once in the constructor and null after onDestroy, so any later code that reads them must
     * allow for null.
     */
    private Gson mGson;
    private Application mApplication;

    public AccountOverviewAssetModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, and then the held references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<List<OverviewInfoEntity>>> getAssetOverview() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetOverview();
    }

    @Override
    public Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetSpot();
    }

    @Override
    public Observable<BaseJson<List<OverViewAssetTrendEntity>>> getAssetOverviewTrend(String currency) {
        // currency is passed through untouched; no default is supplied for null or an empty value.
        return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetOverviewTrend(currency);
    }

    public Observable<BaseJson<FiatSwitchEntity>> getFiatSwitch(String currency) {
        return mRepositoryManager.obtainRetrofitService(OTCService.class).getFiatSwitch(currency);
    }
}
