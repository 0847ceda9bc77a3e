/*
 * Keeps one chart's bar list for a symbol and interval, filled from REST requests and kept current
 * by socket pushes and trade deals. switchSymbol or switchInterval cancels pending work, clears
 * the data, tells the UI to reset, loads the recent range and subscribes to pushes. Loaded pages
 * go to the front of klineList; pushes replace or append the last bar. Every change is cloned and
 * aggregated to the display interval before it reaches the callback on the main thread. Push
 * updates go through a throttled pipeline that is rebuilt whenever none is live. klineList,
 * cacheMap and emitter are shared across IO, computation and push threads and are guarded by lock.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.github.jalvitra.klinechart.IndicatorCalculator;
import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.app.websocket.entity.WsTradeInfoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logger.Logs;
import io.reactivex.functions.Consumer;

/**
 * K线数据控制器，管理K线的切换和数据请求逻辑
 */
public class KLineDataController {

    /**
     * Guards klineList, cacheMap and emitter, which are touched from request, computation and push
     * threads.
     */
    private final Object lock = new Object();
    // K线列表
    private final List<KLineEntity> klineList = new ArrayList<>();
    /**
     * Pushes that arrive before the first page is loaded, kept sorted by bar time so they can be
     * chained onto the loaded list.
     */
    private final TreeMap<Long, KLineEntity> cacheMap = new TreeMap<>();
    private String symbol;
    private String interval;
    private final KLineCallback callback;
    private final KLineDataSource dataSource;
    private Disposable wsDisposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ObservableEmitter<List<KLineEntity>> emitter;
    /**
     * A push for the current last bar replaces it, a newer push is appended, and an older one is
     * dropped.
     */
    private final KLinePushListener wsListener = new KLinePushListener() {
        @Override
        public void onKLineUpdate(KLineEntity entity) {
            synchronized (lock) {
                // With no loaded bars there is nothing to attach to, so the push is cached and no
                // UI update is sent.
                if (klineList.isEmpty()) {
                    // 列表还没有数据时先缓存推送
                    cacheMap.put(entity.getLongDate(), entity);
                    return;
                }
                int index = klineList.size() - 1;
                long lastDate = klineList.get(index).getLongDate();
                if (lastDate == entity.getLongDate()) {
                    klineList.set(index, entity);
                } else if (entity.getLongDate() > lastDate) {
                    klineList.add(entity);
                }
            }

            // Called outside the block, but pushLatest takes the same lock itself.
            pushLatest();
        }
    };

    /**
     * 构造函数
     *
     * @param dataSource K线数据源
     * @param callback   K线数据回调
     */
    public KLineDataController(KLineDataSource dataSource, KLineCallback callback) {
        this.dataSource = dataSource;
        this.callback = callback;
    }

    /**
     * 数据请求接口，由外部持有数据请求的实现
     */
    public interface KLineDataSource {
        /**
         * 获取K线数据
         *
         * @param symbol    交易对
         * @param interval  K线周期
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @return 包含K线列表的Observable
         */
        Observable<List<KLineEntity>> requestApi(String symbol, String interval, long startTime, long endTime);

        /**
         * 订阅WebSocket K线推送
         *
         * @param symbol   交易对
         * @param interval K线周期
         * @param listener K线数据更新监听器
         */
        void subscribeKLine(String symbol, String interval, KLinePushListener listener);

        /**
         * 取消订阅WebSocket K线推送
         *
         * @param symbol   交易对
         * @param interval K线周期
         */
        void unsubscribeKLine(String symbol, String interval);
    }

    /**
     * WebSocket推送监听器接口
     */
    public interface KLinePushListener {
        /**
         * 当有新的K线数据推送时调用
         *
         * @param entity 接收到的K线数据实体
         */
        void onKLineUpdate(KLineEntity entity);
    }

    /**
     * 数据回调接口
     */
    public interface KLineCallback {
        /**
         * 当数据加载完成时调用
         *
         * @param isLoadMore 是否是获取更多的数据
         * @param hasMore    是否有更多数据
         * @param items      K线数据列表
         */
        void onLoadFinished(boolean isLoadMore, boolean hasMore, List<KLineEntity> items);

        /**
         * 当最新K线数据更新时调用
         *
         * @param items 最新的K线数据列表
         */
        void onLatestData(List<KLineEntity> items);

        /**
         * 当发生数据加载错误时调用
         *
         * @param isLoadMore 是否是获取更多的数据
         */
        void onLoadError(boolean isLoadMore);

        /**
         * 数据重置时调用
         */
        void onReset();
    }


    /**
     * 释放资源
     */
    public void release() {
        // Pending requests are disposed first so none of them can refill the list after it is
        // cleared.
        disposeRequests();
        clearData();
        if (wsDisposable != null) {
            wsDisposable.dispose();
        }
        // The disposed pipeline makes the next push build a fresh one, so the old emitter is cleared.
        emitter = null;
    }

    /**
     * 切换交易对，清除所有数据并重新加载
     *
     * @param symbol   交易对
     * @param interval 周期
     */
    public void switchSymbol(String symbol, String interval) {
        // The socket is unsubscribed before the fields change, so the call names the old symbol
        // and interval; disposing requests first keeps late results out of the new data.
        disposeRequests();
        unsubscribeWs();
        clearData();
        notifyReset();
        this.symbol = symbol;
        this.interval = KLineIntervals.normalizeInterval(interval);
        loadRecent();
        subscribeWs();
    }

    /**
     * 切换周期，清除所有数据并重新加载
     *
     * @param interval 周期
     */
    public void switchInterval(String interval) {
        disposeRequests();
        unsubscribeWs();
        clearData();
        notifyReset();
        this.interval = KLineIntervals.normalizeInterval(interval);
        loadRecent();
        subscribeWs();
    }

    /**
     * 停止WebSocket订阅
     */
    public void stopWs() {
        unsubscribeWs();
    }

    /**
     * 加载更多数据
     *
     * @param oldestTime 可以从哪个时间开始请求
     */
    public void loadMore(long oldestTime) {
        // Ends one unit before the oldest loaded time so that bar is not fetched again; the older
        // page is put at the front of the list.
        long endTime = oldestTime - 1;
        long startTime = KLineIntervals.getQueryStartTime(endTime, interval);
        loadRange(startTime, endTime, true);
    }

    /**
     * 处理成交数据，更新最新K线
     *
     * @param deal 交易数据
     */
    public void onTradeDeal(WsTradeInfoEntity.Deal deal) {
        // The whole merge runs under the lock so the last bar can't be replaced by a push between
        // reading and writing it.
        synchronized (lock) {
            if (klineList.isEmpty()) {
                return;
            }
            int index = klineList.size() - 1;
            KLineEntity last = klineList.get(index);
            // The deal is merged at the source interval because klineList holds source bars; a
            // null result leaves the bar unchanged and sends no update.
            KLineEntity newer = KLineChartHelper.mergeTradeIntoKLine(deal, last, KLineIntervals.getSourceInterval(interval));
            if (newer != null) {
                klineList.set(index, newer);
                pushLatest();
            }
        }
    }

    /**
     * 加载指定交易对、周期的最新K线数据
     */
    private void loadRecent() {
        // Server time is turned from milliseconds to seconds for the request range.
        long endTime = KLineIntervals.getServerTimeMillis() / 1000L;
        long loadStart = KLineIntervals.getQueryStartTime(endTime, interval);
        loadRange(loadStart, endTime, false);
    }

    /**
     * 通知外部数据即将重置
     */
    private void notifyReset() {
        callback.onReset();
    }

    private void subscribeWs() {
        dataSource.subscribeKLine(symbol, interval, wsListener);
    }

    private void unsubscribeWs() {
        // interval is empty until the first switch call, so there is no subscription to cancel
        // yet.
        if (TextUtils.isEmpty(interval)) {
            return;
        }
        dataSource.unsubscribeKLine(symbol, interval);
    }


    /**
     * Appends cached pushes only while each key is exactly 1000 greater than the current last
     * date, e.g. last 5000 and cache {6000, 7000, 9000} adds 6000 and 7000 and skips 9000; keys
     * are walked in ascending order because cacheMap is a TreeMap.
     */
    private void mergeCacheInto(List<KLineEntity> orderList, Map<Long, KLineEntity> cacheMap) {
        if (CollectionCheckUtils.isEmpty(orderList)) {
            return;
        }
        long lastDate = orderList.get(orderList.size() - 1).getLongDate();
        for (Map.Entry<Long, KLineEntity> entry : cacheMap.entrySet()) {
            Logs.tag("KLineDataController").debug("addWsCacheListData, date:" + DateUtils.formatDateTimeDashSeconds(entry.getValue().getLongDate()));
            if (entry.getKey() - 1000L == lastDate) {
                orderList.add(entry.getValue());
                lastDate = entry.getKey();
                Logs.tag("KLineDataController").debug("insertCacheData, date:" + DateUtils.formatDateTimeDashSeconds(entry.getValue().getLongDate()));
            }
        }
    }


    /**
     * Each bar is cloned because aggregate writes merged values into its input bars, which would
     * otherwise corrupt klineList; indicators are then computed on the aggregated result.
     */
    private List<KLineEntity> aggregateByInterval(List<KLineEntity> list, String interval) {
        List<KLineEntity> targetList = new ArrayList<>();
        for (KLineEntity entity : list) {
            targetList.add(entity.clone());
        }
        List<KLineEntity> result = KLineAggregator.aggregate(interval, targetList);
        IndicatorCalculator.calculate(result);
        return result;
    }

    /**
     * 清除列表数据
     */
    private void clearData() {
        synchronized (lock) {
            klineList.clear();
            cacheMap.clear();
        }
    }

    private void disposeRequests() {
        // clear disposes the current requests but leaves the container usable for new ones.
        disposables.clear();
    }

    private void subscribeWsEvents() {
        // The pipeline sends the current list once it is created, keeps only the latest list of
        // each 200 ms window, aggregates on a computation thread and delivers on the main thread.
        // An error ends it and only logs, and pushLatest then builds a new one on the next update.
        wsDisposable = Observable.<List<KLineEntity>>create(this::onWsEmitterCreated)
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .map(this::aggregateForWs)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchLatest, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logs.tag("KLineDataController").error("wsEventEmitter exception msg:" + throwable.getMessage());
                    }
                });
    }

    private void onWsEmitterCreated(ObservableEmitter<List<KLineEntity>> newEmitter) throws Exception {
        Logs.tag("KLineDataController").debug("notifyLast createWsEventEmitter");
        synchronized (lock) {
            // The emitter is set on a computation thread, so pushes in the meantime are not sent;
            // the live list emitted here already holds them.
            this.emitter = newEmitter;
            // 把最新的推送
            this.emitter.onNext(klineList);
        }
    }

    private List aggregateForWs(List<KLineEntity> list) throws Exception {
        Logs.tag("KLineDataController").debug("notifyLast threadName:" + Thread.currentThread().getName());
        // The lock keeps pushes and trade deals from changing klineList while it is cloned.
        synchronized (lock) {
            return aggregateByInterval(list, this.interval);
        }
    }

    private void dispatchLatest(List<KLineEntity> items) throws Exception {
        Logs.tag("KLineDataController").debug("notifyLast accept");
        // Checks the callback for null before calling it.
        KLineCallback cb = callback;
        if (cb != null) {
            cb.onLatestData(items);
        }
    }

    /**
     * The first update, or the first after an error or release, builds the pipeline, which then
     * sends the list itself; later updates emit the live list, not a copy.
     */
    private void pushLatest() {
        synchronized (lock) {
            if (wsDisposable == null || wsDisposable.isDisposed()) {
                subscribeWsEvents();
            } else if (emitter != null) {
                // 往emitter里push数据
                emitter.onNext(klineList);
            }
        }
    }

    private void loadRange(long startTime, long endTime, boolean isLoadMore) {
        Disposable disposable = dataSource.requestApi(symbol, interval, startTime, endTime)
                .map(new Function<List<KLineEntity>, KLineLoadResult>() {
                    @Override
                    public KLineLoadResult apply(List<KLineEntity> apiList) throws Exception {
                        Logs.tag("KLineDataController").debug("requestApi threadName:" + Thread.currentThread().getName());
                        synchronized (lock) {
                            // Fetched bars go to the front: older pages are prepended on load
                            // more, and the first page fills the list left empty by clearData.
                            klineList.addAll(0, apiList);
                            // Cached pushes are merged only for the one-second interval; other
                            // intervals keep their cache until the next clearData.
                            if (TimeQuantum.SECOND1.getInterval().equals(interval) && !cacheMap.isEmpty()) {
                                // 合并 cacheList 的数据
                                mergeCacheInto(klineList, cacheMap);
                                // 插入后清除 cacheMap
                                cacheMap.clear();
                            }
                            // An empty page means no more older data, which ends load more.
                            return new KLineLoadResult(!CollectionCheckUtils.isEmpty(apiList), aggregateByInterval(klineList, interval));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KLineLoadResult>() {
                    @Override
                    public void accept(KLineLoadResult result) throws Exception {
                        Logs.tag("KLineDataController").debug("requestApi accept");
                        callback.onLoadFinished(isLoadMore, result.isHasMore(), result.getItems());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logs.tag("KLineDataController").error("requestApi exception, loadMore:" + isLoadMore + ", msg:" + throwable.getMessage());
                        callback.onLoadError(isLoadMore);
                    }
                });
        // Tracked so a switch or release cancels the request before its result lands in cleared
        // data.
        disposables.add(disposable);
    }

    /**
     * Fetches the recent range again and merges it into the tail of the list without a reset. An
     * empty list takes the whole page; otherwise the local last bar is located by date in the
     * page. Example: found at position 3 of 6, the last bar is replaced by page bar 3 and bars 4
     * and 5 are appended. If the date is not in the page, nothing is merged but the aggregate is
     * still delivered.
     */
    public void requestLatestData() {
        long endTime = KLineIntervals.getServerTimeMillis() / 1000L;
        long startTime = KLineIntervals.getQueryStartTime(endTime, interval);
        Disposable disposable = dataSource.requestApi(symbol, interval, startTime, endTime)
                .map(new Function<List<KLineEntity>, List<KLineEntity>>() {
                    @Override
                    public List<KLineEntity> apply(List<KLineEntity> apiList) throws Exception {
                        Logs.tag("KLineDataController").debug("requestLatestData threadName:" + Thread.currentThread().getName());
                        // An empty page is passed on as is, and the subscriber then skips the
                        // callback.
                        if (apiList.isEmpty()) {
                            return apiList;
                        }
                        List<Long> targetList = new ArrayList<>();
                        for (KLineEntity entity : apiList) {
                            targetList.add(entity.getLongDate());
                        }
                        synchronized (lock) {
                            if (klineList.isEmpty()) {
                                klineList.addAll(0, apiList);
                            } else {
                                int lastIndex = klineList.size() - 1;
                                long lastDate = klineList.get(lastIndex).getLongDate();
                                int index = targetList.indexOf(lastDate);
                                if (index != -1) {
                                    if (index == apiList.size() - 1) {
                                        // 请求到最后一个数据，替换即可
                                        klineList.set(lastIndex, apiList.get(index));
                                    } else {
                                        // 替换
                                        klineList.set(lastIndex, apiList.get(index));
                                        // 取剩余的数据
                                        List<KLineEntity> subList = new ArrayList<>(apiList.subList(++index, apiList.size()));
                                        klineList.addAll(subList);
                                    }
                                }
                            }
                            return aggregateByInterval(klineList, interval);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<KLineEntity>>() {
                    @Override
                    public void accept(List<KLineEntity> apiList) throws Exception {
                        // Errors are only logged and never reach onLoadError.
                        if (!apiList.isEmpty()) {
                            callback.onLatestData(apiList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logs.tag("KLineDataController").error("requestLatestData exception msg:" + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Carries the load more flag and the aggregated bars from the IO thread to the main thread
     * subscriber.
     */
    public static class KLineLoadResult {
        private boolean hasMore;
        private List<KLineEntity> items;

        public KLineLoadResult(boolean hasMore, List<KLineEntity> items) {
            this.hasMore = hasMore;
            this.items = items;
        }

        public List<KLineEntity> getItems() {
            return items;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }
}
