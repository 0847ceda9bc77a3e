/*
 * Runs the main tabbed screen: it fetches startup data through the model (exchange rates, server
 * time, pop-up interval, system settings, notification language and VIP tables) and writes the
 * results into shared caches and preferences. It tracks the selected tab, exits the app on a
 * second back press, and reacts to event-bus tags for app foreground, user-info updates, collected
 * symbols, HTTP errors and the unpaid order indicator. When an unpaid order is found, a weakly
 * held handler ticks `orderCountdownMs` down once per second and hides the floating indicator near
 * zero. `initTabAdapter` must run before anything that reads `fragmentAdapter`.
 * `registerConfigListener` and `unregisterConfigListener` are meant to be called as a pair.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.kline.adapter.HomeTabsAdapter;
import app.analytics.core.LogPool;
import io.reactivex.schedulers.Schedulers;
import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.callback3.TimedDataListener;
import app.common.util.ContractDataCache;
import config.ConfigProvider;
import app.context.AppContext;
import app.context.HasAppComponent;
import app.contract.HomeDataModel;
import app.contract.MainTabView;
import app.facade.RequestRouter;
import app.facade.SdkFacade;
import floating.FloatingOrderManager;
import floating.FloatingView;
import floating.FloatingButtonManager;
import floating.OrderFloatingListener;
import app.log.AppLog;
import app.analytics.logging.ApiFrequencyLimitReporter;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.analytics.logging.ResponseCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.market.SocketLoopPresenter;
import app.net.observer.CallbackObserver;
import app.net.observer.SimpleObserver;
import app.cache.result.ActivityRouter;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import app.util.PermissionRequester;
import app.util.PreferenceStore;
import app.util.UiUtils;
import app.viewmodel.ViewModelStoreHolder;
import app.context2.WsMessageListener;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.LoadingType;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.usercenter.security.GestureGuidePageActivity;
import com.ixlatix.app.utils.BaseUrlManager;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SchemeNavigator;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.OtcH5Navigator;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AppUpgradeChecker;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.app.account.ScanQrLoginAuthorizeActivity;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.VipLevelConfigEntity;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.home.PopGlobalConfig;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment;
import com.ixlatix.mvvm.repo.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 主Tab Presenter（首页框架）
 */
public class MainPresenter extends SocketLoopPresenter<HomeDataModel, MainTabView> {

    /**
     * Cast to `HasAppComponent` on the second back press to clear the component extras. It is set
     * to null in `onDestroy`.
     */
    private Application application;
    /**
     * In-memory copy of the rate text. While it is non-empty, `fetchCnyExchangeRate` sends no
     * request, so one successful parse stops further requests for the life of this presenter.
     */
    private String cnyExchangeRate;

    /**
     * True for 3000 ms after the first back press. A second press inside that window exits the
     * app.
     */
    boolean backPressedOnce = false;

    /**
     * Index of the selected pager page. `refreshFragment` writes it, and the login check, the
     * current fragment lookup and the gesture guide check read it.
     */
    private int currentTab = 0;
    private HomeTabsAdapter fragmentAdapter;

    /**
     * Kept in a field so that the same listener instance is passed to both subscribe and
     * unsubscribe. Two separate lambda expressions would be different objects.
     */
    private WsMessageListener configListener = key -> applyValuationConfig(key);

    private RxErrorHandler rxErrorHandler;

    //订单倒计时
    public long orderCountdownMs;

    /**
     * Created together with the presenter. The no-argument `Handler` constructor binds it to the
     * looper of the creating thread. `onDestroy` clears its messages and sets it to null.
     */
    private MainPresenter.CountdownHandler countdownHandler = new MainPresenter.CountdownHandler(this);

    /**
     * Order opened by the floating indicator's click. It is replaced on each fetch, so the single
     * listener always opens the newest order.
     */
    private OrderRecordListEntity unpaidOrder;
    /**
     * Non-null once a listener has been registered. It stops `showOrderPopup` from adding a second
     * listener.
     */
    private OrderFloatingListener orderFloatingListener;

    /**
     * Only the model, view, error handler and application are kept; the other two arguments are
     * not stored.
     */
    public MainPresenter(HomeDataModel model,
                         MainTabView rootView,
                         RxErrorHandler rxErrorHandler,
                         Application application,
                         ValueHolder valueHolder,
                         ActivityRouter activityRouter) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
    }

    /**
     * Only acts when tab index 4 is selected. `login` is true when no token is saved, and in that
     * case both the pager and the tab bar are moved back to index 0 so they stay in step.
     */
    public void checkLoginOnTab(Context context) {
        if (currentTab == 4) {
            String token = GlobalConfiguration.loadToken(context);
            boolean login = TextUtils.isEmpty(token);
            AppLog.getLogger("MainPresenter").info("login ="+login);
            if (login) {
                view.getViewPager().setCurrentItem(0);
                view.getTabBar().setSelectTab(0);
            }
        }
    }

    /**
     * All three conditions must hold: the risk warning switch is on, the platform is below API
     * level N, and the throttler's third flag is not set. Otherwise nothing happens.
     */
    public void checkRiskWarning() {
        // 如果开启市场风险警示，进行是否展示风险警示 tab，否则不做处理。
        if (ConfigProvider.getInstance(view.getActivity()).getCommonConfig().isOpenSystemRiskWarningSwitch() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !RequestThrottler.getInstance().isThirdFlagSet()) {
            // 风险提示 tab 关闭时间
            long marqueeCloseTime = CacheManager.getKeyValueCache()
                    .getLong("sf_trade_marquee_close_time", 0L);
            // The stored close time defaults to 0, so if the warning was never closed, any current
            // time passes and the tabs are rebuilt. A close time in the future suppresses them
            // until it passes.
            if (System.currentTimeMillis() > marqueeCloseTime) {
                view.initTabs();
            }
        }

    }

    /**
     * Reads the raw body as JSON and passes code, msg and url to the maintenance handler before
     * reading `data`. If `data` is missing, `getString` throws and the exception is caught, so the
     * field stays empty and the next call requests again. A parsed rate is saved under a
     * preference key, and then the valuation helper refreshes its market rates.
     */
    public void fetchCnyExchangeRate(boolean showTip) {
        if (TextUtils.isEmpty(cnyExchangeRate)) {
            Observable<ResponseBody> observable = model.getCnyExchangeRate();
            observable.compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new DisposableObserver<ResponseBody>() {

                @Override
                public void onNext(ResponseBody value) {
                    if (value != null) {
                        try {
                            // `ResponseBody.string()` reads the body stream once, so the body
                            // cannot be read a second time here.
                            JSONObject rst = new JSONObject(value.string());
                            int code = rst.optInt("code");
                            String msg = rst.optString("msg");
                            String url = rst.optString("url");
                            SchemeNavigator.handleMaintenanceError(code, msg, url);
                            cnyExchangeRate = rst.getString("data");
                            PreferenceStore.putString(AppSession.getAppContext(), "TAGS_MARKET_TO_CNY_RATE", cnyExchangeRate);
                            ValuationHelper.getInstance().updateMarketExchangeRates();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    t.getMessage();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Stores server time minus local time as an offset. For example, a server value of 1,000,500
     * with a local clock of 1,000,000 stores +500.
     */
    public void syncServerTime() {
        model.getTimestamp().compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<Long>(view, new DataListener<Long>() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        SchemeNavigator.handleServerError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(Long timestampMills) {
                        ContractDataCache.setServerTimeOffset(timestampMills - System.currentTimeMillis());
                    }

                }));
    }

    /**
     * Hands the rate map to the valuation helper first and then runs the maintenance check. Any
     * exception from either step is printed and dropped.
     */
    public void fetchUsdtRate() {
        model.getUsdtToCurrencyRate().compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).
                subscribe(new DisposableObserver<BaseJson<Map<String, String>>>() {

                    @Override
                    public void onNext(BaseJson<Map<String, String>> baseJson) {
                        if (baseJson != null) {
                            try {
                                ValuationHelper.getInstance().storeCnyRates(baseJson.getData());
                                SchemeNavigator.handleMaintenanceError(baseJson.getCode(), baseJson.getMsg(), baseJson.getUrl());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Converts the first entry's config value from minutes to milliseconds. For example, "5" gives
     * 5 × 60,000 = 300,000. An empty value falls back to 60,000. An empty or null list leaves the
     * cached value unchanged, and a non-numeric value makes `parseInt` throw inside `onNext`.
     */
    public void fetchPopWindowInterval() {
        model.getPopWindowGlobalConfig().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<List<PopGlobalConfig>>(view, new DataListener<List<PopGlobalConfig>>() {
                    @Override
                    public void onError(int errorCode, String message) {

                    }

                    @Override
                    public void onNext(List<PopGlobalConfig> globalConfigs) {
                        if (ListUtils.isEmpty(globalConfigs)) {
                            return;
                        }
                        PopGlobalConfig globalConfig = globalConfigs.get(0);
                        long globalValue;
                        if (!TextUtils.isEmpty(globalConfig.getConfigValue())) {
                            globalValue = 60 * 1000L * Integer.parseInt(globalConfig.getConfigValue());
                        } else {
                            globalValue = 60 * 1000L;
                        }
                        CacheManager.getKeyValueCache().putLong("sf_home_pop_window_min_interval_time", globalValue);
                    }
                }));
    }

    /**
     * Returns null when the adapter has no fragment at `currentTab`. It needs `initTabAdapter` to
     * have set `fragmentAdapter` first.
     */
    @Nullable
    public View getCurrentFragmentView() {
        Fragment fragment = fragmentAdapter.findFragmentAt(currentTab);
        if (fragment != null) {
            return fragment.getView();
        }
        return null;
    }

    /**
     * Estimates one-way latency as half the round trip and stores the server time, shifted by that
     * latency, minus the local time. For example, a request started at 10,000 that answers at
     * 10,200 gives an offset of 100; a server value of 50,000 then stores 50,000 + 100 − 10,200 =
     * 39,900. Nothing is stored unless the application is a `MyApplication`.
     */
    public void measureServerTimeOffset() {
        final long startTimeMillis = System.currentTimeMillis();
        model.pingServer().compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).
                subscribe(new SimpleObserver<String>(view, new DataListener<String>() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        SchemeNavigator.handleServerError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(String response) {
                        long offset = (System.currentTimeMillis() - startTimeMillis) / 2L;
                        if (view.getActivity().getApplication() instanceof MyApplication) {
                            long serverTime = TextUtil.parseLongSafe(response);
                            ((MyApplication) (view.getActivity().getApplication())).
                                    setTimestamp(serverTime + offset - System.currentTimeMillis());
                        }
                    }
                }));
    }

    /**
     * Does its network work on the io scheduler, delivers on the main thread, and is bound to the
     * activity's lifetime. This observer is built without the view, unlike the others.
     */
    public void fetchSystemSettings() {
        model.getSystemSettings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(new CallbackObserver<SystemSettingEntity>(new DataListener<SystemSettingEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onNext(SystemSettingEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        //保存合约默认设置
                        int defaultOrderType = CacheManager.getKeyValueCache().getInt("ls_contract_default_order_type_key",
                                -1);
                        // -1 means no value is cached yet, so only the first server value is saved
                        // and later responses never overwrite it. The three contract flags below
                        // are refreshed on every response.
                        if (defaultOrderType == -1) {
                            //只保存第一次取值
                            CacheManager.getKeyValueCache()
                                    .putInt("ls_contract_default_order_type_key", entity.getContractDefaultOrderType());
                        }
                        ContractDataCache.setHedgeModeEnabled(entity.isGlobalOpeningByCrossPnl());
                        ContractDataCache.setRiskLevelThreshold(entity.getFuturesLeverageTagSetting());
                        ContractDataCache.setDefaultFlagValue(entity.isTaskVoucherDisplaySwitch());
                    }
                }));
    }

    /**
     * Errors are shown through `showError`. The map is saved only when it is non-null and the view
     * still exists.
     */
    public void fetchNotificationLanguageConfig() {
            model.queryRemoteNotificationLanguageConfig()
                    .subscribeOn(Schedulers.io())
                    .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                    .subscribe(new CallbackObserver<Map<String, String>>(view, new DataListener<Map<String, String>>() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                           showError(errorCode, errorMessage);
                        }

                        @Override
                        public void onNext(Map<String, String> configs) {
                            if (configs != null && view != null) {
                                PreferenceStore.putMap(view.getActivity(), "sf_notifacation_configs", configs);
                            }
                        }
                    }));
    }

    /**
     * Saves the VIP level list under a fixed preference key. This is skipped if the view has gone.
     */
    public void fetchVipConfig() {
        model.getVipConfig().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<List<VipLevelConfigEntity>>(view, new DataListener<List<VipLevelConfigEntity>>() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(List<VipLevelConfigEntity> configs) {
                        if (view != null) {
                            PreferenceStore.putList(view.getActivity(), "VIP_CONFIG", configs);
                        }

                    }
                }));
    }

    /**
     * The login QR code that the scanner returned to the main screen: the server ties it to this
     * account, and the authorize screen confirms the login.
     */
    public void scanQrLogin(String qrCode) {
        // Posts `{"qrCode": ...}` as a JSON body with a dialog-style loading indicator. A
        // successful result is passed straight to the authorize screen, with null as the third
        // argument.
        Map<String, Object> body = new HashMap<>();
        body.put("qrCode", qrCode);
        model.getScanQrLoginResult(RequestBody.create(new JSONObject(body).toString(), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<ScanQrResultEntity>(view, new DataListener<ScanQrResultEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(ScanQrResultEntity result) {
                        view.launchActivity(ScanQrLoginAuthorizeActivity.createIntent(view.getActivity(), result, null));
                    }
                }));
    }

    /**
     * The first press shows a toast and opens a 3000 ms window. A second press inside that window
     * finishes every activity in the task, hides the floating order and button overlays, and
     * clears the component extras, the currency cache, the throttler and the stored view models.
     */
    public void handleBackPress() {
        if (backPressedOnce) {
            view.getActivity().finishAffinity();

            UiUtils.postAppManagerMessage();
            FloatingOrderManager.getInstance().hide();
            // The button manager is cleared only when it is not already hidden.
            if (!FloatingButtonManager.isHidden()) {
                FloatingButtonManager.getInstance().clear();
            }
            // 集中清除缓存。
            ((HasAppComponent) application).getAppComponent().extras().clear();
            // 清除币种缓存。
            CurrencyCache.clearCache();
            RequestThrottler.getInstance().reset();
            ViewModelStoreHolder.INSTANCE.clear();
        } else {
            view.showWarningToast(ResourceStrings.getString("ob_cpmmon_press_again_to_exit"));
            backPressedOnce = true;
            // For example, a press at 0 s sets the flag, and a press at 2 s exits. A press at 4 s
            // only shows the toast again, because the flag was reset at 3 s.
            new Handler().postDelayed(this::resetBackPressed, 3000);
        }
    }

    /**
     * The version code is written only in the success callback. A failed report therefore leaves
     * the old value, and the next call reports again. The default of 0 makes the first run always
     * report.
     */
    public void reportChannelOnVersionChange() {
            //避免同一个版本上报多次
        int lastVersionCode = PreferenceStore.getInt(view.getActivity(), "LAST_LOGGED_VERSION_CODE", 0);
        final int versionCode = AppUtils.getAppVersionCode();
        if (lastVersionCode != versionCode) {
            LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.CHANNEL);
            logInfo.setSuccess(true);
            logInfo.setDomain(TextUtil.getHostSafely(Api.APP_DOMAIN));
            logInfo.setKey("Android_Channel");
            logInfo.setPostResponse(new ResponseCallback() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess() {
                    PreferenceStore.putInt(AppSession.getAppContext(), "LAST_LOGGED_VERSION_CODE", versionCode);
                }
            });
            LogReporter.getInstance().flush(logInfo);
        }
    }

    /**
     * Requests the permissions the view lists. Neither the granted nor the denied callback does
     * any further work here.
     */
    public void checkAppPermissions() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        }, view.getPermissions(), rxErrorHandler);
    }

    /**
     * Records the new tab even when the fragment there is not a `BaseFragment`. A `BaseFragment`
     * is sent a null event so it refreshes itself.
     */
    public void refreshFragment(int itemPos) {
        currentTab = itemPos;
        Fragment fragment = fragmentAdapter.findFragmentAt(currentTab);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onEventReceived(null);
        }
    }

    /**
     * The view's activity must be an `AppCompatActivity` for this cast. This must run before any
     * method that reads `fragmentAdapter`.
     */
    public void initTabAdapter() {
        fragmentAdapter = new HomeTabsAdapter((AppCompatActivity) view.getActivity());
        view.setTabAdapter(fragmentAdapter);
    }

    /**
     * A fresh checker is created on each call and given the view.
     */
    public void showStartupDialog() {
        AppUpgradeChecker appUpgradeChecker = new AppUpgradeChecker();
        appUpgradeChecker.checkUpdate(view);
    }

    /**
     * Undo this with `unregisterConfigListener`, which works only because both use the same
     * `configListener` instance.
     */
    public void registerConfigListener() {
        RequestRouter.subscribeCurrencyRate(configListener);
    }

    public void unregisterConfigListener() {
        RequestRouter.unsubscribeCurrencyRate(configListener);
    }

    /**
     * Holds the presenter weakly so that queued messages do not keep it alive after it is
     * released. Each tick reschedules itself one second later.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<MainPresenter> presenterRef;

        public CountdownHandler(MainPresenter presenter) {
            presenterRef = new WeakReference<MainPresenter>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            // For example, starting at 2,500 ms, the first tick shows 1,500 and reschedules and
            // the second shows 500. The third sees 500 ≤ 1000, hides the indicator and drops all
            // queued messages.
            if (presenter.orderCountdownMs > 1000L) {
                presenter.updateCountdownText();
                CountdownHandler.this.sendEmptyMessageDelayed(100, 1000L);
            } else {
                FloatingOrderManager.getInstance().hide();
                CountdownHandler.this.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Reports a loop call only while the view says its tabs can be selected.
     */
    @Override
    protected void onHttpLoop() {
        if(view.isTabSelectable()) {
            ApiFrequencyLimitReporter.report("MainPresenter.exeHttpRequest()");
        }
    }

    @Override
    protected void onSocketOpened() {
        ApiFrequencyLimitReporter.report("MainPresenter.onOpen()");
    }

    /**
     * Subtracts one second before formatting, so the text shows the time that remains after this
     * tick.
     */
    public void updateCountdownText() {
        this.orderCountdownMs -= 1000L;
        FloatingOrderManager.getInstance().updateCountdown(TextUtil.formatDuration(MainPresenter.this.orderCountdownMs));
    }

    /**
     * Runs the upgrade check only when the current activity is the main one.
     */
    @Subscriber(tag = "com.ixlatix.mvp.ui.MyApplication_APP_LIFECYCLE_FOREGROUND")
    public void foreground(String tag) {
        if (AppContext.getInstance().getCurrentActivity() instanceof MainActivity) {
            //处于前台时，检查最新版本并提示升级
            AppUpgradeChecker appUpgradeChecker = new AppUpgradeChecker();
            appUpgradeChecker.checkUpdate(view);
        }
    }

    /**
     * Refreshes the pager page at index 1, but only if it is a `MarketXFragment`. The status
     * argument is ignored.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS")
    public void getCollectedSymbols(String status) {
        Fragment fragment = fragmentAdapter.findFragmentAt(1);
        if (fragment instanceof MarketXFragment) {
            ((MarketXFragment) fragment).refreshMarket("");
        }
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.MainPresenter_UPDATE_OTC_UNPAY_ORDER_FLOATING_VIEW")
    public void getUnPayOrder(boolean isThird) {
        //获取法币交易中未支付的订单
        RequestMap orderMap = new RequestMap();
        // Asks for the first page of at most 10 orders in the NOT_PAID state. Only the first entry
        // returned is used below.
        orderMap.put("page", 1);
        orderMap.put("pageSize", 10);
        orderMap.put("orderDealStates", "NOT_PAID");
        model.getOtcUnPayOrderList(orderMap).compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<List<OrderRecordListEntity>>(view, new TimedDataListener<List<OrderRecordListEntity>>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onData(List<OrderRecordListEntity> entities, long timestamp) {
                        if (entities != null && entities.size() > 0) {
                            // Remaining time is the expiration minus the response timestamp, not
                            // minus the local clock. For example, 1,000,900,000 − 1,000,000,000 =
                            // 900,000 ms.
                            MainPresenter.this.orderCountdownMs = entities.get(0).getExpirationTime() - timestamp;
                            if (countdownHandler != null) {
                                // Clearing queued messages first means repeated events restart one
                                // tick chain rather than starting parallel ones. After `onDestroy`
                                // the handler is null, so no ticks are scheduled.
                                countdownHandler.removeCallbacksAndMessages(null);
                                countdownHandler.sendEmptyMessageDelayed(100, 1000);
                            }
                            FloatingOrderManager.getInstance().show();
                            //点击浮标
                            showOrderPopup(entities.get(0));
                        } else {
                            // An empty or null list hides the indicator.
                            FloatingOrderManager.getInstance().hide();
                        }
                    }
                }));

    }

    private void showOrderPopup(OrderRecordListEntity entity) {
        // The click opens the detail page for the latest order passed in. The listener is added once.
        unpaidOrder = entity;
        if (orderFloatingListener != null) {
            return;
        }
        orderFloatingListener = new OrderFloatingListener() {
            @Override
            public void onShow(FloatingView floatingView) {
            }

            @Override
            public void onClick(FloatingView floatingView) {
                // `onDestroy` sets `unpaidOrder` to null, so a click after that does nothing.
                if (view == null || unpaidOrder == null) {
                    return;
                }
                OtcH5Navigator.navigateOrderDetail(view.getActivity(), unpaidOrder, "12");
            }
        };
        FloatingOrderManager.getInstance().addListener(orderFloatingListener);
    }

    /**
     * Runs only when a token is saved and the flag is true. On success it binds a temporary user
     * to the returned id, then fetches the nickname, then stores the info in the repository.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo")
    public void authUserInfo(boolean isThird) {
        String token = GlobalConfiguration.loadToken(AppSession.getAppContext());
        if (!TextUtils.isEmpty(token) && isThird) {
            UserSession.getInstance().reloadUserInfo(view, new UserSession.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfoEntity userInfoEntity) {
                    String userId = userInfoEntity.getDigitalId();
                    bindTempUser(userId);
                    fetchNickName();
                    UserRepository.getInstance().setUserInfo(userInfoEntity);
                }
            });
        }
    }

    /**
     * Shares its tag with `authUserInfo`, so one event triggers both. The guide opens only if all
     * of these hold: the last pager page is selected (for 5 pages, `currentTab` is 4), a token
     * exists, the gesture password is off and the guide preference is false.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo")
    public void goGestureGuide(boolean isThird) {
        boolean openGesturePwd = UserConfigManager.getInstance().getUserConfig().isOpenGesturePwd();
        if (view.getViewPager().getAdapter() != null && currentTab == view.getViewPager().getAdapter().getItemCount() - 1 &&
                !TextUtils.isEmpty(GlobalConfiguration.loadToken(view.getActivity())) && !openGesturePwd &&
                !PreferenceStore.getBoolean(view.getActivity(), "SF_GESTURE_GUIDE_SWITCH")) {
            Intent gestureIntent = new Intent(view.getActivity(), GestureGuidePageActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing guide activity in the task
            // rather than stacking a second one.
            gestureIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            view.launchActivity(gestureIntent);
        }
    }

    @Subscriber(tag = "http_request_exception_notify")
    public void httpRequestException(String exceptionInfo) {
        // Passes the exception text to the base URL manager.
        BaseUrlManager.getInstance().checkBaseUrlOnHttpError(exceptionInfo);
    }

    /**
     * Queued messages are removed before the handler is set to null, so no countdown tick reaches
     * this presenter after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.application = null;
        this.unpaidOrder = null;
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        countdownHandler = null;
    }

    /**
     * Changes the cached user info in place. Nothing is stored if no user info is cached yet.
     */
    private void fetchNickName() {
        model.queryNickEffective().compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }


                    @Override
                    public void onNext(String nickName) {
                        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
                        if (entity != null) {
                            entity.setNickName(nickName);
                        }
                    }
                }));
    }

    /**
     * Only temporary users are rebound. The new id is saved first and the user config is
     * re-initialised after it.
     */
    private void bindTempUser(String digitalId) {
        //绑定之前临时id
        if (UserConfigManager.getInstance().getUserConfig().isTempUser()) {
            SecureStorage.saveUserId(AppSession.getAppContext(), digitalId);
            //更换用户id
            UserConfigManager.getInstance().init();
        }
    }

    /**
     * Reads a JSON text for the key from the SDK facade and returns early on empty text. Otherwise
     * it parses it into a string-to-string map, for example `{"A":"7.1"}` becomes A → "7.1". The
     * map is stored through the same call that `fetchUsdtRate` uses.
     */
    private void applyValuationConfig(String key) {
        SdkFacade sdkFacade = SdkFacade.getInstance();
        String json = sdkFacade.getToken(key);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        Map<String, String> rates = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        ValuationHelper.getInstance().storeCnyRates(rates);
    }

    /**
     * Posted 3000 ms after the first back press, which closes the exit window.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
    }

}
