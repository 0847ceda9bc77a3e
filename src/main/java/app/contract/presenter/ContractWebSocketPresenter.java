/*
 * Generic presenter base that feeds futures ticker data for one symbol to subclasses through
 * onTickerReceived. Tickers come from three places: the cached ticker, an HTTP request, and
 * websocket push messages routed through CallbackRouter to a shared listener. Event bus tags
 * switch between the websocket and an HTTP polling loop. A socket failure starts polling that
 * calls onHttpRefresh on each tick, and a socket open stops polling and calls onWebSocketReady.
 * The empty hook methods are the points subclasses override.
 */
package app.contract.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.IModel;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.PollingRefresher;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.analytics.logging.ApiFrequencyLimitReporter;
import app.callback3.DataListener;
import app.callback3.RefreshListener;
import app.common.util.ContractDataCache;
import app.context.HasAppComponent;
import app.context2.WsMessageListener;
import app.log.AppLog;
import app.facade.CallbackRouter;
import app.net.observer.CallbackObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.simple.eventbus.Subscriber;

public class ContractWebSocketPresenter<M extends IModel, V extends com.jess.arms.mvp.IView> extends BasePresenter<M, V> {

    protected FuturesService futuresService;
    /**
     * Compared with equals against each incoming ticker's symbol, by both the websocket listener
     * and the HTTP reply in loadTicker, so tickers for any other pair are dropped.
     */
    protected String symbol = "";
    private CallbackObserver<FuturesTickerEntity> tickerSubscriber;
    private Disposable httpLoopDisposable;
    /**
     * Guard so that repeated failure events start only one loop; it is reset only by
     * onOpenWebSocket.
     */
    private boolean httpLoopRunning = false;
    private io.reactivex.observers.DisposableObserver<ResponseBody> httpSubscriber;
    /**
     * The same instance is passed to subscribe and unsubscribe so the router can match and remove
     * it.
     */
    private WsMessageListener webSocketListener = new WsMessageListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onMessage(String message) {
            // Messages with no data, or for another symbol, are dropped. Matching tickers are
            // passed on to the AndroidSchedulers.mainThread() scheduler.
            BaseWsJson<FuturesTickerEntity> entity = new Gson()
                    .fromJson(message, new TypeToken<BaseWsJson<FuturesTickerEntity>>() {}.getType());
            FuturesTickerEntity data = entity.getData();
            if (data == null) {
                return;
            }
            if (!data.getSymbol().equals(symbol)) {
                return;
            }
            // Re-emits the ticker on the main thread, so onTickerReceived may touch views whatever
            // thread delivered the message.
            Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FuturesTickerEntity>() {
                        @Override
                        public void accept(FuturesTickerEntity tickerEntity) throws Exception {
                            onTickerReceived(tickerEntity);
                        }
                    });
        }
    };

    public ContractWebSocketPresenter(M rootModel, V rootView) {
        super(rootModel, rootView);
        Context appContext = AppSession.getAppContext();
        // The application context must implement HasAppComponent; a null context throws from
        // requireNonNull, and any other type fails the cast.
        final HasAppComponent hasAppComponent = (HasAppComponent) Objects.requireNonNull(appContext);
        futuresService = hasAppComponent.getAppComponent().repositoryManager().obtainRetrofitService(FuturesService.class);
    }

    /**
     * Disposes the loop but leaves httpLoopRunning unchanged; onOpenWebSocket clears the flag
     * itself before calling here.
     */
    public void stopHttpLoop() {
        if (null != httpLoopDisposable) {
            AppLog.log(tag, "stop_http_loop...");
            httpLoopDisposable.dispose();
        }
    }

    /**
     * <p>
     * 设置ws连接后，需要自行订阅具体类型消息
     */
    public void subscribeTicker(String symbol) {
        CallbackRouter.subscribeTicker(symbol, webSocketListener);
    }

    public void onTickerSubscribed() {

    }

    public void unsubscribeTicker(String symbol) {
        CallbackRouter.unsubscribeTicker(symbol, webSocketListener);
    }

    public void onTickerUnsubscribed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.tickerSubscriber = null;
        this.httpSubscriber = null;
    }

    @Subscriber(tag = "ContractWebSocketControllerX_Socket_onOpen")
    public void onOpenWebSocket(String code) {
        AppLog.log(tag, "socket_onOpen=" + code);
        httpLoopRunning = false;
        stopHttpLoop();
        onWebSocketReady();
    }

    protected void onWebSocketReady() {

    }

    @Subscriber(tag = "ContractWebSocketControllerX_Socket_onFailure")
    public void startHttpLoop(String code) {
        ApiFrequencyLimitReporter.report("ContractWebSocketPresenter.startHttpLoop()");
        if (httpLoopRunning) {
            return;
        }
        httpLoopRunning = true;
        AppLog.log(tag, "start_http_loop...");
        // Disposes any earlier loop before it is replaced, so two polling streams never tick at
        // once.
        if (null != httpLoopDisposable) {
            httpLoopDisposable.dispose();
        }
        Disposable disposable = PollingRefresher.startPolling(view, 0L, 5L, TimeUnit.SECONDS,
                new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        AppLog.log(tag, "http_loop...");
                        ApiFrequencyLimitReporter.report("ContractWebSocketPresenter.startHttpLoop().onRefresh()");
                        onHttpRefresh();
                    }
                });
        httpLoopDisposable = disposable;
        // Registered with the presenter as well, so the loop is tied to the presenter's lifetime
        // and not only to stopHttpLoop.
        addDisposable(disposable);
    }

    /**
     * Sends null through the normal ticker hook, so overrides of onTickerReceived must accept
     * null.
     */
    public void clearTicker() {
        onTickerReceived(null);
    }

    protected void onHttpRefresh() {
        //子类可覆盖实现定时循环任务
    }

    /**
     * <p>最新行情
     */
    public void loadTicker(String symbol) {
        // Shows the cached ticker at once, which may be null, and then requests a fresh one. Any
        // earlier request is disposed first, so an older reply cannot overwrite a newer one. The
        // request is cancelled when the view pauses.
        ApiFrequencyLimitReporter.report("ContractWebSocketPresenter.getTicker(" + symbol + ")");
        FuturesTickerEntity cacheTicker = ContractDataCache.getTicker(symbol);
        onTickerReceived(cacheTicker);
        if (tickerSubscriber != null) {
            tickerSubscriber.dispose();
        }
        tickerSubscriber = new CallbackObserver<FuturesTickerEntity>(view, new DataListener<FuturesTickerEntity>() {

            @Override
            public void onError(int code, String msg) {
                showError(code, msg);
            }

            @Override
            public void onNext(FuturesTickerEntity entity) {
                if (entity == null) {
                    return;
                }
                // The check uses the field, not the parameter, so a reply that arrives after the
                // current pair has changed is ignored.
                if (!entity.getSymbol().equals(ContractWebSocketPresenter.this.symbol)) {//是否为当前币对的行情
                    return;
                }
                // Push updates for the pair begin only after an accepted HTTP reply.
                subscribeTicker(symbol);
                onTickerReceived(entity);
            }
        });
        futuresService.getContractTicker(symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilPause(view))
                .subscribe(tickerSubscriber);
    }

    /**
     * Default is a no-op; subclasses decide what auto refresh means.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        //默认什么都不做
    }

    /**
     * Called on the main thread by every source and may receive null, from clearTicker or an empty
     * cache.
     */
    protected void onTickerReceived(FuturesTickerEntity entity) {
        //子类可重写
    }
}
