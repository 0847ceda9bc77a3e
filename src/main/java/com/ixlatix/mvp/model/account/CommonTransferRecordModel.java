/*
 * Loads paged transfer history. getTransferHistory() sends caller-built query parameters to the
 * user service and returns the Observable of a wrapped paging entity holding a list of transfer
 * details. Gson and Application stay referenced until onDestroy() nulls them after the BaseModel
 * cleanup.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import app.account.contract.TransferHistoryModel;

public class CommonTransferRecordModel extends BaseModel implements TransferHistoryModel {

    private Gson mGson;

    private Application mApplication;

    public CommonTransferRecordModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;

    }

    @Override
    public Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>> getTransferHistory(Map<String,Object> params){
        // Paging keys live in the caller's map, and nothing is added or checked here, so an empty
        // map is sent as is.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getTransferHistory(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;

    }
}
