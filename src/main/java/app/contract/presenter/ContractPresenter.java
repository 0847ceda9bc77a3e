/*
 * Connects websocket pushes for one futures symbol to the trading view and the shared contract
 * cache. Each inner listener is kept in a final field, so a subscribe call and its matching
 * unsubscribe call hand the same object to the push routers. On a message, a listener first
 * requires the view to be an RxFragment. It then parses the JSON on the delivering thread and acts
 * on the main thread. Depth-step messages drive a polling timer through startPolling and
 * stopPolling, and the polling flag tells the error-step handler whether a timer already runs.
 * Parsed tickers, prices and depth go into ContractDataCache or the ticker repository, and some
 * handlers then ask the view to refresh.
 */
package app.contract.presenter;

import android.annotation.SuppressLint;

import app.push.ContractSubscription;
import app.push.DepthStepSubscription;
import app.push.FairPriceSubscription;
import app.push.PersonalLeverageModePush;
import app.push.SubscriptionHelper;
import app.facade.CallbackRouter;
import app.common.util.ContractDataCache;
import app.context2.WsMessageListener;
import app.futures.mvp.FuturesContractModel;
import app.futures.mvp.FuturesTradeView;

import com.google.gson.Gson;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.LazyLogger;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.PollingRefresher;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesErrorDepthStepEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFairPriceEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeEntity;
import com.ixlatix.mvp.model.entity.contract.GlobalConfigEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageModeEntity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.log.AppLog;

/**
 * The symbol, view and addDisposable members used below are not declared in this class, so they
 * come from ContractWebSocketPresenter.
 */
public class ContractPresenter extends ContractWebSocketPresenter<FuturesContractModel, FuturesTradeView> {

    /**
     * Each listener instance is created once with the presenter, so every unsubscribe call can
     * pass the exact object that was subscribed.
     */
    private final TradeListener tradeListener = new TradeListener();
    private final FairPriceListener fairPriceListener = new FairPriceListener();
    private final LeverageListener leverageListener = new LeverageListener();
    private final GlobalConfigListener globalConfigListener = new GlobalConfigListener();
    private final ResetListener resetListener = new ResetListener();
    private final StepDepthListener stepDepthListener = new StepDepthListener();
    private final IdleTimerListener idleTimerListener = new IdleTimerListener();
    private final ErrorDepthStepListener errorDepthStepListener = new ErrorDepthStepListener();
    private final TickerListener tickerListener = new TickerListener();
    /**
     * Stays null until assigned. While it is null, handleErrorDepthStep ignores every error-step
     * push.
     */
    protected FuturesMarketSymbolDetailEntity symbolDetail = null;
    /**
     * requestRefresh pushes 0 into this emitter. While it is null, refresh requests are dropped.
     */
    protected ObservableEmitter<Integer> depthEmitter;
    /**
     * Set by startPolling and cleared by stopPolling. The error-step handler reads it to avoid
     * restarting a running timer, and the idle listener reads it to decide whether to stop.
     */
    protected boolean polling;
    /**
     * Holds the current poll timer. stopPolling disposes it but does not clear the field, so it
     * can hold an already disposed handle.
     */
    protected Disposable pollingDisposable;

    public ContractPresenter(FuturesContractModel model, FuturesTradeView rootView) {
        super(model, rootView);
    }

    /**
     * Looks up the presenter's symbol in the shared ticker cache. It returns null when the cache
     * is null or empty or the symbol is blank, so every caller below checks for null.
     */
    public FuturesTickerEntity getTicker() {

        Map<String, FuturesTickerEntity> tickerEntityMap = ContractDataCache.getTickers();

        if (tickerEntityMap == null) return null;

        if (tickerEntityMap.isEmpty()) return null;

        if (TextUtil.isBlankOrNull(symbol)) return null;

        return tickerEntityMap.get(symbol);
    }

    /**
     * Called on each poll tick with the presenter's symbol and the depth step. The body is empty,
     * so a poll tick loads nothing unless a subclass overrides it.
     */
    protected void loadDepthStep(String symbol, String depthStep, boolean fromErrorStep) {


    }

    /**
     * The argument is the depth step captured by startPolling, while this.symbol supplies the
     * market symbol. Polled loads always pass fromErrorStep as true.
     */
    private void onPollTick(String symbol) {

        boolean fromErrorStep = true;

        loadDepthStep(this.symbol, symbol, fromErrorStep);
    }

    /**
     * Called from handleStepDepth after a push has been cached. Does nothing before depthEmitter
     * is set.
     */
    public void requestRefresh() {

        if (depthEmitter != null) depthEmitter.onNext(0);
    }

    /**
     * Sets the flag first, then disposes any earlier timer, so a restart does not leave the old
     * timer calling loadDepthStep alongside the new one.
     */
    protected void startPolling(final String depthStep) {


        polling = true;

        if (pollingDisposable != null) pollingDisposable.dispose();

        // PollingRefresher receives the view plus 0 and 5 with TimeUnit.SECONDS. Each tick calls
        // onPollTick with the step captured here.
        pollingDisposable = PollingRefresher.startPolling(view, 0L, 5L, TimeUnit.SECONDS, () -> onPollTick(depthStep));

        // The handle is also passed to addDisposable, so it is tracked with the presenter's other
        // subscriptions as well as in pollingDisposable.
        addDisposable(pollingDisposable);
    }

    /**
     * Clears the flag even when no timer was ever started. In that case the dispose call is
     * skipped.
     */
    public void stopPolling() {

        if (pollingDisposable != null) pollingDisposable.dispose();

        polling = false;
    }

    /**
     * Registers one listener for a whole batch of symbols. unsubscribeTickers later removes it
     * without needing the symbol list.
     */
    public void subscribeTickers(List<String> symbols) {

        CallbackRouter.subscribeTickBatch(symbols, tickerListener);
    }

    public void subscribeReset() {

        CallbackRouter.addResetListener(resetListener);
    }

    /**
     * Adds the idle and error listeners before subscribing to the step channel for the presenter's
     * symbol, and unsubscribeStepDepth undoes these three in reverse order. handleErrorDepthStep
     * calls this method again with the cached step after the server changes the step list.
     */
    public void subscribeStepDepth(String step) {

        SubscriptionHelper.addListener("rs.sub.depth.step", idleTimerListener);

        SubscriptionHelper.addListener("rs.error.depth.step", errorDepthStepListener);

        DepthStepSubscription.subscribe(symbol, step, stepDepthListener);
    }

    public void subscribeFairPrice() {

        FairPriceSubscription.subscribe(symbol, fairPriceListener);
    }

    public void subscribeGlobalConfig() {

        ContractSubscription.subscribeGlobalConfig(globalConfigListener);
    }

    public void subscribeLeverage() {

        PersonalLeverageModePush.register(leverageListener);
    }

    public void subscribeTrades() {

        CallbackRouter.subscribeDeal(symbol, tradeListener);
    }

    public void unsubscribeReset() {

        CallbackRouter.removeResetListener(resetListener);
    }

    public void unsubscribeStepDepth() {

        DepthStepSubscription.unsubscribe(symbol, stepDepthListener);

        SubscriptionHelper.removeListener("rs.error.depth.step", errorDepthStepListener);

        SubscriptionHelper.removeListener("rs.sub.depth.step", idleTimerListener);
    }

    public void unsubscribeFairPrice() {

        FairPriceSubscription.unsubscribe(symbol, fairPriceListener);
    }

    public void unsubscribeGlobalConfig() {

        ContractSubscription.unsubscribeGlobalConfig(globalConfigListener);
    }

    public void unsubscribeLeverage() {

        PersonalLeverageModePush.unregister(leverageListener);
    }

    public void unsubscribeTrades() {

        CallbackRouter.unsubscribeDeal(symbol, tradeListener);
    }

    public void unsubscribeTickers() {

        CallbackRouter.unsubscribeTickBatch(tickerListener);
    }

    /**
     * Checks the server's list of valid depth steps for the symbol. It keeps polling when the list
     * matches the local one and resubscribes when it differs.
     */
    private class ErrorDepthStepListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            // The message is dropped unless the view is an RxFragment. Every listener in this
            // class opens with the same check.
            if (view instanceof RxFragment == false) {
                return;
            }

            // fromCallable parses on the thread that delivered the message, and the handler runs
            // on the main thread under bindUntilActivityDestroy(view). The empty error callback
            // swallows any parse or handler exception.
            Observable.fromCallable(() -> parseErrorDepthStep(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::handleErrorDepthStep, throwable -> {});
        }

        private FuturesErrorDepthStepEntity parseErrorDepthStep(String text) throws Exception {

            // A TypeToken subclass keeps the full generic BaseWsJson type for Gson. A plain class
            // literal would lose the entity type argument.
            Type type = new ErrorDepthStepJsonType().getType();

            BaseWsJson<FuturesErrorDepthStepEntity> errorDepthStepJson = new Gson().fromJson(text, type);

            return errorDepthStepJson.getData();
        }

        private void handleErrorDepthStep(FuturesErrorDepthStepEntity entity) throws Exception {

            // Pushes for another symbol are ignored, as are pushes with no steps and pushes that
            // arrive while the local step list is still unknown.
            if (entity == null) return;
            if (!symbol.equals(entity.getSymbol())) return;
            if (ListUtils.isEmpty(entity.getStepList())) return;
            if (symbolDetail == null) return;
            if (ListUtils.isEmpty(symbolDetail.getDepthStepList())) return;

            String localDepthStep = ContractDataCache.getDepthStep(symbol);

            // The step cached for this symbol must still be on the server's list. If it is not,
            // the cached choice is removed, and getDepthStep afterwards returns whatever
            // ContractDataCache holds.
            boolean hasCurStep = entity.getStepList().contains(localDepthStep);

            if (hasCurStep == false) ContractDataCache.removeDepthStep(symbol);

            // The two lists match when their sizes are equal and the server list contains every
            // local step. For example, server [0.1, 1, 10] against local [0.1, 1, 10] with current
            // step 1 keeps polling. Server [1, 10] with current step 0.1 differs in size, so the
            // cached step is cleared and the code falls through.
            boolean list1 = entity.getStepList().size() == symbolDetail.getDepthStepList().size();
            boolean list2 = new HashSet<>(entity.getStepList()).containsAll(symbolDetail.getDepthStepList());

            // same step list as the server and the current step is still valid: keep polling it
            if (list1 && list2 && hasCurStep) {

                // The timer is started only when none is running, so repeated identical pushes do
                // not restart it.
                if (polling == false) {

                    startPolling(localDepthStep);
                }

                return;
            }

            // The server's list is adopted before the view refreshes, and the resubscription uses
            // whatever step the cache now returns.
            symbolDetail.setDepthStepList(entity.getStepList());

            view.refreshAccountInfo();

            subscribeStepDepth(ContractDataCache.getDepthStep(symbol));

        }
    }

    /**
     * Any message on the rs.sub.depth.step channel stops polling. The payload is never read.
     */
    private class IdleTimerListener implements WsMessageListener {

        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            if (view instanceof RxFragment == false) {
                return;
            }

            // Nothing is parsed here; the chain exists only to run stopPollingIfRunning on the
            // main thread.
            Observable.fromCallable(() -> "").observeOn(AndroidSchedulers.mainThread()).subscribe(this::stopPollingIfRunning);
        }

        private void stopPollingIfRunning(String idleText) throws Exception {

            if (polling) {

                stopPolling();
            }
        }
    }

    /**
     * Copies the price of each pushed trade for this symbol into the cached ticker's last price.
     */
    private class TradeListener implements WsMessageListener {


        /**
         * Filters on the envelope's symbol rather than the entity's, and does nothing if the
         * ticker cache has no entry for the symbol. The ticker object taken from the cache map is
         * changed in place and then handed to the repository.
         */
        private void handleTrade(BaseWsJson<FuturesTradeEntity> wsJson) throws Exception {

            if (wsJson == null) return;
            if (!symbol.equals(wsJson.getSymbol())) return;

            FuturesTickerEntity tickerEntity = getTicker();
            FuturesTradeEntity tradeEntity = wsJson.getData();

            if (tickerEntity == null) return;
            if (tradeEntity == null) return;

            tickerEntity.setLastPrice(tradeEntity.getP());

            DataCenterDI.futuresTickerRepo.updateTicker(tickerEntity);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseTrade(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::handleTrade, throwable -> {});
        }

        private BaseWsJson<FuturesTradeEntity> parseTrade(String text) throws Exception {

            Type type = new TradeJsonType().getType();

            return new Gson().fromJson(text, type);
        }
    }

    private class FairPriceListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseFairPrice(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::handleFairPrice, throwable -> {});
        }

        private FuturesFairPriceEntity parseFairPrice(String text) throws Exception {

            Type type = new FairPriceJsonType().getType();

            BaseWsJson<FuturesFairPriceEntity> json = new Gson().fromJson(text, type);

            return json.getData();
        }

        /**
         * Writes the pushed fair price into the cached ticker and stores that ticker in the
         * repository. It then asks the view to redraw the fair price.
         */
        private void handleFairPrice(FuturesFairPriceEntity fairPriceEntity) throws Exception {

            if (fairPriceEntity == null) return;

            if (!symbol.equals(fairPriceEntity.getSymbol())) return;

            FuturesTickerEntity tickerEntity = getTicker();

            if (tickerEntity == null) return;

            tickerEntity.setFairPrice(fairPriceEntity.getPrice());

            DataCenterDI.futuresTickerRepo.updateTicker(tickerEntity);

            view.refreshFairPrice();
        }
    }

    private class LeverageListener implements WsMessageListener {

        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseLeverage(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::handleLeverage, throwable -> {});
        }

        private LeverageModeEntity parseLeverage(String text) throws Exception {

            Type type = new LeverageJsonType().getType();

            BaseWsJson<LeverageModeEntity> json = new Gson().fromJson(text, type);

            return json.getData();
        }

        /**
         * Any non-null leverage payload replaces the cached place-order type with its lm value and
         * hides the order list. No symbol filter applies.
         */
        private void handleLeverage(LeverageModeEntity entity) throws Exception {

            if (entity == null) return;

            ContractDataCache.setPlaceOrderType(entity.getLm());

            view.hideOrderList();
        }
    }

    private class GlobalConfigListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String message) {

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseGlobalConfig(message)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(GlobalConfigListener::applyGlobalConfig, throwable -> {});
        }

        private GlobalConfigEntity parseGlobalConfig(String message) throws Exception {

            Type type = new GlobalConfigJsonType().getType();

            BaseWsJson<GlobalConfigEntity> json = new Gson().fromJson(message, type);

            return json.getData();
        }

        /**
         * Touches only the cache: the globalOpeningByCrossPnl value becomes the hedge-mode
         * setting. A null payload leaves the setting unchanged.
         */
        private static void applyGlobalConfig(GlobalConfigEntity entity) throws Exception {

            if (entity == null) return;

            ContractDataCache.setHedgeModeEnabled(entity.getGlobalOpeningByCrossPnl());
        }
    }

    private class ResetListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String info) {

            if (view instanceof RxFragment == false) {
                return;
            }

            // The value from produceOne is ignored. The chain only moves the share-dialog
            // dismissal onto the main thread under the activity binding.
            Observable.fromCallable(ResetListener::produceOne).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::notifyReset);
        }

        private static Integer produceOne() throws Exception {

            return 1;
        }

        private void notifyReset(Integer unused) throws Exception {

            view.dismissShareDialog();
        }
    }

    private class StepDepthListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String text) {

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseStepDepth(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(this::handleStepDepth, throwable -> {});
        }

        /**
         * The envelope's symbol is copied onto the entity because handleStepDepth filters on
         * depth.getSymbol(). A null payload skips the copy and is ignored later.
         */
        private FuturesStepDepthEntity parseStepDepth(String text) throws Exception {

            Type type = new StepDepthJsonType().getType();

            BaseWsJson<FuturesStepDepthEntity> json = new Gson().fromJson(text, type);

            FuturesStepDepthEntity value = json.getData();

            if (value != null) value.setSymbol(json.getSymbol());

            return value;
        }

        private void handleStepDepth(FuturesStepDepthEntity depth) throws Exception {

            if (depth == null) return;

            if (!symbol.equals(depth.getSymbol())) return;

            // The depth is cached under the presenter's symbol before requestRefresh signals
            // depthEmitter, so whatever reacts to the signal finds the new depth already stored.
            ContractDataCache.cacheHttpDepth(symbol, depth);

            requestRefresh();
        }
    }

    private class TickerListener implements WsMessageListener {


        @SuppressLint("CheckResult")
        @Override
        public void onMessage(final String text) {

            // The log call is made for every message before the view check, so tickers that are
            // then dropped are still passed to the logger.
            LazyLogger.log(() -> logTicker(text));

            if (view instanceof RxFragment == false) {
                return;
            }

            Observable.fromCallable(() -> parseTicker(text)).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilActivityDestroy(view)).subscribe(TickerListener::saveTicker, throwable -> {});
        }

        private FuturesTickerEntity parseTicker(String text) throws Exception {

            Type type = new TickerJsonType().getType();

            BaseWsJson<FuturesTickerEntity> json = new Gson().fromJson(text, type);

            return json.getData();
        }

        /**
         * No symbol filter applies, so tickers for every symbol in the batch subscription land in
         * the cache.
         */
        private static void saveTicker(FuturesTickerEntity entity) throws Exception {

            if (entity == null) return;

            ContractDataCache.putTicker(entity);

        }

        /**
         * Returns null typed as Unit to fit the Kotlin function type that LazyLogger receives. The
         * log text is built only when this runs.
         */
        private static Unit logTicker(String info) {

            AppLog.tag("ContractPresenter").log("Cur Ticker Info =" + info);

            return null;
        }
    }
}
