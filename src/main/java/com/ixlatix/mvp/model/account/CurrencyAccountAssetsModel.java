/*
 * Reads spot account assets and the trade fee switch through two services. getAssetSpot() calls
 * the asset service and getTradeFeeSwitch() calls the user service, each returning that service's
 * Observable of a wrapped entity untouched. onDestroy() clears Gson and Application once the
 * BaseModel cleanup is done.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.TradeFeeEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import app.mvp.asset.CurrencyAssetModel;

public class CurrencyAccountAssetsModel extends BaseModel implements CurrencyAssetModel {

    private Gson mGson;
    private Application mApplication;

    public CurrencyAccountAssetsModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetSpot();
    }

    /**
     * This call uses UserService rather than AssetService, so the two requests on this model go to
     * separate service interfaces.
     */
    public Observable<BaseJson<TradeFeeEntity>> getTradeFeeSwitch() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getTradeFeeSwitch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
