/*
 * Model with no request methods of its own: it passes the repository manager to BaseModel, keeps
 * the Gson and Application, and onDestroy clears both after the base teardown.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.cache.result.RepositoryManager;

import app.mvp.contract.MarketView;

public class SimpleListModel extends BaseModel implements MarketView {
    private Gson mGson;
    private Application mApplication;

    public SimpleListModel(RepositoryManager repositoryManager, Gson gson, Application application) {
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
