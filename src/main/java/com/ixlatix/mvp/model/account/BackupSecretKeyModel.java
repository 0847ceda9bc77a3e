/*
 * Loads the authenticator setup data for the secret key backup step. getGoogleAuthInfo() takes no
 * arguments, asks the user service for the info, and returns the Observable of the wrapped entity.
 * onDestroy() clears Gson and Application after the base class runs.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GoogleAuthInfoEntity;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import app.account.contract.GoogleAuthInfoModel;

public class BackupSecretKeyModel extends BaseModel implements GoogleAuthInfoModel {

    private Gson mGson;
    private Application mApplication;

    public BackupSecretKeyModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<GoogleAuthInfoEntity>> getGoogleAuthInfo() {
        // The service Observable is returned untouched, so subscribers see its errors directly.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGoogleAuthInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
