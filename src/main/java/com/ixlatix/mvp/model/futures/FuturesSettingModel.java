/*
 * Model layer for futures settings that turns reads and saves of user preferences into network
 * Observables. On each call it asks the repository manager for the FuturesService Retrofit
 * interface.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import contract.FuturesSettingApi;

import okhttp3.RequestBody;

public class FuturesSettingModel extends BaseModel implements FuturesSettingApi {

    private Application mApplication;
    private Gson mGson;

    public FuturesSettingModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<UserPrefEntity>> getUserPref() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getUserPref();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both references after the base cleanup, so a destroyed model no longer keeps the
        // Application or Gson reachable; any use after onDestroy sees null for both.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<String>> saveUserPref(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).saveUserPref(requestBody);
    }
}
