/*
 * Supports account deletion with three argument-free requests. One checks assets before deletion
 * through the asset service, and the other two read or cancel the deletion record through the user
 * service. Each method returns the service's Observable unchanged, and onDestroy() releases Gson
 * and Application after the base cleanup.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.model.entity.assets.DeleteAccountAssetVerifyEntity;

import io.reactivex.Observable;

import app.cache.result.RepositoryManager;

import app.account.contract.DeleteAccountContractModel;

public class DeleteAccountModel extends BaseModel implements DeleteAccountContractModel {

    private Gson mGson;
    private Application mApplication;

    public DeleteAccountModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<DeleteAccountAssetVerifyEntity>> queryDeleteAccountAssetsData() {
        // Asset verification comes from AssetService, while the two record calls below go to
        // UserService.
        return mRepositoryManager.obtainRetrofitService(AssetService.class).queryDeleteAccountAssetsData();
    }

    @Override
    public Observable<BaseJson<DeleteAccountRecordStatusEntity>> queryDeleteAccountRecord() {
        // This maps to the service's queryDeleteAccountRecordStatus, so the name differs between
        // the two layers.
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryDeleteAccountRecordStatus();
    }

    @Override
    public Observable<BaseJson<Object>> cancelAccountDeletionRecord() {
        // The payload is typed as Object, so callers can rely only on the wrapper and not on a
        // typed result.
        return mRepositoryManager.obtainRetrofitService(UserService.class).cancelAccountDeletionRecord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
