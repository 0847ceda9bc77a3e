/*
 * Base for presenters. It holds the model and view, turns request errors into view states, toasts,
 * dialogs or screen changes, and ties itself to the view's lifecycle and to EventBus. The
 * constructor registers the lifecycle observers and the EventBus subscription at once. onDestroy
 * unregisters from EventBus, clears subscriptions and sets model, view and disposables to null, so
 * later calls find a null view. Errors enter through onRequestError or handleErrorIfNeeded and
 * reach handleErrorInternal. That method first runs handleError for view state, maintenance and
 * 401, then picks a dialog, a toast, or closing the screen.
 */
package com.ixlatix.mvp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.HttpForbiddenServerErrorActivity;
import com.ixlatix.app.ServerErrorActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ClientInfo;
import app.callback3.RefreshListener;
import app.facade.SdkFacade;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * Presenter 基类：管理各个 {@link Disposable}，跟随 View 的生命周期，并注册/注销 EventBus
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter,
        LifecycleObserver {
// ------------------------- 变量常量 -------------------------

    protected final String tag = getClass().getSimpleName();
    protected M model;
    public V view;
    /**
     * Created lazily by addDisposable. It is null until the first add and null again after
     * onDestroy.
     */
    protected CompositeDisposable disposables;

// ------------------------- 构造函数 -------------------------

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        // This runs inside the superclass constructor, so an overriding isEventBusEnabled in a
        // subclass runs before that subclass's own fields are initialised and must not depend on
        // them.
        registerLifecycle();
    }

    /**
     * The first call creates the container. Every later call adds to it, so one onDestroy or
     * disposeAll clears them all.
     */
    protected void addDisposable(Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    protected void showError(int errorType, String error) {
        handleError(errorType, error, null);
    }

    protected void showErrorWithListener(int errorType, String error, RefreshListener listener) {
        handleError(errorType, error, listener);
    }

    /**
     * The view is updated according to its loading type first. The 401 handling below runs
     * whether or not the view is still attached; the maintenance handling needs an attached view.
     */
    private void handleError(int errorType, String error, RefreshListener listener) {
        // Only LOADING_LAYOUT and LOADING_DIALOG views are updated; other loading types skip to
        // the maintenance and 401 checks. For a layout view, 88001 only hides loading, 401 shows
        // the login state, and the error text is shown unless the forbidden screen is up.
        if (view != null) {
            if (LoadingType.LOADING_LAYOUT.getTypeName().equals(this.view.getLoadingType())) {
                if (errorType == 88001) {
                    view.hideLoadingState();
                } else if (errorType == 401) {
                    view.showLoginState();
                } else if (HttpForbiddenServerErrorActivity.isShowing) {
                    view.hideLoadingState();
                } else {
                    view.showErrorState(error);
                }


            } else if (LoadingType.LOADING_DIALOG.getTypeName().equals(this.view.getLoadingType())) {
                // A dialog-type view dismisses its dialog for every error code.
                this.view.getLoadingDialog().dismiss();
            }
        }
        // Maintenance means code 500 with exactly the text "Maintenanceing"; any other text with
        // 500 falls through to the toast logic.
        if (isMaintenance(errorType, error)) {
            // The two static flags stop a second ServerErrorActivity from opening. isVisible stays true
            // until that screen is destroyed, so later maintenance errors do nothing meanwhile.
            if (view != null && !ServerErrorActivity.isVisible && !HttpForbiddenServerErrorActivity.isShowing) {
                final Intent intent = new Intent(view.getActivity(), ServerErrorActivity.class);
                view.getActivity().startActivity(intent);
                ServerErrorActivity.isVisible = true;
                ClientInfo.getInstance().stopPing();
                SdkFacade.getInstance().setDebugMode(false);
            }
        } else if (errorType == 401) {
            // The listener is null when this is reached through showError or through the two
            // public entry points. Only showErrorWithListener, or a subclass calling
            // handleErrorInternal, can pass one.
            AppSession.validateToken(view, listener);
        }
    }

    /**
     * Public entry used by request callbacks. It never asks for a dialog, so only a toast can be
     * shown.
     */
    public void onRequestError(int errorType, String error) {
        handleErrorInternal(errorType, error, null, false);
    }

    protected void handleErrorIfNeeded(int errorType, String error, boolean showDilog) {
        handleErrorInternal(errorType, error, null, showDilog);
    }

    protected void handleErrorInternal(int errorType, String error, RefreshListener
            listener, boolean showDilog) {
        // View-state, maintenance and 401 handling always run first, before the 11374/11377 exit
        // and before the toast-or-dialog choice.
        showErrorWithListener(errorType, error, listener);

        // This is evaluated before the early return below. For codes 200001..200100,
        // handleCustomCode calls view.showWarningToast here, whatever showDilog is.
        boolean shouldShowError = errorType != 88001
                && errorType != 420
                && errorType != 401
                && !isMaintenance(errorType, error)
                && !handleCustomCode(errorType, error)
                && !HttpForbiddenServerErrorActivity.isShowing;

        // These two codes ignore showDilog and shouldShowError, and always end with showToast and
        // killMyself.
        if (errorType == 11374
                || errorType == 11377) {
            showToast(error);
            view.killMyself();
            return;
        }

        // showDilog wins over shouldShowError. For example, error 500 "Maintenanceing" with
        // showDilog true opens the maintenance screen and also shows the dialog. With false, it
        // shows no toast.
        if (showDilog) {
            showErrorDialog(error);
        } else if (shouldShowError) {
            showToast(error);
        }
    }

    protected void showToast(String error) {
        if (view != null) {
            view.showToast(error);
        }
    }

    protected void showErrorDialog(String error) {
        if (view != null) {
            view.showMessageDialog(error);
        }
    }

    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    protected void showSuccessMessage(String message) {
        if (view != null) {
            view.showInfoToast(message);
        }
    }

    /**
     * The range 200001..200100 is inclusive. With a null view this returns false, which lets
     * shouldShowError become true, but showToast then does nothing either.
     */
    private synchronized boolean handleCustomCode(int errorType, String error) {
        if (200001 <= errorType && errorType <= 200100) {
            if (view == null) {
                return false;
            }
            view.showWarningToast(error);
            return true;
        }
        return false;
    }

    /**
     * The string match is exact and case-sensitive.
     */
    private boolean isMaintenance(int errorType, String error) {
        return errorType == 500 && "Maintenanceing".equals(error);
    }

    /**
     * Subclasses override this to skip EventBus. It is checked both when registering and in
     * onDestroy, so it must return the same value both times.
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A model that is a LifecycleObserver also gets the view's lifecycle events. Nothing happens
     * here if the view is null or not a LifecycleOwner.
     */
    public void registerLifecycle() {
        if (view != null && view instanceof LifecycleOwner) {
            ((LifecycleOwner)view).getLifecycle().addObserver(this);
            if (model != null && model instanceof LifecycleObserver) {
                ((LifecycleOwner)view).getLifecycle().addObserver((LifecycleObserver)model);
            }
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * destroy 后，Model 和 View 都设为 null, 等待被 GC 回收
     */
    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }

        // Subscriptions are cleared before model.onDestroy, so pending callbacks are cut off
        // before the model is torn down.
        disposeAll();
        if (model != null) {
            model.onDestroy();
        }

        this.model = null;
        this.view = null;
        this.disposables = null;
    }

    /**
     * clear disposes every held subscription but leaves the container usable. onDestroy still sets
     * it to null right after.
     */
    protected void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Only detaches this observer when the owner is destroyed. The no-argument onDestroy cleanup,
     * with EventBus and disposal, is not called from here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

}
