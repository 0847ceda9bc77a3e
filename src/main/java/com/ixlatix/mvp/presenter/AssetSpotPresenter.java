/*
 * Loads the spot asset list once into CurrencyCache and keeps the stored market-to-CNY rate
 * current from a pushed subscription. loadCurrencyAssets skips the request whenever the cache
 * already holds a list, so after one successful load further calls do nothing and never call their
 * listener. registerRateListener and unregisterRateListener pass the same rateListener instance to
 * RequestRouter, so they should be called in pairs on this presenter. From its constructor
 * arguments, only the model and view are kept.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.callback3.RefreshListener;
import app.contract.AssetSpotModel;
import app.contract.EmptyView;
import app.facade.RequestRouter;
import app.facade.SdkFacade;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.net.observer.CallbackObserver;
import app.util.PreferenceStore;
import app.cache.result.ActivityRouter;
import app.context2.WsMessageListener;

/**
 * 现货资产 Presenter — 管理资产数据加载和行情价格监听。
 */
public class AssetSpotPresenter extends BasePresenter<AssetSpotModel, EmptyView> {

    /**
     * One listener object is kept in a field so that unsubscribing hands RequestRouter the same
     * instance that was subscribed. Each message passes its currency string on to
     * saveMarketToCnyRate.
     */
    private WsMessageListener rateListener = currency -> saveMarketToCnyRate(currency);

    public AssetSpotPresenter(AssetSpotModel model, EmptyView rootView, RxErrorHandler errorHandler, Application application, ValueHolder appCache, ActivityRouter router) {
        super(model , rootView);
    }

    /**
     * Gets the rate from SdkFacade.getToken for the received string. A null or empty result
     * returns early and keeps the previously stored rate. Otherwise the preference is written
     * before ValuationHelper.updateMarketExchangeRates is called.
     */
    private static void saveMarketToCnyRate(String currencys) {
        String marketToCnyRate = SdkFacade.getInstance().getToken(currencys);
        if (TextUtils.isEmpty(marketToCnyRate))
            return;
        PreferenceStore.putString(AppSession.getAppContext(), "TAGS_MARKET_TO_CNY_RATE", marketToCnyRate);
        ValuationHelper.getInstance().updateMarketExchangeRates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载币种资产，成功后缓存并通知刷新
     */
    public void loadCurrencyAssets(@NonNull RefreshListener listener) {
        // Any non-null cached value blocks the request, including an empty list.
        if (CurrencyCache.getCachedCurrencies() != null)
            return;
        model.getAssetSpot()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<CurrencyAssetEntity>() {
                    @Override
                    public void onError(int errorType, String error) {
                        AssetSpotPresenter.this.showError(errorType, error);
                    }

                    @Override
                    public void onNext(CurrencyAssetEntity data) {
                        // A null response or a null asset list leaves the cache unset and skips
                        // the listener, so a later call sends the request again.
                        if (data == null || data.getAssets() == null)
                            return;
                        CurrencyCache.setCachedCurrencies(data.getAssets());
                        listener.onRefresh();
                    }
                }));
    }

    /**
     * 注册行情价格监听。
     */
    public void registerRateListener() {
        RequestRouter.subscribeSpotCny(rateListener);
    }

    /**
     * 取消行情价格监听。
     */
    public void unregisterRateListener() {
        RequestRouter.unsubscribeSpotCny(rateListener);
    }
}
