/*
 * Offers two requests backed by MarketService: a paged list of recommend events and the hot-search
 * list. Each returns the service's Observable of ApiResponse unchanged. getHostSearch makes the
 * same service call as HotSearchModel does, with a MarketService fetched from the repository
 * manager each time.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;
import com.ixlatix.mvvm.net.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import contract.ISearchRecommendModel;

public class SearchRecommendModel extends BaseModel implements ISearchRecommendModel {
    private Gson mGson;
    private Application mApplication;

    public SearchRecommendModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ApiResponse<List<RecommendEvent>>> getRecommendEvents(String rank, String pageNumber, String pageSize) {
        // rank, pageNumber and pageSize all travel as strings. Any numeric formatting, starting
        // page or size limit is left to the caller and the service, since nothing is checked or
        // converted here.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getRecommendEvents(rank, pageNumber, pageSize);
    }

    @Override
    public Observable<ApiResponse<List<HotSearchEntity>>> getHostSearch() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getHotSearch();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
