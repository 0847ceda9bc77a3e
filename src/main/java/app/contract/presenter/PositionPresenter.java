/*
 * Drives the futures position screen for one symbol and one position id. It sends take-profit,
 * stop-loss and trailing-order requests through the model, listens to personal socket channels,
 * and rebuilds the order list and close-button state on the view. After a change request succeeds,
 * a reload runs two seconds later: loadStopOrders, then loadTrackOrders, then
 * finishLoadStopOrders, with each fetched list stored in ContractDataCache in between. Socket
 * listeners parse each message on the delivering thread, handle it on the main thread and update
 * the cache; when the message concerns the current position, they rebuild the list from cache
 * without a new fetch. setSymbol and setPositionId must be called before attachAllListeners and
 * startPolling, since the ticker subscription reads symbol and each reload reads positionId.
 */
package app.contract.presenter;

import com.ixlatix.mvp.model.entity.BaseJson;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlatix.LoadingType;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.OrderItem;
import com.ixlatix.app.futures.PositionOrders;
import com.ixlatix.app.futures.TrailingTakeProfitCalculator;
import com.ixlatix.app.futures.TrailingTakeProfitInput;
import com.ixlatix.app.futures.TrailingTakeProfitResult;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MessageBoxQueue;
import com.ixlatix.app.utils.NetworkErrorHandler;
import com.ixlatix.app.utils.OrderAlertDialogs;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCancelStopParamEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCancelTrackParamEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.repo.OrderRepository;
import com.ixlatix.utilslib.DecimalUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.facade.CallbackRouter;
import app.common.util.ContractDataCache;
import app.callback3.DataListener;
import app.context2.WsMessageListener;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.futures.mvp.FuturesPositionView;
import app.futures.mvp.FuturesStopOrderModel;
import app.net.observer.ApiErrorSubscriber;
import app.net.observer.CallbackObserver;
import app.schedulers.AndroidSchedulers;
import result.CommonResult;
import okhttp3.RequestBody;
import org.simple.eventbus.Subscriber;
import app.log.AppLog;
import toast.ToastHelper;
import ui.message.MessageBox;

public class PositionPresenter extends BasePresenter<FuturesStopOrderModel, FuturesPositionView> {

    /**
     * Set through setSymbol; the ticker subscription is keyed by it and handleTicker compares
     * incoming tickers against it, so it must be set before the ticker listener is attached.
     */
    private String symbol;
    /**
     * The position whose orders are shown; read when the reload or poll fires, not when it is
     * scheduled, so changing it redirects pending reloads.
     */
    private String positionId;

    /**
     * Each listener is a single instance so the object that was registered is the same one later
     * unregistered.
     */
    private final StopOrderListener stopOrderListener = new StopOrderListener();
    private final TickerListener tickerListener = new TickerListener();
    private final LiquidatePriceListener liquidatePriceListener = new LiquidatePriceListener();

    private final HoldPositionListener holdPositionListener = new HoldPositionListener();
    /**
     * Queried by position id in finishLoadStopOrders and cancelAllStopOrders; this class writes
     * fetched orders into ContractDataCache, never into this object directly.
     */
    private final PositionOrders trackOrderManager = new PositionOrders();
    private final TrackOrderListener trackOrderListener = new TrackOrderListener();

    /**
     * True from the start of loadStopOrders until onTrackOrdersLoaded runs, so polling ticks and
     * delayed reloads that arrive mid-fetch are dropped instead of starting a second fetch chain.
     */
    private boolean loadingStopOrders;
    /**
     * Handle of the polling interval; null whenever polling is stopped.
     */
    private Disposable refreshTimer;

    /**
     * Passes model and view to the base presenter and sets nothing else here, so symbol and
     * position id must come from the setters.
     */
    public PositionPresenter(FuturesStopOrderModel model, FuturesPositionView rootView, RxErrorHandler handler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, rootView);
    }

    /**
     * Logs the account socket in first, then registers the personal channels and the ticker; also
     * runs again on each socket-open event.
     */
    public void attachAllListeners() {
        subscribeAccountSocket();
        attachStopOrderListener();
        attachTrackOrderListener();
        attachTickerListener();
        attachLiquidatePriceListener();
        attachHoldPositionListener();
    }

    //修改止盈止损
    public void submitBatchStopLoss(FuturesBatchStopLossParamsEntity params) {
        // Serializes the batch params to a JSON body and shows a loading dialog. On success it
        // reports to the edit tracker, toasts, and schedules a reload. The error path passes false
        // as the network flag whatever the code is.
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<String>> observable = model.submitAlterBatchStopLossOrder(requestBody);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<String>() {

            @Override
            public void onError(int errCode, String errMsg) {
                FuturesTrackingHelper.TpslEditTracker.reportResult(false, errCode, errMsg);
                handleErrorIfNeeded(errCode, errMsg, false);
            }

            @Override
            public void onNext(String s) {
                FuturesTrackingHelper.TpslEditTracker.reportResult(true, 0, null);
                showMessage(ResourceStrings.getString("ob_common_operate_success"));
                reloadPositionData();
            }
        }));
    }

    public void submitAddStopLoss(FuturesPositionAddStopLossParamsEntity entity) {
        // The price-protect value is read from the cache at call time and written into the entity,
        // so it travels in the request body.
        entity.setPriceProtect(ContractDataCache.getAutoAddImValue());
        Gson gson = new Gson();
        String jsonString = gson.toJson(entity);
        RequestBody requestBody = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<String>> observable = model.submitAddStopLossPrice(requestBody);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                FuturesTrackingHelper.TpslCreateTracker.reportResult(false, errCode, errMsg);
                handleErrorIfNeeded(errCode, errMsg, NetworkErrorHandler.isNetworkUnavailable(errCode));
            }

            @Override
            public void onNext(String s) {
                FuturesTrackingHelper.TpslCreateTracker.reportResult(true, 0, null);
                showMessage(ResourceStrings.getString("ob_common_operate_success"));
                reloadPositionData();
            }
        }));

    }

    public void submitAlterStopLoss(FuturesStopLossParamsEntity params) {
        // Same flow as the batch edit, for a single take-profit or stop-loss order, also reported
        // to the edit tracker.
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<String>> observable = model.submitAlterStopLossPrice(requestBody);
        observable.compose(
                RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        FuturesTrackingHelper.TpslEditTracker.reportResult(false, errCode, errMsg);
                        handleErrorIfNeeded(errCode, errMsg, false);
                    }

                    @Override
                    public void onNext(String s) {
                        FuturesTrackingHelper.TpslEditTracker.reportResult(true, 0, null);
                        showMessage(ResourceStrings.getString("ob_common_operate_success"));
                        reloadPositionData();
                    }
                }));
    }


    //移动止盈委托
    public boolean placeCloseOrder(TrailingTakeProfitInput input) {
        // Returns false only when the planner rejects the input, after showing its message.
        // Returns true as soon as the request is sent, not when it succeeds, so the caller learns
        // nothing about the server result.
        TrailingTakeProfitCalculator calculator = new TrailingTakeProfitCalculator();
        TrailingTakeProfitResult trailingTakeProfitResult = calculator.planTrailingOrder(input);
        if (trailingTakeProfitResult instanceof TrailingTakeProfitResult.Invalid) {
            ToastHelper.showError(((TrailingTakeProfitResult.Invalid) trailingTakeProfitResult).getMessage());
            return false;
        }
        TrailingTakeProfitResult.Success success = (TrailingTakeProfitResult.Success) trailingTakeProfitResult;
        FuturesTrackEntrustParamsEntity params = success.getParams();
        // The source tag is set before reporting so that both the create report and the later
        // result report carry it.
        params.setOrderSubmitSource("positionClose");
        FuturesTrackingHelper.OrderCreateTracker.reportTrackOrder(params);
        Observable<String> observable = calculator.buildRequest(params);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new ApiErrorSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        FuturesTrackingHelper.OrderCreateTracker.reportResult(params.getOrderSubmitSource(), false, e.getErrorCode(), e.getErrorMsg());
                        handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), NetworkErrorHandler.isNetworkUnavailable(e.getErrorCode()));
                    }

                    @Override
                    public void onNext(String response) {
                        FuturesTrackingHelper.OrderCreateTracker.reportResult(params.getOrderSubmitSource(), true, 0, null);
                        showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                        reloadPositionData();
                    }
                });
        return true;
    }


    public void detachHoldPositionListener() {
        // Public so the view can stop position updates on its own, apart from detachAllListeners.
        CallbackRouter.unregisterPersonalPosition(holdPositionListener);
    }

    /**
     * Unregisters the channels that attachAllListeners registered; the account socket login is not
     * undone here.
     */
    public void detachAllListeners() {
        detachStopOrderListener();
        detachTrackOrderListener();
        detachTickerListener();
        detachLiquidatePriceListener();
        detachHoldPositionListener();
    }

    public void cancelAllStopOrders(@NonNull String symbol) {
        // The trailing orders are read before any request, so the number of requests in flight is
        // known up front.
        List<FuturesUserTrackOrderEntity> list = trackOrderManager.getTrailingOrders(positionId);
        AtomicInteger countDown = new AtomicInteger();
        // Holds the requests still outstanding: 1 with no trailing orders, 2 otherwise. Each
        // callback, success or error, counts down, and only the callback that reaches zero
        // reloads. For example, with trailing orders the first reply takes the count to 1 and
        // nothing happens; the second takes it to 0 and triggers one reload.
        countDown.set(list.isEmpty() ? 1 : 2);

        Map<String, Object> param = new HashMap<>();
        // The stop-order cancel is by the symbol argument, while the trailing orders come from the
        // positionId field.
        param.put("symbol", symbol);
        Gson gson = new Gson();
        String jsonString = gson.toJson(param);
        RequestBody body = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<Object>> observable = model.cancelAllStopOrder(body);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                FuturesTrackingHelper.TpslCancelTracker.reportResult(false, errCode, errMsg);
                errMsg = TextUtils.isEmpty(errMsg) ? ResourceStrings.getString("ob_order_order_revoke_fail") : errMsg;
                handleErrorIfNeeded(errCode, errMsg, NetworkErrorHandler.isNetworkUnavailable(errCode));
                countDownAndReload(countDown);
            }

            @Override
            public void onNext(Object o) {
                FuturesTrackingHelper.TpslCancelTracker.reportResult(true, 0, null);
                showMessage(ResourceStrings.getString("ob_order_order_revoke_success"));
                countDownAndReload(countDown);
            }
        }));

        // Reached after the first request is subscribed; with no trailing orders the counter was
        // 1, so the first callback alone reloads.
        if (list.isEmpty()) {
            return;
        }
        List<Object> ids = new ArrayList<>();
        for (FuturesUserTrackOrderEntity entity : list) {
            ids.add(entity.getId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        String params1 = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(params1, Api.JSON);
        Observable<BaseJson<Object>> trackObservable = model.cancelTrackOrderByIds(requestBody);
        // LOADING_NULL keeps this second request from opening another dialog over the one the
        // first request shows.
        trackObservable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                errMsg = TextUtils.isEmpty(errMsg) ? ResourceStrings.getString("ob_order_order_revoke_fail") : errMsg;
                handleErrorIfNeeded(errCode, errMsg, NetworkErrorHandler.isNetworkUnavailable(errCode));
                countDownAndReload(countDown);

            }

            @Override
            public void onNext(Object o) {
                countDownAndReload(countDown);
            }
        }));

    }

    //批量取消止盈止损
    public void cancelStopOrders(List<FuturesCancelStopParamEntity> cancelSlOrders) {
        // Sends the whole list as a JSON array in one request; an empty-message error falls back
        // to the generic revoke-failed text.
        Gson gson = new Gson();
        String jsonString = gson.toJson(cancelSlOrders);
        RequestBody requestBody = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<Object>> observable = model.cancelStopOrders(requestBody);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                FuturesTrackingHelper.TpslCancelTracker.reportResult(false, errCode, errMsg);
                errMsg = TextUtils.isEmpty(errMsg) ? ResourceStrings.getString("ob_order_order_revoke_fail") : errMsg;
                handleErrorIfNeeded(errCode, errMsg, NetworkErrorHandler.isNetworkUnavailable(errCode));
            }

            @Override
            public void onNext(Object object) {
                FuturesTrackingHelper.TpslCancelTracker.reportResult(true, 0, null);
                showMessage(ResourceStrings.getString("ob_delete_success"));
                reloadPositionData();
            }
        }));
    }


    //取消跟踪委托
    public void cancelTrackOrder(FuturesUserTrackOrderEntity trackOrder) {
        // A null order is ignored silently, with no request and no message.
        if (trackOrder == null) {
            return;
        }
        FuturesCancelTrackParamEntity params = new FuturesCancelTrackParamEntity(trackOrder.getSymbol(), trackOrder.getId());
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonString, Api.JSON);
        Observable<BaseJson<Object>> observable = model.cancelTrackOrders(requestBody);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                errMsg = TextUtils.isEmpty(errMsg) ? ResourceStrings.getString("ob_order_order_revoke_fail") : errMsg;
                handleErrorIfNeeded(errCode, errMsg, NetworkErrorHandler.isNetworkUnavailable(errCode));
            }

            @Override
            public void onNext(Object object) {
                showMessage(ResourceStrings.getString("ob_delete_success"));
                reloadPositionData();
            }
        }));
    }


    public void editTrackOrder(TrackOrderRequestEntity params) {
        // Null params return silently. activePrice is only sent when non-blank, so a blank value
        // leaves the server field absent instead of empty. The request goes through the shared
        // OrderRepository, not this presenter's model.
        if (params == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", params.getSymbol());
        map.put("trackOrderId", params.getTrackOrderId());
        map.put("backValue", params.getBackValue());
        map.put("backType", params.getBackType());
        map.put("vol", params.getVol());
        map.put("trend", params.getTrend());
        if (!TextUtil.isBlankOrNull(params.getActivePrice())) {
            map.put("activePrice", params.getActivePrice());
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(jsonString, Api.JSON);
        Observable<CommonResult> observable = OrderRepository.getInstance().cancelAllOrders(body);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new ApiErrorSubscriber<CommonResult>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), NetworkErrorHandler.isNetworkUnavailable(e.getErrorCode()));
            }

            @Override
            public void onNext(CommonResult result) {
                showMessage(ResourceStrings.getString("ob_edit_order_success"));
                reloadPositionData();
            }
        });
    }

    @Override
    protected void handleErrorIfNeeded(int errCode, String errMsg, boolean isNetworkError) {
        // Base handling runs first, so its message or dialog appears before the extra reload for
        // code 2009 is scheduled.
        super.handleErrorIfNeeded(errCode, errMsg, isNetworkError);
        //错误码 2009 时重新加载持仓数据
        if (errCode == 2009) {
            reloadPositionData();
        }
    }

    private void countDownAndReload(AtomicInteger countDown) {
        // Only the exact transition to zero reloads; any later decrement goes negative and is
        // ignored.
        int countNum = countDown.decrementAndGet();
        if (countNum == 0) {
            reloadPositionData();
        }
    }

    @SuppressLint("CheckResult")
    private void reloadPositionData() {
        // Emits once after a two-second delay, bound to the view's destroy so it never fires after
        // teardown; the emitted value is unused. Each call schedules its own tick, and ticks
        // landing while a load runs are dropped by loadingStopOrders.
        Observable.just(2)
                .delay(2, TimeUnit.SECONDS)
                .compose(RxTransformers.bindUntilDestroy(view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReloadTick);
    }

    private void onReloadTick(Integer integer) throws Exception {
        // Always forces a network fetch, using whatever positionId holds when the tick fires.
        refreshStopOrders(positionId, true);
    }


    public void refreshStopOrders(String positionId, boolean force) {
        // force fetches stop and track orders from the server before rebuilding; otherwise the
        // list is rebuilt from already cached orders only.
        if (force) {
            loadStopOrders(positionId);
        } else {
            finishLoadStopOrders(positionId);
        }
    }

    public void finishLoadStopOrders(String positionId) {
        // Copied so that sorting never reorders the list held by the order manager.
        List<OrderItem> items = new ArrayList<>(trackOrderManager.getOrders(positionId));
        if (!items.isEmpty()) {
            Collections.sort(items, PositionPresenter::compareByPrice);
            // stopLossSum counts position-wide stop orders and trailingSum counts the other stop
            // orders, whose take-profit and stop-loss volumes are added as decimal strings. Orders
            // that are not stop orders are shown but not counted.
            int stopLossSum = 0, trailingSum = 0;
            boolean globalClose = false;
            String takeLimitVolSum = "0", stopLossVolSum = "0";
            // 拿到当前持仓信息
            FuturesHoldPositionEntity position = ContractDataCache.getHoldingPositionById(positionId);
            // With no cached position, the counts and close button are left as they were, but the
            // list is still shown.
            if (position != null) {
                String positionVol = position.getHoldVol();
                for (OrderItem item : items) {
                    if (item instanceof OrderItem.StopOrder) {
                        FuturesStopOrderEntity stopOrder = ((OrderItem.StopOrder) item).getEntity();
                        if (stopOrder.isPositionStopOrder()) {
                            globalClose = true;
                            stopLossSum += 1;
                        } else {
                            trailingSum += 1;
                            takeLimitVolSum = DecimalUtils.addTwo(takeLimitVolSum, stopOrder.getTakeProfitVol());
                            stopLossVolSum = DecimalUtils.addTwo(stopLossVolSum, stopOrder.getStopLossVol());
                        }
                    }
                }
                view.setPositionRange(trailingSum, stopLossSum);
                //止盈、止损数量均不小于持仓量且存在仓位止盈止损时，才允许委托平仓
                if (DecimalUtils.compare(takeLimitVolSum, positionVol) < 0 || DecimalUtils.compare(stopLossVolSum, positionVol) < 0 || !globalClose) {
                    view.setRefreshing(true);
                    //禁用委托平仓
                    view.setCloseButtonEnabled(false);
                } else {
                    view.setRefreshing(false);
                    view.setCloseButtonEnabled(true);
                }
            }
            view.setPositionListVisible(true);
            view.hideEmptyPosition();
        } else {
            // No orders for this position: the close button is disabled and the list is hidden and
            // cleared before the empty list is passed on.
            view.setRefreshing(true);
            //禁用委托平仓
            view.setCloseButtonEnabled(false);
            view.setPositionListVisible(false);
            view.clearPositionList();
        }
        view.showPositionItems(items);
    }


    private static int compareByPrice(OrderItem o1, OrderItem o2) {
        // Compares update times through their string form, second argument first, so newer items
        // sort ahead. For example, times 200 and 100 order as 200, then 100.
        return DecimalUtils.compare(o2.getUpdateTime() + "", o1.getUpdateTime() + "");//新到旧
    }

    public void loadStopOrders(String positionId) {
        // Drops the call while a fetch chain is running; the flag is cleared only in
        // onTrackOrdersLoaded.
        if (loadingStopOrders) {
            return;
        }
        loadingStopOrders = true;
        Map<String, Object> params = new RequestMap();
        // Fetches unfinished stop orders, first page of 200 only; anything beyond that is not
        // loaded.
        params.put("is_finished", 0);
        params.put("page_num", 1);
        params.put("page_size", 200);
        Observable<BaseJson<List<FuturesStopOrderEntity>>> observable = model.getStopOrders(params);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesStopOrderEntity>>() {

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Even on error the chain continues to track orders, so the loading flag
                        // is still cleared and the view is rebuilt from whatever the cache holds.
                        showError(errCode, errMsg);
                        loadTrackOrders(positionId);
                    }

                    @Override
                    public void onNext(List<FuturesStopOrderEntity> futuresStopOrderEntity) {
                        // The fetched list is handed to the cache as a whole before track orders
                        // load, so finishLoadStopOrders sees both.
                        ContractDataCache.setStopOrders(futuresStopOrderEntity);
                        loadTrackOrders(positionId);
                    }
                }));
    }


    class StopOrderListener implements WsMessageListener {

        private StopOrderListener() {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            AppLog.log("Stop Order =" + text);
            if (view == null) return;
            // Parsing runs on the thread that delivered the message; handling moves to the main
            // thread and stops when the activity is destroyed. The empty error handler means a
            // message that fails to parse, or a handler that throws, is dropped without notice.
            Observable.fromCallable(() -> parseStopOrder(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.bindUntilActivityDestroy(view))
                    .subscribe(this::handleStopOrder, throwable -> {});
        }

        private FuturesStopOrderEntity parseStopOrder(String text) throws Exception {
            // The TypeToken subclass carries the full generic type, which Gson needs to build the
            // wrapped stop-order entity.
            Type jsonType = new StopOrderType(this).getType();
            BaseWsJson<FuturesStopOrderEntity> entity = new Gson().fromJson(text, jsonType);
            return entity.getData();
        }

        private void handleStopOrder(FuturesStopOrderEntity stopOrder) throws Exception {
            if (stopOrder == null) return;
            //刷新本地的止盈止损委托
            ContractDataCache.putStopOrder(stopOrder);
            if (stopOrder.getPositionId().equals(positionId)) {
                //通知刷新当前持仓的止盈止损状态
                refreshStopOrders(positionId, false);
                //弹窗展示被触发的止盈止损信息
                showStopOrderNotification(view.getActivity(), stopOrder);
            }
        }
    }


    private void showStopOrderNotification(Context context, FuturesStopOrderEntity stopOrder) {
        // When the alert queue is full the alert is dropped, not deferred.
        if (MessageBoxQueue.getInstance().isQueueFull()) {
            return;
        }
        MessageBox alert = OrderAlertDialogs.buildStopOrderAlert(context, stopOrder);
        MessageBoxQueue.getInstance().enqueue(alert);
    }

    private void attachStopOrderListener() {
        CallbackRouter.registerPersonalStopOrder(stopOrderListener);
    }

    private void detachStopOrderListener() {
        CallbackRouter.unregisterPersonalStopOrder(stopOrderListener);
    }


    class HoldPositionListener implements WsMessageListener {

        private HoldPositionListener() {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            AppLog.withTag(tag).write("Hold Position List" + text);
            if (view == null) return;
            Observable.fromCallable(() -> parseHoldPosition(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.bindUntilActivityDestroy(view))
                    .subscribe(this::handleHoldPosition, throwable -> {});
        }

        private FuturesHoldPositionEntity parseHoldPosition(String text) throws Exception {
            Type jsonType = new HoldPositionType(this).getType();
            BaseWsJson<FuturesHoldPositionEntity> entity = new Gson().fromJson(text, jsonType);
            return entity.getData();
        }

        private void handleHoldPosition(FuturesHoldPositionEntity entity) throws Exception {
            // Every held-position update is cached and shown, with no filter by position id or
            // symbol.
            if (entity != null) {
                ContractDataCache.putHoldPosition(entity);
                view.showHoldPositionDetail(entity);
            }
        }
    }

    private void attachHoldPositionListener() {
        CallbackRouter.registerPersonalPosition(holdPositionListener);
    }

    private void attachLiquidatePriceListener() {
        CallbackRouter.registerPersonalLiquidateRisk(liquidatePriceListener);
    }


    public void detachLiquidatePriceListener() {
        CallbackRouter.unregisterPersonalLiquidateRisk(liquidatePriceListener);
    }


    class LiquidatePriceListener implements WsMessageListener {

        private LiquidatePriceListener() {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            if (view == null) return;
            Observable.fromCallable(() -> parseLiquidatePrice(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.bindUntilActivityDestroy(view))
                    .subscribe(this::handleLiquidatePrice, throwable -> {});
        }

        private LiquidatePriceEntity parseLiquidatePrice(String text) throws Exception {
            Type jsonType = new LiquidatePriceType(this).getType();
            BaseWsJson<LiquidatePriceEntity> entity = new Gson().fromJson(text, jsonType);
            return entity.getData();
        }

        private void handleLiquidatePrice(LiquidatePriceEntity entity) throws Exception {
            if (entity != null) {
                // Passed to the view without any filter by symbol or position.
                view.updateLiquidatePrice(entity);
            }
        }
    }

    //监听行情
    class TickerListener implements WsMessageListener {

        private TickerListener() {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            AppLog.log("Cur Ticker Info =" + text);
            if (view == null) return;
            Observable.fromCallable(() -> parseTicker(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.bindUntilActivityDestroy(view))
                    .subscribe(this::handleTicker, throwable -> {});
        }

        private FuturesTickerEntity parseTicker(String text) throws Exception {
            Type jsonType = new TickerType(this).getType();
            BaseWsJson<FuturesTickerEntity> entity = new Gson().fromJson(text, jsonType);
            return entity.getData();
        }

        private void handleTicker(FuturesTickerEntity entity) throws Exception {
            // Only tickers for the current symbol update the shared ticker repository and the
            // view; others are ignored.
            if (entity != null && symbol.equals(entity.getSymbol())) {
                DataCenterDI.futuresTickerRepo.updateTicker(entity);
                view.hidePositionList();
            }
        }
    }

    private void attachTickerListener() {
        // Subscribes with the symbol held now. detachTickerListener reads the field again, so it
        // must run before setSymbol changes the symbol, or the old subscription stays.
        CallbackRouter.subscribeTicker(symbol, tickerListener);
    }


    private void detachTickerListener() {
        CallbackRouter.unsubscribeTicker(symbol, tickerListener);
    }

    class TrackOrderListener implements WsMessageListener {

        private TrackOrderListener() {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            if (view == null) return;
            Observable.fromCallable(() -> parseTrackOrder(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.bindUntilActivityDestroy(view))
                    .subscribe(this::handleTrackOrder, throwable -> {});
        }

        private FuturesUserTrackOrderEntity parseTrackOrder(String text) throws Exception {
            Type jsonType = new TrackOrderType(this).getType();
            BaseWsJson<FuturesUserTrackOrderEntity> entity = new Gson().fromJson(text, jsonType);
            return entity.getData();
        }

        private void handleTrackOrder(FuturesUserTrackOrderEntity trackOrder) throws Exception {
            if (trackOrder == null) {
                return;
            }
            // Every track order is cached, but only trailing take-profit orders can trigger a
            // refresh.
            ContractDataCache.putTrackOrder(trackOrder);
            if (!trackOrder.isTrailingTakeProfit()) {
                return;
            }
            FuturesHoldPositionEntity position = ContractDataCache.getHoldingPositionById(positionId);
            // The match is by symbol and long or short side of the cached position, not by
            // position id; a missing cached position means no refresh.
            if (position != null && position.getSymbol().equals(trackOrder.getSymbol()) && position.isLongPosition() == trackOrder.isLong()) {
                refreshStopOrders(positionId, false);
            }
        }
    }

    private void attachTrackOrderListener() {
        CallbackRouter.registerPersonalTrackOrder(trackOrderListener);
    }

    private void detachTrackOrderListener() {
        CallbackRouter.unregisterPersonalTrackOrder(trackOrderListener);
    }

    public void loadTrackOrders(String positionId) {
        Map<String, Object> params = new RequestMap();
        // Loads open track orders in states 0 and 1, first page of 200.
        params.put("pageIndex", 1);
        params.put("pageSize", 200);
        params.put("states", "0,1");
        Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> observable = model.getTrackOrders(params);
        observable.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesUserTrackOrderEntity>>() {

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Errors neither touch the cache nor show a message; they only finish the
                        // chain so the flag clears and the list rebuilds from cache.
                        onTrackOrdersLoaded(positionId);
                    }

                    @Override
                    public void onNext(List<FuturesUserTrackOrderEntity> futuresTrackOrderEntity) {
                        ContractDataCache.setTrackOrders(futuresTrackOrderEntity);
                        onTrackOrdersLoaded(positionId);
                    }
                }));
    }

    private void onTrackOrdersLoaded(String positionId) {
        // Cleared before rebuilding, so a refresh triggered during the rebuild can start a new
        // fetch.
        loadingStopOrders = false;
        //获取本地缓存中的跟踪委托，加载到此持仓上
        finishLoadStopOrders(positionId);
    }

    public void subscribeAccountSocket() {
        // Without a stored token there is no login, but attachAllListeners still registers the
        // other channels afterwards.
        String token = GlobalConfiguration.loadToken(view.getActivity());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CallbackRouter.login(token);
    }

    /**
     * EventBus handler for the socket-open event; it re-runs the login and all registrations on
     * each reconnect.
     */
    @Subscriber(tag = "ContractWebSocketControllerX_Socket_onOpen")
    public void onOpenWebSocket(String empty) {
        attachAllListeners();
    }

    public void setSymbol(@NonNull String symbol) {
        this.symbol = symbol;
    }

    public void setPositionId(@NonNull String positionId) {
        this.positionId = positionId;
    }

    public void startPolling() {
        // Stopping first keeps only one interval alive however many times this is called. The
        // first tick comes two seconds after start, and the interval is bound to the view's
        // destroy.
        stopPolling();
        refreshTimer = Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(this::onPollTick);
    }

    private void onPollTick(Long aLong) throws Exception {
        //如果还有最新的请求数据，就继续刷新数据
        if (!TextUtils.isEmpty(positionId)) {
            loadStopOrders(positionId);
        }
    }

    public void stopPolling() {
        // Safe to call repeatedly or before startPolling; the field is nulled so a disposed handle
        // is never reused.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
        refreshTimer = null;
    }


}
