/*
 * Supplies the hot-search list as an Observable. It fetches a MarketService from the repository
 * manager given at construction and delegates to that service's getHotSearch call. The Gson and
 * Application references it holds are cleared in onDestroy.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvvm.net.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import contract.HotSearchDataSource;

/**
 * 热门搜索
 */
public class HotSearchModel extends BaseModel implements HotSearchDataSource {
    private Gson mGson;
    private Application mApplication;

    public HotSearchModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ApiResponse<List<HotSearchEntity>>> getHostSearch() {
        // A service is obtained from the repository manager on every call rather than kept in a
        // field, and its Observable is returned unchanged, leaving subscription to the caller.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getHotSearch();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
