/*
 * Static helpers for the signed-in session and what surrounds it: login and logout, token
 * validation, push binding, KYC status text, theme and URL selection, country lookup, gray-release
 * checks and some screen launches. State lives outside the class, in PreferenceStore, the
 * CacheManager key-value cache, UserSession, UserConfigManager and the app component's extras map;
 * the only field here is grayEnabled. Network calls run through RxJava on the io scheduler and are
 * handled on the main thread, and results spread through EventBus tags, listeners or GlobalEvent.
 * onLoginSuccess and logout bracket a session and must keep their step order, because push binding
 * and webview cleanup depend on whether a token is stored when they run. Validation methods lead
 * into logout, logoutAndRelogin or forceReLogin when the server returns a code accepted by
 * isLogoutCode.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ixlatix.LoadingType;
import com.ixlatix.app.InitActivity;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.OfflineDialogHelper;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.home.HomeMarketItem;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.market.MarketPriceWarningActivity;
import com.ixlatix.app.market.PriceNotificationActivity;
import com.ixlatix.app.usercenter.security.ResetSecurityVerificationActivity;
import com.ixlatix.app.usercenter.security.ResetSecurityVerificationSuccessActivity;
import com.ixlatix.app.webview.CustomerServiceWebActivity;
import com.ixlatix.app.webview.WebViewManager;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AccountEntity;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.LocationCountryEntity;
import com.ixlatix.mvp.model.entity.TestConfigEntity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity;
import com.ixlatix.mvp.model.entity.account.KycInfoEntity;
import com.ixlatix.mvp.model.entity.account.KycInfoParentEntity;
import com.ixlatix.mvp.model.entity.account.KycInstitutionInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.WithDrawReponseEntity;
import com.ixlatix.mvp.ui.widget.dialog.TurnOnNotificationDialog;
import com.ixlatix.mvp.ui.widget.dialog.UnableReceiveEmailCodeCenterDialog;
import com.ixlatix.mvp.ui.widget.dialog.WithdrawBindDialogFragment;
import com.ixlatix.mvvm.net.response.VersionEntity;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.mvvm.repo.UserRepository;
import com.ixlatix.utilslib.AesUtils;
import com.ixlatix.utilslib.CryptoUtils;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.Md5Utils;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.callback3.CompletionListener;
import app.callback3.DataListener;
import app.callback3.RefreshListener;
import app.callback3.ValueListener;
import app.common.util.ContractDataCache;
import app.context.AppContext;
import app.context.HasAppComponent;
import app.flutter.boost.FlutterBoostInit;
import floating.FloatingButtonManager;
import app.log.AppLog;
import app.navigation.FlutterNavigator;
import app.net.observer.CallbackObserver;
import n4.TagMessageDispatcher;
import app.urls.SupportUrls;
import app.util.PreferenceStore;
import app.util.UiUtils;
import app.viewmodel.StateViewModel;
import app.viewmodel.ViewModelStoreHolder;
import toast.ToastHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppSession {
    /**
     * Despite the method name, the value translated is the saved country code from AppConfigs;
     * ResourceStrings turns it into a display name.
     */
    public static String getLocalizedLanguageName() {
        String countryCode = AppConfigs.getCountryCode();
        return ResourceStrings.getInstance().translateCountry(countryCode);
    }

    /**
     * A non-empty base URL stored under APP_CONFIG_BASE_URL wins; otherwise the built-in mirror
     * address is returned, so the result is never empty.
     */
    public static String getAppConfigBaseUrl() {
        String baseUrl = PreferenceStore.getString(getAppContext(), "APP_CONFIG_BASE_URL");
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        } else {
            return "https://config-mirror.example/config";
        }
    }

    /**
     * Builds the upgrade manifest address. The backup path first honours a test override, which
     * needs a debug build plus a test config in version-update mode, and then uses the CDN base
     * from getConfigCdnBaseUrl. The primary path uses getAppConfigBaseUrl. Either way
     * "/AndroidUpgrade.json" is appended to the chosen base, so a base ending in "/config" gives
     * ".../config/AndroidUpgrade.json".
     */
    public static String getUpgradeUrl(boolean isBackup) {
        if (isBackup) {
            TestConfigEntity testConfigEntity = TestConfigManager.getInstance().getConfig();
            if (Api.DEBUG_MODE && testConfigEntity != null && testConfigEntity.isVersionUpdateMode()) {
                return "https://test.appconfig.example/config/AndroidUpgrade.json";
            }
        }
        String baseUrl = isBackup ? getConfigCdnBaseUrl() : getAppConfigBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl + "/AndroidUpgrade.json";
        } else {
            return isBackup ? "https://www.appconfig.example/config/AndroidUpgrade.json" : "https://config-mirror.example/config/AndroidUpgrade.json";
        }
    }

    /**
     * Migrates an old setting once, then reads the current one. While the old boolean key exists,
     * it becomes the string setting: "follow_app" when it matches the app theme, otherwise "dark"
     * or "light". For example, an old value of true with an app theme flag of false stores "dark".
     * The old key is then removed, so this step runs only once. The method returns true only when
     * the stored string is exactly "dark"; "follow_app" gives false even when the app itself is
     * dark.
     */
    public static boolean isKChartDarkTheme() {
        Context appContext = getAppContext();
        if (PreferenceStore.contains(appContext, "SF_BOOLEAN_KCHART_DARK_THEME")) {
            boolean isDarkTheme = PreferenceStore.getBoolean(appContext, "SF_BOOLEAN_KCHART_DARK_THEME");
            boolean isAppDarkTheme = Boolean.TRUE.equals(isDarkThemeSetting(appContext));
            if (isDarkTheme == isAppDarkTheme) {
                CacheManager.getKeyValueCache().putString("sf_kline_theme_settings_type", "follow_app");
            } else {
                CacheManager.getKeyValueCache().putString("sf_kline_theme_settings_type", isDarkTheme ? "dark" : "light");
            }
            PreferenceStore.remove(appContext, "SF_BOOLEAN_KCHART_DARK_THEME");
        }

        return "dark".equals(CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"));
    }

    /**
     * Maps the stored chart theme string to a number: "dark" gives 1, "light" gives 2, and
     * anything else, including the "follow_app" default, gives 0.
     */
    public static int getKlineThemeType() {
        String klineThemeSettings = CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app");
        if ("dark".equals(klineThemeSettings)) {
            return 1;
        } else if ("light".equals(klineThemeSettings)) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns "dark" or "light" when one is stored. For "follow_app" or any other value it
     * resolves through the deprecated app theme flag, where a missing (null) flag counts as light.
     */
    public static String getKlineThemeSetting() {
        String klineThemeSettings = CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app");
        if ("dark".equals(klineThemeSettings) || "light".equals(klineThemeSettings)) {
            return klineThemeSettings;
        }
        return Boolean.TRUE.equals(isDarkThemeSetting(getAppContext())) ? "dark" : "light";
    }

    /**
     * True when the timestamp that saveTimestamp stored under key is at most 5 * 60 * 1000 =
     * 300000 ms old. For example, a value saved at t and checked at t + 299999 gives true, and at
     * t + 300001 gives false. An empty key returns false without reading preferences, and a
     * negative stored value also gives false.
     */
    public static boolean isWithinFiveMinutes(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        long lastSendTimeVerifyCode = PreferenceStore.getLong(getAppContext(), key);
        long currentTime = System.currentTimeMillis();
        return lastSendTimeVerifyCode >= 0 && currentTime - lastSendTimeVerifyCode <= 5 * 60 * 1000;
    }

    /**
     * Package-level entry that forwards to create401Log; checkUserValidity uses it to record how a
     * 401 on a request path was classified.
     */
    static void report401Log(Level warn, String s, String status) {
        create401Log(warn, s, status);
    }

    /**
     * Takes a pooled LogInfo for the 401 source and fills in the host of the current API base URL,
     * the level, the key and the info. It flushes the record at once instead of leaving it in the
     * pool, and writes the same data to the HTTP_LOG logger. Every record is marked successful,
     * whatever its level.
     */
    private static void create401Log(Level level, String key, String info) {
        String domain = TextUtil.getHostSafely(Api.getBaseUrl());
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.EX_401);
        logInfo.setDomain(domain);
        logInfo.setLevel(level);
        logInfo.setSuccess(true);
        logInfo.setKey(key);
        logInfo.setInfo(info);
        LogReporter.getInstance().flush(logInfo);
        AppLog.getLogger("HTTP_LOG").error("create 401 log, level = %s, key = %s, info = %s", level.name(), key, info);
    }

    /**
     * Checks only that SELECTED_LINK_BASE_URL is non-empty. hasSelectedLinkBaseUrl also requires a
     * valid URL, so a non-empty invalid string counts as set here but not as selected there.
     */
    public static boolean isBaseUrlUnset() {
        return TextUtils.isEmpty(PreferenceStore.getString(getAppContext(), "SELECTED_LINK_BASE_URL"));
    }

    /**
     * Reads the home asset switch with true as the default, so a fresh install reports enabled;
     * setDefaultFlag writes the same key.
     */
    public static boolean isRemindEnabled() {
        return CacheManager.getKeyValueCache().getBoolean(PrefKeys.homeAssetSwitchKey, true);
    }

    /**
     * Both the passkeys switch in the app config and the user's own passkey registration must
     * hold.
     */
    public static boolean isFeatureEnabled() {
        return AppConfigs.isPasskeysEnabled() && UserSession.getInstance().isPasskeyRegistered();
    }

    /**
     * Debug mode (see isDebugMode) uses the test config's share URL, falling back to
     * Api.APP_DOMAIN; otherwise the configured share base is used.
     */
    public static String getShareBaseUrl() {
        if (isDebugMode()) {
            return getTestShareUrl();
        }
        return AppConfigs.getShareBaseUrl();
    }

    public static String getShareUrl() {
        return getShareBaseUrl();
    }

    public static String getOtcBaseUrl() {
        return getAppBaseUrl().replace("www", "otc");
    }

    public static String getAppHost() {
        return getAppBaseUrl();
    }

    /**
     * Returns null when no theme choice was ever saved; callers compare against Boolean.TRUE, so
     * null counts as not dark.
     */
    @Deprecated
    public static Boolean isDarkThemeSetting(Context context) {
        return PreferenceStore.getObject(context, "SF_THEME_DARK", Boolean.class);
    }

    @Deprecated
    public static void clearDarkThemeSetting(Context context) {
        PreferenceStore.remove(context, "SF_THEME_DARK");
    }

    /**
     * True when the institution KYC switch is on and the user has neither junior nor senior
     * personal KYC approved, or whenever an institution KYC is approved or in review. For example,
     * with the switch on and senior KYC approved, the result is false unless the institution
     * record is approved or in progress.
     */
    public static boolean needsKycVerification() {
        int kycLevel = getKycLevel(getAppContext());
        boolean flag = AppConfig.KycLevel.JUNIOR.getLevel() == kycLevel
                || AppConfig.KycLevel.SENIOR.getLevel() == kycLevel;
        boolean kycInstProgress = isInstitutionInProgress();
        boolean isInstKycSuccess = isInstitutionApproved();
        return (isInstKycSwitchOn() && !flag) || isInstKycSuccess || kycInstProgress;
    }

    public static boolean isInstKycSwitchOn() {
        return UserConfigManager.getInstance().getUserConfig().isSwitchInstKyc();
    }

    /**
     * A missing user or a missing institution record gives false, the same as any status other
     * than SUCCESS.
     */
    public static boolean isInstitutionApproved() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return false;
        }
        KycInstitutionInfoEntity institutionInfo = userInfoEntity.getInstitutionInfo();
        if (institutionInfo == null) {
            return false;
        }
        return AppConfig.KycState.SUCCESS.getState() == institutionInfo.getStatus();
    }

    public static boolean isInstitutionInProgress() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return false;
        }
        KycInstitutionInfoEntity institutionInfo = userInfoEntity.getInstitutionInfo();
        if (institutionInfo == null) {
            return false;
        }
        return AppConfig.KycState.PROGRESS.getState() == institutionInfo.getStatus();
    }

    /**
     * True only when the server's list of static versions contains this app's version string; a
     * null entity or an empty list gives false.
     */
    public static boolean isStaticVersion(VersionEntity versionEntity) {
        if (versionEntity == null) {
            return false;
        }
        List<String> staticVersions = versionEntity.getStaticVersions();
        if (ListUtils.isEmpty(staticVersions)) {
            return false;
        }
        return staticVersions.contains(TextUtil.getAppVersion());
    }

    /**
     * Compares only the language part of the locale, so English with any region matches; null
     * gives false.
     */
    public static boolean isEnglish(Locale locale) {
        return locale != null && LanguageType.ENGLISH.getLanguage().equals(locale.getLanguage());
    }

    public static boolean hasSelectedLinkBaseUrl() {
        String baseUrl = PreferenceStore.getString(getAppContext(), "SELECTED_LINK_BASE_URL");
        return !TextUtils.isEmpty(baseUrl) && TextUtil.isValidUrl(baseUrl);
    }

    /**
     * Can return null before the application object exists; the methods below that make network
     * calls check for this first.
     */
    public static Context getAppContext() {
        return AppContext.getApp() != null ? AppContext.getApp().getApplicationContext() : null;
    }

    /**
     * Writes "true" only when no first-launch flag is stored yet, so an existing value is never
     * overwritten.
     */
    public static void ensureFirstLaunchFlag(Context appContext) {
        String firstLaunchFlag = PreferenceStore.getFirstLaunchFlag(appContext);
        if (TextUtils.isEmpty(firstLaunchFlag)) {
            PreferenceStore.setFirstLaunchFlag(appContext, "true");
        }
    }

    /**
     * Picks the short KYC label. When junior KYC is disabled in the common config and a senior
     * record exists, the senior status alone chooses authenticated, in review, not passed or
     * go-auth. Otherwise an approved senior record shows authenticated, an existing record that
     * has not failed gives an empty label, and every other case shows go-auth, including a KYC
     * info with no records. A missing user or missing KYC info returns an empty string.
     */
    public static String getKycStatusText() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return "";
        }
        KycInfoParentEntity kycInfo = userInfoEntity.getKycInfo();
        if (kycInfo == null) {
            return "";
        }
        KycInfoEntity k1 = kycInfo.getSenior();
        KycInfoEntity k2 = kycInfo.getJunior();
        if (!AppConfigs.getCommonConfig().getKycJuniorEnable() && k1 != null) {
            int status = k1.getStatus();
            if (AppConfig.KycState.SUCCESS.getState() == status) {
                return ResourceStrings.getString("ob_user_authenticated");
            } else if (AppConfig.KycState.PROGRESS.getState() == status) {
                return ResourceStrings.getString("ob_user_inreview");
            } else if (AppConfig.KycState.FAIL.getState() == status) {
                return ResourceStrings.getString("ob_user_kyc_audit_not_passed");
            }
            return ResourceStrings.getString("ob_user_go_auth");
        }
        if (k1 != null && AppConfig.KycState.SUCCESS.getState() == k1.getStatus()) {
            return ResourceStrings.getString("ob_user_authenticated");
        }
        // Java binds && before ||, so this reads as (senior present and not failed) or (junior
        // present and not failed). For example, a junior record in review with no senior record
        // returns "".
        if (k1 != null && !k1.isFail() || k2 != null && !k2.isFail()) {
            return "";
        }
        return ResourceStrings.getString("ob_user_go_auth");
    }

    /**
     * Returns the current clipboard text; fillVerificationCode uses it as the source for pasting a
     * code.
     */
    public static String getDeviceIdentifier(Context context) {
        return ClipboardUtils.getClipboardText(context);
    }

    /**
     * Completes a login. Push is unbound and caches, webviews and the floating button are cleared
     * before the new token and user are stored, so leftovers of an earlier session are emptied
     * first. The throttler flag is reset so that forceReLogin runs its config-patch check again
     * later. userInfo and intent must not be null.
     */
    public static void onLoginSuccess(String token, UserInfoEntity userInfo, Intent intent) {
        unbindPush();
        clearCachedData();
        WebViewManager.getInstance().destroy();
        FloatingButtonManager.getInstance().clear();
        RequestThrottler.getInstance().setFlag(false);
        PreferenceStore.putBoolean(getAppContext(), "IS_OPERATE_HIDE_SMALL_ASSETS", false);
        PreferenceStore.putBoolean(getAppContext(), PrefKeys.hideSmallCurrencySwitchKey, false);
        SecureStorage.saveUserId(getAppContext(), userInfo.getDigitalId());
        GlobalConfiguration.setToken(token);
        UserSession.getInstance().setCachedUserInfo(userInfo);
        UserRepository.getInstance().setUserInfo(userInfo);
        UserConfigManager.getInstance().init();
        String gesturePwd = UserConfigManager.getInstance().getUserConfig().getGesturePwd();
        // The gesture password from the freshly initialised user config goes to the lock store; an
        // empty one is saved as "null" by showGestureLock. The failure counter is then removed, so
        // earlier failed attempts do not carry over.
        showGestureLock(gesturePwd);
        CacheManager.getKeyValueCache().remove(getGestureTryTimesKey());
        UserConfigManager.getInstance().updateToken(token);

        // These extras come from the login screen and may be absent. Absent values are null and,
        // for an account that already exists, leave the saved field unchanged.
        String loginType = intent.getStringExtra("loginType");
        String loginName = intent.getStringExtra("loginName");
        String areaCode = intent.getStringExtra("areaCode");
        String countryCode = intent.getStringExtra("countryCode");
        String userId = userInfo.getDigitalId();
        String account = userInfo.getAccount();

        boolean isSubAccount = userInfo.isSubAccount();

        // The account map is keyed by digital id. A first login creates an entry; a repeat login
        // overwrites only the fields that arrived non-empty, while the sub-account flag is always
        // refreshed from the server's user.
        AccountEntity accountEntity = UserConfigManager.getInstance().getPublicUserConfig().getAccountMap().get(userId);
        if (accountEntity == null) {
            accountEntity = new AccountEntity(userId, account, loginName, loginType, areaCode, countryCode, isSubAccount);
        } else { // 更新已存在的账户信息
            if (!TextUtils.isEmpty(loginType)) {
                accountEntity.setLoginType(loginType);
            }
            if (!TextUtils.isEmpty(loginName)) {
                accountEntity.setLoginName(loginName);
            }
            if (!TextUtils.isEmpty(areaCode)) {
                accountEntity.setAreaCode(areaCode);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                accountEntity.setCountryCode(countryCode);
            }
            accountEntity.setSubAccount(isSubAccount);
        }
        // The restore runs before saveAccount, so the entry built above is the last write to the
        // account map.
        UserConfigManager.getInstance().restoreAccountMapFromBackup();
        UserConfigManager.getInstance().saveAccount(accountEntity);
        UserSession.getInstance().refreshUserInfo();
        // bindPush comes after GlobalConfiguration.setToken because buildPushRequest gives up when
        // hasUserToken finds no stored token.
        bindPush();

        FavoriteRepository.getInstance().loadUserFavorites(userId);
        GlobalEvent.notifyLoginSuccess();

        // Price, login and state listeners are notified last, once token, user info and favorites
        // are in place; the state LiveData gets true through postValue, so observers receive it on
        // the main thread.
        EventBus.getDefault().post("", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET");//登入後獲取價格
        EventBus.getDefault().post("", "login_event_tag");//登入
        ViewModelStoreHolder.INSTANCE.get(StateViewModel.class).getStateLiveData().postValue(true);
    }

    public static void setThemeMode(String mode) {
        CacheManager.getKeyValueCache().putString("SF_THEME_MODE", mode);
    }

    /**
     * Defaults to "system" when no theme mode was ever saved by setThemeMode.
     */
    public static String getThemeMode() {
        return CacheManager.getKeyValueCache().getString("SF_THEME_MODE", "system");
    }

    /**
     * Forces English: saves it as the language setting and the app locale, fetches remote codes,
     * and runs onLanguageChanged once the resources have refreshed, which posts the recreate
     * event.
     */
    private static void resetLanguageToEnglish() {
        String languageType = LanguageType.ENGLISH.getLanguage();

        PreferenceStore.putString(getAppContext(), PrefKeys.languageSettingKey, languageType);
        CacheUtils.setAppLanguage(AppContext.getApp().getApplicationContext(), languageType);
        ResourceStrings.getInstance().fetchRemoteCodes();
        ResourceStrings.getInstance().refresh(() -> onLanguageChanged(languageType));
    }

    /**
     * Clears the selected valuation currency, reloads the selection and then updates exchange
     * rates; the order means the rates are fetched for the reloaded choice.
     */
    private static void refreshValuations() {
        ValuationHelper.getInstance().clearSelection();
        ValuationHelper.getInstance().reloadSelection();
        ValuationHelper.getInstance().updateMarketExchangeRates();
    }

    /**
     * Key for the gesture failure counter, built from the stored user id and a fixed suffix, so
     * each user has a separate counter.
     */
    public static String getGestureTryTimesKey() {
        return TextUtil.join("_", PreferenceStore.getString(AppSession.getAppContext(), SecureStorage.keyUserId), "SF_GESTURE_PWD_TRY_TIMES");
    }

    /**
     * Returns the bind request for type 0 or the unbind request for type 1. It returns null when
     * there is no context, no stored token, no push registration id, or an unknown type, and
     * requestPushBinding treats null as nothing to do.
     */
    private static Observable<BaseJson<String>> buildPushRequest(final int type) {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        if (!hasUserToken()) {
            return null;
        }
        String jpushId = MTCorePrivatesApi.getRegistrationId(context);
        if (TextUtils.isEmpty(jpushId)) {
            return null;
        }
        UserService userService = MyApplication.getRepositoryManager().getService(UserService.class);
        switch(type) {
            case 0:
                return userService.bindJPUSHDeviceId(jpushId, "T1", "");
            case 1:
                // The token goes with the request: logout clears it before the request is sent.
                return userService.unBindJPUSHDeviceId(jpushId, "", GlobalConfiguration.loadToken(context));
        }
        return null;
    }

    public static void unbindPush() {
        requestPushBinding(1);
    }

    public static void bindPush() {
        requestPushBinding(0);
    }

    // type 0 绑定推送设备，1 解绑
    private static void requestPushBinding(final int type) {
        Observable<BaseJson<String>> request = buildPushRequest(type);
        if (request == null) {
            return;
        }
        // Subscribes on io and observes on the main thread. Both outcomes are only logged, so a
        // failure is not retried and no caller hears about it. The disposable is not kept, so the
        // request runs to the end even if the screen goes away.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseJson<String>>() {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        if (type == 0) {
                            AppLog.getLogger("bindJPUSHId").info("bindJPUSHId successful");
                        } else if (type == 1) {
                            AppLog.getLogger("unbindJPUSHId").info("unbindJPUSHId successful");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (type == 0) {
                            AppLog.getLogger("bindJPUSHId").info("bindJPUSHId failed");
                        } else if (type == 1) {
                            AppLog.getLogger("unbindJPUSHId").info("unbindJPUSHId failed");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The invite code fills %s; the share URL is concatenated into the format string itself, and a
     * null code gives the text "null".
     */
    public static String getRegisterUrl(String inviteCode) {
        // 格式化链接
        return String.format(getShareUrl() + "/register?inviteCode=%s", inviteCode);
    }

    public static String getMobileAppUrl() {
        return getShareUrl() + "/mobileApp";
    }

    public static String getKycStatusDescription(Context context) {
        String statusText = ResourceStrings.getString("ob_user_unauthentication");
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();

        if (userInfoEntity == null) {
            return statusText;
        }
        KycInfoParentEntity kycInfo = userInfoEntity.getKycInfo();

        if (kycInfo == null) {
            return statusText;
        }

        KycInfoEntity k1 = kycInfo.getSenior();
        KycInfoEntity k2 = kycInfo.getJunior();
        String kycDesc = "";
        if (k1 != null && AppConfig.KycState.PROGRESS.getState() == k1.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_kyc_senior_progress");
        } else if (k1 != null && AppConfig.KycState.SUCCESS.getState() == k1.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_kyc_senior_approved");
        } else if (k2 != null && AppConfig.KycState.PROGRESS.getState() == k2.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_kyc_junior_progress");
        } else if (k1 != null && AppConfig.KycState.FAIL.getState() == k1.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_kyc_senior_failed");
        } else if (k2 != null && AppConfig.KycState.SUCCESS.getState() == k2.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_kyc_junior_approved");
        } else if (k2 != null && AppConfig.KycState.FAIL.getState() == k2.getStatus()) {
            kycDesc = ResourceStrings.getString("ob_certify_kyc_junior_failed");
        }

        if (!TextUtils.isEmpty(kycDesc)) {
            return kycDesc;
        }

        return statusText;
    }

    public static String getInstitutionKycStatusText() {
        String statusText = ResourceStrings.getString("ob_user_unauthentication");
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return statusText;
        }
        KycInstitutionInfoEntity institutionInfo = userInfoEntity.getInstitutionInfo();
        if (institutionInfo == null) {
            return statusText;
        }
        int status = institutionInfo.getStatus();
        if (AppConfig.KycState.PROGRESS.getState() == status) {
            statusText = ResourceStrings.getString("ob_user_inreview");
        } else if (AppConfig.KycState.SUCCESS.getState() == status) {
            statusText = ResourceStrings.getString("ob_user_authenticated");
        } else if (AppConfig.KycState.FAIL.getState() == status) {
            statusText = ResourceStrings.getString("ob_account_state_failure_audit");
        }
        return statusText;
    }

    public static int getKycLevel(Context context) {
        int level = AppConfig.KycLevel.NO_LEVEL.getLevel();
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();

        if (userInfoEntity == null) {
            return level;
        }
        KycInfoParentEntity kycInfo = userInfoEntity.getKycInfo();

        if (kycInfo == null) {
            return level;
        }
        KycInfoEntity k1 = kycInfo.getSenior();
        KycInfoEntity k2 = kycInfo.getJunior();

        if (k1 != null && AppConfig.KycState.SUCCESS.getState() == k1.getStatus()) {
            level = AppConfig.KycLevel.SENIOR.getLevel();
        } else if (k2 != null && AppConfig.KycState.SUCCESS.getState() == k2.getStatus()) {
            level = AppConfig.KycLevel.JUNIOR.getLevel();
        }
        return level;
    }

    /**
     * Converts 400 dp to pixels for the current screen density, about 800 at density 2.
     */
    public static int getDp400InPx() {
        return UiUtils.dpToPx(getAppContext(), 400.0f);
    }

    /**
     * Calls the listener with true at once when a cached true exists for this token. Only a
     * positive result short-circuits, so a false is asked again next time. Without a token nothing
     * happens and the listener is never called. The cache key is the token plus a suffix, so each
     * new login starts uncached. isShowDialog chooses between a loading dialog and the progress
     * transformer on view.
     */
    public static void checkContractAccount(Context context, com.jess.arms.mvp.IView view, boolean isShowDialog, @NonNull final ValueListener<Boolean> listener) {
        // 查询是否存在合约账号
        if (!TextUtils.isEmpty(GlobalConfiguration.loadToken(context))) {
            if (CacheManager.getKeyValueCache().getBoolean(GlobalConfiguration.loadToken(context) + "CONTRACT_ACCOUNT_EXIST_KEY", false)) {
                listener.onValue(true);
                return;
            }
            ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                    .contractAccountExist()
                    .compose(isShowDialog ? RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())
                            : RxTransformers.progressTransformer(view)).subscribe(new io.reactivex.observers.DisposableObserver<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody body) {
                            // A code other than OK or 401, an unreadable body, or a network error
                            // leaves the listener uncalled. A 401 goes to validateToken with no
                            // listener, which may log out and reopen login.
                            try {
                                JSONObject json = new JSONObject(body.string());
                                int code = json.getInt("code");
                                if (code == BaseJson.CODE_MAIN_OK) {
                                    boolean ifExist = json.getBoolean("data");
                                    CacheManager.getKeyValueCache().putBoolean(GlobalConfiguration.loadToken(context) + "CONTRACT_ACCOUNT_EXIST_KEY", ifExist);
                                    listener.onValue(ifExist);
                                } else if (code == 401) {
                                    AppSession.validateToken(view, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Opens the chart for a market entity with request code 100, so the caller can read a result.
     * CLEAR_TOP with SINGLE_TOP reuses a chart screen already in the stack and drops the screens
     * above it.
     */
    public static void openKLine(Activity activity, MarketSymbolEntity entity) {
        Intent intent = new Intent(activity, KLineActivity.class);
        intent.putExtra("VcoinNameEn", entity.getCurrency());
        intent.putExtra("MarketName", entity.getMarket());
        intent.putExtra("PriceMinNumber", entity.getPriceScale());
        intent.putExtra("QuantityMinNumber", entity.getQuantityScale());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Same extras as openKLine, but taken from a home market item: the base coin as the currency
     * and the future type label as the market name.
     */
    public static void openKLineFromOrder(Activity activity, HomeMarketItem entity) {
        Intent intent = new Intent(activity, KLineActivity.class);
        intent.putExtra("VcoinNameEn", entity.getBaseCoin());
        intent.putExtra("MarketName", entity.getFutureTypeLabel());
        intent.putExtra("PriceMinNumber", entity.getPriceScale());
        intent.putExtra("QuantityMinNumber", entity.getQuantityScale());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Splits the pair on "_": "ABC_XYZ" gives VcoinNameEn ABC and MarketName XYZ, and "A_B_C"
     * keeps only A and B. Without "_" only TradePair is sent. Unlike openKLine, no result is
     * requested.
     */
    public static void openKLinePair(Activity activity, String tradePair) {
        Intent intent = new Intent(activity, KLineActivity.class);
        intent.putExtra("TradePair", tradePair);
        if (!TextUtils.isEmpty(tradePair) && tradePair.contains("_")) {
            String[] split = tradePair.split("_");
            if (split.length >= 2) {
                intent.putExtra("VcoinNameEn", split[0]);
                intent.putExtra("MarketName", split[1]);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Stores the login response as pending user info (see saveUserInfo), not as the active
     * session.
     */
    public static void saveAuthLogin(AuthLoginEntity authLoginEntity) {
        String token = authLoginEntity.getAuthToken();
        saveUserInfo(authLoginEntity.getEmail(), authLoginEntity.getMobileCountry(), authLoginEntity.getMobile(), authLoginEntity.getSecondAuthType(), token);
    }

    /**
     * If the user lacks three-choose-two verification, adds the bind dialog prefilled with email
     * and mobile and reports false. Otherwise reports true without showing anything.
     * commitAllowingStateLoss lets the dialog commit even after the host has saved its state.
     */
    private static void showWithdrawBindDialog(FragmentTransaction ft, ValueListener<Boolean> listener, UserInfoEntity it) {
        if (!it.isThreeSelectTwoVerify()) {
            WithDrawReponseEntity withDrawReponseEntity = new WithDrawReponseEntity();
            withDrawReponseEntity.setEmail(it.getEmail());
            withDrawReponseEntity.setMobile(it.getMobile());
            withDrawReponseEntity.setNeedGoogleAuth(false);
            ft.add(WithdrawBindDialogFragment.newInstance(withDrawReponseEntity),
                    "WithdrawBindDialogFragment");
            ft.commitAllowingStateLoss();
            if (listener != null) {
                listener.onValue(false);
            }
        } else {
            if (listener != null) {
                listener.onValue(true);
            }
        }
    }

    /**
     * Builds a partial user holding only contact data, country, second-auth type and token, and
     * keeps it as the pending user; getUserToken and getCurrentUserEntity read it back.
     */
    public static void saveUserInfo(String email, String mobileCountry, String mobile, int secondAuthType, String token) {
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setCountry(mobileCountry);
        userInfoEntity.setMobile(mobile);
        userInfoEntity.setEmail(email);
        userInfoEntity.setSecondAuthType(secondAuthType);
        userInfoEntity.setUserToken(token);
        UserSession.getInstance().setPendingUserInfo(userInfoEntity);
    }
    public static void openMain(Context context) {
        context.startActivity(MainActivity.newIntent(context));
    }

    /**
     * NEW_TASK with CLEAR_TASK drops every activity of the task and starts InitActivity as the new
     * root, with isRestart set to true in its extras.
     */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, InitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRestart", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Appends the fragment "#url_ignore" literally; if the URL already has a fragment, the text is
     * added to the end of it.
     */
    public static String appendUrlIgnoreSuffix(String url) {
        return url + "#url_ignore";
    }

    public static String appendToAppBaseUrl(String url) {
        return getAppHost() + url;
    }

    public static String appendToOtcBaseUrl(String url) {
        return getOtcBaseUrl() + url;
    }

    /**
     * Asks the server whether a security-reset record exists for the login name or digital id. If
     * one exists, the success screen opens. Otherwise the reset screen opens, and a flag is put in
     * the app extras first: true when digitalId is non-empty. isTemporaryUserResetSecurity reads a
     * value under the same key name. Errors appear as a toast, and the subscription ends when the
     * view is destroyed.
     */
    public static void checkSecurityLost(com.jess.arms.mvp.IView view, String loginName, String digitalId) {
        Context context = getAppContext();
        if (context == null || view == null) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .querySecurityLost(loginName, digitalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver<DeleteAccountUserRecordEntity>(new DataListener<DeleteAccountUserRecordEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (view != null) {
                            view.showToast(msg);
                        }
                    }
                    @Override
                    public void onNext(final DeleteAccountUserRecordEntity entity) {
                        if (entity == null) return;
                        if (entity.isHas()) {
                            view.launchActivity(ResetSecurityVerificationSuccessActivity.createIntent(view.getActivity()));
                        } else {
                            boolean temporaryUserResetSecurity = !TextUtils.isEmpty(digitalId);
                            AppContext.getApp().getAppComponent().extras().put("sf_temporary_user_reset_security",
                                    temporaryUserResetSecurity);
                            view.launchActivity(ResetSecurityVerificationActivity.createIntent(view.getActivity(), loginName));
                        }
                    }
                }));
    }

    /**
     * Pastes a code from the clipboard only when, with spaces removed, it is exactly six digits.
     * "123 456" becomes "123456" and is filled in, while "12345" or "12a456" is ignored. The caret
     * is then moved to the end of the text.
     */
    public static void fillVerificationCode(Context context, final EditText editText) {
        String content = getDeviceIdentifier(context);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // 获取剪贴板内容，移除空格
        String replace = content.replaceAll(" ", "");
        Pattern p = Pattern.compile("^[0-9]{6}$");
        Matcher matcher = p.matcher(replace);
        if (!matcher.matches()) {
            // 剪贴板不是6位验证码
            return;
        }
        editText.setText(replace);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Returns true when notifications are enabled; otherwise shows the turn-on dialog and returns
     * false.
     */
    public static boolean checkNotificationPermission(Context context, FragmentManager fragmentManager) {
        boolean isGrant = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isGrant) {
            return true;
        }
        TurnOnNotificationDialog.show(fragmentManager);
        return false;
    }

    /**
     * Runs login first if needed; the callback then opens the price alert screen for symbol.
     */
    public static void checkNotificationThenOpen(Context context, FragmentManager fragmentManager, String symbol, String type) {
        LoginHelper.newInstance().loginWithCallback(context, () -> showPriceNotification(context, type, symbol, fragmentManager));
    }

    /**
     * Reloads user info from the server before deciding, so the check uses the current
     * verification settings.
     */
    public static void checkWithdrawBind(FragmentTransaction ft, com.jess.arms.mvp.IView view, ValueListener<Boolean> listener) {
        UserSession.getInstance().reloadUserInfo(view, it -> showWithdrawBindDialog(ft, listener, it));
    }

    public static void showUnableReceiveEmailDialog(FragmentManager fragmentManager) {
        UnableReceiveEmailCodeCenterDialog.show(fragmentManager);
    }

    /**
     * Type "SPOT" opens the spot price warning screen with a symbol extra, and any other type
     * opens the general price notification screen. Without notification permission, the turn-on
     * dialog is shown instead.
     */
    private static void showPriceNotification(Context context, String type, String symbol, FragmentManager fragmentManager) {
        boolean isGrant = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isGrant) {
            if ("SPOT".equals(type)) {
                Intent mIntent = new Intent(context, MarketPriceWarningActivity.class);
                mIntent.putExtra("symbol", symbol);
                context.startActivity(mIntent);
            } else {
                context.startActivity(PriceNotificationActivity.createIntent(context, symbol));
            }
        } else {
            checkNotificationPermission(context, fragmentManager);
        }
    }

    /**
     * Stores the current time in milliseconds under key; isWithinFiveMinutes compares against this
     * value.
     */
    public static void saveTimestamp(String key) {
        long timeStamp = System.currentTimeMillis();
        PreferenceStore.putLong(AppSession.getAppContext(), key, timeStamp);
    }

    /**
     * Does nothing when DeviceUtils.isLanguageMatched is true. Otherwise sends a type 2 tag
     * request with flag false and a single tag: the standard name of the current language with '-'
     * changed to '_', so "pt-BR" becomes "pt_BR". The static sequence counter is incremented first
     * and passed along, so each request carries its own number.
     */
    public static void initPushService(Context context) {
        if (DeviceUtils.isLanguageMatched()) {
            return;
        }
        TagMessageDispatcher.TagRequest tagRequest = new TagMessageDispatcher.TagRequest();
        tagRequest.setType(2);
        TagMessageDispatcher.requestSeq++;
        Set<String> set = new LinkedHashSet<>();
        String countrySelf = CacheUtils.getStandardName(CacheUtils.getCurrentLanguage(AppSession.getAppContext()));
        set.add(countrySelf.contains("-") ? countrySelf.replace('-', '_') : countrySelf);
        tagRequest.setFlag(false);
        tagRequest.setTags(set);
        TagMessageDispatcher.getInstance().dispatch(context.getApplicationContext(), TagMessageDispatcher.requestSeq, tagRequest);
    }

    /**
     * Despite its name, this only opens the KYC info page through FlutterNavigator.
     */
    public static void initSdk(Context context) {
        FlutterNavigator.INSTANCE.openKycInfo(context);
    }

    /**
     * Resolves a country for moduleType. First, the country saved as JSON in preferences is looked
     * up by code in the server list, and a hit is returned. Otherwise, the server's default
     * country code is matched against enabled entries, and a new entity is built from the first
     * match. No match, an empty list or a request error gives the listener null.
     */
    public static void fetchCountryEntity(com.jess.arms.mvp.IView view, String moduleType, ValueListener<CountryEntity> listener) {
        CommonService commonService = ((HasAppComponent) AppContext.getApp().getApplicationContext())
                .getAppComponent()
                .repositoryManager()
                .getService(CommonService.class);
        Map<String, Object> params = new RequestMap();
        params.put("businessType", moduleType);
        commonService.getCountry(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseJson<List<CountryEntity>>>() {
                    @Override
                    public void onNext(BaseJson<List<CountryEntity>> baseJson) {
                        String countryStr = PreferenceStore.getString(view.getActivity(), PrefKeys.countryEntityKey);
                        CountryEntity countryEntity = TextUtils.isEmpty(countryStr) ? null
                                : new Gson().fromJson(countryStr, CountryEntity.class);
                        List<CountryEntity> list = baseJson.getData();

                        // The server's entry is returned rather than the saved one, so its names
                        // and area code are current; its module type is set before it goes out.
                        CountryEntity fixCountryEntity = findMatchingCountry(countryEntity, list);
                        if (fixCountryEntity != null) {
                            fixCountryEntity.setModuleType(moduleType);
                            listener.onValue(fixCountryEntity);
                            return;
                        }
                        String defaultCode = null;
                        BaseJson.Extend extend = baseJson.get_extend();
                        if (extend != null) {
                            defaultCode = extend.getDefaultCountry();
                        }
                        String localAreaCode = "";
                        String localCountry = "";
                        String localEnglishName = "";
                        if (!CollectionCheckUtils.isEmpty(list)) {
                            for (CountryEntity entity : list) {
                                // equalsIgnoreCase(null) returns false, so when the extend block
                                // has no default code nothing matches and the listener gets null.
                                if (entity.isEnable() && entity.getCode().equalsIgnoreCase(defaultCode)) {
                                    localAreaCode = entity.getAreaCode();
                                    localCountry = entity.getCountryName();
                                    localEnglishName = entity.getEnglishName();
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(localAreaCode) && !TextUtils.isEmpty(defaultCode)) {
                            CountryEntity entity = new CountryEntity();
                            entity.setCode(defaultCode);
                            entity.setAreaCode(localAreaCode);
                            entity.setCountryName(localCountry);
                            entity.setEnglishName(localEnglishName);
                            entity.setModuleType(moduleType);
                            listener.onValue(entity);
                        } else {
                            listener.onValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Compares codes without case and returns the first match; a null saved entity returns null
     * without scanning, and the enabled flag is not checked here.
     */
    public static CountryEntity findMatchingCountry(CountryEntity countryEntity, List<CountryEntity> list) {
        if (countryEntity == null) return null;
        for (CountryEntity entity : list) {
            if (entity.getCode().equalsIgnoreCase(countryEntity.getCode())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Sends a validation tagged RemoveTokenTag with the given token. Code 11246 shows the offline
     * message, unless the app extras already hold an entry under "offline_tag" joined with the
     * token; in that case the listener refreshes instead. Every other code refreshes. Network
     * errors and unreadable bodies call nothing.
     */
    public static void validateOffline(com.jess.arms.mvp.IView view, String token, boolean isShowDialog, RefreshListener listener) {
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .validation("RemoveTokenTag", token, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new io.reactivex.observers.DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            int code = json.optInt("code");
                            if (code == 11246) {
                                Object e = ((HasAppComponent) AppSession.getAppContext().getApplicationContext()).getAppComponent().extras().get(TextUtil.concat("offline_tag", token));
                                if (e == null) {
                                    OfflineDialogHelper.showOfflineMessage(json, token, isShowDialog);
                                } else {
                                    if (listener != null) {
                                        listener.onRefresh();
                                    }
                                }

                                return;
                            } else {
                                if (listener != null) {
                                    listener.onRefresh();
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Without a stored token, a given listener is refreshed; with no listener, a forced re-login
     * starts. With a token, the server is asked. On a logout code, a caller with a listener gets a
     * local logout and then a refresh, and a caller without one gets logoutAndRelogin. Other codes
     * and failures change nothing and leave the listener uncalled.
     */
    public static void validateToken(com.jess.arms.mvp.IView view, RefreshListener listener) {
        if (!hasUserToken()) {
            if (listener != null) {
                listener.onRefresh();
            } else {
                forceReLogin();
            }
            return;
        }
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .validation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new io.reactivex.observers.DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            if (isLogoutCode(json.optInt("code"))) {
                                if (listener != null) {
                                    logout(context);
                                    listener.onRefresh();
                                    return;
                                }
                                logoutAndRelogin();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On success, removes the cached floating code and posts the update tag, so
     * getLimitCountryFloatingMsg then returns "" and the floating notice can go away. A failure is
     * only logged.
     */
    @SuppressLint("CheckResult")
    public static void declareNotLimited() {
        UserService mUserService = UiUtils.getAppComponent(getAppContext()).repositoryManager().getService(UserService.class);
        mUserService.declareNotLimited(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<LocationCountryEntity>(new DataListener<LocationCountryEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        AppLog.getLogger("USER").info("declareNotLimited onFail");
                    }

                    @Override
                    public void onNext(LocationCountryEntity data) {
                        AppLog.getLogger("USER").info("declareNotLimited onNext");
                        CacheManager.getKeyValueCache().remove("UCENTER_LIMIT_COUNTRY_FLOATING_CODE");
                        EventBus.getDefault().post("", "tag_update_floating_msg");
                    }
                }));
    }

    /**
     * Fetches the location country with RetryPolicy(3, 3) applied upstream, then saves and
     * announces the floating config first. A need-choose popup code takes priority: its localized
     * text, or else the server text, is posted to tag_us_tips_dialog and nothing more happens.
     * Otherwise, only for type 0 or 2, the pop-up code text (localized first) goes to
     * tag_clear_zg_user. Errors go to SchemeNavigator.
     */
    @SuppressLint("CheckResult")
    public static void fetchLocationCountry(int type) {
        Context context = getAppContext();
        UserService mLoginService = UiUtils.getAppComponent(context).repositoryManager().getService(UserService.class);
        mLoginService.getLocationCountry()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryPolicy(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<LocationCountryEntity>(new DataListener<LocationCountryEntity>() {
                    @Override
                    public void onNext(LocationCountryEntity location) {
                        if (location == null) {
                            return;
                        }
                        saveFloatingConfig(location);
                        EventBus.getDefault().post("", "tag_update_floating_msg");
                        Integer needChoosePopUpCode = location.getNeedChoosePopUpCode();
                        if (needChoosePopUpCode != null) {
                            String popTitle = ResourceStrings.getInstance().getMainCode(String.valueOf(needChoosePopUpCode));
                            if (TextUtils.isEmpty(popTitle)) {
                                popTitle = location.getNeedChoosePopUpText();
                            }
                            if (!TextUtils.isEmpty(popTitle)) {
                                EventBus.getDefault().post(popTitle, "tag_us_tips_dialog");
                                return;
                            }
                        }
                        if (type == 0 || 2 == type) {
                            String popTitle = ResourceStrings.getInstance().getMainCode(String.valueOf(location.getPopUpCode()));
                            if (TextUtils.isEmpty(popTitle)) {
                                popTitle = location.getPopUpText();
                            }
                            if (TextUtils.isEmpty(popTitle)) {
                                return;
                            }
                            EventBus.getDefault().post(popTitle, "tag_clear_zg_user");
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        SchemeNavigator.handleServerError(code, msg);
                    }
                }));
    }

    /**
     * A null floating code clears all three keys together, so the message and URL never outlive
     * the code; otherwise code, prompt and URL are written as a set.
     */
    public static void saveFloatingConfig(LocationCountryEntity location) {
        if (location == null) return;
        Integer popUpCode = location.getFloatingCode();
        if (popUpCode == null) {
            CacheManager.getKeyValueCache().remove("UCENTER_LIMIT_COUNTRY_FLOATING_CODE");
            CacheManager.getKeyValueCache().remove("UCENTER_LIMIT_COUNTRY_FLOATING_DEFAULT_MSG");
            CacheManager.getKeyValueCache().remove("UCENTER_LIMIT_COUNTRY_FLOATING_URL");
            return;
        }
        CacheManager.getKeyValueCache().putInt("UCENTER_LIMIT_COUNTRY_FLOATING_CODE", popUpCode);
        CacheManager.getKeyValueCache().putString("UCENTER_LIMIT_COUNTRY_FLOATING_DEFAULT_MSG", location.getFloatingPrompt());
        CacheManager.getKeyValueCache().putString("UCENTER_LIMIT_COUNTRY_FLOATING_URL", location.getFloatingUrl());
    }

    /**
     * -1 is the default for a missing code and gives "". With a code present, the localized text
     * for it wins; otherwise the server prompt is returned, which may be null.
     */
    @Nullable
    public static String getLimitCountryFloatingMsg() {
        int valueCode = CacheManager.getKeyValueCache().getInt("UCENTER_LIMIT_COUNTRY_FLOATING_CODE", -1);
        if (-1 == valueCode) {
            return "";
        }
        String message = ResourceStrings.getInstance().getMainCode(String.valueOf(valueCode));
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return CacheManager.getKeyValueCache().getStringOrNull("UCENTER_LIMIT_COUNTRY_FLOATING_DEFAULT_MSG");
    }

    @Nullable
    public static String getLimitCountryFloatingUrl() {
        return CacheManager.getKeyValueCache().getStringOrNull("UCENTER_LIMIT_COUNTRY_FLOATING_URL");
    }

    /**
     * Reloads cached texts, posts the recreate event with the new language, clears the currency
     * cache and starts fetching remote language strings.
     */
    private static void onLanguageChanged(String languageType) {
        CacheUtils.initRefreshTexts();
        EventBus.getDefault().post(languageType, "EVENT_CHECK_PATCH_CONFIG_RECREATE");
        CurrencyCache.clearCache();
        ResourceStrings.getInstance().fetchRemoteLanguage();
    }

    /**
     * Looks for localized-config patches marked "1" for the current language or the selected
     * valuation currency. A language patch resets to English, refreshing valuations first if a
     * valuation patch also applies; the recreate event then arrives through onLanguageChanged. A
     * valuation-only patch refreshes valuations and posts the recreate event here. Returns true if
     * either ran. For example, a language patch with require "1" and no valuation patch runs only
     * resetLanguageToEnglish and returns true.
     */
    public static boolean applyConfigPatches() {
        String language = CacheUtils.getCurrentLanguage(getAppContext());
        String languageStandName = CacheUtils.getStandardName(language);
        AppLocalizedConfig localizedConfig = AppConfigs.getLocalizedConfig();
        AppLocalizedConfig.LanguagePatch languagePatch = localizedConfig.getLanguagePatchMap().get(languageStandName);
        String selectedIso = ValuationHelper.getInstance().getSelectedIso();
        AppLocalizedConfig.ValuationsPatch valuationsPatch = localizedConfig.getValuationsPatchMap().get(selectedIso);
        boolean needReLanguage = (languagePatch != null && "1".equals(languagePatch.getRequire()));
        boolean needReValue = (valuationsPatch != null && "1".equals(valuationsPatch.getRequire()));
        boolean needReset = false;
        if (needReLanguage) {
            needReset = true;
            if (needReValue) {
                refreshValuations();
            }

            resetLanguageToEnglish();
        } else if (needReValue) {
            needReset = true;
            refreshValuations();
            EventBus.getDefault().post("", "EVENT_CHECK_PATCH_CONFIG_RECREATE");
        }
        return needReset;
    }

    /**
     * In debug mode uses the test base URL, otherwise the API base from Api; getAppBaseUrl below
     * falls back to the app config base instead.
     */
    public static String getApiBaseUrl() {
        if (isDebugMode()) {
            return getTestBaseUrl();
        }
        return Api.getBaseUrl();
    }

    public static String getAppBaseUrl() {
        if (isDebugMode()) {
            return getTestBaseUrl();
        }
        return AppConfigs.getBaseUrl();
    }

    /**
     * Process-wide flag kept only in memory, so it is false again after every app start.
     */
    public static void setGrayEnabled(boolean enabled) {
        AppSession.grayEnabled = enabled;
    }

    public static boolean isGrayEnabled() {
        return AppSession.grayEnabled;
    }

    public static void setDefaultFlag(boolean isDefaultFlag) {
        CacheManager.getKeyValueCache().putBoolean(PrefKeys.homeAssetSwitchKey, isDefaultFlag);
    }

    /**
     * unbindPush must run before logout, because logout empties the token and buildPushRequest
     * returns null without one. After that, the floating button, verification send counts and spot
     * order state are reset, and the crash report user key is blanked.
     */
    public static void initApp(Application application) {
        unbindPush();
        logout(application);

        FloatingButtonManager.getInstance().clear();

        SendVerifyHelper.getInstance().clearSendTimes();

        clearSpotOrders();

        FirebaseCrashlytics.getInstance().setCustomKey("userId", "");
    }

    /**
     * Sets the shared extras for the spot order entity to null and its new-message count to 0,
     * then posts the order update tag so open order lists reload.
     */
    private static void clearSpotOrders() {
        Map<String, Object> map = AppContext.getApp().getAppComponent().extras();
        map.put("SPOT_ORDER_ENTITY", null);
        map.put("ORDER_NEW_MESSAGE_SPOT_TAG", 0);
        EventBus.getDefault().post("", "com.ixlatix.mvp.ui.fragment.account.OrderChildFragment_ORDER_UPDATE_TAG");
    }

    /**
     * Synchronized on the class, like logout, logoutAndRelogin and validateAndRelogin, so these do
     * not interleave with each other.
     */
    synchronized public static boolean hasUserToken() {

        return !TextUtils.isEmpty(GlobalConfiguration.loadToken(getAppContext()));
    }

    /**
     * Without a token, only isForceLogin triggers a forced re-login. With a token, the server's
     * answer goes to handleValidationResponse, and request errors are only printed.
     */
    synchronized public static void validateAndRelogin(boolean isForceLogin) {
        if (!hasUserToken()) {
            if (isForceLogin) {
                forceReLogin();
            }
            return;
        }
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .validation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    handleValidationResponse(isForceLogin, context, body);
                }, Throwable::printStackTrace);
    }

    /**
     * Acts only on logout codes: forced mode logs out and reopens login, otherwise the user is
     * only logged out locally. Unreadable bodies are printed and ignored.
     */
    private static void handleValidationResponse(boolean isForceLogin, Context context, ResponseBody responseBody) throws Exception {
        try {
            JSONObject json = new JSONObject(responseBody.string());
            int code = json.optInt("code");
            if (isLogoutCode(code)) {
                if (isForceLogin) {
                    logoutAndRelogin();
                } else {
                    logout(context);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs the account out on every device for path. On success the local session is cleared
     * unless isReLogin is set; in both cases a toast appears and the login screen opens. Errors
     * are ignored.
     */
    public static void logoutAllDevices(final String path, boolean isReLogin) {
        final Context context = AppSession.getAppContext();
        if (context == null) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .loginOutAllDevice("RemoveTokenTag", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(new DataListener() {
                    @Override
                    public void onNext(Object data) {
                        if (!isReLogin) {
                            AppSession.logout(context);
                        }
                        ToastHelper.showError(ResourceStrings.getString("ob_common_account_force_log_out_tips"));
                        LoginHelper.newInstance().openLogin(context);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                }));
    }

    /**
     * Only records why a request on path failed; it never logs out. A valid token means the
     * failure came from elsewhere, logged as ERROR. Code 11246 shows the offline message without
     * the dialog flag. A logout code is logged as INFO token invalidation, and any other code as
     * ERROR. It returns early without a context, a path or a stored token.
     */
    public static void checkUserValidity(final String path, final String token) {
        AppLog.getLogger("HTTP_LOG").error("checkUserValidation : path = " + path);
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!hasUserToken()) {
            return;
        }
        ((HasAppComponent) context.getApplicationContext()).getAppComponent().repositoryManager().getService(UserService.class)
                .validation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            int code = json.optInt("code");
                            if (code == BaseJson.CODE_MAIN_OK || code == BaseJson.CODE_OK) {
                                AppLog.getLogger("HTTP_LOG").error("checkUserValidation : validation confirm. code  = " + code);
                                report401Log(Level.ERROR, "Status: Token Validate, API Exception", path);
                            } else if (code == 11246) {
                                OfflineDialogHelper.showOfflineMessage(json, token, false);
                            } else if (isLogoutCode(code)) {
                                AppLog.getLogger("HTTP_LOG").error("checkUserValidation : validation isLogOut, code = " + code);
                                report401Log(Level.INFO, "Status: Token Invalidation", "Token did invalidation., path = " + path);
                            } else {
                                report401Log(Level.ERROR, "401 Others", "code: " + code + ", path = " + path);
                                AppLog.getLogger("HTTP_LOG").error("checkUserValidation : validation other, code = " + code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These four codes mark an ended session for every validation path in this class.
     */
    public static boolean isLogoutCode(int code) {
        return code == 10059
                || code == 99999
                || code == 10009
                || code == 401;
    }

    /**
     * Reloads the user, then succeeds with the invite code, or fails when the user or the code is
     * missing; context is not used.
     */
    public static void fetchInviteCode(Context context, com.jess.arms.mvp.IView view, @NonNull final CompletionListener<String> listener) {
        UserSession.getInstance().reloadUserInfo(view, user -> {
            if (user == null || TextUtils.isEmpty(user.getInviteCode())) {
                listener.onFailure();
            } else {
                listener.onSuccess(user.getInviteCode());
            }
        });
    }

    /**
     * With isFirst true, the stored token is preferred and the pending user's token is the
     * fallback when it is empty. With isFirst false, the pending user's token is taken whenever
     * pending info exists, even if that token is null; without pending info the stored token
     * stays.
     */
    public static String getUserToken(boolean isFirst) {
        String token = GlobalConfiguration.loadToken(getAppContext());
        if (!isFirst || TextUtils.isEmpty(token)) {
            UserInfoEntity userInfoEntity = UserSession.getInstance().getPendingUserInfo();
            token = userInfoEntity != null ? userInfoEntity.getUserToken() : token;
        }
        return token;
    }

    /**
     * The first call after the throttler flag was cleared sets the flag and tries
     * applyConfigPatches; if a patch reset something, the login screen is not opened this time.
     * Later calls skip the patch check and open login with the login-again flag. onLoginSuccess
     * clears the flag.
     */
    public static void forceReLogin() {
        try {
            if (!RequestThrottler.getInstance().isFlagSet()) {
                RequestThrottler.getInstance().setFlag(true);
                if (applyConfigPatches()) {
                    return;
                }
            }
            LoginHelper.newInstance().loginWithFlags(AppSession.getAppContext(), "", "com.ixlatix.app.utils.SignIn.login_again", "", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out locally first, then starts a forced re-login; a missing context stops both.
     */
    synchronized public static void logoutAndRelogin() {
        try {
            Context context = getAppContext();
            if (context == null) {
                return;
            }

            logout(context);
            forceReLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The digital id is read first because user info is cleared below; it is then used to load
     * that user's config and to tell GlobalEvent who logged out.
     */
    synchronized public static void logout(Context context) {
        String userId = UserSession.getCurrentDigitalId();
        if (context != null) {
            PreferenceStore.putBoolean(context, "IS_OPERATE_HIDE_SMALL_ASSETS", false);
            PreferenceStore.putBoolean(context, PrefKeys.hideSmallCurrencySwitchKey, false);
        }
        // The try counter key is built from the stored user id, which is still the departing
        // user's here, because saveUserId("") runs later.
        CacheManager.getKeyValueCache().remove(getGestureTryTimesKey());
        AppSession.showGestureLock("");

        // hasUserToken is checked before the token is emptied below, so webview and floating
        // button cleanup run only when a session existed. The webview destroy is posted through
        // MainHandler's handler instead of running on the caller's thread.
        if (hasUserToken()) {
            MainHandler.getHandler().post(() -> clearWebViewCache());
            FloatingButtonManager.getInstance().clear();
        }
        UserConfigManager.getInstance().clearOtherAccounts();

        UserSession.getInstance().clearUserInfo();
        // The token is emptied after user info is cleared, so the account fragment update posted
        // next finds no user.
        GlobalConfiguration.setToken("");
        EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
        clearCachedData();
        SecureStorage.saveUserId(getAppContext(), "");

        // Loads the departing user's config asynchronously and re-initialises UserConfigManager
        // when that finishes.
        UserConfigManager.getInstance().loadUserConfigAsync(userId, () -> {
            clearUserCache();
        });

        EventBus.getDefault().post("", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET");//登出刷新价格
        EventBus.getDefault().post("", "logout_event_tag");
        //通知flutter端用户已登出
        HashMap<String, String> map = new HashMap<>();
        FlutterBoostInit.sendEvent("ntfUserDidLogout", map);
        UserRepository.getInstance().setUserInfo(null);
        GlobalEvent.notifyLogout(userId);
    }

    private static void clearWebViewCache() {
        WebViewManager.getInstance().destroy();
    }

    private static void clearUserCache() {
        UserConfigManager.getInstance().init();
    }

    /**
     * Shared by login and logout: clears favorites, contract user data and the currency cache.
     */
    public static void clearCachedData() {
        FavoriteRepository.getInstance().clearFavorites();
        ContractDataCache.clearUserData();
        CurrencyCache.clearCache();
    }

    /**
     * An empty password is saved as the literal text "null"; logout calls this with "" to reset
     * the lock. The store is opened with id 1.
     */
    public static void showGestureLock(String gesturePwd) {
        String value = TextUtils.isEmpty(gesturePwd) ? "null" : gesturePwd;
        new com.altenor.oden.gesturelock.view.GesturePasswordStore(getAppContext(), 1).savePassword(value);
    }

    /**
     * Only debug builds can be in debug mode. There, a test config decides (anything but release
     * mode), and with no test config debug mode holds.
     */
    public static boolean isDebugMode() {
        if (Api.DEBUG_MODE) {
            TestConfigEntity entity = TestConfigManager.getInstance().getConfig();
            if (entity != null) {
                return !entity.isReleaseMode();
            }
            return Api.DEBUG_MODE;
        }
        return false;
    }

    /**
     * Uses the test config's base URL when it is non-empty, otherwise Api.APP_DOMAIN.
     */
    private static String getTestBaseUrl() {
        TestConfigEntity entity = TestConfigManager.getInstance().getConfig();
        if (entity != null && !TextUtils.isEmpty(entity.getBaseUrl())) {
            return entity.getBaseUrl();
        }
        return Api.APP_DOMAIN;
    }

    private static String getTestShareUrl() {
        TestConfigEntity entity = TestConfigManager.getInstance().getConfig();
        if (entity != null && !TextUtils.isEmpty(entity.getShareUrl())) {
            return entity.getShareUrl();
        }
        return Api.APP_DOMAIN;
    }

    /**
     * Uses the stored CDN base when present, otherwise the built-in address, so the result is
     * never empty.
     */
    public static String getConfigCdnBaseUrl() {
        String baseUrl = PreferenceStore.getString(getAppContext(), "app_config_cdn_base_url_key");
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        } else {
            return "https://www.appconfig.example/config";
        }
    }

    /**
     * Picks the download URL for the saved country. The country code is lowercased and looked up
     * in the localized path map, so "DE" tries "de" and then "en"; with no saved code, "en" is
     * tried directly. With no localized map or no matching entry, the generic download link is
     * used. A null entity gives "".
     */
    public static String getLocalizedDownloadUrl(VersionEntity entity) {
        if (entity == null) {
            return "";
        }
        String downloadUrl = "";
        if (entity.getLocalizePath() != null) {
            // 按国家码选择下载地址，默认英文
            String countryCode = CacheManager.getKeyValueCache().getStringOrNull("UCENTER_COUNTRY_CODE");
            if (TextUtils.isEmpty(countryCode)) {
                downloadUrl = entity.getLocalizePath().get("en");
            } else {
                countryCode = countryCode.toLowerCase();
                downloadUrl = entity.getLocalizePath().get(countryCode);
                if (TextUtils.isEmpty(downloadUrl)) {
                    downloadUrl = entity.getLocalizePath().get("en");
                }
            }
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = entity.getDownloadLink();
        }

        return downloadUrl;
    }

    /**
     * Opens this app's notification settings. Android O and later pass the package under the
     * platform extra, while older versions use app_package and app_uid. If starting fails, the
     * same intent is switched to the app details screen and still carries the earlier extras.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    public static String getIpAddress() {
        return PreferenceStore.getString(getAppContext(), "UCENTER_IP");
    }

    // 按设备标识摘要的末位判断是否命中灰度
    public static boolean shouldUpdateGray(VersionEntity versionEntity) {
        if (versionEntity == null) {
            return false;
        }
        String version = versionEntity.getVersion();
        String grayLevel = versionEntity.getGrayLevel();
        List<String> grayConfig = versionEntity.getGrayConfig();
        // The MD5 of the device UUID is the source of the bucket; an empty hash lets the device
        // through.
        String md5ToMd5 = Md5Utils.md5(DeviceUtils.getDeviceUuid(getAppContext()));
        if (TextUtils.isEmpty(md5ToMd5)) {
            return true;
        }
        // The last hex character of the hash is the device's bucket, one of 16.
        String lastValue = md5ToMd5.substring(md5ToMd5.length() - 1);
        if (TextUtils.isEmpty(lastValue)) {
            return true;
        }

        // A numeric gray level means that this many of the 16 buckets get the update; a
        // non-numeric level blocks it.
        if (!TextUtils.isEmpty(grayLevel)) {
            if (!DecimalUtils.isNumeric(grayLevel)) {
                return false;
            }
            int level = Integer.valueOf(grayLevel);
            boolean flag = false;
            // The level last seen for this version is kept; a first or changed level sets flag, so
            // the bucket set is drawn again.
            String last = PreferenceStore.getString(getAppContext(), "SF_APP_GRAY_NAME" + version);
            if (TextUtils.isEmpty(last)) {
                PreferenceStore.putString(getAppContext(), "SF_APP_GRAY_NAME" + version, grayLevel);
                flag = true;
            } else if (!grayLevel.equals(last)) {
                PreferenceStore.putString(getAppContext(), "SF_APP_GRAY_NAME" + version, grayLevel);
                flag = true;
            }

            Set<String> ids = PreferenceStore.getObject(getAppContext(), "SF_APP_GRAY" + version, HashSet.class);

            // Draws lowercase hex digits with Integer.toHexString until the set holds level of
            // them. The clamp to 16 is needed because a set of digits 0 to f can hold at most 16,
            // so a higher level would loop forever. For example, level 4 might give
            // {"3","a","e","0"}. Level 0 or below leaves the set empty, nothing is stored and no
            // device matches. The set is saved per version, so the draw stays the same across
            // launches.
            if (ids == null || ids.isEmpty() || flag) {
                ids = new HashSet<>();
                if (level > 16) {
                    level = 16;
                }
                Random random = new Random();
                while (ids.size() < level) {
                    int n = random.nextInt(16);
                    ids.add(Integer.toHexString(n));
                }
                if (!ids.isEmpty()) {
                    PreferenceStore.putObject(getAppContext(), "SF_APP_GRAY" + version, ids);
                }
            }

            // The device is in when its last hash character is one of the drawn buckets; the app's
            // ready flag mirrors the result.
            if (ids.contains(lastValue)) {
                AppContext.getApp().setReady(true);
                return true;
            } else {
                AppContext.getApp().setReady(false);
                return false;
            }
        } else {
            // Without a gray level, an explicit list of bucket characters decides, matched in
            // either case, and an empty list lets every device in.
            if (!ListUtils.isEmpty(grayConfig)) {
                if (grayConfig.contains(lastValue) || grayConfig.contains(lastValue.toUpperCase())) {
                    AppContext.getApp().setReady(true);
                    return true;
                } else {
                    AppContext.getApp().setReady(false);
                    return false;
                }
            }
            AppContext.getApp().setReady(true);
            return true;
        }
    }

    /**
     * "RemoveTokenTag" during a temporary reset-security session, otherwise empty; validateOffline
     * and logoutAllDevices send the same tag string.
     */
    public static String getTokenTag() {
        return isTemporaryUserResetSecurity() ? "RemoveTokenTag" : "";
    }

    /**
     * Held only in memory and set through setGrayEnabled.
     */
    private static boolean grayEnabled;

    /**
     * A missing value counts as false; a stored value must be a Boolean or the cast fails.
     */
    public static boolean isTemporaryUserResetSecurity() {
        Object result = MyApplication.getAppConfigValue("sf_temporary_user_reset_security");
        if (result == null) return false;
        return ((boolean) result);
    }

    public static void openCustomerService(Context context) {
        startCustomerServiceWeb(new Intent(context, CustomerServiceWebActivity.class), context);
    }

    /**
     * NEW_TASK lets callers without an activity context start the screen.
     */
    public static void openCustomerServiceTask(Context context) {
        Intent intent = new Intent(context, CustomerServiceWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startCustomerServiceWeb(intent, context);
    }

    /**
     * The extras ask the web screen to add language, theme and platform, and the token flag is set
     * only when a token is stored. While the floating button is visible, its centre (x plus half
     * the width, y plus half the height) is passed as whole numbers truncated from the float
     * position. An Activity caller gets no transition animation.
     */
    private static void startCustomerServiceWeb(Intent intent, Context context) {
        if (!TextUtils.isEmpty(GlobalConfiguration.loadToken(context))) {
            intent.putExtra("extra_token", true);
        }
        if (!FloatingButtonManager.isHidden()) {
            View view = FloatingButtonManager.getInstance().getView();
            if (view != null) {
                intent.putExtra("x", (int) view.getX() + (view.getWidth() / 2));
                intent.putExtra("y", (int) view.getY() + (view.getHeight() / 2));
            }
        }
        intent.putExtra("extra_lang", true);
        intent.putExtra("extra_theme", true);
        intent.putExtra("extra_platform", true);
        intent.putExtra("extra_title", ResourceStrings.getString("ob_user_customer_care"));
        intent.putExtra("extra_url", SupportUrls.CustomerServiceUrl.customerServiceUrl());
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * During a temporary reset-security session, the pending user replaces the active one.
     */
    public static UserInfoEntity getCurrentUserEntity() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (isTemporaryUserResetSecurity()) {
            userInfoEntity = UserSession.getInstance().getPendingUserInfo();
        }
        return userInfoEntity;
    }

    // 旧版明文值迁移为加密存储，读取时解密
    public static String getStoredValue(Context context) {
        // A value still under the legacy key is moved: saved encrypted under the new key, blanked
        // at the legacy key, and returned as it was. Later calls read the encrypted key.
        String legacyValue = PreferenceStore.getString(context, PrefKeys.legacyStoredValueKey, "");
        if (!TextUtil.isEmpty(legacyValue)) {
            saveStoredValue(context, legacyValue);
            PreferenceStore.putString(context, PrefKeys.legacyStoredValueKey, "");
            return legacyValue;
        }
        String storedValue = PreferenceStore.getString(context, PrefKeys.storedValueKey, "");
        if (!TextUtil.isEmpty(storedValue)) {
            // The AES key is the short MD5 of the device UUID plus a fixed suffix, so a stored
            // value decrypts only with the same device UUID; a failed decrypt returns "".
            String key = Md5Utils.md5Short(DeviceUtils.getDeviceUuid(context) + "SALT_PLACEHOLDER");
            try {
                storedValue = AesUtils.decrypt(storedValue, key);
            } catch (Exception e) {
                return "";
            }
        }
        return storedValue;
    }

    /**
     * An empty value is stored as it is, without encryption; getStoredValue skips decryption for
     * empty values in the same way.
     */
    public static void saveStoredValue(Context context, String value) {
        if (!TextUtil.isEmpty(value)) {
            String key = Md5Utils.md5Short(DeviceUtils.getDeviceUuid(context) + "SALT_PLACEHOLDER");
            try {
                value = AesUtils.encrypt(value, key);
            } catch (Exception e) {
            }
        }
        PreferenceStore.putString(context, PrefKeys.storedValueKey, value);
    }

    public static boolean isContextFlagEnabled(Context context) {
        return PreferenceStore.getBoolean(context, PrefKeys.contextFlagKey);
    }

    public static Boolean isCacheFlagEnabled() {
        return CacheManager.getKeyValueCache().getBoolean(PrefKeys.cacheFlagKey, false);
    }

    /**
     * Encrypts value and the current milliseconds joined by "|", hashing value with MD5 first when
     * hashFirst is set; for example "abc" at 1700 ms becomes "abc|1700" before encryption. Any
     * failure returns null.
     */
    public static String encryptWithTimestamp(String value, String key, boolean hashFirst) {
        try {
            return CryptoUtils.encrypt((hashFirst ? Md5Utils.md5(value) : value) + "|" + System.currentTimeMillis(),
                    key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up the media store image whose DATA column equals the path and returns its content URI
     * with the id appended. With no row and an existing file, a row holding that path is inserted
     * and its URI returned. Otherwise, or on any exception, the result is null. try-with-resources
     * closes the cursor.
     */
    public static Uri getImageContentUri(Context context, String str) {
        File file = new File(str);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // 按文件路径查询图片id，不存在时插入
            try (Cursor cursor = contentResolver.query(baseUri, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ", new String[]{str}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    if (idIndex >= 0) {
                        int id = cursor.getInt(idIndex);
                        return Uri.withAppendedPath(baseUri, "" + id);
                    }
                } else if (file.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, str);
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
