/*
 * Serves the spot-asset query for presenters: the constructor keeps the repository manager through
 * BaseModel, along with Gson and Application. getAssetSpot hands back the asset service's
 * Observable untouched. onDestroy drops the two held references after the base teardown.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import app.cache.result.RepositoryManager;
import app.contract.AssetSpotModel;

import io.reactivex.Observable;

/**
 * 现货资产信息处理器
 */
public class AssetsModel extends BaseModel implements AssetSpotModel  {

	private Gson mGson;
	private Application mApplication;

	public AssetsModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot() {
		// Each call looks the service up through the repository manager and adds no mapping,
		// caching or threading, so subscription, scheduling and error handling belong to the
		// caller.
		return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetSpot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
