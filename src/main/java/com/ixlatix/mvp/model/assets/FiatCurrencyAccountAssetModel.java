/*
 * Supplies the OTC (fiat) account asset list through OtcAssetModel by fetching AssetService from
 * mRepositoryManager and returning its Observable as it is. The Gson and Application received at
 * construction are released in onDestroy.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.OtcAssetEntity;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import app.mvp.asset.OtcAssetModel;

public class FiatCurrencyAccountAssetModel extends BaseModel implements OtcAssetModel {

    private Gson mGson;
    private Application mApplication;

    /**
     * Same three dependencies, in the same order, that the factory passes in.
     */
    public FiatCurrencyAccountAssetModel(RepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<OtcAssetEntity>> getOtcItemList() {
        // Delegates to getOtcCurrencyList; the result is one OtcAssetEntity.
        return mRepositoryManager.obtainRetrofitService(AssetService.class)
                .getOtcCurrencyList();
    }
}
