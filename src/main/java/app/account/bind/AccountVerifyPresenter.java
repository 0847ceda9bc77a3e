/*
 * A presenter with no request logic of its own: it passes the model and view to BasePresenter and
 * keeps the injected error handler, application, cache and router in fields. Its only behaviour is
 * in onDestroy, which drops those four references after the base teardown.
 */
package app.account.bind;

import android.app.Application;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.cache.ValueHolder;

import app.account.contract.PlaceholderModel;
import app.account.contract.PlaceholderView;

import app.cache.result.ActivityRouter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountVerifyPresenter extends BasePresenter<PlaceholderModel, PlaceholderView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter appManager;

    public AccountVerifyPresenter(PlaceholderModel model, PlaceholderView rootView, RxErrorHandler handler, Application application
            , ValueHolder cache, ActivityRouter manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appCache = cache;
        this.appManager = manager;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The four injected references are cleared only after super.onDestroy has run; nothing in
        // this class reads them, so clearing them has no effect on behaviour here.
        this.errorHandler = null;
        this.appManager = null;
        this.appCache = null;
        this.application = null;
    }
}
