package com.ixlatix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContext;
import app.callback3.DataListener;
import app.flutter.boost.FlutterBoostInit;
import app.cache.result.ActivityRouter;
import app.net.observer.CallbackObserver;
import app.urls.SupportUrls;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.OfflineDialogHelper;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.login.RegisterActivity;
import com.ixlatix.app.login.RegisterOrLoginActivity;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * LoginSuccessHandler finishes a successful login and routes the user onwards.
 */
public class LoginSuccessHandler {

    /**
     * One-stop processing for successful logins.
     * Stores the login globally, then routes based on the login type.
     *
     * @param baseView   the view being authenticated within
     * @param token      user token string
     * @param loginType  what the user wants to do next (LOGIN_TO_NEXT, etc.)
     * @param nextAction event to fire after login (may be null)
     * @param type       whether it's email or phone login
     * @param userInfo   loaded user data
     * @param trackLogin whether to open the reward page afterwards
     */
    private static void handleLoginSuccess(
            @NonNull IView baseView,
            String token,
            String loginType,
            String nextAction,
            String type,
            UserInfoEntity userInfo,
            boolean trackLogin
    ) {
        // Tell the app about the login
        AppSession.onLoginSuccess(token, userInfo, baseView.getActivity().getIntent());
        // Inform the account tab to refresh and show user info
        EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
        // Refresh watched symbol list
        EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");

        // If no specific type is given, default to login_again
        String safeLoginType = loginType;
        // login_again has no case in the switch below. An empty loginType therefore does no
        // routing, only the common steps.
        if (TextUtils.isEmpty(loginType)) {
            safeLoginType = "com.ixlatix.app.utils.SignIn.login_again";
        }

        // Notify the other part of the app that user has logged in
        FlutterBoostInit.sendEvent("ntfUserDidLogin", new HashMap<>());

        // Route to the right page based on the login type
        switch (safeLoginType) {
            // Case labels are compared exactly, including spelling, against the strings the
            // callers pass in.
            case "com.ixlatix.app.utils.SignIn.logint_to_web_activity":
                // User came from a web page — go back to it
                String region = AppContext.getApplication().getRegionCode();
                // Region and language are cleared even when region is blank. A stale web request
                // is therefore never replayed on a later login.
                String langCode = AppContext.getApplication().getLanguageCode();
                if (!TextUtil.isBlankOrNull(region)) {
                    Context context = baseView.getActivity();
                    WebActivity.start(context, langCode, region);
                }
                // Clear the pending web request
                AppContext.getApplication().setRegionCode(null);
                AppContext.getApplication().setLanguageCode(null);
                break;
            case "com.ixlatix.app.utils.SignIn.login_to_next":
                // User wants to fire a specific event after login
                if (!TextUtils.isEmpty(nextAction)) {
                    // A non-empty nextAction is posted instead of applying the theme setting.
                    EventBus.getDefault().post(true, nextAction);
                    break;
                }
                // Each link is checked before use so a missing app or theme setting skips the
                // apply step.
                if (AppContext.getApplication() != null &&
                    (AppContext.getApplication() instanceof MyApplication) &&
                    AppContext.getApplication().getThemeSetting() != null) {
                    AppContext.getApplication().getThemeSetting().onLoggedIn();
                }
                break;
            case "TAG_FROM_TOUCH_ID_ACT":
                // Go to the main page
                Intent intent = new Intent(baseView.getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseView.launchActivity(intent);
                break;
            default:
                break;
        }

        // Hide the loading dialog
        baseView.endLoading(LoadingType.LOADING_DIALOG.getTypeName());

        // Tell the app that login was successful with status 200
        Intent resultIntent = new Intent();
        // The result is set before the view's R3 runs, so the calling screen receives code 1001
        // with login_code 200.
        resultIntent.putExtra("login_code", 200);
        baseView.getActivity().setResult(1001, resultIntent);

        // If they want to see the reward screen, do that now
        if (trackLogin) {
            // The reward page opens from this activity before R3 is called.
            showRewardPage(baseView.getActivity());
        }

        // Close the login screen
        baseView.killMyself();

        // Log which login type was used for analytics
        trackLoginType(type);

        // These steps run after the login screen is asked to close, regardless of loginType.
        SendVerifyHelper.getInstance().clearSendTimes();

        AppSession.fetchLocationCountry(0);

        // Tag crash reports with this user's identity
        FirebaseCrashlytics.getInstance().setCustomKey("userId", userInfo.getDigitalId());

        OfflineDialogHelper.dismissOfflineDialog();

        // Dropping this cached key means no range chosen before this login carries over.
        CacheManager.getKeyValueCache().remove("sf_asset_overview_switch_pnl_range");
    }

    /**
     * Shows the reward center page if that feature is enabled.
     */
    private static void showRewardPage(Context context) {
        // trackLogin alone is not enough; the feature flag must also be on.
        if (!AppConfigs.getCommonConfig().isEnableJumpToRewardInRegistered()) {
            return;
        }
        // New user benefits screen
        WebActivity.start(context, ResourceStrings.getString("ob_common_beginner_benefits"), SupportUrls.rewardCenterUrl());
    }

    /**
     * Same as the full handler, without opening the reward page.
     *
     * @param baseView   the current page
     * @param repository closes old login screens (may be null)
     * @param loginType  what to do after login
     * @param nextAction event to fire on login success
     * @param type       whether it's email or phone login
     * @param userToken  token to check with the server
     */
    public static void loginAndHandle(
            IView baseView,
            @Nullable ActivityRouter repository,
            String loginType,
            String nextAction,
            String type,
            String userToken
    ) {
        // This entry point always passes trackLogin as false.
        loginWithTracking(baseView, repository, loginType, nextAction, type, userToken, false);
    }

    /**
     * Full login processing.
     * Checks the token, fetches the user's info and then finishes the login.
     */
    public static void loginWithTracking(
            IView baseView,
            @Nullable ActivityRouter repository,
            String loginType,
            String nextAction,
            String type,
            String userToken,
            boolean trackLogin
    ) {
        // A null view returns before the loading dialog is shown, so no callback ever fires.
        if (baseView == null) {
            return;
        }

        // Show loading dialog
        baseView.setLoadingType(LoadingType.LOADING_DIALOG.getTypeName());

        // Check the token and fetch the user's info
        UserSession.getInstance().removeUserToken(userToken, baseView)
                .subscribe(new CallbackObserver(baseView, new DataListener<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity userInfo) {
                // Close old login screens to clear navigation history
                if (repository != null) {
                    // The class of the screen running this flow is spared so it is not closed
                    // before handleLoginSuccess finishes with it. RegisterOrLoginActivity is
                    // always closed.
                    if (!(baseView.getActivity() instanceof LoginActivity)) {
                        repository.close(LoginActivity.class);
                    }
                    if (!(baseView.getActivity() instanceof RegisterActivity)) {
                        repository.close(RegisterActivity.class);
                    }
                    repository.close(RegisterOrLoginActivity.class);
                }
                // Do the actual login processing
                LoginSuccessHandler.handleLoginSuccess(baseView, userToken, loginType, nextAction, type, userInfo, trackLogin);
            }

            @Override
            public void onError(int code, String errorMessage) {
                // On failure only the loading dialog is hidden; no routing or result code is set.
                baseView.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
            }
        }));
    }

    /**
     * Records the login type for analytics tracking.
     * Tracks if user logged in with email or phone.
     */
    private static void trackLoginType(String type) {
        // Types other than email or phone are logged with an empty string.
        String typeStr = "";
        if (AppConfig.LoginType.EMAIL.getValue().equals(type)) {
            typeStr = "mail";
        } else if (AppConfig.LoginType.PHONE.getValue().equals(type)) {
            typeStr = "mobile";
        }
        AppsFlyerTracker.Companion.getInstance().logLogin(typeStr, false);
    }
}
