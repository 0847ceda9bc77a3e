/*
 * Base fragment that plugs a page into the MVP view contract. It wraps the subclass's binding view
 * in a FrameLayout, looks up an optional loading layout inside it, and drives that layout and an
 * optional loading dialog through setLoadingType, dismissLoading and the show*State calls.
 * onPause, onResume and setUserVisibleHint share the isPageVisible flag, which gates the view-page
 * and leave-page logs and the AppLifecycleTracker calls. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy. Once the view exists it listens for dialog results and
 * starts the maintenance delegate, and at destruction it destroys and drops the presenter.
 */
package com.ixlatix.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.base.Cache;
import app.cache.base.CacheType;

import com.jess.arms.mvp.IPresenter;
import com.ixlatix.LoadingType;
import com.ixlatix.R;
import com.ixlatix.app.maintenance.MaintenanceDto;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.maintenance.MaintenanceInfo;
import com.ixlatix.app.maintenance.MaintenancePageDelegate;
import com.ixlatix.app.maintenance.MaintenanceView;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.NetworkErrorHandler;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.utilslib.AppLifecycleTracker;
import com.bravirel.utolibs.widget.LoadingView;

import delegate.IFragment;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import app.util.UiUtils;

public abstract class BaseFragment<P> extends BaseLifeCycleFragment implements IFragment, com.jess.arms.mvp.IView, MaintenanceView {

    /**
     * Simple name of the runtime subclass, not BaseFragment, so log tags name the concrete page.
     */
    protected final String tag = getClass().getSimpleName();
    protected Activity hostActivity;
    protected InputMethodManager inputMethodManager;
    /**
     * FragmentPresenterBinder sets this from outside; onDestroy calls its onDestroy only if it
     * implements IPresenter, then drops the reference.
     */
    protected P presenter;
    /**
     * With the default isRefreshPending() of true, only setUserVisibleHint sets this to true. A
     * fragment that never gets a hint therefore stays false, and onResume logs no view page for
     * it.
     */
    protected boolean isPageVisible;
    public LoadingView loadingView;
    private String loadingType;
    private Cache cacheStore;
    /**
     * While true, a LOADING_LAYOUT request does not put loadingView into its loading status;
     * dismissLoading resets it to false.
     */
    private boolean loadingFlag = false;
    /**
     * Captured in onActivityCreated and replayed by reload(); it is null before that call or when
     * there was no saved state.
     */
    private Bundle savedState;
    /**
     * Built with this fragment in both constructor roles; start() is called only from
     * onViewCreated, after the view exists.
     */
    protected final MaintenancePageDelegate maintenanceDelegate = new MaintenancePageDelegate(this, this);

    /**
     * The maintenance hooks here return null or do nothing unless a subclass overrides them.
     */
    @Override
    public MaintenanceFilter getPageFilter() {
        return null;
    }

    @Override
    public MaintenanceInfo getNoticeView() {
        return null;
    }

    @Override
    public void showMaintenance(@NotNull MaintenanceDto dto) {
    }

    /**
     * Listens on the child fragment manager under SimpleCenterDialog.TAG, with this fragment as
     * lifecycle owner. Results therefore reach handleResult only while the fragment is at least
     * started.
     */
    private void registerResultListener() {
        getChildFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, (requestKey, result) -> {
            handleResult(requestKey, result);
        });
    }

    private void handleResult(String requestKey, Bundle result) {
        // Bundle.getInt returns 0 for a missing key, so a result without result_action_code does
        // nothing; only code 105 initialises the SDK with this fragment's context.
        int code = result.getInt("result_action_code");
        if (105 == code) {
            AppSession.initSdk(requireContext());
        }
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    protected boolean isLazyFragment() {
        return this instanceof LazyFragment || this instanceof NewLazyFragment;
    }

    /**
     * Re-runs initData with the saved Bundle; the refresh button of the error state reaches this
     * through onReloadClicked.
     */
    public void reload() {
        initData(savedState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager = imm;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 27 and up, excludes the whole decor view tree from autofill. Any exception, such
        // as one from a null activity, is printed and creation continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // As BaseActivity and BasePresenter do: the page's @Subscriber methods receive events
        // until it is destroyed.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean useEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateBindingView must return a non-null root. If R.id.loading_layout is missing,
        // loadingView stays null and every status method below skips it.
        View viewBoundByBinding = onCreateBindingView(inflater, container, savedInstanceState);

        loadingView = viewBoundByBinding.findViewById(R.id.loading_layout);
        if (loadingView != null) {
            Map<Integer, String> statusValues = TextUtil.getEmptyTipMap();
            loadingView.setStatusValues(statusValues);
        }

        // 用 FrameLayout 包一层，最终返回 FrameLayout
        FrameLayout resultView = new FrameLayout(viewBoundByBinding.getContext());
        resultView.addView(viewBoundByBinding);
        return resultView;
    }

    @Override
    public void onEventReceived(Object event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // useEventBus() is asked again here, so an override must return the same value as in
        // onCreate to keep register and unregister paired.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter instanceof IPresenter) {
            ((IPresenter) presenter).onDestroy();
        }
        this.presenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When isRefreshPending() is true (the default), pausing keeps isPageVisible and logs a
        // leave page only if the flag was set. When it is false, the page is marked hidden and the
        // leave is logged unconditionally.
        if (!isRefreshPending()) {
            isPageVisible = false;
            logLeavePage("onPause - LeavePage");
        } else {
            if (isPageVisible) {
                logLeavePage("onPause - LeavePage");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resume marks the page visible only when isRefreshPending() is false.
        // Otherwise the flag left by setUserVisibleHint decides whether tracking and the view-page
        // log happen.
        if (!isRefreshPending()) {
            isPageVisible = true;
        }
        if (isPageVisible) {
            AppLifecycleTracker.onFragmentResumed(this);
            logViewPage("onResume - ViewPage");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerResultListener();
        maintenanceDelegate.start();
    }

    protected boolean isRefreshPending() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super, getUserVisibleHint() equals the argument. Every fragment updates
        // isPageVisible, but only LazyFragment and NewLazyFragment subclasses report resume or
        // pause to AppLifecycleTracker and log page events here.
        if (getUserVisibleHint()) {
            isPageVisible = true;
            if (this.isLazyFragment()) {
                AppLifecycleTracker.onFragmentResumed(this);
                this.logViewPage("setUserVisibleHint - ViewPage");
            }
        } else {
            isPageVisible = false;
            if (this.isLazyFragment()) {
                AppLifecycleTracker.onFragmentPaused(this);
                this.logLeavePage("setUserVisibleHint - LeavePage");
            }
        }
    }

    @Override
    public void showMessageDialog(String message) {
        DialogUtils.showSimpleCenterDialog(getChildFragmentManager(), ResourceStrings.getString("ob_common_tip"), message, true);
    }

    public void setLoadingFlag(boolean flag) {
        this.loadingFlag = flag;
    }

    @Override
    public void showEmptyState() {
        if (loadingView != null) {
            loadingView.showStatus(2);
        }
    }

    @Override
    public String getLoadingType() {
        return loadingType;
    }

    /**
     * Returns null, so every dialog branch in setLoadingType and dismissLoading does nothing
     * unless a subclass supplies a dialog. It is called several times per method, so an override
     * should return the same instance each time.
     */
    @Override
    public Dialog getLoadingDialog() {
        return null;
    }

    /**
     * Returns getView() cast to its layout type, or null for any other root.
     */
    @Override
    public ViewGroup getContainerView() {
        View view = getView();
        if (view instanceof FrameLayout) {
            return (FrameLayout) view;
        }
        if (view instanceof RelativeLayout) {
            return (RelativeLayout) view;
        }
        if (view instanceof ConstraintLayout) {
            return (ConstraintLayout) view;
        }
        return null;
    }

    @Override
    public void showSnackbar(String message) {
        NetworkErrorHandler.showNetworkErrorSnackbar(getView(), message);
    }

    /**
     * Records the type, then picks a branch. For example, LOADING_LAYOUT with loadingFlag false
     * dismisses a showing dialog and puts loadingView in status 0. The same type with loadingFlag
     * true falls to the last branch and only dismisses a showing dialog. Any other type also
     * reaches the last branch, which acts only when loadingFlag is true.
     */
    @Override
    public void setLoadingType(String type) {
        loadingType = type;
        if (LoadingType.LOADING_DIALOG.getTypeName().equals(type)) {
            if (getLoadingDialog() != null) {
                // The text is set before show() so the dialog opens with the loading message; it
                // applies only when the dialog is a LoadingProgressDialog.
                showDialogMessage(ResourceStrings.getString("ob_common_loading_tip"));
                getLoadingDialog().show();
            }
        } else if (LoadingType.LOADING_LAYOUT.getTypeName().equals(type) && !loadingFlag) {
            if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
                getLoadingDialog().dismiss();
            }
            if (loadingView != null) {
                loadingView.showStatus(0);
            }
        } else if (loadingFlag && getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showNoNetworkState() {
        if (loadingView != null) {
            loadingView.showStatus(3);
        }
    }

    private void showDialogMessage(String message) {
        Dialog dialog = getLoadingDialog();
        if (dialog instanceof LoadingProgressDialog) {
            LoadingProgressDialog loadingDialog = (LoadingProgressDialog) dialog;
            loadingDialog.setLoadingText(message);
        }
    }

    private static void navigateToLogin(View view) {
        LoginHelper.newInstance().openLogin(view.getContext());
    }

    @Override
    public void showErrorState(String message) {
        if (loadingView != null) {
            loadingView.showStatus(1);
            loadingView.setBtnText(ResourceStrings.getString("ob_common_refresh"));
            loadingView.setOnReloadListener(this::onReloadClicked);
        }
    }

    /**
     * Bound as the reload listener of the error state; the View argument is not used.
     */
    private void onReloadClicked(View view) {
        reload();
    }

    @Override
    @NonNull
    public Cache<String, Object> getCacheStore() {
        // Built from the app component's cache factory on the first call and reused afterwards;
        // that first call needs an attached activity.
        if (cacheStore == null) {
            cacheStore = UiUtils.getAppComponent(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return cacheStore;
    }

    /**
     * Clears loadingFlag and stores the type. Both known types dismiss the dialog, but loadingView
     * is left unchanged; hideLoadingState is what switches it back to content.
     */
    @Override
    public void dismissLoading(String type) {
        loadingType = type;
        loadingFlag = false;
        if (LoadingType.LOADING_DIALOG.getTypeName().equals(type)) {
            if (getLoadingDialog() != null) {
                getLoadingDialog().dismiss();
            }
        } else if (LoadingType.LOADING_LAYOUT.getTypeName().equals(type) && getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void hideLoadingState() {
        if (loadingView != null) {
            loadingView.showContent();
        }
    }

    /**
     * Passes the message to LogHelper at info level; showInfoToast and showWarningToast below pass
     * theirs at warning and error level.
     */
    @Override
    public void showToast(String message) {
        LogHelper.printInfo(message);
    }

    /**
     * Shows status 5 with a login button; the static listener opens login using the clicked view's
     * context.
     */
    @Override
    public void showLoginState() {
        if (loadingView != null) {
            loadingView.showStatus(5);
            loadingView.setBtnText(ResourceStrings.getString("ob_user_login_immediately"));
            loadingView.setOnReloadListener(BaseFragment::navigateToLogin);
        }
    }

    public String getStringRes(String key) {
        return ResourceStrings.getString(key);
    }

    @Override
    public void showInfoToast(String errorMessage) {
        LogHelper.printWarning(errorMessage);
    }

    @Override
    public void showWarningToast(String errorMessage) {
        LogHelper.printError(errorMessage);
    }
}
