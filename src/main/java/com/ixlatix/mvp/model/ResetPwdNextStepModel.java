/*
 * Network-facing model for the next step of a password reset. authResetPwd() hands a prepared
 * request body to the user service and returns its Observable, while onDestroy() releases the
 * stored Gson and Application after the base cleanup.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import app.contract.ResetPwdModel;

public class ResetPwdNextStepModel extends BaseModel implements ResetPwdModel {

    private Gson mGson;
    private Application mApplication;

    public ResetPwdNextStepModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<String>> authResetPwd(RequestBody requestBody) {
        // The fixed second argument goes with every reset call, so callers supply only the body.
        return mRepositoryManager.obtainRetrofitService(UserService.class).authResetPwd(requestBody, "RemoveTokenTag");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
