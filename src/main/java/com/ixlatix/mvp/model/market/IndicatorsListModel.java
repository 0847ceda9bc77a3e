/*
 * A model for the indicators list that stores its constructor arguments and adds no request
 * methods. Its onDestroy runs the base class cleanup first and then clears the Gson and
 * Application references.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.cache.result.RepositoryManager;

import contract.IIndicatorsListModel;

public class IndicatorsListModel extends BaseModel implements IIndicatorsListModel {
    private Gson mGson;
    private Application mApplication;

    public IndicatorsListModel(RepositoryManager repositoryManager, Gson gson, Application application) {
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
