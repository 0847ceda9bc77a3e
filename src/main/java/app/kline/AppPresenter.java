/*
 * Presenter that binds a MarketView model and an ExtraMarketView root view through BasePresenter
 * and keeps an error handler, the Application, a ValueHolder and an ActivityRouter handed in by
 * the caller. Here it only stores these at construction and drops them in onDestroy.
 */
package app.kline;

import android.app.Application;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.mvp.contract.ExtraMarketView;
import app.mvp.contract.MarketView;

import com.ixlatix.mvp.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppPresenter extends BasePresenter<MarketView, ExtraMarketView> {

    private int   pageNum = 1;
    private RxErrorHandler mErrorHandler;
    private Application    mApplication;
    private ValueHolder   mImageLoader;
    private ActivityRouter dataManager;


    public AppPresenter(MarketView model, ExtraMarketView rootView, RxErrorHandler handler,
                        Application application,
                        ValueHolder imageLoader, ActivityRouter appManager) {
        super(model, rootView);
        // The ActivityRouter passed as appManager is stored in dataManager, and the ValueHolder in
        // mImageLoader.
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.dataManager = appManager;
    }

    /**
     * The base teardown runs first, then every injected reference is nulled so the destroyed
     * presenter no longer keeps the Application or router reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.dataManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
