/*
 * Forwards currency exchange requests and exchange info queries to AssetService, obtained from the
 * repository manager on each call. Every method returns the service's Observable unchanged and
 * unsubscribed. onDestroy drops the Gson and Application references after the base cleanup.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.ExchangeResultEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeNumEntity;

import io.reactivex.Observable;

import java.util.Map;

import assetscontract.ExchangeTabContract;

import app.cache.result.RepositoryManager;

public class ExchangeTabModel extends BaseModel implements ExchangeTabContract {
  private Gson mGson;
  private Application mApplication;

  public ExchangeTabModel(RepositoryManager repositoryManager, Gson gson, Application application) {
    super(repositoryManager);
    this.mGson = gson;
    this.mApplication = application;
  }

  @Override
  public Observable<BaseJson<ExchangeResultEntity>> exchangeCurrency(Map<String, Object> params) {
    // The params map reaches the service exactly as given, so its keys and values are the caller's
    // responsibility.
    return mRepositoryManager.obtainRetrofitService(AssetService.class).exchangeCurrency(params);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseJson<LittleAssetsExchangeNumEntity>> queryExchangeInfo(String currencyId) {
    // The currency id is passed through unchanged, and the response is not transformed.
    return mRepositoryManager.obtainRetrofitService(AssetService.class).queryExchangeInfo(currencyId);
  }
}
