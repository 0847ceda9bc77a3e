/*
 * Market-data model for the chart screen. Every query method asks the repository manager for a
 * Retrofit service interface and returns that service's Observable as is, with no caching, mapping
 * or subscription here. MarketService serves the fund-flow, deal, depth and symbol queries, while
 * CommonService serves the jump-symbol and currency-detail lookups. The Gson and Application
 * passed in are held until onDestroy clears them.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.kline.entity.CurrencyMatchFuturesDto;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.klinechart.FundFlowAnalysis;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflow;
import com.ixlatix.mvp.model.entity.klinechart.NetFundInflow;
import com.ixlatix.mvp.model.entity.market.MarketDealEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import app.mvp.contract.MarketDataApi;

public class KLineModel extends BaseModel implements MarketDataApi {
    private Gson mGson;
    private Application mApplication;

    /**
     * Only the repository manager goes to BaseModel, which exposes it as mRepositoryManager for
     * every request method below.
     */
    public KLineModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<FundFlowAnalysis>> getFundFlowAnalysis(String symbol, String range) {
        // The service is obtained on each call rather than kept in a field, and range is forwarded
        // unchanged alongside symbol.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getFundFlowAnalysis(symbol, range);
    }

    @Override
    public Observable<BaseJson<List<NetFundInflow>>> getNetFundInflow(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getNetFundInflow(symbol);
    }

    @Override
    public Observable<BaseJson<LargeNetInflow>> getLargeNetInflow(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getLargeNetInflow(symbol);
    }

    @Override
    public Observable<BaseJson<MarketDealEntity>> getMarketDeals(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketDeals(symbol);
    }

    @Override
    public Observable<BaseJson<MarketDepthEntity>> getMarketDepth(String symbol) {
        // Routes to the service's getMarketDepthX endpoint, not to a method named getMarketDepth.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketDepthX(symbol);
    }

    @Override
    public Observable<BaseJson<MarketSymbolEntity>> getMarketSymbol(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketSymbol(symbol);
    }

    public Observable<BaseJson<CurrencyMatchFuturesDto>> getJumpSymbol(String baseCoin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getJumpSymbol(baseCoin);
    }

    public Observable<BaseJson<CurrencyDetailEntity>> getCurrencyDetail(String symbol) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrencyDetail(symbol);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are dropped so the model no longer
        // keeps the Application once destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
