/*
 * Presenter with empty model and view types whose only work is routing errors into the base
 * presenter, from the QR login callback or from showError2. It keeps the injected error handler,
 * application, router and value holder, creates its own PhotoPopup, and releases the injected
 * references on destroy.
 */
package app.account.bind;

import android.app.Application;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.account.contract.EmptyModelThree;
import app.account.contract.EmptyViewThree;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.scan.AgentQrLoginHandler;
import photo.PhotoPopup;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Errors reported by the agent QR login handler go to the base presenter's onRequestError.
 */
public class VerifyErrorPresenter extends BasePresenter<EmptyModelThree, EmptyViewThree> implements AgentQrLoginHandler.ErrorCallback {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ActivityRouter mNavigator;
    private PhotoPopup mImageLoader;
    private ValueHolder mAppManager;

    public VerifyErrorPresenter(EmptyModelThree model, EmptyViewThree rootView
            , RxErrorHandler handler, Application application, ValueHolder appManager
            , ActivityRouter activityRouter) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mNavigator = activityRouter;
        this.mImageLoader = new PhotoPopup();
    }

    @Override
    public void onError(int code, String msg) {
        // Delegates directly, so these errors are handled like any failed request in this
        // presenter.
        onRequestError(code, msg);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the stored references are released.
        super.onDestroy();
        mErrorHandler = null;
        mNavigator = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * Public pass-through that lets outside callers reach the base showError.
     */
    public void showError2(int code, String msg) {
        showError(code, msg);
    }
}
