/*
 * Model with no network calls of its own: it only hands the repository manager to BaseModel and
 * holds Gson and Application until onDestroy() clears them after the base cleanup.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.cache.result.RepositoryManager;

import app.contract.StubModel;

public class SymbolSwitchModel extends BaseModel implements StubModel {

    private Gson mGson;
    private Application mApplication;

    public SymbolSwitchModel(RepositoryManager repositoryManager, Gson gson, Application application){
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
