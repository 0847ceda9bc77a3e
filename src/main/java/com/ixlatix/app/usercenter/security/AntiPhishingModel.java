/*
 * Implements SecurityModel by forwarding three reads (the anti-phishing code, the user's bind info
 * and the login records) each straight to the Retrofit UserService from the repository manager.
 * SecurityModule hands it out typed as SecurityModel.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

public class AntiPhishingModel extends BaseModel implements SecurityModel {
    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private Gson gson;
    private Application application;

    public AntiPhishingModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<String>> getAntiPhishingCode() {
        // Takes no parameters and sends no body; each call returns a fresh Observable from the
        // service, with nothing cached in this class.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAntiPhishingCode();
    }

    @Override
    public Observable<BaseJson<UserBindEntity>> getUserBindInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserBindInfo();
    }

    @Override
    public Observable<BaseJson<List<UserLoginRecordEntity>>> getUserLoginRecords() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserLoginRecords();
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
