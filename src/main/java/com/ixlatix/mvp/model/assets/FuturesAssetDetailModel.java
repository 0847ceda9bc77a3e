/*
 * Feeds the futures asset detail screen through FuturesPositionModel. Both methods fetch
 * FuturesService from mRepositoryManager at call time and return its Observable as it is:
 * getAssetInfo for one currency, and getHoldPosition for all held positions. Gson and Application
 * are dropped in onDestroy.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import app.mvp.asset.FuturesPositionModel;

public class FuturesAssetDetailModel extends BaseModel implements FuturesPositionModel {

    private Gson mGson;
    private Application mApplication;

    public FuturesAssetDetailModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取合约资产信息
     *
     * @return FuturesAssetsEntity
     */
    @Override
    public Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency) {
        // currency is sent as given; null or empty values are not checked here.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getAssetInfo(currency);
    }

    @Override
    public Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getHoldPosition();
    }
}
