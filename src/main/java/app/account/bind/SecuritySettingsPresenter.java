/*
 * Presenter that stores its injected error handler, application, value holder and activity router
 * and issues no requests of its own. onDestroy runs the base teardown first and then drops all
 * four references.
 */
package app.account.bind;

import android.app.Application;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.account.contract.EmptyModel;
import app.account.contract.EmptyView;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SecuritySettingsPresenter extends BasePresenter<EmptyModel, EmptyView> {
    private RxErrorHandler errorHandler;
    private Application application;

    private ValueHolder dataStore;
    private ActivityRouter router;

    public SecuritySettingsPresenter(EmptyModel model, EmptyView view,
                                     RxErrorHandler handler, Application application,
                                     ValueHolder locker, ActivityRouter veifyRoute) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.dataStore = locker;
        this.router = veifyRoute;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these after super.onDestroy() lets them be released even while something still
        // holds the presenter object.
        this.errorHandler = null;
        this.router = null;
        this.dataStore = null;
        this.application = null;
    }
}
