/*
 * Drives the futures trading screen: it loads contract, ticker, order, position, asset, risk-limit
 * and voucher data over REST, stores it in ContractDataCache, and tells the view which sections to
 * redraw. Websocket pushes come in through one inner listener object per channel. Each listener
 * parses the JSON with Gson, moves the result to the main thread, filters it against the current
 * symbol and then updates the cache and the view. The current symbol and symbolDetail are shared
 * by nearly every request, subscription and push filter, so the call order in
 * setCurrentContractSymbol and applyPositionMode matters. Three throttled emitters merge bursts of
 * signals into depth rebuilds, auto-refresh resets and depth-step reloads. A pull-down refresh
 * registers request keys with ApiKeyTimeout, and each loader releases its key when it ends, so the
 * view's refresh indicator stops only after all of them finish.
 */
package app.contract.presenter;

import result.CommonResult;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.message.MessageBox;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.context.AppContext;
import app.futures.mvp.FuturesContractModel;
import app.futures.mvp.FuturesTradeView;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.callback3.RefreshListener;
import app.context2.WsMessageListener;
import app.facade.CallbackRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.observer.ApiErrorSubscriber;
import app.net.observer.CallbackObserver;
import app.push.PersonalPositionVoucherPush;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import app.analytics.logging.AnalyticsLogger;
import com.ixlatix.app.utils.LazyLogger;
import app.log.AppLog;
import app.util.PreferenceStore;
import toast.ToastHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.LoadingType;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.futures.FuturesLiquiditySymbolData;
import com.ixlatix.app.futures.FuturesLiquidityTimeResponse;
import com.ixlatix.app.futures.FuturesLowLiquidityState;
import com.ixlatix.app.futures.FuturesLowLiquidityTime;
import com.ixlatix.app.futures.StopOrderRequestBuilder;
import com.ixlatix.app.futures.FuturesTabsRepo;
import com.ixlatix.app.futures.FuturesTabsService;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.FuturesTradingHoursCalculator;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ApiKeyTimeout;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.NetworkErrorHandler;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.OrderAlertDialogs;
import com.ixlatix.app.utils.MessageBoxQueue;
import com.ixlatix.app.utils.RequestMap;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderBookEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEntrustTpSlEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLeverageCacheInfoBean;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketOrderIdentifyEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesReversePositionOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPrefEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesVoucherUpdateEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidateAlertEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.model.entity.contract.MarketOrderLevelEntity;
import com.ixlatix.mvp.model.entity.contract.MarketOrderSlippagePrefEntity;
import com.ixlatix.mvp.model.entity.contract.PositionModeEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.model.entity.contract.WsRiskLimitEntity;
import com.ixlatix.mvp.model.entity.events.OpenFuturesTradeEvent;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.net.response.FuturesPositionSaved;
import com.ixlatix.mvvm.net.response.FuturesVoucherDto;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;
import com.ixlatix.mvvm.net.response.VoucherListDto;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.utilslib.DecimalUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.observers.DisposableObserver;

import java.util.Objects;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Presenter of the futures trade page. It loads REST data into ContractDataCache and relays
 * websocket pushes through one listener instance per channel. symbol holds the current
 * contract's symbol.
 */
public class FuturesTradePresenter extends ContractPresenter {
    /**
     * Built from the runtime class name, so a subclass logs under its own simple name. The inner
     * listeners that log through this field share that tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Keeps tab and symbol selection. getSelectedTabKey, getTabSymbol, saveSymbol, updateSymbol,
     * saveTabSymbol and loadCurrentSymbol all read or write through this one instance.
     */
    private final FuturesTabsService contractCache = new FuturesTabsService(FuturesTabsRepo.Companion.getInstance(), TradePreferences.getInstance());
    /**
     * Set from the task-voucher count request. loadTaskCoupons replaces it with the coupon list
     * size only while it is still 0, so a non-zero count from the server is never overwritten by
     * the coupon fallback.
     */
    private int voucherCount = 0;
    /**
     * Milliseconds left until the countdown target shown in the assessment panel.
     * updateAssessDelivery sets it from server time, and each tick of tickAssessCountdown
     * subtracts 1000.
     */
    private long assessCountdownMillis;
    /**
     * Wall-clock time of the last fee-rate request. It starts at 0, so the first loadFeeRate call
     * always passes the ten-minute gate.
     */
    private long lastFeeRateRequestTime;
    /**
     * Filled from system settings and exposed through isBatchUpdateLeverage. Nothing else in this
     * class reads it.
     */
    private boolean batchUpdateLeverage;
    /**
     * Filled by loadFundingRate. Ticker and funding-rate pushes change fields on this same object
     * in place, and they do so only when it is non-null, so pushes that arrive before the first
     * REST result are dropped.
     */
    private FundingRateEntity fundingRateEntity;
    /**
     * Currency-to-scale map stored as a side effect of the transfer-balance zip. It stays
     * unchanged when the scale query fails, and getTransferScale copes with it being null.
     */
    private Map<String, Integer> transferScaleMap;
    /**
     * Created on the first pull-down refresh and reused for later ones. Its callback runs
     * onRefreshFinished once every key passed to startWithKeys has been released through
     * onKeyDone. onDestroy cancels it.
     */
    private ApiKeyTimeout refreshTaskManager;
    /**
     * Last position mode applied by applyPositionMode. It is 0 when the mode request failed, and
     * it is what updatePositionModeView sends to the view.
     */
    private int positionMode;
    /**
     * Assigned while initPositionEmitter subscribes. emitPositionUpdate feeds it, and throttleLast
     * turns any burst into at most one refreshDepthStep every two seconds.
     */
    private ObservableEmitter<Integer> positionEmitter;
    /**
     * The running assessment countdown, if any. disposeCountdown cancels it before a new one
     * starts, so two intervals never decrement assessCountdownMillis at the same time.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Only read and written through isRefreshPending and setRefreshPending. No logic in this class
     * branches on it.
     */
    private boolean refreshPending;
    /**
     * Gates onHttpRefresh and onWebSocketReady. When it is false, both overrides do nothing.
     */
    private boolean httpRequestNeeded;
    /**
     * Whether the freeze timestamp from user preferences was later than the current time at the
     * last applyFreezeSwitch call. It is compared with the new state to decide whether the view
     * needs a notification.
     */
    private boolean volunteerFreezeActive;
    /**
     * Assigned while initRefreshEmitter subscribes. emitRefresh pushes into it, and at most one
     * setAutoRefresh(false) per 200 ms follows.
     */
    protected ObservableEmitter<Integer> refreshEmitter;
    /**
     * SystemClock.elapsedRealtime of the last estimated-liquidation request. Using the monotonic
     * clock keeps the 500 ms gate in loadEstLiqPrice unaffected by wall-clock changes.
     */
    private long lastEstLiqRequestTime;
    /**
     * Each channel has exactly one listener instance, created with the presenter. The same object
     * passed to a register or subscribe call is later passed to the matching unregister or
     * unsubscribe call.
     */
    private final WsRiskLimitListener wsRiskLimitListener = new WsRiskLimitListener();
    private final DepthListener depthListener = new DepthListener();
    private final TickerListener tickerListener = new TickerListener();
    private final AssetsListener assetsListener = new AssetsListener();
    private final FundingRateListener fundingRateListener = new FundingRateListener();
    private final HoldPositionListener holdPositionListener = new HoldPositionListener();
    private final LimitEntrustListener limitEntrustListener = new LimitEntrustListener();
    private final PlanEntrustListener planEntrustListener = new PlanEntrustListener();
    private final TrackEntrustListener trackEntrustListener = new TrackEntrustListener();
    private final RiskLimitListener riskLimitListener = new RiskLimitListener();
    private final PositionModeListener positionModeListener = new PositionModeListener();
    private final StopOrderListener stopOrderListener = new StopOrderListener();
    private final EntrustTpSlListener entrustTpSlListener = new EntrustTpSlListener();
    private final MarketOrderLevelListener marketOrderLevelListener = new MarketOrderLevelListener();
    private final AssessDeliveryListener assessDeliveryListener = new AssessDeliveryListener();
    private final LiquidatePriceListener liquidatePriceListener = new LiquidatePriceListener();
    private final UserPrefListener userPrefListener = new UserPrefListener();
    private final ReversePositionListener reversePositionListener = new ReversePositionListener();
    private final LiquidateAlertListener liquidateAlertListener = new LiquidateAlertListener();
    private final VoucherUpdateListener voucherUpdateListener = new VoucherUpdateListener();
    /**
     * Holds the observers of requests tied to the current symbol. resetDisposables disposes it and
     * then replaces it, because RxJava disposes anything added to a CompositeDisposable that is
     * already disposed.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Low-liquidity slots from the last successful response for the current symbol. It is null
     * before the first response and after onDestroy, and hasNoLowLiquiditySlots treats null as
     * empty.
     */
    private ArrayList<FuturesLowLiquidityTime> lowLiquiditySlots;
    /**
     * Shared by loadLowLiquidity, which turns the response into per-symbol data, and
     * getLowLiquidityState, which finds the state at the current time.
     */
    private final FuturesTradingHoursCalculator lowLiquidityCalculator = new FuturesTradingHoursCalculator();
    /**
     * Guards the four market-order limit fields that updateMarketOrderLevel writes into
     * symbolDetail. That method can be reached straight from a websocket callback.
     */
    private final Object marketOrderLock = new Object();
    /**
     * The most recent market order (type 5) sent by submitLimitOrder. Limit-order pushes are
     * compared against it, and it collects the order id, remaining volume and average price that
     * continueMarketOrder later needs.
     */
    private FuturesMarketOrderIdentifyEntity marketOrderIdentify;
    /**
     * The request observers for risk tips and transfer balances are kept in fields so that the
     * next request of the same kind can dispose the earlier one. A slow old response then cannot
     * overwrite a newer one.
     */
    private CallbackObserver riskTipsObserver;
    private CallbackObserver transferObserver;
    /**
     * Replaced on each loadMarketOrderSlippage call that has a non-empty symbol and a view.
     */
    private CallbackObserver slippageObserver;

    {
        // Runs after super(model, v) and after the field initializers above. Observable.create
        // calls its lambda as soon as subscribe runs, so depthEmitter, positionEmitter and
        // refreshEmitter are already set when the constructor returns.
        initTickerEmitter();
        initPositionEmitter();
        initRefreshEmitter();
    }


    /**
     * Only model and view go to the superclass. This class does not keep the remaining arguments.
     */
    public FuturesTradePresenter(FuturesContractModel model, FuturesTradeView v, RxErrorHandler rxErrorHandler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, v);
    }

    /**
     * Returns null in place of Unit so that it can be the body of the Kotlin-style lambdas passed
     * to LazyLogger.log.
     */
    private Unit log(String message) {
        AppLog.tag(TAG).debug(message);
        return null;
    }

    /**
     * Used as a doFinally action, so the hold-position key is released on success, on error and on
     * disposal alike. When the load is not a pull-down refresh, or no refresh manager exists yet,
     * nothing is released.
     */
    private void releaseHoldPositionTask(boolean z) throws Exception {
        if (z && refreshTaskManager != null) {
            refreshTaskManager.onKeyDone("api_key_hold_position");
        }
    }

    /**
     * Releases the "api_key_instruments" key. loadPositionMode calls this, so on a pull-down
     * refresh the position-mode request is what settles that key.
     */
    private void releaseInstrumentsTask(boolean z) throws Exception {
        if (z && refreshTaskManager != null) {
            refreshTaskManager.onKeyDone("api_key_instruments");
        }
    }

    // saveLeverageMode: caches the leverage mode returned by the server.
    private static void saveLeverageMode(ApiResponse apiResponse) throws Exception {
        // Stores whatever Integer the server returned as the place-order type. A response whose
        // data is not an Integer fails the cast, and loadLeverageMode's error callback prints it.
        ContractDataCache.setPlaceOrderType((Integer) apiResponse.getData());
    }

    // reloadPositionData: refreshes the position-mode view once the delayed refresh fires.
    private void reloadPositionData(Integer num) throws Exception {
        // The emitted value is ignored. Only the delayed timing from scheduleViewRefresh matters
        // here.
        updatePositionModeView();
    }

    /**
     * Called on the computation scheduler by loadDepthSnapshot. It reads symbol when it runs, not
     * when the request was scheduled.
     */
    private DepthSnapshot fetchDepthSnapshot() throws Exception {
        return ContractDataCache.buildDepthSnapshot(symbol);
    }

    /**
     * Registers holdPositionListener for personal position pushes. unsubscribeHoldPosition removes
     * the same instance.
     */
    private void subscribeHoldPosition() {
        CallbackRouter.registerPersonalPosition(holdPositionListener);
    }

    // applyDepthSnapshot: pushes the built depth snapshot into the depth panel.
    private void applyDepthSnapshot(DepthSnapshot depthSnapshot) throws Exception {
        if (depthSnapshot != null) {
            // Asks and bids are passed to the view together, so the two sides always come from the
            // same snapshot.
            this.view.updateDepthList(depthSnapshot.getAsks(), depthSnapshot.getBids());
        }
    }

    /**
     * Combiner for the zip in loadTransferBalance. It stores the scale map as a side effect and
     * passes the balances response through unchanged, so the observer receives only balances.
     */
    private BaseJson storeTransferScale(BaseJson baseJson, BaseJson baseJson2) throws Exception {
        this.transferScaleMap = (Map) baseJson2.getData();
        return baseJson;
    }

    /**
     * Registers liquidateAlertListener. Its alerts reach MessageBoxQueue through
     * showOrderNotification type 4.
     */
    private void subscribeLiquidateAlert() {
        CallbackRouter.registerPersonalLiquidateRisk(liquidateAlertListener);
    }

    /**
     * Used by onErrorResumeNext in loadTransferBalance. If the scale query or the zip fails, the
     * balances observable is subscribed to on its own. Balances still show, transferScaleMap keeps
     * its earlier value, and getTransferScale falls back to its defaults.
     */
    private static ObservableSource fallbackToSource(Observable observable, Throwable th) throws Exception {
        return observable;
    }

    private void subscribeLiquidatePrice() {
        // liquidatePriceListener receives generic personal notifications and feeds them to the
        // three liquidation-price views.
        CallbackRouter.registerPersonalGenericNotify(liquidatePriceListener);
    }

    // onRefreshFinished: called once every pending refresh key has completed.
    private void onRefreshFinished() {
        // Runs from the ApiKeyTimeout callback once every key started by the pull-down refresh has
        // been released.
        this.view.finishRefresh();
    }

    private BaseJson combineEstLiqPrices(BaseJson baseJson, BaseJson baseJson2) throws Exception {
        // Combiner for loadBothEstLiqPrices: the first response is the long request (side 1) and
        // the second is the short request (side 3). Either price is "" when its map lacks a usable
        // value.
        BaseJson baseJson3 = new BaseJson();
        HashMap hashMap = new HashMap();
        hashMap.put("longEstLiqPrice", getLiquidatePrice((Map) baseJson.getData()));
        hashMap.put("shortEstLiqPrice", getLiquidatePrice((Map) baseJson2.getData()));
        baseJson3.setData(hashMap);
        return baseJson3;
    }

    private String getLiquidatePrice(Map<String, String> map) {
        // Returns "" for a null or empty map, a missing key, or an empty value. For example,
        // {"liquidatePrice": "23150.5"} gives "23150.5", and {"liquidatePrice": ""} gives "".
        if (CollectionCheckUtils.isMapEmpty(map)) {
            return "";
        }
        if (!map.containsKey("liquidatePrice")) {
            return "";
        }
        String str = map.get("liquidatePrice");
        return TextUtils.isEmpty(str) ? "" : str;
    }

    // appendSymbolMms: copies the mms value of the v2 symbol detail into a non-empty detail list.
    private ObservableSource appendSymbolMms(BaseJson baseJson) throws Exception {
        // An empty detail list is passed on as it is and no v2 request is made, so
        // loadSymbolDetail's onNext sees the empty list and skips its work.
        if (ListUtils.isEmpty((List) baseJson.getData())) {
            return Observable.just(baseJson);
        }
        // The v2 response only adds mms to the first v1 entry. Any v2 failure falls back to the
        // untouched v1 result through onErrorReturnItem, so mms is best effort and never blocks
        // the detail.
        return this.model.getSymbolDetailV2(symbol).map(baseJson2 -> {
            if (!CollectionCheckUtils.isEmpty((List) baseJson2.getData()) && ((List) baseJson2.getData()).get(0) != null) {
                String mms = ((FuturesDetailDto) ((List) baseJson2.getData()).get(0)).getMms();
                if (!TextUtils.isEmpty(mms)) {
                    ((FuturesMarketSymbolDetailEntity) ((List) baseJson.getData()).get(0)).setMms(mms);
                }
            }
            return baseJson;
        }).onErrorReturnItem(baseJson);
    }

    // tickAssessCountdown: ticks the assessment/delivery countdown once per interval.
    private void tickAssessCountdown(AssessOrDeliveryEntity assessOrDeliveryEntity, Long l) throws Exception {
        // Each tick is about one second, so 1000 is subtracted before the view redraws with the
        // entity's countdown.
        this.assessCountdownMillis -= 1000;
        AppLog.tag("startLoadAssessCountdownLoop").debug("current countdownTime = " + assessCountdownMillis);
        this.view.showAssessInfo(assessOrDeliveryEntity);
        // Below one second the panel is hidden. With 3500 ms left, the ticks leave 2500, 1500 and
        // 500, and the third tick hides it.
        if (this.assessCountdownMillis < 1000) {
            this.view.setAssessVisibility(8);
        }
    }

    private void subscribeRiskLimit() {
        CallbackRouter.registerPersonalRiskLimit(riskLimitListener);
    }

    private void releaseApiTask(String str) throws Exception {
        // Releases a key named by the caller. attachTaskRelease wires this into doFinally for
        // every keyed loader except the hold-position and position-mode ones.
        if (this.refreshTaskManager != null) {
            this.refreshTaskManager.onKeyDone(str);
        }
    }

    // delegateGetFundingRate: gets the cached funding-rate entry for the current contract.
    static FundingRateEntity delegateGetFundingRate(FuturesTradePresenter presenter) {
        // The static delegate* methods give the anonymous callbacks and inner listener classes
        // access to private members. Each one only forwards to a single field or method.
        return presenter.fundingRateEntity;
    }

    @SuppressLint("CheckResult")
    private void loadDepthSnapshot() {
        // The snapshot is built on the computation scheduler and applied on the main thread.
        // Errors are only printed, so a failed build leaves the depth panel as it was.
        Observable.fromCallable(this::fetchDepthSnapshot).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(depthSnapshot -> applyDepthSnapshot(depthSnapshot), throwable -> throwable.printStackTrace());
    }

    // delegateGetLowLiquidityCalculator: gets the low-liquidity trading-hours calculator.
    static FuturesTradingHoursCalculator delegateGetLowLiquidityCalculator(FuturesTradePresenter presenter) {
        return presenter.lowLiquidityCalculator;
    }

    // delegateGetTransferScaleMap: gets the cached transfer-scale map.
    static Map delegateGetTransferScaleMap(FuturesTradePresenter presenter) {
        return presenter.transferScaleMap;
    }

    private RequestMap buildEstLiqPriceRequest(FuturesEstLiqPriceParamsEntity futuresEstLiqPriceParamsEntity, FuturesEstLiqPriceParamsEntity.Param param, int side) {
        // side is 1 for long and 3 for short, matching the long and short requests in
        // loadBothEstLiqPrices and loadSingleEstLiqPrice. Price, volume and leverage come from the
        // side's Param, while symbol and type come from the shared entity.
        RequestMap requestMap = new RequestMap();
        requestMap.put("symbol", futuresEstLiqPriceParamsEntity.getSymbol());
        requestMap.put("price", param.getPrice());
        requestMap.put("vol", param.getVol());
        requestMap.put("leverage", param.getLeverage());
        requestMap.put("side", String.valueOf(side));
        requestMap.put("type", Integer.valueOf(futuresEstLiqPriceParamsEntity.getType()));
        requestMap.put("openType", String.valueOf(param.getOpenType()));
        return requestMap;
    }

    private void subscribeVoucherUpdate() {
        // Voucher pushes register through PersonalPositionVoucherPush rather than CallbackRouter.
        // unsubscribeVoucherUpdate removes them through the same class.
        PersonalPositionVoucherPush.register(voucherUpdateListener);
    }

    // delegateGetVoucherCount: gets the current voucher count.
    static int delegateGetVoucherCount(FuturesTradePresenter presenter) {
        // Read by loadTaskCoupons to decide whether the coupon count should stand in for the
        // voucher count.
        return presenter.voucherCount;
    }

    // delegateSetFundingRate: caches the resolved funding-rate entity locally.
    static void delegateSetFundingRate(FuturesTradePresenter presenter, FundingRateEntity entity) {
        presenter.fundingRateEntity = entity;
    }

    private void applySlippageSwitch(String value) {
        // Forwards the raw preference string to the view without parsing it.
        view.updateSlippageSwitch(value);
    }

    // delegateSetLowLiquiditySlots: stores the parsed low-liquidity hours.
    static void delegateSetLowLiquiditySlots(FuturesTradePresenter presenter, ArrayList slots) {
        // The stored list is what hasNoLowLiquiditySlots checks.
        presenter.lowLiquiditySlots = slots;
    }

    // changeLeverageMode: sends the new leverage mode and caches it on success.
    private void changeLeverageMode(int type) {
        // The new mode is cached and the view notified in doOnNext on the main thread, only after
        // the server accepts the change. On error the exception is printed and the cached mode
        // stays as it was. The chain is bound to the view's destroy event.
        Map<String, Integer> params = new HashMap<>();
        params.put("leverageMode", type);
        this.model.changeLeverageMode(RequestBody.create(new Gson().toJson(params), Api.JSON)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(this.view)).doOnNext(response -> setLeverageMode(type, response)).subscribe(response -> {}, throwable -> throwable.printStackTrace());
    }

    // delegateSetBatchUpdateLeverage: sets the batch leverage-update toggle.
    static void delegateSetBatchUpdateLeverage(FuturesTradePresenter presenter, boolean enabled) {
        // Called from loadSystemSettings with the server's batch-update flag.
        presenter.batchUpdateLeverage = enabled;
    }

    // syncLeverageSettings: reconciles the locally cached long/short leverage with the server's risk limits.
    private void syncLeverageSettings() {
        // Returns early when there is no symbol, no logged-in user, or a place-order type other
        // than the default, because the leverage reconciliation below only applies to the default
        // type.
        if (TextUtils.isEmpty(this.symbol)) {
            return;
        }
        if (!AppSession.hasUserToken()) {
            return;
        }
        if (!ContractDataCache.usesDefaultPlaceOrderType()) {
            return;
        }
        // In ContractDataCache, true selects the long side and false the short side. An open type
        // of -1 or an empty leverage string means nothing is cached for that side.
        String leverage2 = ContractDataCache.getLeverage(this.symbol, true);
        String leverage3 = ContractDataCache.getLeverage(this.symbol, false);
        int openType = ContractDataCache.getOpenType(this.symbol, true);
        int openType2 = ContractDataCache.getOpenType(this.symbol, false);
        if (!TextUtils.isEmpty(leverage2) && openType != -1) {
            if (!TextUtils.isEmpty(leverage3) && openType2 != -1) {
                // When both sides are cached but their leverage or open type differ, the whole
                // account is switched to leverage mode 1 instead of editing one side.
                if (!leverage2.equals(leverage3) || openType != openType2) {
                    changeLeverageMode(1);
                    return;
                }
                return;
            }
            // Only the long side is cached, so the short server limit (position type 2) is
            // compared with it. If it differs, the short side is altered to the long side's
            // values. For example, long "20" with open type 2 against a short limit of 10 sends
            // alterLeverage(openType 2, leverage 20, positionType 2).
            LeverageRiskLimitEntity leverageRiskLimit = ContractDataCache.getLeverageRiskLimit(this.symbol, 2);
            if (leverageRiskLimit != null && (!leverage2.equals(String.valueOf(leverageRiskLimit.getLeverage())) || openType != leverageRiskLimit.getOpenType())) {
                alterLeverage("", openType, Integer.parseInt(leverage2), this.symbol, 2, false, null);
                return;
            }
            return;
        } else if (!TextUtils.isEmpty(leverage3) && openType2 != -1) {
            // The mirror case: only the short side is cached, so the long server limit (position
            // type 1) is brought to the short side's values.
            LeverageRiskLimitEntity leverageRiskLimit2 = ContractDataCache.getLeverageRiskLimit(this.symbol, 1);
            if (leverageRiskLimit2 != null && (!leverage3.equals(String.valueOf(leverageRiskLimit2.getLeverage())) || openType2 != leverageRiskLimit2.getOpenType())) {
                alterLeverage("", openType2, Integer.parseInt(leverage3), this.symbol, 1, false, null);
                return;
            }
            return;
        } else {
            // Nothing is cached on either side, so the two server limits are compared with each
            // other. If they differ, the short side is set to the long side's leverage and open
            // type. If either limit is missing, nothing happens.
            LeverageRiskLimitEntity leverageRiskLimit3 = ContractDataCache.getLeverageRiskLimit(this.symbol, 2);
            LeverageRiskLimitEntity leverageRiskLimit4 = ContractDataCache.getLeverageRiskLimit(this.symbol, 1);
            if (leverageRiskLimit3 != null && leverageRiskLimit4 != null) {
                if (!Objects.equals(leverageRiskLimit3.getLeverage(), leverageRiskLimit4.getLeverage()) || leverageRiskLimit3.getOpenType() != leverageRiskLimit4.getOpenType()) {
                    alterLeverage("", leverageRiskLimit4.getOpenType(), leverageRiskLimit4.getLeverage(), this.symbol, 2, false, null);
                }
            }
        }
    }

    // refreshContractPage: refreshes the whole futures page, tracking each request when pulled down.
    private void refreshContractPage(boolean z) {
        // z is true for a pull-down refresh. Only then are request keys tracked, so that the
        // view's refresh indicator can be finished once all loads end.
        if (z) {
            if (refreshTaskManager == null) {
                refreshTaskManager = new ApiKeyTimeout(() -> {
                    onRefreshFinished();
                });
            }
            // Clears the cached symbol list before any data reload starts.
            ContractDataCache.clearSymbolListCache();
            boolean hasUserToken = AppSession.hasUserToken();
            ArrayList<String> arrayList = new ArrayList<>();
            // "api_key_instruments" is always tracked, and loadPositionMode releases it. The other
            // seven keys exist only for a logged-in user, and each is released by the loader of
            // the same name below.
            arrayList.add("api_key_instruments");
            if (hasUserToken) {
                arrayList.add("api_key_asset");
                arrayList.add("api_key_limit_order");
                arrayList.add("api_key_plan_order");
                arrayList.add("api_key_track_order");
                arrayList.add("api_key_hold_position");
                arrayList.add("api_key_stop_limit");
                arrayList.add("api_key_voucher");
            }
            refreshTaskManager.startWithKeys(arrayList);
        }
        LazyLogger.log(() -> log(z ? "ContractPresenter.startPullDownRefresh()" : "ContractPresenter.refreshContractPageSilently()"));
        boolean hasUserToken2 = AppSession.hasUserToken();
        // Runs even without a token. Its result goes to applyPositionMode, which resolves the
        // current symbol and reloads the contract data.
        loadPositionMode(z);
        this.view.showFeeRate();
        if (!hasUserToken2) {
            return;
        }
        // The private loads run only with a token, so their keys were only registered in that case
        // too.
        loadAssets(z);
        loadLimitEntrusts(z);
        loadPlanOrders(z);
        loadTrackOrders(z);
        loadHoldPositions(z);
        loadStopOrders(z);
        loadVouchers(z, false);
        loadTaskVoucherCount();
        loadTaskCoupons(z);
    }

    // shareClosedPosition: offers to share a closed position whose return reaches the share threshold.
    private void shareClosedPosition(FuturesHoldPositionEntity futuresHoldPositionEntity) {
        // Only closed positions are shared, and at most once every 86400000 ms (24 hours) since
        // the last recorded share.
        if (!futuresHoldPositionEntity.isClosed()) {
            return;
        }
        if (System.currentTimeMillis() - ShareManager.getLastShareTimestamp() < 86400000) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(futuresHoldPositionEntity.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        String calcPositionCostAt = FuturesCalculator.calcPositionCostAt(symbolEntity, futuresHoldPositionEntity, futuresHoldPositionEntity.getLeverage(), futuresHoldPositionEntity.getCloseVol());
        // Return rate in percent = realised / position cost × 100. For example, realised 50 on a
        // cost of 200 gives 25. A rate equal to the threshold still passes, because only compare <
        // 0 returns.
        String multiply2 = DecimalUtils.multiplyStripped(DecimalUtils.divide(futuresHoldPositionEntity.getRealised(), calcPositionCostAt), "100");
        if (DecimalUtils.compare(multiply2, ShareManager.getShareThreshold()) < 0) {
            return;
        }
        boolean isLongPosition = futuresHoldPositionEntity.isLongPosition();
        String truncateStripped = DecimalUtils.truncateStripped(futuresHoldPositionEntity.getRealised(), symbolEntity.getAmountScale());
        String settleCoin = symbolEntity.getSettleCoin();
        // Side code 1 marks a long position and 3 a short one, the same codes used for the side
        // field in buildEstLiqPriceRequest. The realised amount is truncated to the symbol's
        // amount scale, and prices to its price scale.
        FuturesPositionShareInfo futuresPositionShareInfo = new FuturesPositionShareInfo(isLongPosition ? 1 : 3, false, truncateStripped, settleCoin, multiply2, DecimalUtils.truncate(futuresHoldPositionEntity.getFullyScaleOpenAvgPrice(), symbolEntity.getPriceScale()), DecimalUtils.truncate(futuresHoldPositionEntity.getCloseAvgPrice(), symbolEntity.getPriceScale()), "", "", futuresHoldPositionEntity.getSymbol(), futuresHoldPositionEntity.getLeverage(), futuresHoldPositionEntity.getPositionId(), futuresHoldPositionEntity.getCreateTime(), futuresHoldPositionEntity.getUpdateTime(), futuresHoldPositionEntity.getSaveAmount(), "FuturesPosition");
        futuresPositionShareInfo.setTriggeredByClose(true);
        // Serializing the entity for the diagnostic log is wrapped in try, so a logging failure
        // cannot stop the share from showing.
        try {
            AnalyticsLogger.info(SourceType.DIAGNOSTIC_NORMAL, "CONTRACT_CLOSE_SHARE : " + new Gson().toJson(futuresHoldPositionEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view may already be gone when the bonus callback runs this method, so it is checked
        // before use.
        if (this.view != null) {
            this.view.showPositionShare(futuresPositionShareInfo);
        }
    }

    // calculateDepositUsed: computes the margin used shown in the order confirmation.
    private String calculateDepositUsed(String str, String str2, String str3, String str4, boolean isLong) {
        // The parameters are symbol, volume, price and leverage. It returns "" when the symbol or
        // its ticker is not cached or when volume or price is empty.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(str);
        FuturesTickerEntity f = ContractDataCache.getTicker(str);
        if (symbolEntity == null || f == null || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return "";
        }
        // calcMarginBuffer takes price before volume. The result is truncated to the amount scale,
        // grouped, and followed by the settle coin, for example "<margin> USDT" for a contract
        // settled in USDT.
        return TextUtil.joinWithSpace(DecimalUtils.formatGrouped(DecimalUtils.truncate(FuturesCalculator.calcMarginBuffer(isLong ? 1:3, symbolEntity, str3, str2, str4), symbolEntity.getAmountScale())), symbolEntity.getSettleCoin());
    }

    // delegateShareClosedPosition: offers to share a closed position result.
    static void delegateShareClosedPosition(FuturesTradePresenter presenter, FuturesHoldPositionEntity futuresHoldPositionEntity) {
        presenter.shareClosedPosition(futuresHoldPositionEntity);
    }

    private boolean handleInvalidMarketOrder(FuturesCurrentEntrustEntity futuresCurrentEntrustEntity) {
        // Returns true only when it showed the order preview. LimitEntrustListener then skips the
        // generic order alert.
        if (this.marketOrderIdentify == null || futuresCurrentEntrustEntity == null) {
            return false;
        }
        // The user setting defaults to true when it was never saved, so the preview is on until
        // the user turns it off.
        if (!CacheManager.getKeyValueCache().getBoolean("unfinishedMarketOrderTips", true)) {
            return false;
        }
        // Only a push that matches the remembered market order is handled. compare decides what
        // counts as a match.
        if (!this.marketOrderIdentify.compare(futuresCurrentEntrustEntity)) {
            return false;
        }
        // The order id is recorded even when the symbol lookup below fails and false is returned.
        this.marketOrderIdentify.setOrderId(futuresCurrentEntrustEntity.getOrderId());
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(futuresCurrentEntrustEntity.getSymbol());
        if (symbolEntity == null) {
            return false;
        }
        String marginCurrencyName = ContractDataCache.getMarginCoin(symbolEntity);
        String joinWithSpace = TextUtil.joinWithSpace(futuresCurrentEntrustEntity.getDisplayVolName(), marginCurrencyName);
        // For unit types other than 0, the amount text is passed through TextUtil.wrapLtr before
        // display.
        if (ContractDataCache.getUnitType(symbolEntity.isReverseContract()) != 0) {
            joinWithSpace = TextUtil.wrapLtr(joinWithSpace);
        }
        this.view.showOrderPreview(symbolEntity.getDisplayName(), joinWithSpace, futuresCurrentEntrustEntity.getErrorCode());
        return true;
    }

    private <T> Observable<T> attachTaskRelease(Observable<T> observable, boolean z, @NonNull String str) {
        // When z is false the observable is returned untouched. When z is true, releaseApiTask
        // runs in doFinally, so the key is released on completion, on error or on disposal.
        return z ? observable.doFinally(() -> releaseApiTask(str)) : observable;
    }

    // delegateHandleInvalidMarketOrder: handles an invalidated market order placed from this page.
    static boolean delegateHandleInvalidMarketOrder(FuturesTradePresenter presenter, FuturesCurrentEntrustEntity futuresCurrentEntrustEntity) {
        return presenter.handleInvalidMarketOrder(futuresCurrentEntrustEntity);
    }

    private boolean handlePartiallyDealMarketOrder(FuturesCurrentEntrustEntity futuresCurrentEntrustEntity) {
        // Same guards as handleInvalidMarketOrder. Returning true makes LimitEntrustListener skip
        // the generic alert.
        if (this.marketOrderIdentify == null || futuresCurrentEntrustEntity == null) {
            return false;
        }
        if (!CacheManager.getKeyValueCache().getBoolean("unfinishedMarketOrderTips", true)) {
            return false;
        }
        if (!this.marketOrderIdentify.compare(futuresCurrentEntrustEntity)) {
            return false;
        }
        this.marketOrderIdentify.setOrderId(futuresCurrentEntrustEntity.getOrderId());
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(futuresCurrentEntrustEntity.getSymbol());
        if (symbolEntity == null) {
            return false;
        }
        // Remaining volume and the average deal price are kept so that continueMarketOrder can
        // later offer an order for the unfilled rest.
        this.marketOrderIdentify.setRemainVol(futuresCurrentEntrustEntity.getRemainVol());
        this.marketOrderIdentify.setPrice(futuresCurrentEntrustEntity.getDealAvgPrice());
        // Three texts for the dialog: the order volume at the average deal price, the dealt
        // volume, and the remaining volume, each followed by the margin coin.
        String joinWithSpace = TextUtil.joinWithSpace(futuresCurrentEntrustEntity.getDisplayVolName(futuresCurrentEntrustEntity.getDealAvgPrice()), ContractDataCache.getMarginCoin(symbolEntity));
        String joinWithSpace2 = TextUtil.joinWithSpace(futuresCurrentEntrustEntity.getDisplayDealVolName(), ContractDataCache.getMarginCoin(symbolEntity));
        String joinWithSpace3 = TextUtil.joinWithSpace(futuresCurrentEntrustEntity.getDisplayRemainVolName(), ContractDataCache.getMarginCoin(symbolEntity));
        if (ContractDataCache.getUnitType(symbolEntity.isReverseContract()) != 0) {
            joinWithSpace = TextUtil.wrapLtr(joinWithSpace);
            joinWithSpace2 = TextUtil.wrapLtr(joinWithSpace2);
            joinWithSpace3 = TextUtil.wrapLtr(joinWithSpace3);
        }
        this.view.showPartialDealDialog(new MarketOrderPartiallyDealDialog.OrderData(symbolEntity.getDisplayName(), ResourceStrings.getString("ob_contract_order_quantity"), joinWithSpace, joinWithSpace2, joinWithSpace3, "ob_contract_order_continue_desc", null));
        return true;
    }

    // delegateHandlePartiallyDealMarketOrder: handles a partially-filled market order.
    static boolean delegateHandlePartiallyDealMarketOrder(FuturesTradePresenter presenter, FuturesCurrentEntrustEntity futuresCurrentEntrustEntity) {
        return presenter.handlePartiallyDealMarketOrder(futuresCurrentEntrustEntity);
    }

    private void showOrderNotification(Context context, int i, Object obj) {
        // When the queue is full the alert is dropped, not delayed.
        if (MessageBoxQueue.getInstance().isQueueFull()) {
            return;
        }
        try {
            MessageBox alert = null;
            // 0 limit order, 1 stop order, 2 plan order, 3 track order, 4 liquidation alert,
            // matching the codes the inner listeners pass. The cast fits the code, and any
            // exception is caught and printed.
            switch (i) {
                case 0:
                    alert = OrderAlertDialogs.buildCurrentEntrustAlert(context, (FuturesCurrentEntrustEntity) obj);
                    break;
                case 1:
                    alert = OrderAlertDialogs.buildStopOrderAlert(context, (FuturesStopOrderEntity) obj);
                    break;
                case 2:
                    alert = OrderAlertDialogs.buildPlanOrderAlert(context, (FuturesUserPlanOrderEntity) obj);
                    break;
                case 3:
                    alert = OrderAlertDialogs.buildTrackOrderAlert(context, (FuturesUserTrackOrderEntity) obj);
                    break;
                case 4:
                    alert = OrderAlertDialogs.buildLiquidateAlert(context, (LiquidateAlertEntity) obj);
                    break;
            }
            MessageBoxQueue.getInstance().enqueue(alert);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBothEstLiqPrices(FuturesEstLiqPriceParamsEntity futuresEstLiqPriceParamsEntity, FuturesEstLiqPriceParamsEntity.Param param, FuturesEstLiqPriceParamsEntity.Param param2) {
        // Requests long (side 1) and short (side 3) in parallel. zip waits for both, and
        // combineEstLiqPrices merges them into one map.
        RequestMap buildEstLiqPriceRequest = buildEstLiqPriceRequest(futuresEstLiqPriceParamsEntity, param, 1);
        RequestMap buildEstLiqPriceRequest2 = buildEstLiqPriceRequest(futuresEstLiqPriceParamsEntity, param2, 3);
        Observable zip = Observable.zip(this.model.getEstLiqPrice(RequestBody.create(new Gson().toJson(buildEstLiqPriceRequest), Api.JSON)), this.model.getEstLiqPrice(RequestBody.create(new Gson().toJson(buildEstLiqPriceRequest2), Api.JSON)), (baseJson, baseJson2) -> combineEstLiqPrices((BaseJson) baseJson, (BaseJson) baseJson2));
        CallbackObserver callbackObserver = new CallbackObserver(new DataListener<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                FuturesTradePresenter.this.view.showLiquidityPriceRange(map.get("longEstLiqPrice"), map.get("shortEstLiqPrice"));
            }

            @Override
            public void onError(int i, String str) {
                // A failure of either request clears both displayed prices.
                FuturesTradePresenter.this.view.showLiquidityPriceRange("", "");
            }
        });
        zip.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callbackObserver);
    }

    // delegateShowOrderNotification: shows an in-app alert for an order or liquidation update.
    static void delegateShowOrderNotification(FuturesTradePresenter presenter, Context context, int i, Object obj) {
        presenter.showOrderNotification(context, i, obj);
    }

    private int getTransferScale(Map<String, Integer> map, String str) {
        // The lookup order is the currency entry, then the "DEFAULT" entry, then 8. For example,
        // with {"USDT": 4, "DEFAULT": 6}, "USDT" gives 4, "BTC" gives 6, and a null map or empty
        // currency gives 8.
        if (map == null || TextUtils.isEmpty(str)) {
            return 8;
        }
        Integer num = map.get(str);
        if (num == null) {
            Integer num2 = map.get("DEFAULT");
            return num2 != null ? num2 : 8;
        }
        return num;
    }

    // delegateToLeverageRiskLimit: copies a plain risk-limit entity into the leverage variant.
    static LeverageRiskLimitEntity delegateToLeverageRiskLimit(FuturesTradePresenter presenter, RiskLimitEntity entity) {
        // Used by RiskLimitListener for leverage-sourced limits only.
        return presenter.toLeverageRiskLimit(entity);
    }

    /**
     * The symbol is not copied. The caller stores the result under symbol.
     */
    private LeverageRiskLimitEntity toLeverageRiskLimit(RiskLimitEntity riskLimitEntity) {
        LeverageRiskLimitEntity leverageRiskLimitEntity = new LeverageRiskLimitEntity();
        leverageRiskLimitEntity.setLevel(riskLimitEntity.getLevel());
        leverageRiskLimitEntity.setMaxVol(riskLimitEntity.getMaxVol());
        leverageRiskLimitEntity.setMmr(riskLimitEntity.getMmr());
        leverageRiskLimitEntity.setImr(riskLimitEntity.getImr());
        leverageRiskLimitEntity.setPositionType(riskLimitEntity.getPositionType());
        leverageRiskLimitEntity.setLeverage(riskLimitEntity.getLeverage());
        leverageRiskLimitEntity.setOpenType(riskLimitEntity.getOpenType());
        leverageRiskLimitEntity.setLimitBySys(riskLimitEntity.getLimitBySys());
        leverageRiskLimitEntity.setMaxVolView(riskLimitEntity.getMaxVolView());
        return leverageRiskLimitEntity;
    }

    // delegateToAssessDelivery: converts the symbol detail into the assessment/delivery bean.
    static AssessOrDeliveryEntity delegateToAssessDelivery(FuturesTradePresenter presenter, FuturesMarketSymbolDetailEntity entity) {
        return presenter.toAssessDelivery(entity);
    }

    private AssessOrDeliveryEntity toAssessDelivery(FuturesMarketSymbolDetailEntity futuresMarketSymbolDetailEntity) {
        // A null detail gives null, and updateAssessDelivery then hides the assessment panel.
        if (futuresMarketSymbolDetailEntity == null) {
            return null;
        }
        AssessOrDeliveryEntity assessOrDeliveryEntity = new AssessOrDeliveryEntity();
        assessOrDeliveryEntity.setSymbol(futuresMarketSymbolDetailEntity.getSymbol());
        assessOrDeliveryEntity.setAutomaticDelivery(futuresMarketSymbolDetailEntity.getAutomaticDelivery());
        assessOrDeliveryEntity.setDeliveryTime(futuresMarketSymbolDetailEntity.getDeliveryTime());
        assessOrDeliveryEntity.setAppraisal(futuresMarketSymbolDetailEntity.getAppraisal());
        assessOrDeliveryEntity.setShowAppraisalCountdown(futuresMarketSymbolDetailEntity.getShowAppraisalCountdown());
        assessOrDeliveryEntity.setAppraisalEndTime(futuresMarketSymbolDetailEntity.getAppraisalEndTime());
        assessOrDeliveryEntity.setDeliveryPriceTrend(futuresMarketSymbolDetailEntity.getDeliveryPriceTrend());
        // tradeCountDown is copied as well, so updateAssessDelivery can check the new-coin
        // countdown on the detail loaded over REST.
        assessOrDeliveryEntity.setTradeCountDown(futuresMarketSymbolDetailEntity.getTradeCountDown());
        return assessOrDeliveryEntity;
    }

    // delegateGetLiquidatePrice: maps the raw map value to the displayed liquidate price.
    static String delegateGetLiquidatePrice(FuturesTradePresenter presenter, Map map) {
        return presenter.getLiquidatePrice(map);
    }

    private void loadPositionSavedBonus(FuturesHoldPositionEntity futuresHoldPositionEntity, @Nullable Runnable runnable) {
        // A null position returns at once, and the callback does not run.
        if (futuresHoldPositionEntity == null) {
            return;
        }
        Map<String, Object> hashMap = new RequestMap();
        hashMap.put("symbol", futuresHoldPositionEntity.getSymbol());
        hashMap.put("positionId", futuresHoldPositionEntity.getPositionId());
        // Whether the request succeeds or fails, the position is stored and shown and only then
        // does the callback run, so a share triggered through the callback sees the cached
        // position.
        this.model.getFuturesPositionSaved(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(this.view, new DataListener<List<FuturesPositionSaved>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.delegateUpdateHoldPosition(FuturesTradePresenter.this, futuresHoldPositionEntity);
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onNext(List<FuturesPositionSaved> list) {
                for (FuturesPositionSaved futuresPositionSaved : list) {
                    // Only the first saved record with the same position id is copied. If none
                    // matches, the position is stored without bonus fields.
                    if (futuresPositionSaved.getPositionId().equals(futuresHoldPositionEntity.getPositionId())) {
                        futuresHoldPositionEntity.setSavedByBonus(futuresPositionSaved.getSavedByBonus());
                        futuresHoldPositionEntity.setSavedByFeeRate(futuresPositionSaved.getSavedByFeeRate());
                        futuresHoldPositionEntity.setSavedByLastBonus(futuresPositionSaved.getSavedByLastBonus());
                        break;
                    }
                }
                FuturesTradePresenter.delegateUpdateHoldPosition(FuturesTradePresenter.this, futuresHoldPositionEntity);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }));
    }

    // delegateGetTransferScale: gets the transfer scale for a currency, falling back to the default entry.
    static int delegateGetTransferScale(FuturesTradePresenter presenter, Map map, String str) {
        return presenter.getTransferScale(map, str);
    }

    @SuppressLint("CheckResult")
    private void initTickerEmitter() {
        // Emissions into depthEmitter are reduced by throttleLast to the latest one in each 200 ms
        // window, so a burst of depth pushes rebuilds the snapshot at most five times a second.
        addDisposable(Observable.<Integer>create(observableEmitter -> this.setTickerEmitter(observableEmitter)).throttleLast(200L, TimeUnit.MILLISECONDS).subscribe(num -> this.onDepthThrottleTick(num)));
    }

    private void loadSingleEstLiqPrice(FuturesEstLiqPriceParamsEntity futuresEstLiqPriceParamsEntity, FuturesEstLiqPriceParamsEntity.Param param, boolean z) {
        // z is true for the long side, so the side code is 1 when z is true and 3 when it is
        // false.
        RequestMap buildEstLiqPriceRequest = buildEstLiqPriceRequest(futuresEstLiqPriceParamsEntity, param, z ? 1 : 3);
        CallbackObserver callbackObserver = new CallbackObserver(new DataListener<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                String liquidatePriceText = FuturesTradePresenter.delegateGetLiquidatePrice(FuturesTradePresenter.this, map);
                if (z) {
                    // Only the requested side is updated. The other side gets null.
                    FuturesTradePresenter.this.view.showLiquidityPriceRange(liquidatePriceText, null);
                } else {
                    FuturesTradePresenter.this.view.showLiquidityPriceRange(null, liquidatePriceText);
                }
            }

            @Override
            public void onError(int i, String str) {
                if (z) {
                    FuturesTradePresenter.this.view.showLiquidityPriceRange("", null);
                } else {
                    FuturesTradePresenter.this.view.showLiquidityPriceRange(null, "");
                }
            }
        });
        this.model.getEstLiqPrice(RequestBody.create(new Gson().toJson(buildEstLiqPriceRequest), Api.JSON)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callbackObserver);
    }

    // delegateApplyFreezeSwitch: applies the volunteering freeze switch from the user preferences.
    static void delegateApplyFreezeSwitch(FuturesTradePresenter presenter, UserPrefEntity entity) {
        presenter.applyFreezeSwitch(entity);
    }

    @SuppressLint("CheckResult")
    private void initRefreshEmitter() {
        // A burst of emitRefresh calls becomes at most one setAutoRefresh(false) per 200 ms
        // window.
        addDisposable(Observable.<Integer>create(observableEmitter -> this.setRefreshEmitter(observableEmitter)).throttleLast(200L, TimeUnit.MILLISECONDS).subscribe(num -> this.onRefreshThrottleTick(num)));
    }

    private void loadSymbolDetail() {
        // The observer is added to compositeDisposable below, so a symbol switch disposes it
        // before a response for the old symbol arrives.
        CallbackObserver callbackObserver = new CallbackObserver<>(this.view, new DataListener<List<FuturesMarketSymbolDetailEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesMarketSymbolDetailEntity> list) {
                if (!ListUtils.isEmpty(list)) {
                    // symbolDetail is set first because applyLeverageCache, the assessment
                    // countdown and later pushes all work on this object.
                    symbolDetail = list.get(0);
                    // The leverage defaults are filled before the view shows the detail, so the
                    // panel opens with the cached or default leverage and open type.
                    applyLeverageCache(symbolDetail);
                    view.showSymbolDetail(symbolDetail);
                    updateAssessDelivery(delegateToAssessDelivery(FuturesTradePresenter.this, symbolDetail), true);
                    // Depth-step data is reloaded once the detail is known, and the
                    // contract-address check uses the base coin.
                    refreshDepthStep();
                    delegateLoadShowContractAddress(FuturesTradePresenter.this, symbolDetail.getBaseCoin());
                    // Stock contracts disable the buy button and always show the fee rate.
                    view.setBuyButtonEnabled(!symbolDetail.isStock());
                    if (symbolDetail.isStock()) {
                        view.showFeeRate();
                    }
                }
            }
        });
        this.model.getSymbolDetail(symbol).flatMap(baseJson -> appendSymbolMms((BaseJson) baseJson)).compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        this.compositeDisposable.add(callbackObserver);
    }

    // delegateApplyPositionMode: applies the loaded position mode and reloads the page data.
    static void delegateApplyPositionMode(FuturesTradePresenter presenter, boolean refreshing, Integer mode) {
        presenter.applyPositionMode(refreshing, mode);
    }

    @SuppressLint("CheckResult")
    private void initPositionEmitter() {
        // throttleLast over two seconds: many position signals from depth changes or HTTP
        // refreshes lead to at most one depth-step reload every two seconds.
        addDisposable(Observable.<Integer>create(observableEmitter -> this.setPositionEmitter(observableEmitter)).throttleLast(2L, TimeUnit.SECONDS).subscribe(num -> this.onPositionEmitterTick(num)));
    }

    private void fetchTicker() {
        LazyLogger.log(() -> log("ContractPresenter.getTicker()"));
        CallbackObserver callbackObserver = new CallbackObserver<>(this.view, new DataListener<List<FuturesTickerEntity>>() {
            @Override
            public void onNext(List<FuturesTickerEntity> list) {
                // All cached tickers are replaced. The current symbol's funding rate is then
                // copied into the REST funding entity, but only if that entity is already loaded.
                DataCenterDI.futuresTickerRepo.replaceAllTickers(list);
                FuturesTickerEntity ticker = FuturesTradePresenter.this.getTicker();
                if (FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this) != null && ticker != null) {
                    FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this).setFundingRate(ticker.getFundingRate());
                }
                view.refreshTicker();
            }

            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }
        });
        this.model.getTickerInfo().compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        this.compositeDisposable.add(callbackObserver);
    }

    // delegateIsPositionShareEligible: checks whether a closed position meets the share return-rate threshold.
    static boolean delegateIsPositionShareEligible(FuturesTradePresenter presenter, FuturesHoldPositionEntity futuresHoldPositionEntity) {
        return presenter.isPositionShareEligible(futuresHoldPositionEntity);
    }

    private void disposeCountdown() {
        // Setting the field to null afterwards means a later call does nothing until a new
        // countdown starts.
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
            this.countdownDisposable = null;
        }
    }

    // delegateIsPositionModeDifferent: returns whether the supplied position mode differs from the app's current one.
    static boolean delegateIsPositionModeDifferent(FuturesTradePresenter presenter, int i) {
        return presenter.isPositionModeDifferent(i);
    }

    // delegateLoadDepthSnapshot: forwarding stub into loadDepthSnapshot.
    static void delegateLoadDepthSnapshot(FuturesTradePresenter presenter) {
        presenter.loadDepthSnapshot();
    }

    private void applyFreezeSwitch(UserPrefEntity userPrefEntity) {
        // The switch value is parsed as an epoch-millisecond timestamp. A non-numeric value
        // returns without touching the cache or the view.
        long j;
        try {
            j = Long.parseLong(userPrefEntity.getVolunteeringFreezeSwitch());
        } catch (NumberFormatException unused) {
            return;
        }
        // The stored value is read before it is overwritten, so the change check below compares
        // old against new.
        long serverSyncTime = ContractDataCache.getLastSyncTime();
        boolean z = j > System.currentTimeMillis();
        ContractDataCache.setLastSyncTime(j);
        // The view is notified when the active state flips or the stored timestamp changes. For
        // example, a new value later than now, where the old one had passed, turns the state to
        // active and notifies.
        if (this.volunteerFreezeActive != z || serverSyncTime != j) {
            this.view.onFreezeSwitchChanged();
            this.volunteerFreezeActive = z;
        }
    }

    // delegateApplySlippageSwitch: forwards the market-order slippage switch to the view.
    static void delegateApplySlippageSwitch(FuturesTradePresenter presenter, String str) {
        presenter.applySlippageSwitch(str);
    }

    private void applyPositionMode(boolean z, Integer num) {
        // Mode 0, which is also what a failed request passes, is not written to the app-wide
        // extras. Only a non-zero mode that differs from the app's current one updates them.
        if (isPositionModeDifferent(num)) {
            if (num.intValue() != 0) {
                AppContext.getInstance().getAppComponent().extras().put("APP_CONTRACT_POSITION_MODE", num);
            }
            // The trade panel is reset only when the new mode differs from the one this presenter
            // last applied.
            if (positionMode != num.intValue()) {
                view.resetTradePanel();
            }
        }
        positionMode = num;
        // loadCurrentSymbol must run first. It sets symbol, which every request and
        // subscription in refreshCurrentContractData uses.
        loadCurrentSymbol();
        refreshCurrentContractData();
        // A pull-down refresh only reloads data. The personal-channel subscriptions and the
        // leverage-mode load below run only on calls that are not refreshes.
        if (z) {
            return;
        }
        subscribeAssets();
        subscribeHoldPosition();
        subscribeLimitEntrust();
        subscribeEntrustTpSl();
        subscribePlanEntrust();
        subscribeTrackEntrust();
        subscribeRiskLimit();
        subscribePositionMode();
        subscribeStopOrder();
        LazyLogger.log(() -> log("ContractPresenter.getInstruments(false)"));
        subscribeMarketOrderLevel();
        subscribeLiquidatePrice();
        subscribeAssessDelivery();
        subscribeLiquidateAlert();
        subscribeTrades();
        subscribeLeverage();
        subscribeVoucherUpdate();
        loadLeverageMode();
    }

    static void delegateLoadPositionSavedBonus(FuturesTradePresenter presenter, FuturesHoldPositionEntity futuresHoldPositionEntity, Runnable runnable) {
        presenter.loadPositionSavedBonus(futuresHoldPositionEntity, runnable);
    }

    private void saveUnfinishedMarketOrderTips(String str) {
        // "1" turns the tips on. Any other value, null included, turns them off. The handleInvalid
        // and handlePartiallyDeal methods read this flag with a default of true.
        boolean equals = "1".equals(str);
        CacheManager.getKeyValueCache().putBoolean("unfinishedMarketOrderTips", equals);
    }

    // delegateSaveUnfinishedMarketOrderTips: caches the user-toggled state for unfinished market-order tips.
    static void delegateSaveUnfinishedMarketOrderTips(FuturesTradePresenter presenter, String str) {
        presenter.saveUnfinishedMarketOrderTips(str);
    }

    // delegateUpdateMarketOrderLevel: applies new market-order price limits to the current symbol detail.
    static void delegateUpdateMarketOrderLevel(FuturesTradePresenter presenter, BaseWsJson baseWsJson, MarketOrderLevelEntity marketOrderLevelEntity) {
        presenter.updateMarketOrderLevel(baseWsJson, marketOrderLevelEntity);
    }

    private void updateMarketOrderLevel(BaseWsJson<MarketOrderLevelEntity> baseWsJson, MarketOrderLevelEntity marketOrderLevelEntity) {
        // The field is read once into a local, so a symbol switch that sets symbolDetail to null
        // during the update does not affect this write.
        FuturesMarketSymbolDetailEntity detail = this.symbolDetail;
        if (detail != null && TextUtils.equals(baseWsJson.getSymbol(), detail.getSymbol())) {
            // MarketOrderLevelListener calls this straight from onMessage without moving to the
            // main thread, so the four fields are written together under the lock.
            synchronized (this.marketOrderLock) {
                detail.setMarketOrderPriceLimitRate1(marketOrderLevelEntity.getPriceLimitRate1());
                detail.setMarketOrderPriceLimitRate2(marketOrderLevelEntity.getPriceLimitRate2());
                detail.setMarketOrderMaxLevel(marketOrderLevelEntity.getMaxLevel());
                detail.setThreshold(marketOrderLevelEntity.getThreshold());
            }
        }
    }

    // delegateLoadPositionSavedBonusList: loads position-saved-bonus data for the position list.
    static void delegateLoadPositionSavedBonusList(FuturesTradePresenter presenter, List list) {
        presenter.loadPositionSavedBonusList(list);
    }

    // delegateLoadShowContractAddress: checks whether the contract address entry should be shown for a coin.
    static void delegateLoadShowContractAddress(FuturesTradePresenter presenter, String str) {
        presenter.loadShowContractAddress(str);
    }

    // delegateCopyWsRiskLimit: copies every field of a pushed risk-limit entity onto the cached symbol entity.
    static void delegateCopyWsRiskLimit(FuturesTradePresenter presenter, WsRiskLimitEntity entity) {
        presenter.copyWsRiskLimitFields(entity);
    }

    private boolean isPositionShareEligible(FuturesHoldPositionEntity futuresHoldPositionEntity) {
        // An unknown symbol is never eligible.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(futuresHoldPositionEntity.getSymbol());
        if (symbolEntity == null) {
            return false;
        }
        // Eligible only when the return rate is strictly greater than the share threshold. The
        // rate is realised / position cost × 100, as in shareClosedPosition.
        return DecimalUtils.compare(DecimalUtils.multiplyStripped(DecimalUtils.divide(futuresHoldPositionEntity.getRealised(), FuturesCalculator.calcPositionCostAt(symbolEntity, futuresHoldPositionEntity, futuresHoldPositionEntity.getLeverage(), futuresHoldPositionEntity.getCloseVol())), "100"), ShareManager.getShareThreshold()) > 0;
    }

    // delegateUpdateHoldPosition: updates a single holding-position item in the local cache and UI.
    static void delegateUpdateHoldPosition(FuturesTradePresenter presenter, FuturesHoldPositionEntity entity) {
        presenter.updateHoldPositionLocal(entity);
    }

    private boolean isPositionModeDifferent(int i) {
        // Compares with the mode the application currently holds, not with this presenter's
        // positionMode field.
        return i != MyApplication.getApp().getContractPositionMode();
    }

    private void copyWsRiskLimitFields(WsRiskLimitEntity wsRiskLimitEntity) {
        // Pushes for a symbol that is not in the cache are ignored.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(wsRiskLimitEntity.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        Class<?> cls = symbolEntity.getClass();
        // Reflection copies each field declared on the push class to the field of the same name
        // declared on the symbol entity's own class. getDeclaredField ignores superclasses, so
        // missing fields throw, are printed and are skipped. Null values in the push overwrite as
        // well.
        for (Field field : wsRiskLimitEntity.getClass().getDeclaredFields()) {
            String name = field.getName();
            try {
                field.setAccessible(true);
                Object obj = field.get(wsRiskLimitEntity);
                Field declaredField = cls.getDeclaredField(name);
                declaredField.setAccessible(true);
                declaredField.set(symbolEntity, obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers")
    private void receiveEventBusTicker(String str) {
        this.view.clearHoldPosition();
        this.view.showMarketOrderTip();
        this.view.hideProgressView();
    }

    private boolean isValidEstLiqParam(FuturesEstLiqPriceParamsEntity.Param param) {
        // A param counts only if it exists and its open type is valid. loadEstLiqPrice skips sides
        // that fail this.
        return param != null && param.isValidOpenType();
    }

    private void loadPositionSavedBonusList(List<FuturesHoldPositionEntity> list) {
        // The request map is empty, so saved-bonus records are fetched without a symbol or
        // position filter.
        CallbackObserver callbackObserver = new CallbackObserver<>(this.view, new DataListener<List<FuturesPositionSaved>>() {
            @Override
            public void onNext(List<FuturesPositionSaved> list2) {
                // Every position is checked against every saved record by position id. A match
                // copies the three saved-by fields onto the position.
                for (FuturesHoldPositionEntity futuresHoldPositionEntity : list) {
                    for (FuturesPositionSaved futuresPositionSaved : list2) {
                        if (futuresHoldPositionEntity.getPositionId().equals(futuresPositionSaved.getPositionId())) {
                            futuresHoldPositionEntity.setSavedByBonus(futuresPositionSaved.getSavedByBonus());
                            futuresHoldPositionEntity.setSavedByFeeRate(futuresPositionSaved.getSavedByFeeRate());
                            futuresHoldPositionEntity.setSavedByLastBonus(futuresPositionSaved.getSavedByLastBonus());
                        }
                    }
                }
                // The positions are cached and the list redrawn on success and on failure alike.
                // Only the saved-by fields differ.
                ContractDataCache.setHoldPositions(list);
                FuturesTradePresenter.this.view.refreshPositionList();
            }

            @Override
            public void onError(int i, String str) {
                ContractDataCache.setHoldPositions(list);
                FuturesTradePresenter.this.view.refreshPositionList();
            }
        });
        RequestMap requestMap = new RequestMap();
        this.model.getFuturesPositionSaved(requestMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callbackObserver);
        this.compositeDisposable.add(callbackObserver);
    }

    // setLeverageMode: caches the new leverage mode and notifies the view.
    private void setLeverageMode(int orderMode, ApiResponse apiResponse) throws Exception {
        // The requested mode is cached, not the server's response body.
        ContractDataCache.setPlaceOrderType(orderMode);
        this.view.onLeverageModeChanged();
    }

    // loadShowContractAddress: shows the contract address entry when the server returns one.
    private void loadShowContractAddress(String str) {
        this.model.getShowContractAddress(str).compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new CallbackObserver(this.view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.view.setContractAddressVisible(Boolean.FALSE);
            }

            @Override
            public void onNext(String str) {
                // The entry is shown exactly when the server returns a non-empty string. An error
                // hides it.
                FuturesTradePresenter.this.view.setContractAddressVisible(!TextUtils.isEmpty(str));
            }
        }));
    }

    // updateHoldPositionLocal: updates a single holding-position item in the local cache and UI.
    private void updateHoldPositionLocal(FuturesHoldPositionEntity holdPositionEntity) {
        // The cache is written before the list redraws, so refreshPositionList already sees the
        // new item.
        ContractDataCache.putHoldPosition(holdPositionEntity);
        this.view.refreshPositionList();
        this.view.showHoldPosition(holdPositionEntity);
    }

    private void setTickerEmitter(ObservableEmitter<Integer> observableEmitter) throws Exception {
        // The emitter goes into depthEmitter, whose throttled output ends in loadDepthSnapshot. It
        // feeds the depth panel, not the ticker.
        this.depthEmitter = observableEmitter;
    }

    // updateFloatingPnl: refreshes the floating PNL display.
    @Subscriber(tag = "update_contract_floating_pnl")
    private void updateFloatingPnl(String str) {
        this.view.refreshFloatingPnl();
    }

    // onDepthThrottleTick: throttled handler that reloads the depth snapshot.
    private void onDepthThrottleTick(Integer num) throws Exception {
        // The emitted value is ignored. Each throttled tick rebuilds the snapshot from the cache.
        loadDepthSnapshot();
    }

    private void scheduleAssessCountdown(AssessOrDeliveryEntity assessOrDeliveryEntity) {
        // With no time left, the entity is shown once and no interval starts.
        if (this.assessCountdownMillis <= 0) {
            this.view.showAssessInfo(assessOrDeliveryEntity);
            return;
        }
        // It emits max(1, remaining / 1000) ticks one second apart, the first one at once. With
        // 3500 ms left, three ticks run and bring the remaining time to 2500, 1500 and 500, and
        // the third hides the panel. The interval is bound to the view's destroy event.
        this.countdownDisposable = Observable.intervalRange(0L, Math.max(1L, this.assessCountdownMillis / 1000), 0L, 1000L, TimeUnit.MILLISECONDS).compose(RxTransformers.bindUntilDestroy(this.view)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> tickAssessCountdown(assessOrDeliveryEntity, l));
        // The disposable is kept both here and in countdownDisposable, so the next
        // updateAssessDelivery can cancel this interval.
        addDisposable(this.countdownDisposable);
    }

    // setRefreshEmitter: stores the refresh emitter for later use.
    private void setRefreshEmitter(ObservableEmitter<Integer> observableEmitter) throws Exception {
        this.refreshEmitter = observableEmitter;
    }

    // onRefreshThrottleTick: throttled handler that asks the view to refresh.
    private void onRefreshThrottleTick(Integer num) throws Exception {
        // A throttled refresh signal switches auto refresh off.
        this.view.setAutoRefresh(false);
    }

    private void setPositionEmitter(ObservableEmitter<Integer> observableEmitter) throws Exception {
        this.positionEmitter = observableEmitter;
    }

    // onPositionEmitterTick: throttled handler that reloads the depth step for the current contract.
    private void onPositionEmitterTick(Integer num) throws Exception {
        // Reloads the depth step for the current symbol.
        refreshDepthStep();
    }

    // refreshCurrentContractData: reloads all data for the currently selected contract.
    private void refreshCurrentContractData() {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(this.symbol);
        // Stock contracts show the fee rate even before their detail arrives.
        if (symbolEntity != null && symbolEntity.isStock()) {
            this.view.showFeeRate();
        }
        // Every request and subscription below reads this.symbol when it is called, so the symbol
        // must already be set. The subscriptions here are the ones that setCurrentContractSymbol
        // removes before switching.
        loadSymbolDetail();
        LazyLogger.log(() -> log("ContractPresenter.getCurContractData.getTicker()"));
        fetchTicker();
        loadFundingRate();
        this.view.updatePositionMode(positionMode);
        loadLowLiquidity(getSymbol());
        loadLeverageRiskLimits(symbol);
        subscribeTicker();
        subscribeWsRiskLimit();
        // The depth subscription uses the depth step cached for this symbol.
        subscribeStepDepth(ContractDataCache.getDepthStep(this.symbol));
        subscribeFundingRate();
        subscribeFairPrice();
        subscribeGlobalConfig();
    }

    private void subscribeAssessDelivery() {
        CallbackRouter.subscribeExtra(assessDeliveryListener);
    }

    public List<FuturesHoldPositionEntity> getHoldPositions() {
        // Filtered by the current symbol. getAllHoldPositions returns positions across all
        // symbols.
        return ContractDataCache.getHoldingPositionsBySymbol(symbol);
    }

    public void subscribeStopOrder() {
        CallbackRouter.registerPersonalStopOrder(stopOrderListener);
    }

    public List<FuturesStopOrderEntity> getStopOrders() {
        // Only active stop orders for the current symbol.
        return ContractDataCache.getActiveStopOrdersBySymbol(symbol);
    }

    public void subscribeWsRiskLimit() {
        CallbackRouter.subscribeContract(wsRiskLimitListener);
    }

    public List<FuturesCurrentEntrustEntity> getLimitEntrusts() {
        // Only active limit orders for the current symbol.
        return ContractDataCache.getActiveEntrustsBySymbol(symbol);
    }

    public void subscribeTicker() {
        // The ticker subscription is keyed by symbol, so unsubscribeTicker must run while symbol
        // still holds the same value.
        CallbackRouter.subscribeTicker(symbol, tickerListener);
    }

    public FuturesAssetsEntity getCurrentAsset() {
        // Returns null for a blank symbol or an unknown one. Otherwise it returns the asset of the
        // contract's settle coin, for example the settle-coin asset shared by all contracts
        // settled in that coin.
        if (TextUtil.isBlank(symbol)) {
            return null;
        }
        FuturesMarketSymbolEntity entity = ContractDataCache.lookupSymbol(symbol);
        if (entity == null) {
            return null;
        }
        return ContractDataCache.getAssets(entity.getSettleCoin());
    }

    public void subscribeFundingRate() {
        // Keyed by symbol, the same as the ticker subscription.
        CallbackRouter.subscribeFundingRate(symbol, fundingRateListener);
    }

    public String getSelectedTabKey() {
        // The current tab key as kept by the tab service.
        return contractCache.currentTabKey();
    }

    public List<FuturesUserPlanOrderEntity> getPlanOrders() {
        return ContractDataCache.getActivePlanOrdersBySymbol(symbol);
    }

    public void subscribeLimitEntrust() {
        CallbackRouter.registerPersonalOrder(limitEntrustListener);
    }

    public String getSymbol() {
        return symbol;
    }

    public FuturesMarketSymbolDetailEntity getSymbolDetail() {
        return symbolDetail;
    }

    public FuturesMarketSymbolEntity getCurrentSymbolEntity() {
        // Looks the current symbol up in the cache, and may give null when the symbol is unknown.
        return ContractDataCache.lookupSymbol(symbol);
    }

    public void subscribeMarketOrderLevel() {
        CallbackRouter.subscribeMarketOrderSetting(marketOrderLevelListener);
    }

    public List<FuturesUserTrackOrderEntity> getTrackOrders() {
        return ContractDataCache.getActiveTrackOrdersBySymbol(symbol);
    }

    public void subscribePlanEntrust() {
        CallbackRouter.registerPersonalPlanOrder(planEntrustListener);
    }

    public void subscribePositionMode() {
        CallbackRouter.registerPersonalPositionMode(positionModeListener);
    }

    public void loadFundingRate() {
        // With no symbol there is nothing to request, and fundingRateEntity keeps its earlier
        // value.
        if (TextUtil.isBlank(symbol)) {
            return;
        }
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<FundingRateEntity>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(FundingRateEntity entity) {
                // The funding entity is replaced as a whole. Ticker and funding pushes update its
                // fields in place afterwards.
                FuturesTradePresenter.delegateSetFundingRate(FuturesTradePresenter.this, entity);
                FuturesTradePresenter.this.view.onFundingRateLoaded();
            }
        });
        model.getFundingRate(symbol).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void subscribeReversePosition() {
        CallbackRouter.registerPersonalReversePosition(reversePositionListener);
    }

    public FundingRateEntity getFundingRate() {
        return fundingRateEntity;
    }

    // loadFeeRate: reloads the fee rate at most every ten minutes unless none is cached yet.
    public void loadFeeRate() {
        long currentTimeMillis = System.currentTimeMillis();
        // A request runs only for a logged-in user, and only when ten minutes have passed or
        // nothing is cached. For example, a call five minutes after the last one with a cached
        // entity is skipped, while one with no entity goes through.
        FuturesFeeRateEntity entity = ContractDataCache.getFeeRate();
        if (AppSession.hasUserToken() && (currentTimeMillis - lastFeeRateRequestTime >= 600000L || entity == null)) {
            // The timestamp is set before the response arrives, so a failed request also waits out
            // the ten minutes unless the cleared cache lets the next call through.
            lastFeeRateRequestTime = currentTimeMillis;
            Map<String, Object> map = new RequestMap();
            // The fee rate is always requested for the fixed symbol "BTC_USDT", whatever contract
            // is selected.
            map.put("symbol", "BTC_USDT");
            model.getFutureFeeRate(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                    .subscribe(new CallbackObserver(view, new DataListener<FuturesFeeRateEntity>() {
                @Override
                public void onError(int i, String str) {
                    FuturesTradePresenter.this.onRequestError(i, str);
                    // On error the cached fee rate is cleared, so the next loadFeeRate passes the
                    // entity == null check and retries at once.
                    ContractDataCache.setFeeRate(null);
                }

                @Override
                public void onNext(FuturesFeeRateEntity entity) {
                    ContractDataCache.setFeeRate(entity);
                }
            }));
        }
    }

    public void subscribeTrackEntrust() {
        CallbackRouter.registerPersonalTrackOrder(trackEntrustListener);
    }

    public List<String> getTabKeys() {
        return contractCache.availableTabKeys();
    }

    public void subscribeAssets() {
        CallbackRouter.registerPersonalAsset(assetsListener);
    }

    public void sendStopOrderRequest(String symbol, boolean flag) {
        // A loading dialog blocks input while the request runs. On success the stop orders are
        // reloaded without touching the refresh keys.
        new StopOrderRequestBuilder().updateStopOrder(symbol, flag).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new ApiErrorSubscriber<CommonResult>() {
            @Override
            public void onApiError(ApiException e) {
                FuturesTradePresenter.this.handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), false);
            }

            @Override
            public void onNext(CommonResult result) {
                FuturesTradePresenter.this.showSuccessMessage(ResourceStrings.getString("ob_common_operate_success"));
                FuturesTradePresenter.this.loadStopOrders(false);
            }
        });
    }

    public String getTabSymbol(String tabKey, boolean useDefault) {
        // With useDefault set, the tab key is ignored and the last coin symbol is returned, with
        // "" passed as the fallback argument.
        if (useDefault) {
            return contractCache.getLastCoinSymbol("");
        }
        return contractCache.resolveSymbol(tabKey);
    }

    public void loadLowLiquidity(String symbol) {
        // An empty symbol makes no request and leaves the panel unchanged.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<FuturesLiquidityTimeResponse>() {
            @Override
            public void onError(int i, String str) {
                // On error the view gets an empty data object for the symbol, and
                // lowLiquiditySlots keeps its earlier value.
                FuturesTradePresenter.this.view.showLowLiquidity(new Pair<>(symbol, new FuturesLiquiditySymbolData()));
            }

            @Override
            public void onNext(FuturesLiquidityTimeResponse response) {
                // The response covers several symbols. The calculator picks out the data for this
                // symbol, and its slots are stored for getLowLiquidityState and
                // hasNoLowLiquiditySlots.
                FuturesLiquiditySymbolData data = FuturesTradePresenter.delegateGetLowLiquidityCalculator(FuturesTradePresenter.this).getSymbolData(response, symbol);
                FuturesTradePresenter.delegateSetLowLiquiditySlots(FuturesTradePresenter.this, data.getSlots());
                FuturesTradePresenter.this.view.showLowLiquidity(new Pair<>(symbol, data));
            }
        });
        model.getContractLowLiquidity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void subscribeUserPref() {
        CallbackRouter.registerPersonalUserPreference(userPrefListener);
    }

    public String getTabTitle(String tabKey) {
        return ResourceStrings.getString(tabKey);
    }

    public void loginWebSocket() {
        // Without a stored token the websocket login is skipped, and personal channels receive
        // nothing.
        String token = GlobalConfiguration.loadToken(view.getActivity());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CallbackRouter.login(token);
    }

    // loadEstLiqPrice: requests estimated liquidation prices at most every 500 ms for the valid sides.
    public void loadEstLiqPrice(FuturesEstLiqPriceParamsEntity entity) {
        if (entity == null) {
            return;
        }
        FuturesEstLiqPriceParamsEntity.Param longParam = entity.getLongParam();
        FuturesEstLiqPriceParamsEntity.Param shortParam = entity.getShortParam();
        // Sides with a null param or an invalid open type are skipped. If both are invalid,
        // nothing is requested and the timestamp stays as it was.
        boolean longValid = isValidEstLiqParam(longParam);
        boolean shortValid = isValidEstLiqParam(shortParam);
        if (!longValid && !shortValid) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The 500 ms gate applies only after validation, so invalid calls do not use up the
        // window. Calls inside the window are dropped, not delayed.
        if (elapsedRealtime - lastEstLiqRequestTime < 500L) {
            return;
        }
        lastEstLiqRequestTime = elapsedRealtime;
        // Both valid: one zipped pair of requests. One valid: a single request for that side, with
        // longValid telling which one.
        if (longValid && shortValid) {
            loadBothEstLiqPrices(entity, longParam, shortParam);
            return;
        }
        loadSingleEstLiqPrice(entity, !longValid ? shortParam : longParam, longValid);
    }

    public void loadHoldPositions(boolean refreshing) {
        // The positions are not cached straight away. They first go through
        // loadPositionSavedBonusList, which caches them after a second request for saved-bonus
        // data.
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesHoldPositionEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesHoldPositionEntity> list) {
                FuturesTradePresenter.delegateLoadPositionSavedBonusList(FuturesTradePresenter.this, list);
            }
        });
        model.getHoldPosition().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> releaseHoldPositionTask(refreshing))
                .subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void emitRefresh() {
        // Null only before the initializer has subscribed, which does not happen once construction
        // is done.
        if (refreshEmitter != null) {
            refreshEmitter.onNext(0);
        }
    }

    public void alterLeverage(String positionId, int openType, int leverage, String symbol, int positionType, boolean isPositionModeEdit, Map<String, Object> extraParams) {
        Map map1 = new HashMap<>();
        // Position type 2 stays 2, and any other value becomes 1.
        map1.put("positionType", positionType != 2 ? 1 : 2);
        map1.put("openType", openType);
        map1.put("leverage", leverage);
        map1.put("symbol", symbol);
        // leverageMode is sent only in hedge mode, where isOneWayMode is false.
        if (!isOneWayMode()) {
            map1.put("leverageMode", ContractDataCache.getPlaceOrderType());
        }
        if (!TextUtil.isBlank(positionId)) {
            map1.put("positionId", positionId);
        }
        // The extra params are added last, so they can replace any key set above.
        if (!CollectionCheckUtils.isMapEmpty(extraParams)) {
            map1.putAll(extraParams);
        }
        // Tracking starts with the final map, so the tracked values match the request body.
        FuturesTrackingHelper.LeverageTracker.trackStart(isPositionModeEdit, positionType, map1);
        RequestBody body = RequestBody.create(new Gson().toJson(map1), Api.JSON);
        this.model.submitAlterLeverage(body).compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(this.view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {
                FuturesTrackingHelper.LeverageTracker.trackResult(false, i, str);
                FuturesTradePresenter.this.handleErrorIfNeeded(i, str, NetworkErrorHandler.isNetworkUnavailable(i));
                FuturesTradePresenter.this.view.onAlterLeverageFailed();
            }

            @Override
            public void onNext(String str) {
                FuturesTrackingHelper.LeverageTracker.trackResult(true, 0, null);
                // With the default place-order type, the message depends on holdings: no position
                // on either side gives the generic success text. Otherwise a position-mode edit
                // and a margin edit each get their own text.
                if (ContractDataCache.usesDefaultPlaceOrderType()) {
                    FuturesHoldPositionEntity longPosition = ContractDataCache.getHoldingPosition(symbol, true);
                    FuturesHoldPositionEntity shortPosition = ContractDataCache.getHoldingPosition(symbol, false);
                    if (longPosition == null && shortPosition == null) {
                        FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_news_success"));
                    } else if (isPositionModeEdit) {
                        FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_contract_position_mode_edit_success"));
                    } else {
                        FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_contract_margin_edit_success"));
                    }
                } else if (!TextUtil.isBlank(positionId)) {
                    FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_contract_margin_edit_success"));
                } else {
                    FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_news_success"));
                }
                FuturesTradePresenter.this.view.onLeverageAltered(positionType, openType, leverage);
                // Leverage risk limits are reloaded for the presenter's current symbol, not for
                // the symbol argument.
                FuturesTradePresenter.this.loadLeverageRiskLimits(FuturesTradePresenter.this.symbol);
            }
        }));
    }

    // cancelAllOrders: 0 limit, 1 stop, 2 plan, 3 track orders; other types do nothing.
    public void cancelAllOrders(int type, String symbol) {
        Map map = new HashMap<>();
        // With an empty symbol no symbol key is added, and the body is an empty JSON object.
        if (!TextUtils.isEmpty(symbol)) {
            map.put("symbol", symbol);
        }
        RequestBody body = RequestBody.create(new Gson().toJson(map), Api.JSON);
        Observable observable;
        if (type == 0) {
            observable = model.cancelAllLimitOrder(body);
        } else if (type == 1) {
            observable = model.cancelAllStopOrder(body);
        } else if (type == 2) {
            observable = model.cancelAllPlanOrder(body);
        } else if (type == 3) {
            observable = model.cancelAllTrackOrder(body);
        } else {
            observable = null;
        }
        // Any type other than 0 to 3 returns here without a request.
        if (observable == null) {
            return;
        }
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver(view, new DataListener<Object>() {
            @Override
            public void onError(int i, String str) {
                String message = TextUtils.isEmpty(str) ? ResourceStrings.getString("ob_order_order_revoke_fail") : str;
                FuturesTradePresenter.this.handleErrorIfNeeded(i, message, NetworkErrorHandler.isNetworkUnavailable(i));
            }

            @Override
            public void onNext(Object o) {
                FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_order_order_revoke_success"));
                // The refresh is delayed by two seconds so that the cancellations can reach the
                // server first.
                FuturesTradePresenter.this.scheduleViewRefresh();
            }
        }));
    }

    public void loadPositionMode(boolean refreshing) {
        // doFinally releases the "api_key_instruments" key for a pull-down refresh, whether the
        // request succeeds or fails.
        model.getPositionMode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> releaseInstrumentsTask(refreshing))
                .subscribe(new CallbackObserver(view, new DataListener<Integer>() {
            @Override
            public void onError(int i, String str) {
                // Errors with code 401 are not shown. Every other code is shown.
                if (i != 401) {
                    FuturesTradePresenter.this.showError(i, str);
                }
                // A failure still applies mode 0, so the page goes on to resolve the symbol and
                // load its data.
                FuturesTradePresenter.delegateApplyPositionMode(FuturesTradePresenter.this, refreshing, 0);
            }

            @Override
            public void onNext(Integer integer) {
                FuturesTradePresenter.delegateApplyPositionMode(FuturesTradePresenter.this, refreshing, integer);
            }
        }));
    }

    public void submitLimitOrder(FuturesLimitEntrustParamsEntity params, boolean closePanel) {
        // Close and reduce orders take the id of the first held position cached for the order's
        // symbol. With no such position, no id is set.
        if (params.isCloseOrReduce()) {
            List<FuturesHoldPositionEntity> list = ContractDataCache.getHoldingPositionsBySymbol(params.getSymbol());
            if (!ListUtils.isEmpty(list)) {
                params.setPositionId(list.get(0).getPositionId());
            }
        }
        params.setPriceProtect(ContractDataCache.getAutoAddImValue());
        // A fresh random nonce is set on every submission, including a repeated one from
        // continueMarketOrder.
        params.setNonce(UUID.randomUUID().toString());
        // type 5 is a market order, which is remembered to match later order pushes
        FuturesMarketOrderIdentifyEntity identify = params.getType() == 5
                ? (marketOrderIdentify = new FuturesMarketOrderIdentifyEntity(null, null, params)) : null;
        FuturesTrackingHelper.OrderTracker.trackLimitOrder(params);
        this.model.submitLimitPriceOrder(RequestBody.create(Api.JSON, new Gson().toJson(params)))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<FuturesOrderResponseDto>() {
            @Override
            public void onError(int i, String str) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), false, i, str);
                // Code 6011 opens the order-verification flow in place of the usual error
                // handling.
                if (i == 6011) {
                    FuturesTradePresenter.this.view.showOrderVerify();
                    return;
                }
                FuturesTradePresenter.this.handleErrorIfNeeded(i, str, NetworkErrorHandler.isNetworkUnavailable(i));
            }

            @Override
            public void onNext(FuturesOrderResponseDto dto) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), true, 0, null);
                // Order id and timestamp are stored only for a market order, so later pushes can
                // be matched to it.
                if (identify != null) {
                    identify.setOrderId(dto.getOrderId());
                    identify.setTs(System.currentTimeMillis());
                }
                ToastHelper.showWithDuration(ResourceStrings.getString("ob_common_delegate_commit_success"),
                        FuturesTradePresenter.this.view.getRootView(), 2000);
                FuturesTradePresenter.this.view.onOrderSubmitted();
                FuturesTradePresenter.this.scheduleViewRefresh();
                // The order panel closes only when the caller asked for it.
                if (closePanel) {
                    FuturesTradePresenter.this.view.closeOrderPanel();
                }
            }
        }));
    }

    public void loadLeverageMode() {
        // The result is cached in doOnNext by saveLeverageMode. Errors are only printed, and the
        // chain is bound to the view's destroy event.
        model.getLeverageMode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(view))
                .doOnNext(response -> saveLeverageMode((ApiResponse) response)).subscribe(response -> {}, throwable -> throwable.printStackTrace());
    }

    public void loadTransferBalance(String currency) {
        // Any earlier balance request is disposed first, so its late response cannot overwrite
        // this one.
        if (transferObserver != null) {
            transferObserver.dispose();
        }
        transferObserver = new CallbackObserver<>(view, new DataListener<List<CTCAssetEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.onRequestError(i, str);
            }

            @Override
            public void onNext(List<CTCAssetEntity> list) {
                if (CollectionCheckUtils.isEmpty(list)) {
                    return;
                }
                // Only the first entry whose currency matches is used. When no entry matches, the
                // view gets neither call.
                for (CTCAssetEntity entity : list) {
                    if (!currency.equals(entity.getCurrency())) {
                        continue;
                    }
                    // A positive main-account balance is shown with the currency's transfer scale.
                    // A zero or negative balance shows the empty state.
                    if (DecimalUtils.compare(entity.getMainAvailableStr(), DecimalUtils.ZERO) > 0) {
                        int scale = FuturesTradePresenter.delegateGetTransferScale(FuturesTradePresenter.this, FuturesTradePresenter.delegateGetTransferScaleMap(FuturesTradePresenter.this), currency);
                        FuturesTradePresenter.this.view.showTransferAvailable(entity.getMainAvailableStr(), scale);
                    } else {
                        FuturesTradePresenter.this.view.showTransferEmpty(currency);
                    }
                    break;
                }
            }
        });
        Observable sysBalances = model.getSysBalances("SWAP");
        // Balances and transfer scales are requested together. The combiner stores the scales and
        // passes the balances on.
        Observable.zip(sysBalances, model.queryTransferScale("MAIN", "SWAP"), (json, json1) -> storeTransferScale((BaseJson) json, (BaseJson) json1))
                .onErrorResumeNext(error -> {
            return fallbackToSource(sysBalances, (Throwable) error);
        }).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(transferObserver);
    }

    public void submitPlanOrder(FuturesPlanEntrustParamsEntity params) {
        // A new nonce is made for each submission, and the price-protect value comes from the
        // cached setting.
        params.setNonce(UUID.randomUUID().toString());
        params.setPriceProtect(ContractDataCache.getAutoAddImValue());
        FuturesTrackingHelper.OrderTracker.trackPlanOrder(params);
        model.submitPlanPriceOrder(RequestBody.create(new Gson().toJson(params), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), false, i, str);
                FuturesTradePresenter.this.handleErrorIfNeeded(i, str, NetworkErrorHandler.isNetworkUnavailable(i));
            }

            @Override
            public void onNext(String str) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), true, 0, null);
                FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                FuturesTradePresenter.this.view.onOrderSubmitted();
                FuturesTradePresenter.this.scheduleViewRefresh();
            }
        }));
    }

    public LeverageRiskLimitEntity getLeverageRiskLimit(int positionType) {
        // Position type 1 is the long side and 2 the short side, as used by getLeverage and
        // getOpenType.
        return ContractDataCache.getLeverageRiskLimit(symbol, positionType);
    }

    public void submitTrackOrder(FuturesTrackEntrustParamsEntity params) {
        // The body is built key by key. activePrice is left out when blank, and a fresh nonce is
        // added on every call.
        JSONObject object = new JSONObject();
        try {
            object.put("symbol", params.getSymbol());
            object.put("leverage", params.getLeverage());
            object.put("side", params.getSide());
            object.put("vol", params.getVol());
            object.put("openType", params.getOpenType());
            object.put("trend", params.getTrend());
            if (!TextUtil.isBlank(params.getActivePrice())) {
                object.put("activePrice", params.getActivePrice());
            }
            object.put("backType", params.getBackType());
            object.put("backValue", params.getBackValue());
            object.put("nonce", UUID.randomUUID().toString());
            object.put("reduceOnly", params.isReduceOnly());
            object.put("positionMode", params.getPositionMode());
            object.put("bizType", params.getBizType());
        } catch (JSONException e) {
            // A JSONException is printed, and the request then goes ahead with whatever keys were
            // put before it.
            e.printStackTrace();
        }
        FuturesTrackingHelper.OrderTracker.trackTrackOrder(params);
        model.submitTrackOrder(RequestBody.create(object.toString(), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), false, i, str);
                FuturesTradePresenter.this.handleErrorIfNeeded(i, str, NetworkErrorHandler.isNetworkUnavailable(i));
            }

            @Override
            public void onNext(String str) {
                FuturesTrackingHelper.OrderTracker.trackSubmitResult(params.getOrderSubmitSource(), true, 0, null);
                FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                FuturesTradePresenter.this.view.onOrderSubmitted();
                FuturesTradePresenter.this.scheduleViewRefresh();
            }
        }));
    }

    public void refreshSilently() {
        refreshContractPage(false);
    }

    public boolean hasNoLowLiquiditySlots() {
        // A null list, which is the case before the first response and after onDestroy, counts as
        // empty.
        return CollectionCheckUtils.isEmpty(lowLiquiditySlots);
    }

    // getLeverage: leverage of the side's position, else of its first order, else of the risk limit; -1 if none.
    public int getLeverage(@NonNull String symbol, boolean isLong) {
        // The lookup order is the held position on that side, then the first active limit order,
        // then plan order, then track order on that side, then the server's risk limit. A
        // non-numeric leverage on the position makes Integer.parseInt throw.
        FuturesHoldPositionEntity entity = ContractDataCache.getHoldingPosition(symbol, isLong);
        if (entity != null && !TextUtils.isEmpty(entity.getLeverage())) {
            return Integer.parseInt(entity.getLeverage());
        }
        List<FuturesCurrentEntrustEntity> list = ContractDataCache.getActiveEntrustsByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list)) {
            return list.get(0).getLeverage();
        }
        List<FuturesUserPlanOrderEntity> list1 = ContractDataCache.getActivePlanOrdersByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list1)) {
            return list1.get(0).getLeverage();
        }
        List<FuturesUserTrackOrderEntity> list2 = ContractDataCache.getActiveTrackOrdersByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list2)) {
            return list2.get(0).getLeverage();
        }
        // Position type 1 is the long side and 2 the short side.
        LeverageRiskLimitEntity riskLimit = getLeverageRiskLimit(isLong ? 1 : 2);
        if (riskLimit != null) {
            return riskLimit.getLeverage();
        }
        return -1;
    }

    public void loadMarketOrderSlippage(String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            // An empty symbol or a missing view makes no request.
            if (view != null) {
                slippageObserver = new CallbackObserver<>(view, new DataListener<List<MarketOrderSlippagePrefEntity>>() {
                    @Override
                    public void onError(int i, String str) {}

                    @Override
                    public void onNext(List<MarketOrderSlippagePrefEntity> list) {
                        // A response for a symbol that is no longer current is ignored. An empty
                        // list shows "0.05".
                        if (TextUtils.equals(symbol, FuturesTradePresenter.this.symbol) && FuturesTradePresenter.this.view != null) {
                            if (CollectionCheckUtils.isEmpty(list)) {
                                FuturesTradePresenter.this.view.showSlippage("0.05");
                                return;
                            }
                            FuturesTradePresenter.this.view.showSlippage(list.get(0).getSlippage());
                        }
                    }
                });
                model.getMarketOrderSlippagePref(symbol).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                        .subscribe(slippageObserver);
            }
        }
    }

    // getOpenType: 2 for cross margin, 1 otherwise, taken from the side's position or orders; -1 if nothing is known.
    public int getOpenType(@NonNull String symbol, boolean isLong) {
        FuturesHoldPositionEntity entity = ContractDataCache.getHoldingPosition(symbol, isLong);
        // 1 is returned for any non-cross source. Only the risk-limit fallback can return another
        // value, whatever open type the server stored.
        int isolated = 1;
        if (entity != null) {
            return entity.isCrossMargin() ? 2 : isolated;
        }
        List<FuturesCurrentEntrustEntity> list = ContractDataCache.getActiveEntrustsByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list)) {
            return list.get(0).isCrossMargin() ? 2 : isolated;
        }
        List<FuturesUserPlanOrderEntity> list1 = ContractDataCache.getActivePlanOrdersByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list1)) {
            return list1.get(0).isCrossMargin() ? 2 : isolated;
        }
        List<FuturesUserTrackOrderEntity> list2 = ContractDataCache.getActiveTrackOrdersByDirection(symbol, isLong);
        if (!ListUtils.isEmpty(list2)) {
            return list2.get(0).isCrossMargin() ? 2 : isolated;
        }
        // Position type 1 is the long side and 2 the short side, as in getLeverage.
        LeverageRiskLimitEntity riskLimit = getLeverageRiskLimit(!isLong ? 2 : isolated);
        if (riskLimit != null) {
            return riskLimit.getOpenType();
        }
        return -1;
    }

    public void removeSubmitOrderVerify(String code) {
        // The verification setting is removed for the "SWAP" account type. Success shows a toast,
        // and failure shows the error.
        model.removeSubmitOrderVerify(code, "SWAP").compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(String str) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_user_account_captcha_success"));
            }
        }));
    }

    public void unsubscribeEntrustTpSl() {
        // Unregisters the same listener instance that subscribeEntrustTpSl registered.
        CallbackRouter.unregisterPersonalStopPlanOrder(entrustTpSlListener);
    }

    @SuppressLint("CheckResult")
    public void scheduleViewRefresh() {
        // After two seconds the position-mode view is updated on the main thread. The emitted 2 is
        // ignored by reloadPositionData. The delay is bound to the view's destroy event.
        Observable.just(Integer.valueOf(2)).delay(2L, TimeUnit.SECONDS).compose(RxTransformers.bindUntilDestroy(view)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> reloadPositionData(integer));
    }

    public void unsubscribeAssessDelivery() {
        // Removes the same listener instance that subscribeAssessDelivery added.
        CallbackRouter.unsubscribeExtra(assessDeliveryListener);
    }

    @Override
    public void loadDepthStep(String symbol, String step, boolean refreshDepth) {
        // Retries go through RetryWithDelay(3, 5) below before onError shows an error.
        if (!ContractDataCache.isValidDepthStep(symbol, step)) {
            // Steps that the cache does not accept for the symbol are not requested.
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("step", step);
        // A cache key is passed only when refreshDepth is set. It is formed by joining the fixed
        // prefix, the symbol and the step.
        String cacheKey = refreshDepth ? "com.ixlatix.mvp.presenter.contract.ContractPresenter" + symbol + step : "";
        model.queryDepthStep(symbol, map, cacheKey).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .retryWhen(new RetryWithDelay(3, 5))
                .subscribe(new CallbackObserver(view, new DataListener<FuturesStepDepthEntity>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(FuturesStepDepthEntity entity) {
                if (entity == null) {
                    return;
                }
                // A response for a symbol that is no longer current is dropped, so a late reply
                // cannot fill the new contract's depth.
                if (!FuturesTradePresenter.this.symbol.equals(entity.getSymbol())) {
                    return;
                }
                ContractDataCache.cacheHttpDepth(FuturesTradePresenter.this.symbol, entity);
                // With refreshDepth the inherited refresh path runs. Otherwise the depth snapshot
                // is rebuilt at once.
                if (refreshDepth) {
                    FuturesTradePresenter.this.requestRefresh();
                } else {
                    FuturesTradePresenter.delegateLoadDepthSnapshot(FuturesTradePresenter.this);
                }
            }
        }));
    }

    public void closeAllPositions() {
        model.closeAllPosition().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<List<String>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTrackingHelper.CloseAllTracker.trackResult(false, i, str);
                // Code 604 also disables the close-all button. When the message is empty, the
                // maintenance text is used in its place.
                if (604 == i) {
                    FuturesTradePresenter.this.view.setCloseAllEnabled(false);
                    if (TextUtils.isEmpty(str)) {
                        str = ResourceStrings.getString("ob_common_feature_maintaining");
                    }
                }
                FuturesTradePresenter.this.handleErrorIfNeeded(i, str, NetworkErrorHandler.isNetworkUnavailable(i));
            }

            @Override
            public void onNext(List<String> list) {
                FuturesTrackingHelper.CloseAllTracker.trackResult(true, 0, null);
                // A non-empty list names symbols that could not be closed: they are joined with ",
                // " and followed by the forbidden text. An empty or null list shows the generic
                // success text.
                if (list != null && !list.isEmpty()) {
                    String message = TextUtil.joinWithSpace(TextUtils.join(", ", list),
                            ResourceStrings.getString("ob_futures_market_forbid"));
                    if (FuturesTradePresenter.this.view != null) {
                        FuturesTradePresenter.this.view.showCloseAllForbidden(message);
                    }
                } else {
                    FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                }
                // The delayed refresh runs after both outcomes of a successful response.
                FuturesTradePresenter.this.scheduleViewRefresh();
            }
        }));
    }

    public void refreshDepthStep() {
        // Uses the depth step cached for the current symbol, and does not refresh the depth
        // afterwards.
        String step = ContractDataCache.getDepthStep(symbol);
        loadDepthStep(symbol, step, false);
    }

    public void unsubscribeStopOrder() {
        // Unregisters the same listener instance that subscribeStopOrder registered.
        CallbackRouter.unregisterPersonalStopOrder(stopOrderListener);
    }

    public void loadRiskLimits() {
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<Map<String, List<RiskLimitEntity>>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(Map<String, List<RiskLimitEntity>> map) {
                // Each list in the map is flattened into the cache entry by entry. A null map
                // leaves the cache alone and does not redraw the view.
                if (map != null) {
                    for (List<RiskLimitEntity> list : map.values()) {
                        if (!ListUtils.isEmpty(list)) {
                            for (RiskLimitEntity entity : list) {
                                ContractDataCache.putRiskLimit(entity);
                            }
                        }
                    }
                    FuturesTradePresenter.this.view.refreshRiskLimit();
                }
            }
        });
        model.getRiskLimit().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void emitPositionUpdate() {
        // Null only before the initializer has subscribed.
        if (positionEmitter != null) {
            positionEmitter.onNext(0);
        }
    }

    public void unsubscribeWsRiskLimit() {
        // Must run while symbol is unchanged in the same way as the other contract unsubscribes in
        // setCurrentContractSymbol.
        CallbackRouter.unsubscribeContract(wsRiskLimitListener);
    }

    public void loadRiskTips() {
        // With no symbol, nothing is requested and any earlier observer stays as it is.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // The earlier request is disposed so that its tips cannot arrive after those for a newer
        // symbol.
        if (riskTipsObserver != null) {
            riskTipsObserver.dispose();
        }
        riskTipsObserver = new CallbackObserver<>(view, new DataListener<SymbolRiskTips>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.view.hideRiskTips();
            }

            @Override
            public void onNext(SymbolRiskTips tips) {
                if (tips == null) {
                    return;
                }
                FuturesTradePresenter.this.view.showRiskTips(tips);
            }
        });
        Map<String, String> map = new HashMap<>();
        // The tips are requested in the app's current language.
        map.put("language", CacheUtils.getCurrentLanguage(AppSession.getAppContext()));
        model.getRiskSymbolsTips(symbol, map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(riskTipsObserver);
        compositeDisposable.add(riskTipsObserver);
    }

    public void loadLeverageRiskLimits(String symbol) {
        // A blank symbol is not requested.
        if (TextUtil.isBlank(symbol)) {
            return;
        }
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<LeverageRiskLimitEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<LeverageRiskLimitEntity> list) {
                // Each entry is cached under the symbol argument. An empty list leaves the cache
                // and the view unchanged.
                if (!ListUtils.isEmpty(list)) {
                    for (LeverageRiskLimitEntity entity : list) {
                        ContractDataCache.putLeverageRiskLimit(symbol, entity);
                    }
                    FuturesTradePresenter.this.view.refreshLeverageRiskLimit();
                }
            }
        });
        Map<String, Object> map = new RequestMap();
        map.put("symbol", symbol);
        model.getLeverageRiskLimit(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
    }

    public void unsubscribeTicker() {
        // Uses the current symbol, so it must run before symbol changes.
        CallbackRouter.unsubscribeTicker(symbol, tickerListener);
    }

    public void createContractAccount() {
        // On success the account is marked open and the view is told. On failure only
        // onRequestError runs.
        model.createContractAccount().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<Object>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.onRequestError(i, str);
            }

            @Override
            public void onNext(Object o) {
                // Saves the current token again once the account exists.
                SecureStorage.saveToken(FuturesTradePresenter.this.view.getActivity(),
                        GlobalConfiguration.loadToken(FuturesTradePresenter.this.view.getActivity()));
                FuturesTradePresenter.this.view.onContractAccountCreated();
                FuturesTradePresenter.this.showMessage(ResourceStrings.getString("ob_common_success"));
                FuturesTradePresenter.this.view.setContractAccountOpened(true);
            }
        }));
    }

    public void loadStopOrders(boolean refreshing) {
        // The stop orders replace the cache as a whole, and both the tab and the list redraw.
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesStopOrderEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesStopOrderEntity> list) {
                ContractDataCache.setStopOrders(list);
                FuturesTradePresenter.this.view.refreshEntrustTab(1);
                FuturesTradePresenter.this.view.refreshStopOrders();
            }
        });
        Map<String, Object> map = new RequestMap();
        // Unfinished stop orders only, first page of up to 200.
        map.put("is_finished", 0);
        map.put("page_num", 1);
        map.put("page_size", 200);
        attachTaskRelease(model.getStopOrders(map), refreshing, "api_key_stop_limit")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void unsubscribeDepthListener() {
        // Uses the current symbol, so it must run before symbol changes.
        CallbackRouter.unsubscribeDepth(symbol, depthListener);
    }

    public void loadSystemSettings() {
        // Errors are ignored, so the cached settings keep their earlier values.
        model.getSystemSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver(new DataListener<SystemSettingEntity>() {
            @Override
            public void onError(int i, String str) {}

            @Override
            public void onNext(SystemSettingEntity entity) {
                if (entity == null) {
                    return;
                }
                // The default order type is written only when none is stored yet (-1). A value
                // stored earlier is never overwritten by a later server value.
                if (CacheManager.getKeyValueCache().getInt("ls_contract_default_order_type_key", -1) == -1) {
                    CacheManager.getKeyValueCache()
                            .putInt("ls_contract_default_order_type_key", entity.getContractDefaultOrderType());
                }
                ContractDataCache.setHedgeModeEnabled(entity.isGlobalOpeningByCrossPnl());
                FuturesTradePresenter.delegateSetBatchUpdateLeverage(FuturesTradePresenter.this, entity.isBatchUpdateLeverageStatus());
                ContractDataCache.setRiskLevelThreshold(entity.getFuturesLeverageTagSetting());
                ContractDataCache.setDefaultFlagValue(entity.isTaskVoucherDisplaySwitch());
                FuturesTradePresenter.this.view.refreshVoucherEntry();
            }
        }));
    }

    public void unsubscribeFundingRate() {
        // Uses the current symbol, so it must run before symbol changes.
        CallbackRouter.unsubscribeFundingRate(symbol, fundingRateListener);
    }

    public void loadTaskVoucherCount() {
        // Only for a logged-in user.
        if (!AppSession.hasUserToken()) {
            return;
        }
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<Integer>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(Integer integer) {
                FuturesTradePresenter.delegateSetVoucherCount(FuturesTradePresenter.this, integer);
                FuturesTradePresenter.this.view.refreshVoucherCount();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        // Counts task vouchers in state "1". The result replaces voucherCount and redraws the
        // count.
        map.put("state", "1");
        model.getTaskVoucherCount(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    // delegateSetVoucherCount: stores the current voucher count.
    static void delegateSetVoucherCount(FuturesTradePresenter presenter, int count) {
        presenter.voucherCount = count;
    }

    public void unsubscribeHoldPosition() {
        CallbackRouter.unregisterPersonalPosition(holdPositionListener);
    }

    @Subscriber(tag = "futures_est_liq_switch_status_changed")
    public void estLiqSwitchStatusChanged(String str) {
        view.refreshEstLiqPrice();
    }

    @Override
    public void onRequestError(int code, String message) {
        super.onRequestError(code, message);
    }

    public FuturesLowLiquidityState getLowLiquidityState(ArrayList<FuturesLowLiquidityTime> list) {
        // The state is worked out at the current wall-clock time against the list given.
        return lowLiquidityCalculator.findLowLiquidityState(System.currentTimeMillis(), list);
    }

    public void unsubscribeLimitEntrust() {
        // Unregisters the same listener instance that subscribeLimitEntrust registered.
        CallbackRouter.unregisterPersonalOrder(limitEntrustListener);
    }

    public void loadUserPref() {
        // Errors are ignored. The chain is bound to the view's destroy event.
        model.getUserPref().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver(new DataListener<UserPrefEntity>() {
            @Override
            public void onError(int i, String str) {}

            @Override
            public void onNext(UserPrefEntity entity) {
                if (entity == null) {
                    return;
                }
                // Floating PnL is redrawn only when setPnlBasisPriceType reports that the basis
                // changed.
                if (ContractDataCache.setPnlBasisPriceType(entity.getUnrealizedPnl())) {
                    FuturesTradePresenter.this.view.refreshFloatingPnl();
                }
                ContractDataCache.setConfirmEnabled(entity.getOrderConfirmAgain());
                ContractDataCache.setTriggerProtect(entity.getTriggerProtect());
                ContractDataCache.setLimitOrderAutoAddIm(entity.getLimitOrderAutoAddIm());
                FuturesTradePresenter.delegateSaveUnfinishedMarketOrderTips(FuturesTradePresenter.this, entity.getUnfinishedMarketOrderTips());
                // The freeze switch comes only from this full preference load. UserPrefListener's
                // per-key pushes do not handle it.
                FuturesTradePresenter.delegateApplyFreezeSwitch(FuturesTradePresenter.this, entity);
                FuturesTradePresenter.this.view.updateSlippageSwitch(entity.getMarketOrderSlippageSwitch());
            }
        }));
    }

    public void setSelectedTabKey(String tabKey) {
        contractCache.saveTabKey(tabKey);
    }

    public void unsubscribeLiquidateAlert() {
        CallbackRouter.unregisterPersonalLiquidateRisk(liquidateAlertListener);
    }

    // Error code 2009 reloads positions and all open orders.
    @Override
    protected void handleErrorInternal(int code, String message, RefreshListener display, boolean flag) {
        // The superclass handles the error first. Then error code 2009 reloads positions and all
        // four order kinds without releasing refresh keys.
        super.handleErrorInternal(code, message, display, flag);
        if (code == 2009) {
            loadHoldPositions(false);
            loadStopOrders(false);
            loadLimitEntrusts(false);
            loadPlanOrders(false);
            loadTrackOrders(false);
        }
    }

    public void resetDisposables() {
        // The old container is disposed, cancelling every observer tied to the previous symbol. A
        // new one then takes further requests.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    public void updatePositionModeView() {
        // Sends the presenter's last applied mode, which is 0 if the mode request failed.
        view.updatePositionMode(positionMode);
    }

    public void saveRiskTipsTime(String symbol, long time) {
        // Stored under a prefix followed by the symbol. shouldShowRiskTips reads the same key.
        CacheManager.getKeyValueCache().putLong("sf_risk_tips_prefix_" + symbol, time);
    }

    public void unsubscribeLiquidatePrice() {
        CallbackRouter.unregisterPersonalGenericNotify(liquidatePriceListener);
    }

    public List<FuturesCurrentEntrustEntity> getAllLimitEntrusts() {
        // Active limit orders across all symbols.
        return ContractDataCache.getActiveEntrusts();
    }

    public void saveSymbol(String symbol) {
        // Records the symbol as the tab selection, passing no tab key. updateSymbol does exactly
        // the same.
        contractCache.applyTabSelection(symbol, null);
    }

    public void unsubscribeMarketOrderLevel() {
        CallbackRouter.unsubscribeMarketOrderSetting(marketOrderLevelListener);
    }

    public void loadAssets(boolean refreshing) {
        // Retried through RetryWithDelay(3, 5) before the error is shown. The whole asset list
        // replaces the cache.
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesAssetsEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesAssetsEntity> list) {
                ContractDataCache.setAssets(list);
                FuturesTradePresenter.this.view.refreshAssets();
            }
        });
        attachTaskRelease(model.getAllAssetEntity(), refreshing, "api_key_asset").retryWhen(new RetryWithDelay(3, 5))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void saveTabSymbol(String tabKey, String symbol) {
        contractCache.saveSymbolForTab(tabKey, symbol);
    }

    public void unsubscribePlanEntrust() {
        CallbackRouter.unregisterPersonalPlanOrder(planEntrustListener);
    }

    public void loadLimitEntrusts(boolean refreshing) {
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesCurrentEntrustEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesCurrentEntrustEntity> list) {
                ContractDataCache.setEntrusts(list);
                FuturesTradePresenter.this.view.refreshLimitEntrusts();
                FuturesTradePresenter.this.view.refreshEntrustTab(0);
            }
        });
        Map<String, Object> map = new RequestMap();
        map.put("page_num", 1);
        map.put("page_size", 200);
        // First page of up to 200 limit orders. The key is released for a pull-down refresh.
        attachTaskRelease(model.getAllEntrustList(map), refreshing, "api_key_limit_order")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    public void loadCurrentSymbol() {
        // symbol changes only when the selected tab resolves to a symbol entity.
        // Otherwise the previous symbol stays.
        String tabKey = contractCache.currentTabKey();
        // The symbol is resolved from the current tab key, and then the entity is resolved from
        // that symbol and the tab key together.
        FuturesMarketSymbolEntity entity = contractCache.resolveSymbolEntity(contractCache.resolveSymbol(tabKey), tabKey);
        if (entity != null) {
            // The field and the view are updated together so that later requests and the header
            // agree.
            String symbol = this.symbol = entity.getSymbol();
            view.setSymbol(symbol);
            view.setSymbolDisplayName(entity.getDisplayName());
        }
    }

    public void unsubscribePositionMode() {
        // Unregisters the same listener instance that subscribePositionMode registered.
        CallbackRouter.unregisterPersonalPositionMode(positionModeListener);
    }

    public void loadPlanOrders(boolean refreshing) {
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesUserPlanOrderEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesUserPlanOrderEntity> list) {
                ContractDataCache.setPlanOrders(list);
                FuturesTradePresenter.this.view.refreshEntrustTab(2);
            }
        });
        Map<String, Object> map = new RequestMap();
        map.put("page_num", 1);
        map.put("page_size", 200);
        // Only plan orders in state "1", first page of up to 200.
        map.put("states", "1");
        attachTaskRelease(model.getUserPlanOrders(map), refreshing, "api_key_plan_order")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    // applyLeverageCache: fills the default open type and leverage of each side from the local record (defaults 1 and 20).
    public void applyLeverageCache(@NotNull FuturesMarketSymbolDetailEntity entity) {
        String record = PreferenceStore.getString(view.getActivity(), "CONTRACT_LEVERAGE_RECORD");
        Gson gson = new Gson();
        Map map;
        try {
            // Malformed JSON returns at once, and the entity's defaults stay unset. A null or
            // empty record gives a null map, which is replaced just below.
            map = (Map) gson.fromJson(record, new TypeToken<HashMap<String, FuturesLeverageCacheInfoBean>>() {}.getType());
        } catch (JsonSyntaxException e) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        // The keys are the symbol followed by "1" for long, "2" for short and "0" for one-way. For
        // example, "BTC_USDT" gives "BTC_USDT1", "BTC_USDT2" and "BTC_USDT0".
        String longKey = entity.getSymbol() + "1";
        String shortKey = entity.getSymbol() + "2";
        String oneWayKey = entity.getSymbol() + "0";
        // With no stored record, all three sides get open position 1 and leverage 20, and fresh
        // beans are placed under this symbol's keys.
        if (TextUtil.isBlank(record)) {
            entity.setDefaultLongOpenPosition(1);
            entity.setDefaultShortOpenPosition(1);
            entity.setDefaultOneWayOpenPosition(1);
            entity.setDefaultLongLeverage(20);
            entity.setDefaultShortLeverage(20);
            entity.setDefaultOneWayLeverage(20);
            map.put(longKey, new FuturesLeverageCacheInfoBean());
            map.put(shortKey, new FuturesLeverageCacheInfoBean());
            map.put(oneWayKey, new FuturesLeverageCacheInfoBean());
        } else {
            FuturesLeverageCacheInfoBean longBean = (FuturesLeverageCacheInfoBean) map.get(longKey);
            FuturesLeverageCacheInfoBean shortBean = (FuturesLeverageCacheInfoBean) map.get(shortKey);
            FuturesLeverageCacheInfoBean oneWayBean = (FuturesLeverageCacheInfoBean) map.get(oneWayKey);
            // Each side with no stored bean falls back to open position 1 and leverage 20,
            // independently of the other sides.
            if (longBean != null) {
                entity.setDefaultLongOpenPosition(longBean.getOpenPosition());
                entity.setDefaultLongLeverage(longBean.getLeverage());
            } else {
                entity.setDefaultLongOpenPosition(1);
                entity.setDefaultLongLeverage(20);
            }
            if (shortBean != null) {
                entity.setDefaultShortOpenPosition(shortBean.getOpenPosition());
                entity.setDefaultShortLeverage(shortBean.getLeverage());
            } else {
                entity.setDefaultShortOpenPosition(1);
                entity.setDefaultShortLeverage(20);
            }
            if (oneWayBean != null) {
                entity.setDefaultOneWayOpenPosition(oneWayBean.getOpenPosition());
                entity.setDefaultOneWayLeverage(oneWayBean.getLeverage());
            } else {
                entity.setDefaultOneWayOpenPosition(1);
                entity.setDefaultOneWayLeverage(20);
            }
        }
        // The record is written back only when it was blank, so existing records are never changed
        // by this method.
        if (TextUtil.isBlank(record)) {
            String json = new Gson().toJson(map);
            PreferenceStore.putString(view.getActivity(), "CONTRACT_LEVERAGE_RECORD", json);
        }
    }

    public void saveUserPref(String key, String value) {
        // The key and value are sent as they are. The local cache is updated only after the server
        // accepts them.
        Map map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        model.saveUserPref(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {}

            @Override
            public void onNext(String str) {
                // The view check keeps a reply that arrives after the view is gone from touching
                // the cache.
                if (FuturesTradePresenter.this.view == null) {
                    return;
                }
                // Only orderConfirmAgain and unfinishedMarketOrderTips are mirrored locally. Other
                // keys are saved on the server only.
                if ("orderConfirmAgain".equals(key)) {
                    ContractDataCache.setConfirmEnabled(value);
                } else if ("unfinishedMarketOrderTips".equals(key)) {
                    FuturesTradePresenter.delegateSaveUnfinishedMarketOrderTips(FuturesTradePresenter.this, value);
                }
            }
        }));
    }

    public void unsubscribeReversePosition() {
        // Unregisters the same listener instance that subscribeReversePosition registered.
        CallbackRouter.unregisterPersonalReversePosition(reversePositionListener);
    }

    @Subscriber(tag = "CONTRACT_LEVERAGE_MODE_CHANGED")
    public void leverageModeChanged(int mode) {
        view.onLeverageModeChanged();
        syncLeverageSettings();
    }

    public void loadTrackOrders(boolean refreshing) {
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<List<FuturesUserTrackOrderEntity>>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(List<FuturesUserTrackOrderEntity> list) {
                ContractDataCache.setTrackOrders(list);
                FuturesTradePresenter.this.view.refreshEntrustTab(3);
            }
        });
        Map<String, Object> map = new RequestMap();
        // This endpoint takes pageIndex and pageSize in place of the page_num and page_size used
        // by the other order loads. States "0,1" ask for both states in one request.
        map.put("pageIndex", 1);
        map.put("pageSize", 200);
        map.put("states", "0,1");
        attachTaskRelease(model.getTrackOrders(map), refreshing, "api_key_track_order")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    // shouldShowRiskTips: true when the risk tips for the symbol were last recorded more than seven days ago.
    public boolean shouldShowRiskTips(String symbol) {
        // A symbol with no stored time reads as 0, so its tips show. Otherwise they show once more
        // than seven days have passed.
        long time = CacheManager.getKeyValueCache().getLong("sf_risk_tips_prefix_" + symbol, 0L);
        return System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(7L);
    }

    public void unsubscribeRiskLimit() {
        // Unregisters the same listener instance that subscribeRiskLimit registered.
        CallbackRouter.unregisterPersonalRiskLimit(riskLimitListener);
    }

    public List<FuturesHoldPositionEntity> getAllHoldPositions() {
        // Positions across all symbols.
        return ContractDataCache.getHoldingPositions();
    }

    public boolean isHttpRequestNeeded() {
        return httpRequestNeeded;
    }

    /**
     * Order matters in this method. In-flight requests are disposed first, so responses for the
     * old symbol never reach the view. The ticker, depth and funding-rate unsubscribes take
     * symbol, so they must run before it is replaced below. Otherwise they would target
     * the new symbol and leave the old channels subscribed.
     */
    public void setCurrentContractSymbol(String symbol, String displayName) {
        resetDisposables();
        view.clearTradeData();
        view.hideRiskTips();
        // The cached detail and depth are cleared before the switch, so redraws in between show
        // empty data, not the old contract's data.
        ContractDataCache.setSymbolDetail(null);
        ContractDataCache.clearDepth();
        // These unsubscribes use the symbol that is still the old symbol at this point.
        unsubscribeWsRiskLimit();
        unsubscribeTicker();
        unsubscribeDepthListener();
        unsubscribeFundingRate();
        unsubscribeStepDepth();
        unsubscribeFairPrice();
        unsubscribeGlobalConfig();
        // With symbolDetail null, assessment and market-order-level pushes are ignored until
        // loadSymbolDetail sets the new detail.
        symbolDetail = null;
        // From here on, every request and subscription uses the new symbol.
        this.symbol = symbol;
        view.setSymbol(symbol);
        view.resetTradePanel();
        view.setSymbolDisplayName(displayName);
        view.clearOrderInputs();
        LazyLogger.log(() -> log("ContractPresenter.setCurContractSymbol(" + symbol + ")"));
        // This resubscribes ticker, depth, funding, fair-price and global-config channels with the
        // new symbol. It pairs with the unsubscribes above. syncLeverageSettings then
        // runs against the new symbol's cached leverage.
        refreshCurrentContractData();
        syncLeverageSettings();
        // Risk tips for the new symbol replace any request still running for the old one.
        loadRiskTips();
        view.onSymbolSwitched();
    }

    public void unsubscribeTrackEntrust() {
        CallbackRouter.unregisterPersonalTrackOrder(trackEntrustListener);
    }

    public List<FuturesUserPlanOrderEntity> getAllPlanOrders() {
        // Active plan orders across all symbols.
        return ContractDataCache.getActivePlanOrders();
    }

    public boolean isOneWayMode() {
        // One-way mode is simply the opposite of the app's hedge-mode flag.
        return !MyApplication.getApp().isHedgeModeEnabled();
    }

    public void setSymbol(String symbol) {
        // Sets only the field. No unsubscribe, reload or view update follows, unlike
        // setCurrentContractSymbol.
        this.symbol = symbol;
    }

    public void unsubscribeAssets() {
        CallbackRouter.unregisterPersonalAsset(assetsListener);
    }

    @Override
    public void onDestroy() {
        if (refreshTaskManager != null) {
            // The refresh manager is cancelled before the superclass teardown, so its completion
            // callback does not reach a destroyed view.
            refreshTaskManager.cancel();
        }
        riskTipsObserver = null;
        transferObserver = null;
        lowLiquiditySlots = null;
        super.onDestroy();
    }

    public List<FuturesStopOrderEntity> getAllStopOrders() {
        // Active stop orders across all symbols.
        return ContractDataCache.getActiveStopOrders();
    }

    public void setHttpRequestNeeded(boolean needed) {
        httpRequestNeeded = needed;
    }

    public void unsubscribeUserPref() {
        CallbackRouter.unregisterPersonalUserPreference(userPrefListener);
    }

    public List<FuturesUserTrackOrderEntity> getAllTrackOrders() {
        return ContractDataCache.getActiveTrackOrders();
    }

    public void setMarketOrderMaxSlippage(String symbol, String slippage) {
        // An empty value sends nothing.
        if (TextUtils.isEmpty(slippage)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("symbol", symbol);
        // The percent the user entered is divided by 100 before sending, so "5" is sent as 0.05.
        // On success the view gets the original percent string back.
        map.put("slippage", DecimalUtils.divide(slippage, "100"));
        model.setMarketOrderMaxSlippage(RequestBody.create(Api.JSON, new Gson().toJson(map)))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
            @Override
            public void onError(int i, String str) {}

            @Override
            public void onNext(String str) {
                FuturesTradePresenter.this.view.showMaxSlippage(slippage);
            }
        }));
    }

    public void unsubscribeVoucherUpdate() {
        // Removes the listener through PersonalPositionVoucherPush, the same class
        // subscribeVoucherUpdate used.
        PersonalPositionVoucherPush.unregister(voucherUpdateListener);
    }

    public List<VoucherListDto> getVouchers() {
        // Returns the list last stored by loadVouchers, which is empty after an empty or null
        // response.
        return ContractDataCache.getVouchers();
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    public void loadAssetInfo(String currency) {
        // Fetches one currency's asset. AssetsListener calls this for each asset push unless the
        // config disables it.
        model.getAssetInfo(currency).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<FuturesAssetsEntity>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(FuturesAssetsEntity entity) {
                // A null result leaves the cache untouched and does not redraw.
                if (entity == null) {
                    return;
                }
                ContractDataCache.putAssets(entity);
                FuturesTradePresenter.this.view.refreshAssets();
            }
        }));
    }

    public void updateSymbol(String symbol) {
        // Identical to saveSymbol: the symbol becomes the tab selection, with no tab key.
        contractCache.applyTabSelection(symbol, null);
    }

    public void loadTaskCoupons(boolean refreshing) {
        // Only for a logged-in user.
        if (!AppSession.hasUserToken()) {
            return;
        }
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<TaskCouponDataEntity>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(TaskCouponDataEntity entity) {
                // An empty or null response stores an empty list, so a later read never finds
                // coupons from an older response.
                if (entity != null && !CollectionCheckUtils.isEmpty(entity.getDataList())) {
                    ContractDataCache.setCouponItems(entity.getDataList());
                } else {
                    ContractDataCache.setCouponItems(new ArrayList<>());
                }
                // The coupon count stands in for the voucher count only while that count is 0.
                if (FuturesTradePresenter.delegateGetVoucherCount(FuturesTradePresenter.this) == 0) {
                    FuturesTradePresenter.delegateSetVoucherCount(FuturesTradePresenter.this, ContractDataCache.getCouponItems().size());
                    FuturesTradePresenter.this.view.refreshVoucherCount();
                }
                FuturesTradePresenter.this.view.refreshVoucherEntry();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("state", "1");
        map.put("page_num", "1");
        map.put("page_size", "100");
        // The key released here is "TASK_COUPON_REFRESH_KEY". The error is printed before the
        // observer's onError shows it.
        attachTaskRelease(model.getTaskCouponList(map), refreshing, "TASK_COUPON_REFRESH_KEY").doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
            }
        }).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    @Subscriber(tag = "CONTRACT_POSITION_MODE_CHANGED")
    public void tradeViewTypeChange(int mode) {
        // Also called by PositionModeListener when a pushed mode differs. loadPositionMode(false)
        // then calls applyPositionMode without a refresh, which resolves the symbol, reloads the
        // data and registers every personal channel.
        view.onPositionModeChanged();
        view.refreshEstLiqPrice();
        LazyLogger.log(() -> log("ContractPresenter.tradeViewTypeChange()"));
        loadPositionMode(false);
    }

    public void loadVouchers(boolean refreshing, boolean reloadPositions) {
        CallbackObserver callbackObserver = new CallbackObserver<>(view, new DataListener<FuturesVoucherDto>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(FuturesVoucherDto dto) {
                // An empty or null result stores an empty list.
                if (dto != null && !CollectionCheckUtils.isEmpty(dto.getResultList())) {
                    ContractDataCache.setVouchers(dto.getResultList());
                } else {
                    ContractDataCache.setVouchers(new ArrayList<>());
                }
                FuturesTradePresenter.this.view.refreshVoucherCount();
                // VoucherUpdateListener passes true, so the positions reload after the vouchers.
                if (reloadPositions) {
                    FuturesTradePresenter.this.loadHoldPositions(false);
                }
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("state", "0");
        // Vouchers in state "0". The page size comes from the common config.
        map.put("page_size", String.valueOf(AppConfigs.getCommonConfig().getMaxCouponsPageCount()));
        attachTaskRelease(model.getPositionVoucher(map), refreshing, "api_key_voucher").doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
            }
        }).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(callbackObserver);
        compositeDisposable.add(callbackObserver);
    }

    // continueMarketOrder: builds the confirmation for the remaining volume of the last market order.
    public void continueMarketOrder() {
        // Builds the remaining part of the market order that handlePartiallyDealMarketOrder
        // recorded. It reads marketOrderIdentify without a null check, so it relies on a market
        // order having been submitted.
        FuturesLimitEntrustParamsEntity paramsEntity = marketOrderIdentify.getParamsEntity();
        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(paramsEntity.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(paramsEntity.getSymbol());
        // Without a cached symbol entity or ticker, nothing is shown.
        if (entity != null && ticker != null) {
            int side = paramsEntity.getSide();
            String symbol = paramsEntity.getSymbol();
            String remainVol = marketOrderIdentify.getRemainVol();
            String price = marketOrderIdentify.getPrice();
            TransactionConfirmEntity confirmEntity = new TransactionConfirmEntity();
            confirmEntity.setTradeSide(side);
            confirmEntity.setContractName(entity.getDisplayNameWithType());
            // The confirmation price is the latest ticker price, while the margin below uses the
            // recorded average deal price.
            confirmEntity.setPrice(ticker.getLastPrice());
            confirmEntity.setMarketEntrustType(true);
            confirmEntity.setQuantityVol(remainVol);
            confirmEntity.setLeverage(paramsEntity.getLeverage());
            confirmEntity.setOpenType(paramsEntity.getOpenType());
            confirmEntity.setType(String.valueOf(paramsEntity.getType()));
            confirmEntity.setSelectedOpenPos(paramsEntity.isOpenSide());
            confirmEntity.setReduceOnly(paramsEntity.isReduceOnly());
            if (!TextUtils.isEmpty(paramsEntity.getTakeProfitPrice())) {
                confirmEntity.setTakeProfitPrice(paramsEntity.getTakeProfitPrice());
            }
            if (!TextUtils.isEmpty(paramsEntity.getStopLossPrice())) {
                confirmEntity.setStopLossPrice(paramsEntity.getStopLossPrice());
            }
            // Margin is computed only for side 1 (long) or 3 (short). Other sides leave the
            // deposit field unset.
            if (side == 1) {
                confirmEntity.setDepositUsed(calculateDepositUsed(symbol, remainVol, price, marketOrderIdentify.getParamsEntity().getLeverage(), true));
            } else if (side == 3) {
                confirmEntity.setDepositUsed(calculateDepositUsed(symbol, remainVol, price, marketOrderIdentify.getParamsEntity().getLeverage(), false));
            }
            confirmEntity.setSymbol(entity.getSymbol());
            // Orders on the open side also get the market ceiling flag.
            if (paramsEntity.isOpenSide()) {
                paramsEntity.setMarketCeiling(true);
            }
            // The remembered params object itself is changed and passed on, so a later submission
            // from the confirmation uses the remaining volume.
            paramsEntity.setVol(remainVol);
            view.showTransactionConfirm(paramsEntity, confirmEntity, ticker);
        }
    }

    public void handleOpenTradeEvent(OpenFuturesTradeEvent event) {
        // A blank symbol is ignored.
        if (!TextUtil.isBlank(event.getSymbol())) {
            if (event.getTradeType() == null) {
                // With no trade type, the symbol is reopened only when the symbol or the tab
                // differs from the current ones.
                if (!event.getSymbol().equals(symbol) || !TextUtils.equals(event.getFuturesTabKey(), getSelectedTabKey())) {
                    view.openSymbol(event.getSymbol(), event.getFuturesTabKey());
                }
                return;
            }
            int tradeType;
            // The old trade type is read from the setter for the current mode before the new type
            // is written.
            if (!MyApplication.getApp().isHedgeModeEnabled()) {
                tradeType = view.getOneWayTradeType();
                view.setOneWayTradeType(event.getTradeType());
            } else {
                tradeType = view.getHedgeTradeType();
                view.setHedgeTradeType(event.getTradeType());
            }
            // Reopens when the symbol, tab or trade type differ. For example, with the same symbol
            // and tab, an old type of 1 and an event type of 2 reopens it.
            if (!event.getSymbol().equals(symbol) || !TextUtils.equals(event.getFuturesTabKey(), getSelectedTabKey())
                    || tradeType != event.getTradeType().intValue()) {
                view.openSymbol(event.getSymbol(), event.getFuturesTabKey());
            }
        }
    }

    @Override
    protected void onHttpRefresh() {
        // Used only when httpRequestNeeded is set. Auto refresh is switched on, and ticker,
        // funding rate, depth step and position mode are reloaded over REST.
        if (isHttpRequestNeeded()) {
            LazyLogger.log(() -> log("ContractPresenter.exeHttpRequest.exeHttpRequest()"));
            setAutoRefresh(true);
            fetchTicker();
            emitPositionUpdate();
            loadFundingRate();
            updatePositionModeView();
            view.onHttpRequestExecuted();
        }
    }

    public boolean isBatchUpdateLeverage() {
        // Value from the last system-settings load. It stays false until that load succeeds.
        return batchUpdateLeverage;
    }

    public int getVoucherCount() {
        // Count last set by the voucher-count request or by the coupon fallback in
        // loadTaskCoupons.
        return voucherCount;
    }

    // updateAssessDelivery: shows the new-coin trade countdown, else the delivery or appraisal countdown.
    @SuppressLint("CheckResult")
    public void updateAssessDelivery(AssessOrDeliveryEntity entity, boolean hideFirst) {
        // Any running countdown is cancelled first, so only one countdown at a time changes
        // assessCountdownMillis.
        disposeCountdown();
        if (entity == null) {
            view.setAssessVisibility(8);
            return;
        }
        if (hideFirst) {
            view.setAssessVisibility(8);
        }
        // A new-coin trade countdown in the future comes before any delivery or appraisal
        // countdown. The field is assigned here even when the value is not positive.
        if ((assessCountdownMillis = entity.getTradeCountDown() - ContractDataCache.getServerTime()) > 0L) {
            entity.setType("type_news_coin");
            view.setAssessVisibility(0);
            scheduleAssessCountdown(entity);
            return;
        }
        boolean inAppraisal = ContractTradeUtils.isAppraisalCountdownShown(entity);
        boolean inDelivery = ContractTradeUtils.isAutoDelivery(entity);
        // With neither appraisal nor automatic delivery, the panel is hidden.
        if (!inAppraisal && !inDelivery) {
            view.setAssessVisibility(8);
            return;
        }
        // Delivery comes before appraisal when both apply. For example, server time 1000 and
        // delivery time 61000 leave 60000 ms, which is 60 one-second ticks.
        if (inDelivery) {
            assessCountdownMillis = entity.getDeliveryTime() - ContractDataCache.getServerTime();
        } else {
            assessCountdownMillis = entity.getAppraisalEndTime() - ContractDataCache.getServerTime();
        }
        entity.setType("type_assess");
        view.setAssessVisibility(0);
        scheduleAssessCountdown(entity);
    }

    public void loadCloseAllEnable() {
        // A null result leaves the button as it was.
        model.getCloseAllEnable().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<Boolean>() {
            @Override
            public void onError(int i, String str) {
                FuturesTradePresenter.this.showError(i, str);
            }

            @Override
            public void onNext(Boolean enabled) {
                if (enabled == null) {
                    return;
                }
                FuturesTradePresenter.this.view.setCloseAllEnabled(enabled);
            }
        }));
    }

    public void startPullDownRefresh() {
        refreshContractPage(true);
    }

    @Override
    protected void onTickerReceived(FuturesTickerEntity entity) {
        if (entity != null) {
            view.refreshTicker();
        }
    }

    public void loadShareThreshold() {
        // The threshold is stored only for a successful code with non-empty data. Errors and
        // completion are ignored, so the earlier threshold stays.
        model.getContractShareThreshold().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseJson<String>>() {
            @Override
            public void onNext(BaseJson<String> json) {
                if (json == null) {
                    return;
                }
                if (json.getCode() == BaseJson.CODE_MAIN_OK && !TextUtils.isEmpty(json.getData())) {
                    ShareManager.setShareThreshold(json.getData());
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}
        });
    }

    public void subscribeEntrustTpSl() {
        // entrustTpSlListener receives take-profit and stop-loss updates of limit orders.
        CallbackRouter.registerPersonalStopPlanOrder(entrustTpSlListener);
    }

    @Override
    protected void onWebSocketReady() {
        // Used only when httpRequestNeeded is set, on websocket open. Auto refresh is switched
        // off, contract channels are subscribed again for the current symbol, the websocket is
        // logged in, and the position mode is reloaded.
        if (isHttpRequestNeeded()) {
            LazyLogger.log(() -> log("ContractPresenter.onOpen()"));
            setAutoRefresh(false);
            subscribeTicker();
            emitPositionUpdate();
            subscribeWsRiskLimit();
            subscribeStepDepth(ContractDataCache.getDepthStep(symbol));
            subscribeFundingRate();
            loginWebSocket();
            loadPositionMode(false);
            subscribeUserPref();
            subscribeReversePosition();
            subscribeFairPrice();
            subscribeGlobalConfig();
        }
    }

    class WsRiskLimitListener implements WsMessageListener {
        /**
         * Parsing happens on the thread that delivered the message and already has side effects:
         * the cached symbol entity and the symbol repository are updated there, before handle runs
         * on the main thread.
         */
        private WsRiskLimitEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<WsRiskLimitEntity>>() {}.getType();
            BaseWsJson json = (BaseWsJson) new Gson().fromJson(message, type);
            if (json == null) {
                return null;
            }
            WsRiskLimitEntity data = (WsRiskLimitEntity) json.getData();
            if (data == null) {
                return null;
            }
            FuturesTradePresenter.delegateCopyWsRiskLimit(FuturesTradePresenter.this, data);
            DataCenterDI.futuresSymbolRepo.applyRiskLimit(data);
            return data;
        }

        // resets the depth step when the current one is no longer offered for this symbol
        private void handle(WsRiskLimitEntity entity) throws Exception {
            // Only a push for the current symbol with a non-empty step list goes further.
            if (entity == null) {
                return;
            }
            if (TextUtils.isEmpty(FuturesTradePresenter.this.symbol)) {
                return;
            }
            if (!FuturesTradePresenter.this.symbol.equals(entity.getSymbol())) {
                return;
            }
            List<String> depthStepList = entity.getDepthStepList();
            if (ListUtils.isEmpty(depthStepList)) {
                return;
            }
            // If the cached step is not in the new list, it is removed, and the depth subscription
            // is renewed with whatever step the cache then reports. For example, with steps
            // ["0.1", "1", "10"] and a cached step of "0.5", the step is reset and depth is
            // subscribed again.
            boolean contains = depthStepList.contains(ContractDataCache.getDepthStep(FuturesTradePresenter.this.symbol));
            if (!contains) {
                ContractDataCache.removeDepthStep(FuturesTradePresenter.this.symbol);
            }
            FuturesTradePresenter.this.view.onDepthStepsChanged();
            if (!contains) {
                FuturesTradePresenter.this.subscribeStepDepth(ContractDataCache.getDepthStep(FuturesTradePresenter.this.symbol));
            }
            FuturesTradePresenter.this.view.refreshDepthSteps();
        }

        @Override
        public void onMessage(String message) {
            // Pushes are handled only while the view is an RxFragment, which is the lifecycle that
            // bindUntilDestroy then ties the chain to.
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .doOnNext(entity -> handle(entity)).subscribe(entity -> {}, throwable -> throwable.printStackTrace());
        }

        private WsRiskLimitListener() {}
    }

    private class DepthListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Contract Depth Info" + message);
            return null;
        }

        @Override
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Type type = new TypeToken<BaseWsJson<FuturesOrderBookEntity>>() {}.getType();
            BaseWsJson json = (BaseWsJson) new Gson().fromJson(message, type);
            if (FuturesTradePresenter.this.symbol.equals(json.getSymbol())) {
                boolean changed = ContractDataCache.cacheWsDepth(json.getSymbol(), (FuturesOrderBookEntity) json.getData());
                // Every accepted push asks for a refresh. The depth-step reload is signalled only
                // when cacheWsDepth reports a change, and then it is throttled to once every two
                // seconds.
                FuturesTradePresenter.this.requestRefresh();
                if (changed) {
                    FuturesTradePresenter.this.emitPositionUpdate();
                }
            }
        }
    }

    class TickerListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag("ContractPresenter").debug("Cur Ticker Info =" + message);
            return null;
        }

        private FuturesTickerEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesTickerEntity>>() {}.getType();
            return (FuturesTickerEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesTickerEntity entity) throws Exception {
            // Only the current symbol's ticker is applied. The REST funding entity takes the
            // ticker's funding rate when it exists.
            if (entity != null && entity.getSymbol().equals(FuturesTradePresenter.this.symbol)) {
                if (FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this) != null) {
                    FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this).setFundingRate(entity.getFundingRate());
                }
                DataCenterDI.futuresTickerRepo.updateTicker(entity);
                FuturesTradePresenter.this.view.refreshTicker();
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private TickerListener() {}
    }

    class AssetsListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag("ContractPresenter").debug("User Assets Info =" + message);
            return null;
        }

        private FuturesAssetsEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesAssetsEntity>>() {}.getType();
            return (FuturesAssetsEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesAssetsEntity entity) throws Exception {
            // Depending on the config, a push either triggers a full reload of that currency's
            // asset or is cached as it is. The view redraws at once in both cases, before any
            // reload finishes.
            if (entity != null) {
                if (!AppConfigs.getCommonConfig().isDisableContractAffordAssetDetail()) {
                    FuturesTradePresenter.this.loadAssetInfo(entity.getCurrency());
                } else {
                    ContractDataCache.putAssets(entity);
                }
                FuturesTradePresenter.this.view.refreshAssets();
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private AssetsListener() {}
    }

    class FundingRateListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag("ContractPresenter").debug("Funding Rate =" + message);
            return null;
        }

        private FundingRateEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FundingRateEntity>>() {}.getType();
            return (FundingRateEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FundingRateEntity entity) throws Exception {
            // Ignored unless the push is for the current symbol and a REST funding entity exists.
            // Rate and next settle time are updated in place.
            if (entity != null && entity.getSymbol().equals(FuturesTradePresenter.this.symbol) && FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this) != null) {
                FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this).setFundingRate(entity.getFundingRate());
                FuturesTradePresenter.delegateGetFundingRate(FuturesTradePresenter.this).setNextSettleTime(entity.getNextSettleTime());
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private FundingRateListener() {}
    }

    class HoldPositionListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Hold Position List" + message);
            return null;
        }

        private FuturesHoldPositionEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesHoldPositionEntity>>() {}.getType();
            return (FuturesHoldPositionEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void share(FuturesHoldPositionEntity entity) {
            FuturesTradePresenter.delegateShareClosedPosition(FuturesTradePresenter.this, entity);
        }

        /**
         * Closed and eligible: the bonus is fetched, the position cached, and then the share offer
         * made. Closed and not eligible: cached directly. Open: the bonus is fetched and the
         * position cached. shareClosedPosition checks the threshold and the one-day limit again.
         */
        private void handle(FuturesHoldPositionEntity entity) throws Exception {
            if (entity == null) {
                return;
            }
            if (entity.isClosed()) {
                if (FuturesTradePresenter.delegateIsPositionShareEligible(FuturesTradePresenter.this, entity)) {
                    FuturesTradePresenter.delegateLoadPositionSavedBonus(FuturesTradePresenter.this, entity, () -> share(entity));
                } else {
                    FuturesTradePresenter.delegateUpdateHoldPosition(FuturesTradePresenter.this, entity);
                }
            } else {
                FuturesTradePresenter.delegateLoadPositionSavedBonus(FuturesTradePresenter.this, entity, null);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private HoldPositionListener() {}
    }

    class LimitEntrustListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Limit Entrust List" + message);
            return null;
        }

        private FuturesCurrentEntrustEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesCurrentEntrustEntity>>() {}.getType();
            return (FuturesCurrentEntrustEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesCurrentEntrustEntity entity) throws Exception {
            // The order is cached and the list redrawn before any message, so the alert and the
            // dialogs read the updated cache.
            if (entity != null) {
                ContractDataCache.putEntrust(entity);
                FuturesTradePresenter.this.view.refreshLimitEntrusts();
                String notice;
                // A toast appears only for an invalid order, or for a revoked one with a non-zero
                // error code. It lists state, symbol, action, price and volume.
                if (entity.getState() == AppConfig.FuturesNormalOrderState.INVALID.getStatus()) {
                    notice = ResourceStrings.getString("ob_common_delegate_invalidate");
                } else if (entity.getState() == AppConfig.FuturesNormalOrderState.REVOKED.getStatus()
                        && entity.getErrorCode() != 0) {
                    notice = ResourceStrings.getString("ob_order_have_revoke");
                } else {
                    notice = "";
                }
                if (!TextUtil.isBlank(notice)) {
                    ToastHelper.showWithDuration(notice + " " + entity.getSymbol() + " " + ContractUiUtils.getTradeActionName(entity.getSide(), entity.isOneWay()) + " "
                            + ResourceStrings.getString("ob_common_price") + " " + AmountFormatter.formatForDisplay(entity.getPrice()) + " "
                            + ResourceStrings.getString("ob_common_number") + " " + entity.getVol(),
                            FuturesTradePresenter.this.view.getRootView(), 2000);
                }
                FuturesTradePresenter.this.view.refreshEntrustTab(0);
                // For market-price orders, an invalid or partly filled push that matches the
                // remembered market order shows its own dialog and returns, so the generic alert
                // is skipped.
                if (entity.isMarkerPriceOrder()) {
                    if (entity.isInvalidOrder() && FuturesTradePresenter.delegateHandleInvalidMarketOrder(FuturesTradePresenter.this, entity)) {
                        return;
                    }
                    if (entity.isPartiallyFilled() && FuturesTradePresenter.delegateHandlePartiallyDealMarketOrder(FuturesTradePresenter.this, entity)) {
                        return;
                    }
                }
                FuturesTradePresenter.delegateShowOrderNotification(FuturesTradePresenter.this, FuturesTradePresenter.this.view.getActivity(), 0, entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private LimitEntrustListener() {}
    }

    class PlanEntrustListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Plan Entrust List" + message);
            return null;
        }

        private FuturesUserPlanOrderEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesUserPlanOrderEntity>>() {}.getType();
            return (FuturesUserPlanOrderEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesUserPlanOrderEntity entity) throws Exception {
            if (entity != null) {
                // The plan order is cached, the tab redrawn, and a type 2 alert queued.
                ContractDataCache.putPlanOrder(entity);
                FuturesTradePresenter.this.view.refreshEntrustTab(2);
                FuturesTradePresenter.delegateShowOrderNotification(FuturesTradePresenter.this, FuturesTradePresenter.this.view.getActivity(), 2, entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private PlanEntrustListener() {}
    }

    class TrackEntrustListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Track Entrust List" + message);
            return null;
        }

        private FuturesUserTrackOrderEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesUserTrackOrderEntity>>() {}.getType();
            return (FuturesUserTrackOrderEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesUserTrackOrderEntity entity) throws Exception {
            if (entity != null) {
                ContractDataCache.putTrackOrder(entity);
                FuturesTradePresenter.this.view.refreshEntrustTab(3);
                // Trailing take-profit orders also show in the stop-order list, so that list is
                // redrawn too.
                if (entity.isTrailingTakeProfit()) {
                    FuturesTradePresenter.this.view.refreshStopOrders();
                }
                FuturesTradePresenter.delegateShowOrderNotification(FuturesTradePresenter.this, FuturesTradePresenter.this.view.getActivity(), 3, entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private TrackEntrustListener() {}
    }

    class RiskLimitListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Risk Limit Info" + message);
            return null;
        }

        private RiskLimitEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<RiskLimitEntity>>() {}.getType();
            return (RiskLimitEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(RiskLimitEntity entity) throws Exception {
            if (entity == null) {
                return;
            }
            // Leverage-sourced limits apply only to the current contract and are stored under
            // symbol. All other limits go into the general cache.
            if (entity.isRiskSourceLeverage()) {
                if (entity.getSymbol().equals(FuturesTradePresenter.this.symbol)) {
                    LeverageRiskLimitEntity leverageRiskLimit = FuturesTradePresenter.delegateToLeverageRiskLimit(FuturesTradePresenter.this, entity);
                    ContractDataCache.putLeverageRiskLimit(FuturesTradePresenter.this.symbol, leverageRiskLimit);
                    FuturesTradePresenter.this.view.refreshLeverageRiskLimit();
                }
            } else {
                ContractDataCache.putRiskLimit(entity);
                FuturesTradePresenter.this.view.refreshRiskLimit();
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private RiskLimitListener() {}
    }

    class PositionModeListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Ws PositionMode:" + message);
            return null;
        }

        private PositionModeEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<PositionModeEntity>>() {}.getType();
            return (PositionModeEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(PositionModeEntity entity) throws Exception {
            // A push is applied only when its mode differs from the app's. It is stored in the
            // extras, and then tradeViewTypeChange reloads the page for the new mode.
            if (entity != null && FuturesTradePresenter.delegateIsPositionModeDifferent(FuturesTradePresenter.this, entity.getPositionMode())) {
                AppContext.getInstance().getAppComponent().extras().put("APP_CONTRACT_POSITION_MODE", entity.getPositionMode());
                FuturesTradePresenter.this.tradeViewTypeChange(entity.getPositionMode());
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private PositionModeListener() {}
    }

    class StopOrderListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Altered Stop Order1" + message);
            return null;
        }

        private FuturesStopOrderEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesStopOrderEntity>>() {}.getType();
            return (FuturesStopOrderEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesStopOrderEntity entity) throws Exception {
            if (entity != null) {
                // The stop order is cached, tab 1 and the list redrawn, and a type 1 alert queued.
                ContractDataCache.putStopOrder(entity);
                FuturesTradePresenter.this.view.refreshEntrustTab(1);
                FuturesTradePresenter.this.view.refreshStopOrders();
                FuturesTradePresenter.delegateShowOrderNotification(FuturesTradePresenter.this, FuturesTradePresenter.this.view.getActivity(), 1, entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private StopOrderListener() {}
    }

    class EntrustTpSlListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Limit Entrust TpSl" + message);
            return null;
        }

        private FuturesEntrustTpSlEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesEntrustTpSlEntity>>() {}.getType();
            return (FuturesEntrustTpSlEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        // reloads the limit orders when the cached order could not be updated in place
        private void handle(FuturesEntrustTpSlEntity entity) throws Exception {
            if (entity != null) {
                if (ContractDataCache.updateEntrustTpSl(entity)) {
                    FuturesTradePresenter.this.view.refreshEntrustTab(0);
                } else {
                    FuturesTradePresenter.this.loadLimitEntrusts(false);
                }
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private EntrustTpSlListener() {}
    }

    private class MarketOrderLevelListener implements WsMessageListener {
        @Override
        public void onMessage(String message) {
            // Parsed directly on the delivering thread. Malformed JSON is printed and dropped, and
            // a push without a symbol or data is ignored.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            BaseWsJson json;
            try {
                Type type = new TypeToken<BaseWsJson<MarketOrderLevelEntity>>() {}.getType();
                json = (BaseWsJson) new Gson().fromJson(message, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
            MarketOrderLevelEntity data = (MarketOrderLevelEntity) json.getData();
            if (TextUtils.isEmpty(json.getSymbol())) {
                return;
            }
            if (data == null) {
                return;
            }
            FuturesTradePresenter.delegateUpdateMarketOrderLevel(FuturesTradePresenter.this, json, data);
        }
    }

    class AssessDeliveryListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag(FuturesTradePresenter.this.TAG).debug("Ws AssessmentOrDelivery:" + message);
            return null;
        }

        private AssessOrDeliveryEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<AssessOrDeliveryEntity>>() {}.getType();
            return (AssessOrDeliveryEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(AssessOrDeliveryEntity entity) throws Exception {
            // Only a push for the loaded detail's symbol is applied. Its fields are copied onto
            // symbolDetail, and the pushed entity itself restarts the countdown without hiding the
            // panel first.
            if (entity != null && FuturesTradePresenter.this.symbolDetail != null && entity.getSymbol().equals(FuturesTradePresenter.this.symbolDetail.getSymbol())) {
                FuturesTradePresenter.this.symbolDetail.setAppraisal(entity.getAppraisal());
                FuturesTradePresenter.this.symbolDetail.setShowAppraisalCountdown(entity.getShowAppraisalCountdown());
                FuturesTradePresenter.this.symbolDetail.setAppraisalEndTime(entity.getAppraisalEndTime());
                FuturesTradePresenter.this.symbolDetail.setAppraisal(entity.getAppraisal());
                FuturesTradePresenter.this.symbolDetail.setAutomaticDelivery(entity.getAutomaticDelivery());
                FuturesTradePresenter.this.symbolDetail.setDeliveryTime(entity.getDeliveryTime());
                FuturesTradePresenter.this.symbolDetail.setDeliveryPriceTrend(entity.getDeliveryPriceTrend());
                FuturesTradePresenter.this.updateAssessDelivery(entity, false);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private AssessDeliveryListener() {}
    }

    class LiquidatePriceListener implements WsMessageListener {
        private LiquidatePriceEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<LiquidatePriceEntity>>() {}.getType();
            return (LiquidatePriceEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(LiquidatePriceEntity entity) throws Exception {
            // The same liquidation-price push updates the header, the position list and the order
            // list.
            if (entity != null) {
                FuturesTradePresenter.this.view.showLiquidatePrice(entity);
                FuturesTradePresenter.this.view.updatePositionLiqPrice(entity);
                FuturesTradePresenter.this.view.updateOrderLiqPrice(entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private LiquidatePriceListener() {}
    }

    class UserPrefListener implements WsMessageListener {
        private Unit log(String message) {
            AppLog.tag("ContractPresenter").debug("User Pref Ticker Info =" + message);
            return null;
        }

        private FuturesUserPrefEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesUserPrefEntity>>() {}.getType();
            return (FuturesUserPrefEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesUserPrefEntity entity) throws Exception {
            // Each push carries one key and value. Unknown keys are ignored, and the freeze switch
            // is not handled here.
            if ("unrealizedPnl".equals(entity.getKey())) {
                if (ContractDataCache.setPnlBasisPriceType(entity.getValue())) {
                    FuturesTradePresenter.this.view.refreshFloatingPnl();
                }
            } else if ("orderConfirmAgain".equals(entity.getKey())) {
                ContractDataCache.setConfirmEnabled(entity.getValue());
            } else if ("triggerProtect".equals(entity.getKey())) {
                ContractDataCache.setTriggerProtect(entity.getValue());
            } else if ("unfinishedMarketOrderTips".equals(entity.getKey())) {
                FuturesTradePresenter.delegateSaveUnfinishedMarketOrderTips(FuturesTradePresenter.this, entity.getValue());
            } else if ("marketOrderSlippageSwitch".equals(entity.getKey())) {
                FuturesTradePresenter.delegateApplySlippageSwitch(FuturesTradePresenter.this, entity.getValue());
            } else if ("limitOrderAutoAddIm".equals(entity.getKey())) {
                ContractDataCache.setLimitOrderAutoAddIm(entity.getValue());
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            LazyLogger.log(() -> log(message));
            if (FuturesTradePresenter.this.view != null && FuturesTradePresenter.this.view instanceof RxFragment) {
                Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                        .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
            }
        }

        private UserPrefListener() {}
    }

    class ReversePositionListener implements WsMessageListener {
        private FuturesReversePositionOrderEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesReversePositionOrderEntity>>() {}.getType();
            return (FuturesReversePositionOrderEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesReversePositionOrderEntity entity) throws Exception {
            // The view is checked again because the main-thread callback can run after the view is
            // gone.
            if (FuturesTradePresenter.this.view == null) {
                return;
            }
            ContractUiUtils.ReversePositionTip result = ContractUiUtils.buildReversePositionTip(entity);
            // buildReversePositionTip may return null, and then nothing is shown.
            if (result == null) {
                return;
            }
            FuturesTradePresenter.this.view.showReversePositionResult(null, result.text);
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            // Empty messages are dropped before any parsing.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private ReversePositionListener() {}
    }

    class LiquidateAlertListener implements WsMessageListener {
        private LiquidateAlertEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<LiquidateAlertEntity>>() {}.getType();
            return (LiquidateAlertEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(LiquidateAlertEntity entity) throws Exception {
            // The alert is queued as type 4 in showOrderNotification.
            if (entity != null) {
                FuturesTradePresenter.delegateShowOrderNotification(FuturesTradePresenter.this, FuturesTradePresenter.this.view.getActivity(), 4, entity);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private LiquidateAlertListener() {}
    }

    class VoucherUpdateListener implements WsMessageListener {
        private FuturesVoucherUpdateEntity parse(String message) throws Exception {
            Type type = new TypeToken<BaseWsJson<FuturesVoucherUpdateEntity>>() {}.getType();
            return (FuturesVoucherUpdateEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData();
        }

        private void handle(FuturesVoucherUpdateEntity entity) throws Exception {
            // Any non-null push reloads the full voucher list and then the held positions.
            if (entity != null) {
                FuturesTradePresenter.this.loadVouchers(false, true);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String message) {
            if (!(FuturesTradePresenter.this.view instanceof RxFragment)) {
                return;
            }
            Observable.fromCallable(() -> parse(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(FuturesTradePresenter.this.view))
                    .subscribe(entity -> handle(entity), throwable -> throwable.printStackTrace());
        }

        private VoucherUpdateListener() {}
    }

    /**
     * Value object built by ContractDataCache.buildDepthSnapshot and read by applyDepthSnapshot.
     * symbol has a setter, but this class reads no getter for it.
     */
    public static class DepthSnapshot {
        private List<FuturesDepthItemEntity> asks;
        private List<FuturesDepthItemEntity> bids;
        private String symbol;

        public List<FuturesDepthItemEntity> getAsks() {
            return asks;
        }

        public List<FuturesDepthItemEntity> getBids() {
            return bids;
        }

        public void setAsks(List<FuturesDepthItemEntity> asks) {
            this.asks = asks;
        }

        public void setBids(List<FuturesDepthItemEntity> bids) {
            this.bids = bids;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
