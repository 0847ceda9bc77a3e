/*
 * Network model that saves an anti-phishing code by handing the caller-built body to the Retrofit
 * UserService obtained from the repository manager.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

/**
 * AntiPhishingCodeContractModel implementation. It forwards the caller-built JSON body to
 * UserService.setAntiPhishingCode.
 */
public class AntiPhishingCodeModel extends BaseModel implements AntiPhishingCodeContractModel {

    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private Gson gson;
    private Application application;

    public AntiPhishingCodeModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base model is torn down first and this model then
        // keeps neither reference.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<String>> setAntiPhishingCode(RequestBody wrapJson) {
        // The service is fetched from the repository manager on every call, not cached in a field.
        return mRepositoryManager.obtainRetrofitService(UserService.class).setAntiPhishingCode(wrapJson);
    }

}
