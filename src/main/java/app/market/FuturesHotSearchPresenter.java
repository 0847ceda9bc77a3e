/*
 * Presenter for a futures market screen that asks its view to refresh each time the socket opens.
 * Socket-open and polling handling come from SocketLoopPresenter. The constructor stores the
 * injected collaborators and builds a FuturesService from the application component, reached
 * through the global app context. onDestroy lets the parent dispose any running poll first, then
 * drops the stored references.
 */
package app.market;

import android.app.Application;
import android.content.Context;

import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.model.api.service.FuturesService;

import java.util.Objects;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.context.HasAppComponent;
import contract.IMarketXModel;
import contract.MarketXView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FuturesHotSearchPresenter extends SocketLoopPresenter<IMarketXModel, MarketXView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cache;
    private ActivityRouter navigator;
    protected FuturesService futuresService;

    public FuturesHotSearchPresenter(IMarketXModel model, MarketXView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cache, ActivityRouter navigator) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cache = cache;
        this.navigator = navigator;

        Context ctx = AppSession.getAppContext();
        // The app context must be non-null and implement HasAppComponent. Otherwise requireNonNull
        // throws NullPointerException or the cast throws ClassCastException, and construction
        // fails.
        this.futuresService = ((HasAppComponent)Objects.requireNonNull(ctx)).getAppComponent().serviceManager().createService(FuturesService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.navigator    = null;
        this.cache        = null;
        this.application  = null;
    }

    @Override
    protected void onSocketOpened() {
        // The null check skips the refresh when no view is attached at the moment the socket
        // opens.
        if (view != null) {
            view.refreshData();
        }
    }
}
