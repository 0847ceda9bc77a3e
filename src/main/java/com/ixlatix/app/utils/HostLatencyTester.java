/*
 * Measures how fast each host answers a ping request and picks the fastest one. startPingAll
 * starts one request per host on the IO scheduler; each result or failure is posted as a message
 * to a handler on the main looper, which stores the latency, reports it and fires the finish
 * callback once every host has answered. A round counter, bumped on every start, lets the handler
 * drop answers that belong to an earlier run.
 */
package com.ixlatix.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;

import app.context.AppContext;
import app.context.HasAppComponent;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class HostLatencyTester {
    private LatencyCallback latencyCallback;
    private FinishCallback finishCallback;
    private ResultHandler handler;
    private ConcurrentHashMap<String, Long> latencies;
    /**
     * Counters and the round are read and written only on the main thread by the handler, apart
     * from the reset in startPingAll.
     */
    private int finishedCount;
    private int totalCount;
    private int round;
    private final CommonService commonService;
    private CompositeDisposable disposables;

    public HostLatencyTester() {
        this.latencies = new ConcurrentHashMap<>();
        this.finishedCount = 0;
        this.totalCount = 0;
        this.handler = new ResultHandler(this);
        this.disposables = new CompositeDisposable();
        this.commonService = (((HasAppComponent)AppContext.getApplication().getApplicationContext()).getAppComponent()).repositoryManager().obtainRetrofitService(CommonService.class);
    }

    private void pingHost(String host, int timeout) {
        String url = AppSession.appendUrlIgnoreSuffix(host + ClientInfo.getInstance().getPingUrlPath());
        long start = System.currentTimeMillis();
        // Captures the round at send time so a late reply from an older run can be recognized and
        // ignored.
        final int pingRound = this.round;
        DisposableObserver<BaseJson<String>> observer = new DisposableObserver<BaseJson<String>>() {
            @Override
            public void onNext(BaseJson<String> json) {
                // Only a success code counts as a real latency; any other code or a network error
                // records 100000 ms so that host ranks last.
                if (BaseJson.CODE_MAIN_OK == json.getCode()) {
                    long latency = System.currentTimeMillis() - start;
                    HostLatencyTester.this.sendResultMessage(host, latency, pingRound);
                } else {
                    SchemeNavigator.handleMaintenanceError(json.getCode(), json.getMsg(), json.getUrl());
                    HostLatencyTester.this.sendResultMessage(host, 100000L, pingRound);
                }

            }

            @Override
            public void onError(Throwable t) {
                HostLatencyTester.this.sendResultMessage(host, 100000L, pingRound);
            }

            @Override
            public void onComplete() {
            }
        };
        // The same timeout is passed for all three timeout arguments of the request.
        this.commonService.ping(timeout, timeout, timeout, url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }

    private void sendResultMessage(String host, long latency, int pingRound) {
        Message msg = Message.obtain();
        msg.what = 201;
        msg.arg1 = pingRound;
        // Host and latency travel as one string joined by an underscore, which the handler splits
        // back apart.
        msg.obj = host + "_" + latency;
        if (this.handler != null) {
            this.handler.sendMessage(msg);
        }

    }

    public void cancel() {
        // Drops queued results first so no callback fires after cancelling; disposing the
        // composite also disposes any observer added later.
        this.handler.removeCallbacksAndMessages(null);
        this.disposables.dispose();
    }

    /**
     * Returns the key with the lowest value, keeping the first seen on ties; a null map gives an
     * empty string.
     */
    public String pickBestHost(Map<String, Long> map) {
        String best = "";
        if (map == null) {
            return best;
        } else {
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                if (TextUtils.isEmpty(best)) {
                    best = entry.getKey();
                } else {
                    Long time = map.get(best);
                    long value = entry.getValue();
                    if (time != null && value < time) {
                        best = entry.getKey();
                    }
                }
            }

            // 100000 marks a failed ping
            Long time = map.get(best);
            // If even the best host failed, falls back to the current base URL, e.g. {a:100000,
            // b:100000} returns the base URL rather than a or b.
            if (time != null && 100000L == time) {
                String lastBaseUrl = AppConfigs.getBaseUrl();
                if (!lastBaseUrl.equals(best)) {
                    best = lastBaseUrl;
                }
            }

            return best;
        }
    }

    public void setLatencyCallback(LatencyCallback callback) {
        this.latencyCallback = callback;
    }

    public void startPingAll(List<String> hosts, int timeout, FinishCallback callback) {
        this.finishCallback = callback;
        ++this.round;
        // clear() disposes the previous run's requests but, unlike dispose(), keeps the composite
        // usable for this run.
        this.disposables.clear();
        this.latencies.clear();
        this.finishedCount = 0;
        // With an empty list no ping is sent, so finishedCount never reaches a result and the
        // finish callback is not invoked.
        this.totalCount = hosts.size();

        for (String host : hosts) {
            this.pingHost(host, timeout);
        }

    }

    public void pingAll(List<String> hosts, FinishCallback callback) {
        // Default timeout of 3000 for the ping request.
        this.startPingAll(hosts, 3000, callback);
    }

    public interface LatencyCallback {
        void onLatency(String host, long latency);
    }

    public interface FinishCallback {
        void onFinished(Map<String, Long> latencies);
    }

    private static class ResultHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding the tester in memory.
         */
        private WeakReference<HostLatencyTester> ownerRef;

        public ResultHandler(HostLatencyTester o) {
            // Binding to the main looper makes every callback run on the UI thread.
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(o);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HostLatencyTester owner = this.ownerRef.get();
            if (owner != null) {
                // Messages from an earlier round are ignored, so a restarted run is not filled
                // with stale latencies.
                if (msg.what == 201 && msg.arg1 == owner.round) {
                    String[] arr = ((String)msg.obj).split("_");
                    String host = arr[0];
                    long latency = Long.parseLong(arr[1]);
                    owner.latencies.put(host, latency);
                    ++owner.finishedCount;
                    if (owner.latencyCallback != null) {
                        owner.latencyCallback.onLatency(host, latency);
                    }

                    // Fires once, when the count of answers equals the number of hosts sent in
                    // this round.
                    if (owner.finishedCount == owner.totalCount && owner.finishCallback != null) {
                        owner.finishCallback.onFinished(owner.latencies);
                        return;
                    }
                }

            }
        }
    }
}
