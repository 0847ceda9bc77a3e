/*
 * Defines a model with no requests of its own. It keeps the repository manager through BaseModel
 * and holds Gson and the Application only until onDestroy clears them.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import accountcontract.ValuationMethodContract;

import app.cache.result.RepositoryManager;

public class ValuationMethodModel extends BaseModel implements ValuationMethodContract {
  private Gson mGson;
  private Application mApplication;

  public ValuationMethodModel(RepositoryManager repositoryManager, Gson gson, Application application) {
    super(repositoryManager);
    this.mGson = gson;
    this.mApplication = application;
  }


  @Override
  public void onDestroy() {
    // Base cleanup runs before the local references are nulled.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
