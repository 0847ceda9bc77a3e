/*
 * Queries AssetService for the small-asset exchange screen, covering the basic exchange config,
 * the exchange records and the list of the user's available currencies. Each method obtains the
 * service from the repository manager and returns its Observable without transforming or
 * subscribing. onDestroy runs the base cleanup and then nulls the Gson and Application references.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.ExchangeBasicConfigEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordEntity;

import io.reactivex.Observable;

import java.util.List;

import assetscontract.LittleAssetsExchangeContract;

import app.cache.result.RepositoryManager;

public class LittleAssetsExchangeModel extends BaseModel implements
    LittleAssetsExchangeContract {
  private Gson mGson;
  private Application mApplication;

  public LittleAssetsExchangeModel(RepositoryManager repositoryManager, Gson gson,
      Application application) {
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

  @Override
  public Observable<BaseJson<ExchangeBasicConfigEntity>> queryExchangeBasic() {
    // Fetches the exchange configuration as a single entity wrapped in BaseJson.
    return mRepositoryManager.obtainRetrofitService(AssetService.class).queryExchangeBasic();
  }

  @Override
  public Observable<BaseJson<List<LittleAssetsExchangeRecordEntity>>> queryExchangeRecord() {
    // Returns the records as one list inside BaseJson rather than paged.
    return mRepositoryManager.obtainRetrofitService(AssetService.class).queryExchangeRecord();
  }

  @Override
  public Observable<BaseJson<LittleAssetsEntity>> queryLittleAssetsList() {
    // The list of small assets is served by the service's queryUserAvaliableCurrency call, and the
    // result comes back as a single LittleAssetsEntity.
    return mRepositoryManager.obtainRetrofitService(AssetService.class).queryUserAvaliableCurrency();
  }
}
