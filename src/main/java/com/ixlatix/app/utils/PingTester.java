/*
 * Measures latency to a set of hosts by calling a ping endpoint on each through CommonService.
 * Requests run on the IO scheduler, and each result is reported to the callback on the main
 * thread. Latency is the wall-clock time from request start to a successful response; errors and
 * non-OK codes record 20000. All subscriptions sit in one CompositeDisposable, so dispose()
 * cancels pings still in flight. Anything added after that is disposed at once.
 */
package com.ixlatix.app.utils;

import app.context.AppContext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PingTester {

    private final CommonService commonService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by all pings. pingAll overwrites it before starting, and it is passed as all three
     * timeout arguments to ping.
     */
    private int timeoutMillis = 3000;

    public PingTester(PingCallback pingCallback) {
        this.callback = pingCallback;
        this.commonService = createService();
    }

    private CommonService createService() {
        return AppContext.getApplication().getAppComponent().repositoryManager().createService(CommonService.class);
    }

    public void dispose() {
        disposables.dispose();
    }

    public void pingAll(List<PingResult> pingResults, int timeoutMillisOfPing) {
        // An empty or null list starts nothing and leaves the timeout unchanged.
        if (CollectionCheckUtils.isEmpty(pingResults)) {
            return;
        }
        this.timeoutMillis = timeoutMillisOfPing;
        // Pings run at the same time, so callbacks arrive in completion order, not list order.
        for (PingResult pingResult : pingResults) {
            pingNode(pingResult);
        }
    }

    private void pingNode(PingResult pingResult) {
        // The start time is taken before subscribing, so the measured latency includes scheduling
        // and thread switches, not only network time.
        long startTime = System.currentTimeMillis();
        String pingUrl = ClientInfo.getInstance().getPingUrlPath();
        String url = AppSession.appendUrlIgnoreSuffix(pingResult.getHost() + pingUrl);
        final Disposable disposable = commonService.ping(timeoutMillis, timeoutMillis, timeoutMillis, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onPingResponse(pingResult, startTime, response),
                        error -> onPingError(pingResult, error)
                );
        disposables.add(disposable);
    }

    private void onPingError(PingResult pingResult, Throwable ignored) throws Exception {
        // 20000 marks a failed host; the error itself is dropped.
        pingResult.setLatency(20000);
        callback.onPingFinished(pingResult);
    }

    private void onPingResponse(PingResult pingResult, long startTime, BaseJson baseJson) throws Exception {
        if (BaseJson.CODE_MAIN_OK == baseJson.getCode()) {
            // Example: started at 1000 ms and handled at 1085 ms gives a latency of 85.
            final int latency = (int) (System.currentTimeMillis() - startTime);
            pingResult.setLatency(latency);
        } else {
            pingResult.setLatency(20000);
            // A non-OK code is also handed, with its message and url, to
            // SchemeNavigator.handleMaintenanceError.
            SchemeNavigator.handleMaintenanceError(
                    baseJson.getCode(), baseJson.getMsg(),
                    baseJson.getUrl());
        }
        callback.onPingFinished(pingResult);
    }

    /**
     * latency is 0 until a ping completes. The object passed in is updated in place and handed
     * back to the callback.
     */
    public static class PingResult {
        private String host;
        private int port;
        private int latency;

        public PingResult(int port, String host) {
            this.port = port;
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public int getLatency() {
            return latency;
        }

        public int getPort() {
            return port;
        }

        public void setLatency(int latency) {
            this.latency = latency;
        }
    }

    /**
     * Called directly on every result, so it must be non-null.
     */
    private final PingCallback callback;

    public interface PingCallback {
        void onPingFinished(PingResult pingResult);
    }
}
