/*
 * Model for the gesture guide page. Its BaseModel parent keeps the repository manager, and this
 * class holds Gson and Application references, which onDestroy clears only after the parent's own
 * cleanup has run.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import contract.GestureGuideContractModel;
import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class GestureGuidePageModel extends BaseModel implements GestureGuideContractModel {
    private Gson mGson;
    private Application mApplication;

    public GestureGuidePageModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
