/*
 * Runs the splash screen flow: it reads deeplink data from the launch intent, shows either the
 * agreement dialog or a cached splash ad with a countdown, then routes to the main activity, or
 * first to a Touch ID or gesture-password screen when a login token exists and that lock is
 * enabled. parseDeeplink fills the deeplink fields and deeplinkReady, which the ad, lock and
 * navigation methods read afterwards, so it must run before checkAgreementAndAd or showSplashAd.
 * Each route launches the next activity and then finishes the splash through a main-looper
 * handler, at once or after 1000 ms. onDestroy drops any such pending finish.
 */
package com.ixlatix.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.ixlatix.LoadingType;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.home.HomeFunctionItemBean;
import com.ixlatix.app.usercenter.security.GesturePasswordActivity;
import com.ixlatix.app.usercenter.security.TouchIdActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.ui.widget.dialog.GuideAgreementDialogFragment;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.context.AppContext;
import app.contract.EmptyModel;
import app.contract.HomeFunctionView;
import app.lifecycle.LifecycleActivity;
import app.util.PreferenceStore;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class SplashPresenter extends BasePresenter<EmptyModel, HomeFunctionView> implements Handler.Callback {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ValueHolder mCacheManager;
    private ActivityRouter mAppManager;
    /**
     * Used only to post Runnables; handleMessage returns false, so this class handles no messages
     * itself.
     */
    private Handler handler = new Handler(android.os.Looper.getMainLooper(), this);
    private Disposable mDisposable;
    private String deeplinkUrl, deeplinkTitle;
    private Bundle deeplinkArgs;
    /**
     * Cached result of hasValidDeeplink at parse time; when true the ad and the lock screens are
     * skipped.
     */
    private boolean deeplinkReady;

    public SplashPresenter(EmptyModel model, HomeFunctionView rootView
            , RxErrorHandler handler, Application application
            , ValueHolder cacheManager, ActivityRouter appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mCacheManager = cacheManager;
        this.mAppManager = appManager;
    }

    public void handleRestart() {
        // Only an isRestart extra set to true reinitialises the cached refresh texts.
        Bundle extras = view.getActivity().getIntent().getExtras();
        if (extras != null && extras.getBoolean("isRestart")) {
            CacheUtils.initRefreshTexts();
        }
    }

    public void parseDeeplink(Intent intent) {
        // All deeplink state is reset first, so a null intent leaves no deeplink and deeplinkReady
        // false.
        deeplinkUrl = null;
        deeplinkTitle = null;
        deeplinkArgs = null;
        deeplinkReady = false;
        if (intent == null) {
            return;
        }
        try {
            String internal = intent.getStringExtra("bundle_key_deeplink_url");
            deeplinkUrl = TextUtils.isEmpty(internal) ? intent.getDataString() : internal;
            deeplinkTitle = intent.getStringExtra("bundle_key_deeplink_title");
            deeplinkArgs = extractDeeplinkArgs(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try so readiness is recomputed even when reading the extras threw
        // partway.
        deeplinkReady = hasValidDeeplink();
    }

    public void showAgreementIfNeeded() {
        Activity activity = view.getActivity();
        if (!(activity instanceof LifecycleActivity) || activity.getWindow() == null) {
            return;
        }
        // Showing is deferred to a later turn of the main thread; showAgreementDialog rechecks the
        // activity because it may have finished by then.
        activity.getWindow().getDecorView().post(() -> showAgreementDialog(activity));
    }

    public void checkAgreementAndAd() {
        // A stored true goes straight to the ad path; false or an absent key shows the agreement
        // dialog.
        boolean guideAgreementSwitchKey = CacheManager.getKeyValueCache().getBoolean(PrefKeys.guideAgreementSwitchKey, false);
        if (guideAgreementSwitchKey) showSplashAd();
        else {
            showAgreementIfNeeded();
        }
    }

    private static void showAgreementDialog(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = ((LifecycleActivity) activity).getSupportFragmentManager();
        // Committing a fragment after the state is saved throws IllegalStateException in androidx,
        // so the dialog is skipped then.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        GuideAgreementDialogFragment.show(fragmentManager);
    }

    public void cancelCountdown() {
        // Disposing before the third tick also stops doOnComplete, so the countdown will not
        // trigger navigation.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void navigateToMain() {
        if (view == null) return;
        ActivityRouter ActivityRouter = AppContext.getContext().getAppComponent().getActivityRouter();
        // The deeplink-specific intent is used only when MainActivity is already open and a URL
        // exists; every other case goes through startMainActivity, which still forwards deeplink
        // extras.
        if (ActivityRouter != null && ActivityRouter.isOpened(MainActivity.class)) {
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                startMainActivityWithDeeplink();
                return;
            }
            startMainActivity();
        } else {
            startMainActivity();
        }
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_go_main_activity")
    public void goMainActivity(boolean isLogin) {
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = new Intent(view.getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(view.getActivity().getIntent().getAction());
        // The launch data URI is copied only when there is no deeplink URL, so a deeplink travels
        // in the extras instead.
        if (TextUtils.isEmpty(deeplinkUrl)) {
            intent.setData(view.getActivity().getIntent().getData());
        }
        attachDeeplinkExtras(intent);
        view.launchActivity(intent);
        // Finishing is posted so the splash closes on a later main-thread turn, after the launch
        // call returns.
        handler.post(this::finishMainSplash);
    }

    private void startMainActivityWithDeeplink() {
        Intent intent = MainActivity.createDeeplinkIntentWithArgs(view.getActivity(), deeplinkUrl, deeplinkArgs);
        if (!TextUtils.isEmpty(deeplinkTitle)) {
            intent.putExtra("bundle_key_deeplink_title", deeplinkTitle);
        }
        // With CLEAR_TOP plus SINGLE_TOP, a MainActivity already in the task is brought forward
        // and gets the intent through onNewIntent rather than being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        view.launchActivity(intent);
        handler.post(this::finishDeeplinkSplash);
    }

    private void attachDeeplinkExtras(Intent intent) {
        // No-op without a URL; the title is put even when null, and the args are copied so the
        // receiver does not share the presenter's Bundle.
        if (intent == null || TextUtils.isEmpty(deeplinkUrl)) {
            return;
        }
        intent.putExtra("bundle_key_deeplink_url", deeplinkUrl);
        intent.putExtra("bundle_key_deeplink_title", deeplinkTitle);
        if (deeplinkArgs != null) {
            intent.putExtra("bundle_key_deeplink_args", new Bundle(deeplinkArgs));
        }
    }

    private Bundle extractDeeplinkArgs(Intent intent) {
        // An explicit args Bundle is copied and returned first; otherwise a Bundle is built from
        // "bundle_key_from" plus an optional shortcut name, e.g. from "shortcut" with no name
        // gives a Bundle with only the from key; with neither, the result is null.
        Bundle args = intent.getBundleExtra("bundle_key_deeplink_args");
        if (args != null) {
            return new Bundle(args);
        }
        String from = intent.getStringExtra("bundle_key_from");
        if (TextUtils.isEmpty(from)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_from", from);
        String shortcutName = intent.getStringExtra("bundle_key_shortcut_name");
        if (!TextUtils.isEmpty(shortcutName)) {
            bundle.putString("bundle_key_shortcut_name", shortcutName);
        }
        return bundle;
    }

    // A deeplink is only handled directly when the app was already started before
    private boolean hasValidDeeplink() {
        // A URL alone is not enough: a started count of 0 or a launch time of 0 also gives false.
        if (TextUtils.isEmpty(deeplinkUrl)) return false;
        if (AppContext.getContext().getStartedCount() <= 0) return false;
        return AppContext.getContext().getLaunchTime() > 0;
    }

    private void finishMainSplash() {
        if (view != null) {
            view.killMyself();
        }
    }

    private void finishDeeplinkSplash() {
        if (view != null) {
            view.killMyself();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handleMessage.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mCacheManager = null;
        this.mApplication = null;
        // Removes the pending finish Runnables, including the 1000 ms delayed ones, so they cannot
        // run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public void showSplashAd() {
        if (null == view || view.getActivity() == null) return;
        // A ready deeplink skips the ad entirely.
        if (deeplinkReady) {
            checkLockThenNavigate();
            return;
        }
        HomeFunctionItemBean.ConfigItemBean configItemBean = PreferenceStore.getObject(view.getActivity(), "SPLASH_ADVERTISEMENT_CONF_NEW", HomeFunctionItemBean.ConfigItemBean.class);
        String path = PreferenceStore.getString(view.getActivity(), "SPLASH_ADVERTISEMENT_IMG_PATH");
        Bitmap bitmap = null;
        // The image is decoded only when the stored config has a non-blank icon and the stored
        // path is non-blank; decodeFile yields null for a missing or undecodable file, which falls
        // through to the no-ad path.
        if (configItemBean != null && !TextUtil.isBlankOrNull(configItemBean.getFunctionItemIcon(view.getActivity())) && !TextUtil.isBlankOrNull(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // Both entries are cleared right after reading, whatever the decode result, so each stored
        // ad is shown at most once.
        PreferenceStore.putString(view.getActivity(), "SPLASH_ADVERTISEMENT_CONF_NEW", "");
        PreferenceStore.putString(view.getActivity(), "SPLASH_ADVERTISEMENT_IMG_PATH", "");
        if (bitmap == null) {
            // Without an ad the splash stays visible while the lock check and navigation run at
            // once.
            view.keepSplashOnScreen();
            checkLockThenNavigate();
        } else {
            view.showConfigItem(configItemBean, bitmap);
            startCountdown();
        }
    }

    // Counts down from 3 seconds while the ad is shown, then continues
    private void startCountdown() {
        // interval emits 0, 1, 2 at 0 s, 1 s and 2 s and take(3) completes on the third item, so
        // the view shows 3, 2, 1 and navigation starts about 2 seconds in.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        checkLockThenNavigate();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.setRefreshInterval(3 - aLong);
                    }
                });
    }

    public void checkLockThenNavigate() {
        // A ready deeplink bypasses both lock screens.
        if (deeplinkReady) {
            navigateToMain();
            return;
        }
        String toke = GlobalConfiguration.loadToken(AppSession.getAppContext());
        boolean openGesture = UserConfigManager.getInstance().getUserConfig().isOpenGesturePwd();
        boolean openTouchId = UserConfigManager.getInstance().getUserConfig().isOpenTouchId();

        // Without a stored token no lock screen applies; with one, Touch ID takes precedence over
        // the gesture password when both are enabled, and neither being on goes straight to main.
        if (TextUtils.isEmpty(toke)) {
            navigateToMain();
        } else {
            if (openTouchId) {
                Intent intent = new Intent(view.getActivity(), TouchIdActivity.class);
                attachDeeplinkExtras(intent);
                view.launchActivity(intent);
                // The splash is finished 1000 ms after launching the lock screen.
                handler.postDelayed(this::finishTouchIdSplash, 1000);
            } else if (openGesture) {
                Intent intent = new Intent(view.getActivity(), GesturePasswordActivity.class);
                Bundle bundle = new Bundle();
                // The gesture screen opens in VERIFY state with the origin-unlock flag, and
                // deeplink extras are forwarded to it.
                bundle.putInt("state", AppConfig.StateOfGestures.VERIFY.getState());
                bundle.putBoolean("key_origin_unlock", true);
                intent.putExtras(bundle);
                attachDeeplinkExtras(intent);
                view.launchActivity(intent);
                handler.postDelayed(this::finishGestureSplash, 1000);
            } else {
                navigateToMain();
            }
        }
    }

    private void finishTouchIdSplash() {
        // Checks view because this runs delayed and the view may be gone by then.
        if (view != null) {
            view.killMyself();
        }
    }

    private void finishGestureSplash() {
        if (view != null) {
            view.killMyself();
        }
    }
}
