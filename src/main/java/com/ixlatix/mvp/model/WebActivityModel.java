/*
 * Backs a web page screen with one network query. getProfitMessageMappings() sends a business type
 * to the common service and returns the Observable of a wrapped list of profit message mappings.
 * Gson and Application are held until onDestroy() clears them after the BaseModel cleanup.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.ShareProfitMessageEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import app.contract.StubTradeModel;

public class WebActivityModel extends BaseModel implements StubTradeModel{

    private Gson mGson;
    private Application mApplication;

    public WebActivityModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public Observable<BaseJson<List<ShareProfitMessageEntity>>> getProfitMessageMappings(String businessType){
        // The business type is forwarded unchanged, and no default is applied for null or empty
        // values.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProfitMessageMappings(businessType);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
