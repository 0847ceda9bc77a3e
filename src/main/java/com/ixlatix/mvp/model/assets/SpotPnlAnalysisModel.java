/*
 * Builds the network requests behind the spot profit-and-loss screens. Each query method gets a
 * service from the repository manager inherited from BaseModel and returns its Observable
 * unchanged. Nothing here subscribes, so callers choose when the request runs and on which
 * threads. The Gson and Application references are held only until onDestroy clears them.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisDetailEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisOverviewEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import app.mvp.asset.SpotPnlModel;

/**
 * @description 现货收益模型
 */
public class SpotPnlAnalysisModel extends BaseModel implements SpotPnlModel {
    /**
     * Set by the constructor and cleared in onDestroy; none of the query methods below read it.
     */
    private Gson mGson;
    private Application mApplication;

    public SpotPnlAnalysisModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public Observable<BaseJson<List<String>>> getSupportCurrencies() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSupportCurrencies(new RequestMap());
    }

    /**
     * Drops both references so the model no longer holds the Application after teardown;
     * mRepositoryManager is left to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both arguments go to the service unchanged; no defaults or range checks are applied here.
     */
    @Override
    public Observable<BaseJson<List<SpotPnlAnalysisDetailEntity>>> querySpotPnlDetail(
            long timestamp,
            long lastId
    ) {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).querySpotPnlDetail(timestamp, lastId);
    }

    @Override
    public Observable<BaseJson<SpotPnlAnalysisOverviewEntity>> querySpotPnlOverview() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).querySpotPnlOverview();
    }

    @Override
    public Observable<BaseJson<SpotPnlAnalysisSummaryEntity>> querySpotPnlSummary() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).querySpotPnlSummary();
    }

    @Override
    public Observable<BaseJson<SpotPnlAnalysisTodayEntity>> spotAnalysisToday() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).spotAnalysisToday();
    }
}
