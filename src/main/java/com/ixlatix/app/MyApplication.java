/*
 * Bootstraps the whole app process and tracks whether the app is in the foreground.
 * attachBaseContext runs first: it stops the finalizer watchdog on some devices, sets up the cache
 * and, in the main process, migrates the stored theme mode. onCreate then loads the native
 * library, configures network and TLS hooks, starts push, creates notification channels and, only
 * in the main process, runs initSdks. initSdks wires formatter and config hooks into shared
 * libraries, defers some work to a background thread, and registers a lifecycle callback. That
 * callback uses the shared startedCount and launched fields to detect foreground and background
 * transitions. onConfigurationChanged reapplies language, currency and theme, and compares against
 * the stored lastConfiguration to spot UI mode changes.
 */
package com.ixlatix.app;

import android.annotation.SuppressLint;
import app.entrypoint.AppEntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.brinomex.privates.common.component.MTCommonActivity;
import com.brinomex.privates.common.global.MTGlobal;
import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.brinomex.privates.push.api.MTPushCollectControl;
import com.brinomex.privates.push.api.MTPushPrivatesApi;
import com.github.jalvitra.klinechart.AsyncRunner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.analytics.firebase.RemoteConfigManager;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.domainmanager.DomainPingManager;
import com.ixlatix.app.marketdatacenter.futures.FuturesRefreshHelper;
import com.ixlatix.app.marketdatacenter.spot.SpotDataCenterEventHandler;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.passkeyguide.PassGuideManager;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AppsFlyerTracker;
import com.ixlatix.app.utils.BackgroundExecutor;
import com.ixlatix.app.utils.BaseUrlManager;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.ExceptionHandlerUtils;
import com.ixlatix.app.utils.FirebasePerfUtils;
import com.ixlatix.app.utils.FontScaleFixer;
import com.ixlatix.app.utils.IndentationSettings;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.LocaleRefresher;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.MemoryOptimizer;
import com.ixlatix.app.utils.ClientInfo;
import com.ixlatix.app.utils.PushConfigStore;
import com.ixlatix.app.utils.QuantitySymbolCache;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.StrandhoggFixer;
import com.ixlatix.app.utils.TestConfigManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ThemeSettings;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.appconfig.data.AppCommonConfig;
import com.ixlatix.appconfig.data.LanguageConfig;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.TestConfigEntity;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.utilslib.AppLifecycleTracker;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.RemoteConfig;

import app.analytics.AnalyticsFacade;
import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.apm2.ApmBootstrap;
import app.appinfo.FetchAppInfoManager;
import app.cache.result.RepositoryManager;
import app.common.util.ContractDataCache;
import app.context.AppContext;
import app.context.HasAppComponent;
import app.context2.AppHolder;
import app.core.MessageRelay;
import app.factory2.CertificatePinning;
import app.facade.SdkFacade;
import app.flutter.boost.FlutterBoostInit;
import app.font.FontManager;
import app.monitor.Monitor;
import app.wellalor.NetworkTipState;
import app.notification.NotificationChannels;
import app.popup2.AppLifecycleManager;
import app.shortcut.ShortcutHelper;
import app.theme.ThemeManager;
import app.util.PreferenceStore;
import timezone.TimeZoneInitializer;
import toast.ToastHelper;
import toast2.ToastFactory;

import app.log.AppLog;

import config.ConfigProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;

/**
 * Acts as the Hilt component manager by returning the single AppEntryPoints object created with
 * this instance.
 */
public class MyApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    private final AppEntryPoints entryPoints = new AppEntryPoints();

    @Override
    public Object generatedComponent() {
        return entryPoints;
    }


    /**
     * Becomes true once any activity other than an MTCommonActivity is created. Until then,
     * creating an activity other than InitActivity while nothing is started restarts the app.
     */
    private boolean launched = false;
    private boolean ready;
    private String regionCode;
    private String languageCode;
    private LoginHelper.LoginCallback themeSetting;
    private boolean pending = false;
    /**
     * Wall-clock and uptime values are taken at the top of onCreate, before the native library
     * loads, and are exposed only through getters.
     */
    private long startTime;
    private long startUptime;
    /**
     * Counts activities between onStart and onStop, so 0 means no activity is visible and the app
     * is in the background.
     */
    private int startedCount = 0;
    private boolean initDone = false;

    /**
     * hasTimestamp tells a server time that was really set apart from the default 0; both fields
     * change only in setTimestamp.
     */
    private long timestamp = 0;
    private boolean hasTimestamp = false;
    /**
     * Holds a private copy of the last configuration seen, which onConfigurationChanged diffs
     * against.
     */
    private Configuration lastConfiguration = null;

    /**
     * Assigned in onCreate before super.onCreate; it stays null in the leakcanary process, because
     * that path returns before assigning it.
     */
    private static MyApplication instance;

    /**
     * Casts the application context to HasAppComponent, so it throws ClassCastException if that
     * context does not implement it.
     */
    public static RepositoryManager getRepositoryManager(){
        return ((HasAppComponent) AppContext.getApplication().getApplicationContext()).getAppComponent().getRepositoryManager();
    }
    /**
     * 获取设备UDID，优先从缓存中获取，如果缓存中没有则调用系统接口获取并缓存
     * @return 设备UDID
     */
    private String getDeviceUdid() {
        String key = "sf_device_udid";
        // 尝试从缓存中获取
        String udid = CacheManager.getKeyValueCache().get(key);
        // An empty cached value counts as missing, so the code falls through to DeviceUtils and
        // writes the result back under the same key.
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }

        // 缓存中没有，则调用系统接口获取并缓存
        udid = DeviceUtils.getDeviceUuid(this);
        CacheManager.getKeyValueCache().put(key, udid);

        return udid;
    }

    /**
     * 初始化网络配置回调
     */
    private void initNetConfigListener() {
    // ConfigProvider calls these hooks as its configuration loads. Two of them notify the Flutter
    // side through named events that carry an empty map.
    AppConfigs.getConfigHolder().setCallback(new ConfigProvider.ConfigCallback() {
                @Override
                public void onStartup() {
                    FlutterBoostInit.INSTANCE.sendEvent("ntfUrlConfigure",new HashMap<>());
                }

                @Override
                public void onBootstrap() {
                    CacheUtils.refreshLanguageConfigs();
                }

                @Override
                public void onReport(@NonNull String name, @NonNull String stringValue) {
                    // Reports go through reportEvent into sendErrorLog, so each one is logged at
                    // ERROR level with the name as key and the value as info.
                    reportEvent(MyApplication.this, name, stringValue);
                }

                @Override
                public void onCommonConfig(@NonNull AppCommonConfig commonConfig) {
                    // The auto-track flag and push settings come from the common config.
                    // NetworkTipState reloads afterwards so it reads the newly saved values.
                    ThemeSettings.setAutoTrackEnabled(commonConfig.isEnableAutoTrack());
                    // 保存推送配置
                    PushConfigStore.savePushConfig(commonConfig.getJpushConfig());
                    NetworkTipState.INSTANCE.loadConfig();
                }

                @Override
                public void onAfterConfig() {
                    QuantitySymbolCache.getInstance().refreshSymbols();
                    FirebasePerfUtils.updatePerfConfig();
                    FlutterBoostInit.INSTANCE.sendEvent("ntfCommonConfigure",new HashMap<>());
                }

                @Override
                public void onNetworkReady() {
                    // In non-debug builds the app domain is refreshed first. In every build the
                    // selected base URL is then validated and certificate pinning applied, in that
                    // order.
                    if (!Api.DEBUG_MODE) {
                        BaseUrlManager.updateAppDomain(false);
                    }
                    BaseUrlManager.getInstance().validateSelectedBaseUrl();
                    CertificatePinning.applyPinning(MyApplication.getInstance());
                }

                @Override
                public Headers.Builder getHeaders() {
                    Headers.Builder builder = new Headers.Builder();
                    // A uid header is added only when both a stored token and a digital id are
                    // non-empty, so logged-out requests carry no uid.
                    if (!TextUtils.isEmpty(GlobalConfiguration.loadToken(MyApplication.getInstance()))&& !TextUtils.isEmpty(UserSession.getCurrentDigitalId())) {
                        builder.add("uid", UserSession.getCurrentDigitalId());
                    }
                    // A new builder is made on every call. uuid and device-id both come straight
                    // from DeviceUtils, not from the cached value in getDeviceUdid, and version
                    // and client-version carry the same string.
                    return builder.add("platform", "android")
                            .add("type", "0")
                            .add("version", TextUtil.getAppVersion())
                            .add("uuid", DeviceUtils.getDeviceUuid(MyApplication.getInstance()))
                            .add("device-id", DeviceUtils.getDeviceUuid(MyApplication.getInstance()))
                            .add("user-agent", DeviceUtils.getUserAgent())
                            .add("client", "Android")
                            .add("client-version", TextUtil.getAppVersion())
                            .add("service-provider", DeviceUtils.getSimOperator(MyApplication.getInstance()))
                            .add("timezone", TimeZoneSettings.getDisplayMode());
                }
            });

    }


    /**
     * Moves initDeferred onto BackgroundExecutor so its work runs off the thread that called
     * onCreate.
     */
    private void runAsyncInit(final Application application){
        BackgroundExecutor.execute(() -> MyApplication.this.initDeferred(application));
    }

    /**
     * Runs only in the main process, from onCreate. The current language is read once here and
     * reused for crash keys, locale setup and the font family.
     */
    private void initSdks()
    {
        StrandhoggFixer.register();
        AnalyticsFacade.flush();
        ToastHelper.register(this);
        AppHolder.setApplication(this);
        TimeZoneInitializer.init(this);

        // Formatting is enabled only when the common config supports indentation and the user
        // setting is on. getConfig may return null when no number format config is cached.
        RemoteConfig.setProvider(new RemoteConfig.ConfigProvider() {
            @Override
            public boolean isEnabled() {
                return AppConfigs.getCommonConfig().isSupportIndentation()&&IndentationSettings.getInstance().getIndentationEnabled();
            }

            @Override
            @Nullable
            public RemoteConfig.ConfigData getConfig() {
                return CacheUtils.getNumberFormatConfig();
            }
        });

        // Each of the four DataGuard hooks delegates to an AmountFormatter method and passes
        // removeTrailingZeros through. encode also always passes false as its middle argument.
        DataGuard.setTransformer(new DataGuard.Transformer2() {
            @Override
            public String encrypt(String value, boolean removeTrailingZeros) {
                return AmountFormatter.formatGrouped(value, removeTrailingZeros);
            }

            @Override
            public String decrypt(String value, boolean removeTrailingZeros) {
                return AmountFormatter.formatWithFlag(value, removeTrailingZeros);
            }

            @Override
            public String encode(String value, boolean removeTrailingZeros) {
                return AmountFormatter.formatPlainWith(value, false, removeTrailingZeros);
            }

            @Override
            public String decode(String value) {
                return AmountFormatter.formatForDisplay(value);
            }
        });

        // Relayed messages become Crashlytics log lines. Any exception from Crashlytics is
        // swallowed, so relaying never throws back to the sender.
        MessageRelay.setBridge(new MessageRelay.MessageListener() {
            @Override
            public void onMessage(@NonNull String message) {
                try {
                    FirebaseCrashlytics.getInstance().log(message);
                } catch (Exception e) {
                    //ignore
                }
            }
        });

        // The foreground tracker is registered before FlutterBoostInit.init, so it already sees
        // activities created once Flutter is set up.
        registerActivityLifecycleCallbacks(new FlutterBoostInit.ForegroundTracker());
        FlutterBoostInit.INSTANCE.init(MyApplication.this);

        AppLifecycleTracker.registerLifecycleCallbacks(MyApplication.this);

        ApmBootstrap.INSTANCE.init(this);

        String language = CacheUtils.getCurrentLanguage(MyApplication.this);
        reportUserInfo(language);

        RemoteConfigManager.INSTANCE.initialize();

        ExceptionHandlerUtils.install();

        initNetConfigListener();

        // In debug builds the TestConfigManager singleton is created here; its config is later
        // read by useCommonConfig in onCreate.
        if (Api.DEBUG_MODE) {
            TestConfigManager.getInstance();
        }


        initAppConfig(this, language);

        BaseUrlManager.getInstance().applyDefaultDomain();

        FontManager.getInstance(this).setFontFamily(language);

        initNotifier();

        FavoriteRepository.getInstance().setUserId(UserConfigManager.getCurrentUserId());

        // Deferred work starts here and runs in parallel with the rest of initSdks, so nothing
        // after this line can rely on initDeferred having finished.
        runAsyncInit(this);

        ShortcutHelper.publishShortcuts();

        SpotDataCenterEventHandler.start();

        FuturesRefreshHelper.start();


        // Tracks foreground and background through startedCount: the move from 0 to 1 in
        // onActivityStarted means foreground, and the return to 0 in onActivityStopped means
        // background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity other than InitActivity created while no activity is started and
                // nothing has launched calls AppSession.restartApp. It returns before launched can
                // be set.
                if (!(activity instanceof InitActivity)) {
                    if (MyApplication.this.getStartedCount() == 0 && !MyApplication.this.launched) {
                        AppSession.restartApp(activity);
                        return;
                    }
                }
                // Creating an MTCommonActivity does not count as a launch, so it cannot satisfy
                // the restart check for activities that follow.
                if (!(activity instanceof MTCommonActivity)) {
                    MyApplication.this.launched = true;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count is raised only after this block, so the foreground work runs only for
                // the first started activity. Example: starting A runs it at 0, and starting B at
                // 1 skips it.
                if (MyApplication.this.getStartedCount() == 0) {
                    try {
                        // Both a null result and a NullPointerException from Utils.getApp lead to
                        // initialising Utils with the activity's application.
                        if (Utils.getApp() == null) {
                            Utils.init(activity.getApplication());
                        }
                    } catch (NullPointerException e) {
                        Utils.init(activity.getApplication());
                    }
                    ClientInfo.getInstance().startPing();
                    BaseUrlManager.getInstance().initNetwork();

                    EventBus.getDefault().post("Foreground", "com.ixlatix.mvp.ui.MyApplication_APP_LIFECYCLE_FOREGROUND");

                    SdkFacade.getInstance().start();

                    FetchAppInfoManager.getInstance().notifyForeground();

                    AppLifecycleManager.onForeground();

                    // The cache is cleared before the theme is restored, so restoreTheme does not
                    // read values cached while the app was in the background.
                    CacheManager.clearCache();
                    ThemeManager.restoreTheme(activity);
                }
                MyApplication.this.startedCount = MyApplication.this.startedCount + 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is lowered before the check. Example: A starts (1), B starts (2), A
                // stops (1), B stops (0), and only the last stop runs the background branch.
                MyApplication.this.startedCount = MyApplication.this.startedCount - 1;
                if (MyApplication.this.getStartedCount() == 0) {
                    // The toast and keyboard hiding run only when the last visible activity is not
                    // finishing; ping stopping and the steps below run in both cases.
                    if (!activity.isFinishing()) {
                    String tips = ResourceStrings.getString("ob_app_to_background_tips");
                    ToastHelper.showWithType(tips, ToastFactory.getEmptyHandler(), -97);
                    MyApplication.this.hideKeyboard(activity);
                    }
                    ClientInfo.getInstance().stopPing();
                    // The SDK keeps running in the background when the market window is enabled,
                    // which needs both the overlay permission and the stored switch.
                    if(!isMarketWindowEnabled()){
                        SdkFacade.getInstance().stop();
                    }


                    // During a configuration change such as rotation, the cache and theme are left
                    // alone, because a new activity starts straight away.
                    if(!activity.isChangingConfigurations()){
                        CacheManager.clearCache();
                        ThemeManager.applySystemTheme(MyApplication.this, AppSession.getThemeMode());
                    }
                }
            }


            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });

        MemoryOptimizer.trimLottieCache();

        DomainPingManager.INSTANCE.registerConnectivityReceiver(this);
        PassGuideManager.INSTANCE.init();
    }

    /**
     * The cached country code and debug mode are set, and both collection flags turned off, before
     * MTPushPrivatesApi.init. AppSession then starts the push service.
     */
    private void initJPush() {
        AppLog.tag("MyApplication").log("initJPush...");
        String countryCode = CacheManager.getKeyValueCache().get("UCENTER_COUNTRY_CODE");
        MTGlobal.setCountryCode(countryCode);
        MTCorePrivatesApi.configDebugMode(this, Api.DEBUG_MODE);
        MTPushCollectControl collectControl = new MTPushCollectControl();
        collectControl.setGaid(false);
        collectControl.setAid(false);
        MTPushPrivatesApi.setCollectControl(collectControl);

        MTPushPrivatesApi.init(this);
        AppSession.initPushService(this);
    }


    /**
     * When no language config exists, the default currency is the empty string, and
     * ValuationHelper.ensureSelection decides the final currency from it.
     */
    private void applyCurrency(String language) {
        // 获取该语言默认的货币符号
        LanguageConfig languageConfig = CacheUtils.getLanguageConfig(language);

        String defaultCurrency = languageConfig != null ? languageConfig.getCurrency() : "";

        // 综合判断最终的 currency
        ValuationHelper valuationHelper = ValuationHelper.getInstance();
        valuationHelper.ensureSelection(defaultCurrency);
    }

    private void initNotifier() {
        SdkFacade.getInstance().init(this);
    }

    /**
     * Process names ending in ":leakcanary" mark the leak-analysis process. If the name cannot be
     * read, the result is false and full initialisation goes ahead.
     */
    private boolean isLeakCanaryProcess() {
        boolean retVal = false;
        try {
            String processName = DeviceUtils.getCurrentProcessName(this);
            retVal = processName.endsWith(":leakcanary");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }


    /**
     * Runs on the BackgroundExecutor thread. It refreshes perf config, crash keys, tracking, text
     * caches, app info, preferences and plate categories in the order shown.
     */
    private void initDeferred(Application application){
        FirebasePerfUtils.updatePerfConfig();
        String systemLanguage = CacheUtils.getSystemLanguage();
        FirebaseCrashlytics.getInstance().setCustomKey("sysLanguage",systemLanguage);
        AppsFlyerTracker.Companion.getInstance().init(application);
        CacheUtils.initRefreshTexts();
        FetchAppInfoManager.getInstance().notifyAppStart();


        initWindowSwitch();

        PlateCategoryRepo.initData();
    }


    /**
     * Turns the old boolean dark setting into the string mode "dark" or "light" and clears it, so
     * the migration happens once. A null flag skips the migration, but the theme is still applied.
     */
    private void migrateThemeMode() {
        Log.d("Remy","migrateThemeMode: ");
        Boolean ifDark = AppSession.isDarkThemeSetting(this);
        if (ifDark != null) {
            String themeMode;
            if (ifDark) {
                themeMode = "dark";
            } else {
                themeMode = "light";
            }
            AppSession.clearDarkThemeSetting(this);
            AppSession.setThemeMode(themeMode);
        }
        CacheManager.clearCache();
        ThemeManager.setThemeMode(this, AppSession.getThemeMode());
        applyTheme();
    }

    private void initWindowSwitch() {
        PreferenceStore.initialize(this);
    }


    private void reportUserInfo(String language) {
        // The Crashlytics user id is the device UDID from getDeviceUdid, while the stored account
        // id goes into the separate "userId" key.
        FirebaseCrashlytics.getInstance().setUserId(getDeviceUdid());
        FirebaseCrashlytics.getInstance().setCustomKey("appLanguage",language);
        FirebaseCrashlytics.getInstance().setCustomKey("userId", SecureStorage.getStoredUserId(MyApplication.this));
    }



    /**
     * These static helpers read or write startedCount and launched on a given instance, and
     * reportEvent forwards to the private sendErrorLog.
     */
    static /* synthetic */ int readStartedCount(MyApplication mApp) {
        return mApp.startedCount;
    }

    static /* synthetic */ boolean readLaunched(MyApplication mApp) {
        return mApp.launched;
    }

    static /* synthetic */ void writeStartedCount(MyApplication mApp, int startedCount) {
        mApp.startedCount = startedCount;
    }

    static /* synthetic */ void writeLaunched(MyApplication mApp, boolean launched) {
        mApp.launched = launched;
    }

    static /* synthetic */ void reportEvent(MyApplication app, String eventCode, String eventValue) {
        app.sendErrorLog(eventCode, eventValue);
    }

    /**
     * Returns null before onCreate assigns it, and also in the leakcanary process.
     */
    public static MyApplication getInstance() {
        return instance;
    }
    /**
     * Wraps the context for the given language first, then refreshes the locale so later lookups
     * use it.
     */
    private void initAppConfig(Context context, String str) {
        CacheUtils.wrapLocalizedContext(context,str);
        LocaleRefresher.refresh();
    }



    /**
     * Takes a LogInfo from LogPool, marks it ERROR while still setting success to true, and
     * flushes it to LogReporter at once.
     */
    private void sendErrorLog(String code, String msg){
        LogInfo log = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.S3_APP);
        log.setLevel(Level.ERROR);
        log.setSuccess(true);
        log.setKey(code);
        log.setInfo(msg);
        LogReporter.getInstance().flush(log);
    }

    /**
     * The device's brand and model are joined with a space and searched case-sensitively for five
     * brand strings. On a match, reflection stops the FinalizerWatchdogDaemon. Any Throwable is
     * printed and ignored, so a runtime without these members simply keeps the daemon.
     */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private void disableFinalizerWatchdog() {
        String format = DeviceUtils.getBrand()+" "+DeviceUtils.getModel();
        // 部分机型上停止 FinalizerWatchdogDaemon
        if (!TextUtils.isEmpty(format) && (format.contains("OPPO") || format.contains("360") || format.contains("HONOR") || format.contains("HUAWEI") || format.contains("vivo")))
        {
            try {
                @SuppressLint("PrivateApi")
                Class<?> aClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is looked up on the superclass because it is declared there, not on
                // FinalizerWatchdogDaemon itself. It is called on the static INSTANCE object.
                Method method = aClass.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);

                Field field = aClass.getDeclaredField("INSTANCE");
                field.setAccessible(true);

                method.invoke(field.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Monitor.markStart comes before super so the measured start covers base context setup.
        // The cache is set up here because migrateThemeMode reads and clears cached values before
        // onCreate runs.
        Monitor.INSTANCE.markStart();
        super.attachBaseContext(base);
        disableFinalizerWatchdog();
        CacheManager.getInstance().init(this);
        if (isMainProcess()) {
            migrateThemeMode();
        }
    }

    /**
     * Returns null when the key is not in the component's config map.
     */
    public static Object getAppConfigValue(String key) {

        Map map = AppContext.getApplication()
                .getAppComponent()
                .getConfigMap();
        return map.get(key);
    }


    public static MyApplication getApp(){
        return instance;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LoginHelper.LoginCallback getThemeSetting() {
        return themeSetting;
    }

    /**
     * When ThemeSettings reports "0", the mode is replaced by ThemeManager.getLanguageKey for the
     * default locale before the style resource is resolved.
     */
    public int getThemeResId() {
        String themeMode = ThemeSettings.getTheme();
        if ("0".equals(themeMode)) {
            Locale systemLocale = Locale.getDefault();
            themeMode = ThemeManager.getLanguageKey(systemLocale);
        }
        return ThemeManager.getThemeStyleRes(themeMode, null);
    }

    public void applyTheme() {
        setTheme(getThemeResId());
    }

    @Override
    public Resources getResources() {
        // On every call, the configuration of the returned Resources is passed to
        // FontScaleFixer.resetFontScale.
        final Resources resources = super.getResources();
        FontScaleFixer.resetFontScale(resources.getConfiguration());
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // diff stays 0 when no earlier configuration was recorded, so no theme event is sent in
        // that case.
        int diff = 0;
        if (lastConfiguration != null) {
            diff = newConfig.diff(lastConfiguration);
        }
        // A UI mode change sends Flutter a "changeTheme" event with isDarkTheme taken from the
        // current application mode.
        if ((diff & ActivityInfo.CONFIG_UI_MODE) != 0) {
            // 系统主题变化, Flutter 主题跟随
            HashMap<String, Boolean> map = new HashMap<>();
            map.put("isDarkTheme",ThemeManager.isApplicationDarkMode(this));
            FlutterBoostInit.sendEvent("changeTheme",map);
        }

        // Language and currency are re-applied on every configuration change. The heavier language
        // reset below runs only when the current language differs from the ResourceStrings locale.
        String language = CacheUtils.getCurrentLanguage(this);
        initAppConfig(this, language);
        applyCurrency(language);
        String currentLocale = ResourceStrings.getInstance().getLocale();
        // The heavier reset runs only when the current language differs from the locale
        // ResourceStrings holds, for example switching from "en" to "zh" while ResourceStrings
        // still holds "en".
        if (!CacheUtils.getCurrentLanguage(this).equals(currentLocale)) {
            ResourceStrings.getInstance().initLanguage();
            ContractDataCache.clearTipMessages();
            FontManager.getInstance(this).setFontFamily(CacheUtils.getCurrentLanguage(this));
            applyTheme();
        }
        // Stored as a copy so the next diff compares against this configuration as it was
        // received.
        lastConfiguration = new Configuration(newConfig);
    }

    public boolean isMarketWindowEnabled() {
        boolean allowWindow = Settings.canDrawOverlays(this);
        boolean switchEnabled = PreferenceStore.getBoolean(MyApplication.this, "SF_MARKET_WINDOW_SWITCH");
        return switchEnabled && allowWindow;
    }

    /**
     * The main process is the one named exactly after the package. If the name cannot be read, the
     * method returns true so main-process initialisation still runs.
     */
    public boolean isMainProcess() {
        try {
            String currentProcessName = DeviceUtils.getCurrentProcessName(this);
            return getPackageName().equals(currentProcessName);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isHedgeModeEnabled() {
        // Mode 2 is treated as hedge mode; any other value, including the fallback 1, is not.
        return getContractPositionMode() == 2;
    }

    public boolean isRatioQuantityMode() {
        // Quantity entered as a ratio of the maximum: the stored amount order type.
        return ContractDataCache.isAmountOrderType();
    }

    public boolean isBuySellMode() {
        // One-way position mode (1) trades as buy and sell; hedge mode opens long or short.
        return getContractPositionMode() == 1;
    }

    /**
     * Does nothing when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or nothing
     * has focus. Otherwise it hides the keyboard and clears focus from the focused view.
     */
    protected void hideKeyboard(Activity curActivity) {
        if (curActivity == null) {
            return;
        }
        // 窗口不需要输入法，则返回，不去尝试隐藏输入法
        if (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN == curActivity.getWindow().getAttributes().softInputMode) {
            return;
        }
        View view = curActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) curActivity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }

    @Override
    public void onCreate() {
        // The leakcanary process only runs the base onCreate and skips all app setup.
        if (isLeakCanaryProcess()) {
            super.onCreate();
            return;
        }

        startTime = System.currentTimeMillis();
        startUptime = SystemClock.uptimeMillis();

        // The native "sec" library is loaded before instance and super.onCreate, and the process
        // fails with UnsatisfiedLinkError if it is missing.
        System.loadLibrary("sec");
        instance =  this;
        super.onCreate();

        app.core.AppContext.init(this);

        // The SSL callbacks are registered before initialize, so initialisation can use the pinned
        // trust manager and OkHttp builder.
        ConfigProvider.getInstance(this).configure(new ConfigProvider.SslCallback() {
            @Override
            public boolean useCommonConfig() {
                // Without a test config this returns false.
                TestConfigEntity config = TestConfigManager.getInstance().getConfig();
                if (config != null) {
                    return config.isCommonConfig();
                } else {
                    return false;
                }
            }

            @Override
            public X509TrustManager getTrustManager() {
                return CertificatePinning.createTrustManager();
            }

            @Override
            public OkHttpClient.Builder getOkHttpBuilder() {
                return CertificatePinning.withCertificatePinner(new OkHttpClient.Builder());
            }
        });
        ConfigProvider.getInstance(this).initialize();

        // 设置全局异常处理器
        ExceptionHandlerUtils.install();

        initJPush();

        // Notification channels exist only from API 26, so older devices skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createChannels(this);
        }

        // Seeds lastConfiguration so the first onConfigurationChanged has something to diff
        // against.
        lastConfiguration = new Configuration(getResources().getConfiguration());

        if (isMainProcess()) {
            initSdks();
        }
    }

    @Override
    public void onTerminate() {
        // Clears the cache and reapplies the system theme before super.onTerminate, then clears
        // app.core.AppContext last.
        CacheManager.clearCache();
        ThemeManager.applySystemTheme(this, AppSession.getThemeMode());
        super.onTerminate();
        app.core.AppContext.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryOptimizer.onTrimMemory(level, this);
    }

    public int getStartedCount() {
        return startedCount;
    }


    public boolean hasTimestampSet(){
        return hasTimestamp;
    }
    /**
     * Stores the server time, passes it to AsyncRunner as its server time offset, and only then
     * marks it as set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        AsyncRunner.getInstance().setServerTimeOffset(timestamp);
        this.hasTimestamp = true;
    }

    public void setReady(boolean b) {
        this.ready = b;
    }

    public void setRegionCode(String code) {
        this.regionCode = code;
    }

    public void setLanguageCode(String code) {
        this.languageCode = code;
    }

    public void setThemeSetting(LoginHelper.LoginCallback themeSetting) {
        this.themeSetting = themeSetting;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartUptime() {
        return startUptime;
    }

    /**
     * A missing or non-Integer APP_CONTRACT_POSITION_MODE falls back to 1, which isBuySellMode
     * reads as one-way mode.
     */
    public int getContractPositionMode() {
        Object config = getAppComponent().getConfigMap().get("APP_CONTRACT_POSITION_MODE");
        if (config instanceof Integer) {
            return (Integer) config;
        }
        return 1;
    }
}
