/*
 * Supplies the spot concept plate list by fetching a MarketService from the repository manager and
 * returning the Observable from getSpotConceptPlates. Its onDestroy clears Gson and Application
 * after the base cleanup.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.PlateEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import contract.IMarketXModel;

public class MarketXModel extends BaseModel implements IMarketXModel {
    private Gson mGson;
    private Application mApplication;

    public MarketXModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public Observable<BaseJson<List<PlateEntity>>> getMarketPlate() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotConceptPlates();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
