/*
 * Fetches the country list for a selection screen. getCountry() passes caller-built query
 * parameters to the common service and returns the Observable of a wrapped list of country
 * entries, and onDestroy() clears the Gson and Application references once the base class has
 * cleaned up.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import app.contract.CountryModel;

public class SelectCountryModel extends BaseModel implements CountryModel {

    private Gson mGson;

    private Application mApplication;

    public SelectCountryModel(RepositoryManager repositoryManager, Gson gson, Application application ){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<List<CountryEntity>>> getCountry(Map<String,Object> params) {
        // The Observable is returned as is, so threading and error handling stay with the
        // subscriber.
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getCountry(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
