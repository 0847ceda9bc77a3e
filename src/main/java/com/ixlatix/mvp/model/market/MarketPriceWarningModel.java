/*
 * Groups the price-notifier requests: list all notifiers, add one from a prepared request body,
 * delete all, and delete one by symbol and unit. Each method fetches a UserService from the
 * repository manager and returns that service's Observable unchanged, leaving subscription to the
 * caller.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import contract.IMarketPriceWarningModel;

public class MarketPriceWarningModel extends BaseModel implements IMarketPriceWarningModel {
    private Gson mGson;
    private Application mApplication;

    public MarketPriceWarningModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<List<MarketPriceNotifyEntity>>> getAllPriceNotifier() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAllPriceNotifier();
    }

    @Override
    public Observable<BaseJson<String>> addPriceNotifier(RequestBody requestBody) {
        // The request body is forwarded as given. Building its contents is up to the caller, and
        // no check is made on it here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).addPriceNotifier(requestBody);
    }

    @Override
    public Observable<BaseJson<String>> deleteAllPriceNotifier() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteAllPriceNotifier();
    }

    @Override
    public Observable<BaseJson<String>> deletePriceNotifier(String symbol, String unit) {
        // symbol and unit are forwarded unchanged, in the same order they arrive.
        return mRepositoryManager.obtainRetrofitService(UserService.class).deletePriceNotifier(symbol, unit);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base onDestroy has run. The request methods
        // never read them and reach the service only through mRepositoryManager.
        this.mGson = null;
        this.mApplication = null;
    }
}
