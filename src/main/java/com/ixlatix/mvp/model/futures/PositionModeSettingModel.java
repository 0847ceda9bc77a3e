/*
 * Model layer that sends a futures position mode change as a network Observable. On each call it
 * fetches the FuturesService Retrofit interface from the repository manager and passes the request
 * body through unchanged.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import contract.PositionModeApi;

import okhttp3.RequestBody;

public class PositionModeSettingModel extends BaseModel implements PositionModeApi {

    private Application mApplication;
    private Gson mGson;

    public PositionModeSettingModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<String>> changePositionMode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).changePositionMode(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Gson and Application references after the base cleanup, so both read null if
        // the model is used after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
