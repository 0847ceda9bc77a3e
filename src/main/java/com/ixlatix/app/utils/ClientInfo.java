/*
 * Measures network latency on a 20-second loop and reports each result to the analytics log
 * pipeline. A singleton owns a main-looper PingHandler, and startPing or restartPing schedules
 * message 101. Each tick reschedules itself before calling requestPing, which times a load of
 * exploration/exploration.json from the current Api base URL on the io scheduler. Success reports
 * the elapsed milliseconds; failure reports 10000, which reportPingResult classifies as a failed
 * request. stopPing clears pending messages and ends the loop.
 */
package com.ixlatix.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.mvp.model.api.Api;

import io.reactivex.schedulers.Schedulers;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Ping 管理器，定时探测延迟并上报。
 * <p>
 * 主线程 Handler 每 20s 轮询一次，请求地址来自运行时 {@link Api#getBaseUrl()}。
 */
public class ClientInfo {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ClientInfo instance;
    private final PingHandler handler = new PingHandler(this);
    private final Random random = new SecureRandom();
    /**
     * -1 means not yet chosen. getPingOffset then picks a value from 0 to 9, which stays until
     * resetPingOffset.
     */
    private int pingOffset = -1;

    private ClientInfo() {
    }

    public static ClientInfo getInstance() {
        if (instance == null) {
            synchronized (ClientInfo.class) {
                if (instance == null) {
                    instance = new ClientInfo();
                }
            }
        }
        return instance;
    }

     private void requestPing(String baseUrl) {
        final String url = baseUrl;
        final long startTime = System.currentTimeMillis();
        config.ConfigProvider.getInstance(MyApplication.getApp())
            .loadFile(baseUrl,"exploration/exploration.json")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                @Override
                public void onNext(String string) {
                    // Elapsed time covers the whole load, including scheduling onto the io thread.
                    long delayMs = System.currentTimeMillis() - startTime;
                    reportPingResult(url, "", delayMs, "", true);
                }
                @Override
                public void onError(Throwable t) {
                    // Failures are reported as exactly 10000 ms, the value reportPingResult treats
                    // as a failed request. Both callbacks pass isCdn true, so the CDN source types
                    // are used.
                    reportPingResult(url, "", 10000L, t.getMessage(), true);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    private void startLoop() {
        handler.sendEmptyMessageDelayed(101, 20000L);
    }

    public void resetPingOffset() {
        pingOffset = -1;
    }

    /**
     * 上报 ping 结果。
     * 延迟超出 0~10000ms 记为数据异常，等于 10000ms 记为请求失败，其余记为正常延迟。
     */
    public void reportPingResult(String pingUrl, String errorType, long delayMs, String errorMessage, boolean isCdn) {

        String domain = TextUtil.getHostSafely(pingUrl);
        String key = AppSession.getLocalizedLanguageName();
        LogInfo logInfo;
        // For example, 350 ms logs INFO under the monitor source. Exactly 10000 logs ERROR with
        // the error message. Anything above 10000 or below zero logs ERROR under the
        // data-exception source with the raw value.
        if (delayMs > 10000L || delayMs < 0) {
            logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL,
                isCdn ? SourceType.CDN_DATA_EXCEPTION_MONITOR : SourceType.DELAY_DATA_EXCEPTION_MONITOR);
            logInfo.setLevel(Level.ERROR);
            logInfo.setInfo(String.valueOf(delayMs));
        } else if (delayMs == 10000L) {
            logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL,
                isCdn ? SourceType.CDN_MONITOR : SourceType.DELAY_MONITOR);
            logInfo.setLevel(Level.ERROR);
            logInfo.setInfo(errorMessage);
            String TAG = "NET_LINK";
            app.log.AppLog.tag(TAG).error("ClientInfo ping err, errMsg="+errorMessage);
        } else {
            logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL,
                isCdn ? SourceType.CDN_MONITOR : SourceType.DELAY_MONITOR);
            logInfo.setLevel(Level.INFO);
            logInfo.setSuccess(true);
            logInfo.setInfo(String.valueOf(delayMs));
        }
        logInfo.setDigital(String.valueOf(delayMs));
        // Overrides whatever the branch set: success holds only for 0 to 9999 ms.
        logInfo.setSuccess(delayMs >= 0 && delayMs < 10000L);
        logInfo.setDomain(domain);
        logInfo.setKey(key);
        if (!TextUtils.isEmpty(errorType)) {
            // key1 is set only when an error type is given; requestPing passes an empty one.
            logInfo.setKey1(errorType);
        }
        LogReporter.getInstance().flush(logInfo);
    }

    public String getPingUrlPath() {
        return "/app/common/ping";
    }

    public int getPingOffset() {
        if (pingOffset == -1) {
            pingOffset = random.nextInt(10);
        }
        return pingOffset;
    }

    public void startPing() {
        getPingOffset();
        // Clears any pending tick so repeated calls never run two loops; the first ping then comes
        // after 20 seconds.
        handler.removeCallbacksAndMessages(null);
        startLoop();
    }

    public void restartPing() {
        handler.removeCallbacksAndMessages(null);
        // Unlike startPing, the first ping runs right away.
        handler.sendEmptyMessage(101);
    }

    public void stopPing() {
        String TAG = "NET_LINK";
        app.log.AppLog.tag(TAG).info("ClientInfo stopPing");
        handler.removeCallbacksAndMessages(null);
    }

    private static class PingHandler extends Handler {
        /**
         * Held weakly, so once the manager is gone a tick is dropped; since nothing reschedules
         * it, the loop ends.
         */
        private final WeakReference<ClientInfo> managerRef;

        PingHandler(ClientInfo manager) {
            super(Looper.getMainLooper());
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ClientInfo manager = managerRef.get();
            if (manager == null) {
                return;
            }
            if (msg.what == 101) {
                String TAG = "NET_LINK";
                app.log.AppLog.tag(TAG).debug("----20s loop----");
                // Rescheduled before the request, so a slow or failing ping never stops the loop.
                sendEmptyMessageDelayed(101, 20000L);
                String baseUrl = Api.getBaseUrl();
                manager.requestPing(baseUrl);
            }
        }
    }
}
