package com.ixlatix.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.context.HasAppComponent;
import app.di5.AppComponent;
import app.lifecycle.LifecycleActivity;
import toast.ToastHelper;

/**
 * The app's base activity: in onCreate it injects the activity (setupActivityComponent), sets the
 * content from the binding (initViewBinding) or the layout id (initView), then initialises the
 * page (initData). The presenter is released in onDestroy.
 */
public abstract class BaseActivity<P> extends LifecycleActivity implements com.jess.arms.base.delegate.IActivity, IView {

    /**
     * Set by the activity's injector through PresenterBinder.
     */
    protected P presenter;

    private LoadingProgressDialog loadingDialog;

    /**
     * The page's status layout, when it has one: set by the page once its content is bound.
     */
    protected LoadingView loadingView;

    private String loadingType;

    /**
     * True while a pull-to-refresh runs: its header shows the loading, so showLoading(type) is
     * skipped until hideLoading.
     */
    private boolean loadingSuppressed;

    /**
     * True on the unlock pages themselves (gesture and fingerprint), which set it in initData.
     */
    private boolean skipUnlock;

    /** Set by applyLightMode. */
    private boolean pageThemeMode;

    /**
     * Injects the activity's dependencies from the app component.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Returns the content layout id, or 0 when the content is set another way.
     */
    public abstract int initView(Bundle savedInstanceState);

    /**
     * Initialises the page once its content is set.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * True when the activity hosts fragments.
     */
    public boolean useFragment() {
        return false;
    }

    /**
     * True when the login state is checked while this activity is in the stack.
     */
    @Override
    public boolean needCheckLogin() {
        return true;
    }

    public void launchActivity(Intent intent) {
        handleIntent(intent);
    }

    /** Opens the page that a presenter asks for; a page may handle the intent itself. */
    public void handleIntent(Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
        onBackAction();
    }

    /** Closes the page when a presenter asks; a page may do otherwise. */
    public void onBackAction() {
        finish();
    }

    /** The account or the display settings changed: the page is drawn again; a page may do otherwise. */
    @Subscriber(tag = "com.ixlatix.mvp.ui.fragment.AccountFragment_RECREATE_ALL_ACTIVITY")
    public void recreateAllActivity(Object data) {
        if (!isFinishing()) {
            recreate();
        }
    }

    public void setSkipUnlock(boolean skipUnlock) {
        this.skipUnlock = skipUnlock;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getThemeStyle() != 0) {
            setTheme(getThemeStyle());
        }
        super.onCreate(savedInstanceState);
        // As the MVP framework's activity delegate does: the page's @Subscriber methods receive
        // events (a country picked on the country screen, say) until it is destroyed.
        EventBus.getDefault().register(this);
        androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isLightTheme());
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), fitsSystemWindows());
        if (getStatusBarColorOverride() != 0) {
            getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, getStatusBarColorOverride()));
        }
        if (getContainerBackgroundRes() != 0) {
            getWindow().getDecorView().setBackgroundResource(getContainerBackgroundRes());
        }
        setupActivityComponent(((HasAppComponent) getApplication()).getAppComponent());
        ViewBinding binding = this instanceof com.jess.arms.base.delegate.IActivity.ViewBindingContent
                ? ((com.jess.arms.base.delegate.IActivity.ViewBindingContent) this).initViewBinding(savedInstanceState) : null;
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            int layoutId = initView(savedInstanceState);
            if (layoutId != 0) {
                setContentView(layoutId);
            }
        }
        initData(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!redirectToLaunchIfNeeded()) {
                    // Hands the event on to the fragments' back stack or finishes the activity.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    /**
     * Handles the back key before the default; true when the page consumed it.
     */
    protected boolean redirectToLaunchIfNeeded() {
        return false;
    }

    /**
     * Prepares the loading dialog that showLoading and hideLoading use.
     */
    protected void initLoadingView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this);
        }
    }

    public void showLoading() {
        initLoadingView();
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hideLoading() {
        loadingSuppressed = false;
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The page's loading dialog; a page with an injected dialog returns that one.
     */
    public android.app.Dialog getDialog() {
        return loadingDialog;
    }

    public void showLoadingState(int state) {
        // Maps state codes: -1 hides loading, 0 shows loading, 1 and 4 show an error with empty
        // text, 2 shows no network, 3 shows empty, and 5 shows login required. Other codes are
        // ignored.
        switch (state) {
            case -1:
                hideLoading();
                break;
            case 0:
                setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
                break;
            case 1:
            case 4:
                showErrorState("");
                break;
            case 2:
                showNoNetworkState();
                break;
            case 3:
                showEmptyState();
                break;
            case 5:
                showLoginState();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String type) {
        if (!loadingSuppressed) setLoadingType(type);
    }

    public void setLoadingSuppressed(boolean suppressed) {
        loadingSuppressed = suppressed;
    }

    @Override
    public void hideLoading(String type) {
        dismissLoading(type);
    }

    @Override
    public void setLoadingType(String type) {
        loadingType = type;
        if (LoadingType.LOADING_DIALOG.getTypeName().equals(type)) {
            showLoading();
        } else if (LoadingType.LOADING_LAYOUT.getTypeName().equals(type) && loadingView != null) {
            loadingView.showStatus(0);
        }
    }

    @Override
    public void dismissLoading(String type) {
        loadingType = type;
        hideLoading();
    }

    @Override
    public String getLoadingType() {
        return loadingType;
    }

    @Override
    public android.app.Dialog getLoadingDialog() {
        return getDialog();
    }

    @Override
    public void hideLoadingState() {
        if (loadingView != null) {
            loadingView.showContent();
        }
    }

    @Override
    public void showEmptyState() {
        if (loadingView != null) {
            loadingView.showStatus(2);
        }
    }

    @Override
    public void showNoNetworkState() {
        if (loadingView != null) {
            loadingView.showStatus(3);
        }
    }

    @Override
    public void showErrorState(String message) {
        if (loadingView != null) {
            loadingView.showStatusText(1, message);
        }
    }

    @Override
    public void showLoginState() {
        if (loadingView != null) {
            loadingView.showStatus(5);
            loadingView.setBtnText(ResourceStrings.getString("ob_user_login_immediately"));
            loadingView.setOnReloadListener(v -> LoginHelper.newInstance().openLogin(this));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showInfo(message);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showError(message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastHelper.showWarning(message);
    }

    @Override
    public void showMessageDialog(String message) {
        DialogUtils.showSimpleCenterDialog(getSupportFragmentManager(), ResourceStrings.getString("ob_common_tip"), message, true);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter instanceof IPresenter) {
            ((IPresenter) presenter).onDestroy();
        }
        presenter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private com.ixlatix.app.screenshot.share.ScreenshotShareCoordinator screenshotShare;

    private com.ixlatix.app.screenshot.share.ScreenshotShareCoordinator getScreenshotShare() {
        if (screenshotShare == null) {
            screenshotShare = new com.ixlatix.app.screenshot.share.ScreenshotShareCoordinator(this);
        }
        return screenshotShare;
    }

    /** Captures the screen now and offers it for sharing. */
    public void startScreenshotShare() {
        getScreenshotShare().captureNow();
    }

    /** The theme set before the content; 0 keeps the manifest's. */
    public int getThemeStyle() {
        int themeRes = getThemeRes();
        if (themeRes == 0) {
            return 0;
        }
        String upDown = com.ixlatix.app.utils.ThemeSettings.getTheme();
        if ("0".equals(upDown)) {
            upDown = app.theme.ThemeManager.getLanguageKey(java.util.Locale.getDefault());
        }
        return app.theme.ThemeManager.getThemeStyleRes(upDown, themeRes == 1);
    }

    /** The page's own light or dark mode: 0 follows the app, 1 is dark, 2 is light. */
    public int getThemeRes() {
        return 0;
    }

    /** True when the page is drawn dark, so the status bar takes light icons. */
    protected boolean isLightTheme() {
        int themeRes = getThemeRes();
        if (pageThemeMode && themeRes != 0) {
            return themeRes == 1;
        }
        return app.theme.ThemeManager.isContextDarkMode(this);
    }

    /**
     * Called before super.onCreate: true makes isLightTheme, and so the status bar, follow this
     * page's own mode from getThemeRes instead of the app's.
     */
    public void applyLightMode(boolean pageThemeMode) {
        this.pageThemeMode = pageThemeMode;
    }

    /** False lets the content draw under the system bars. */
    public boolean fitsSystemWindows() {
        return !isFullScreen();
    }

    /** True when the page draws under the status bar. */
    protected boolean isFullScreen() {
        return false;
    }

    /** A colour resource for the status bar; 0 keeps the theme's. */
    public int getStatusBarColorOverride() {
        return 0;
    }

    /** A background resource for the page; 0 keeps the theme's. */
    public int getContainerBackgroundRes() {
        return 0;
    }

    /** True when a screenshot taken on this page is offered for sharing. */
    public boolean supportsScreenshotShare() {
        return false;
    }

    /** Watches for screenshots while the setting is on and the page allows it. */
    public void updateScreenshotShare() {
        if (supportsScreenshotShare() && com.ixlatix.mvvm.repo.TradePreferences.getInstance().isScreenshotShareEnabled()) {
            getScreenshotShare().start();
        } else if (screenshotShare != null) {
            screenshotShare.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateScreenshotShare();
    }

    @Override
    protected void onPause() {
        if (screenshotShare != null) {
            screenshotShare.stop();
        }
        super.onPause();
    }

    /** Pages override these to say whether they take swipe-back, a back button and a navigation icon. */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isNavigationEnabled() {
        return true;
    }

    /** True while the page is in front (resumed). */
    public boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    /** Whether the page shows network tips: not within 30 minutes of the user closing them. */
    public boolean isWellaLorEnabled() {
        return app.wellalor.NetworkTipState.INSTANCE.shouldShowTips();
    }

    /** Tells the user that the network is lost (true) or slow (false). */
    public void showWellaLor(boolean disconnected) {
        ToastHelper.showWarning(ResourceStrings.getString(disconnected ? "ob_network_status_lose" : "ob_network_status_delay"));
    }

    /** Opens the list of server links. */
    public void showLinkList() {
        com.ixlatix.mvp.ui.widget.dialog.LinkListDialogFragment.show(getSupportFragmentManager());
    }

    /** Sets the status bar icons as onCreate does, which passes !isLightTheme(). */
    public void setStatusBarStyle(boolean dark) {
        androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }
}
