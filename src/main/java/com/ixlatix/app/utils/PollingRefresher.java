/*
 * Starts an Rx interval that calls the listener's onRefresh on the main thread until the view's
 * activity is destroyed. A retry config, when present, replaces the caller's interval with its
 * duration clamped to 2–10, still in the caller's TimeUnit. Each tick is skipped when no activity
 * is started, or when it comes within 100 ms of the last tick that passed. If the config is
 * enabled and its comma-separated grayscale list holds "-1" or the tick's random digit, the
 * listener refreshes. Otherwise, only when the initial delay is zero, a single fallback refresh is
 * allowed per subscription. With no retry config, ticks never refresh.
 */
package com.ixlatix.app.utils;

import com.google.common.base.Splitter;
import com.google.common.collect.Collections2;
import com.jess.arms.mvp.IView;
import com.ixlatix.appconfig.data.AppOriginalConfig;
import app.callback3.RefreshListener;
import app.context.AppContext;
import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PollingRefresher {


    /**
     * For example, 0 becomes 2, 5 stays 5 and 30 becomes 10.
     */
    private static long clampInterval(long interval) {
        if (interval <= 2) {
            interval = 2;
        } else if (interval >= 10) {
            interval = 10;
        }
        return interval;
    }

    public static Disposable startPolling(IView baseView, long initialDelay, long interval, TimeUnit timeUnit, final RefreshListener listener) {
        final AppOriginalConfig.RetryConfig retryConfig = AppConfigs.getOriginalConfig().getRecycleConfig();
        if (retryConfig != null) {
            interval = clampInterval(retryConfig.getDuration());
        }
        final long tempInitialDelay = initialDelay;
        final AtomicInteger retryCount = new AtomicInteger();
        // The returned Disposable lets the caller stop polling before the activity is destroyed.
        return io.reactivex.Observable.interval(initialDelay, interval, timeUnit).compose(RxTransformers.bindUntilActivityDestroy(baseView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Held per subscription and starting at 0, so the first tick always passes the
                    // debounce.
                    private long lastRefreshTime;

                    @Override
                    public void accept(Long aLong) throws Exception {
//                  应用回到后台，直接不做
                        int startedCount = AppContext.getApp().getStartedCount();
                        if (startedCount <= 0) {
                            return;
                        }
                        long mLastRefreshTime = System.currentTimeMillis();
//                    防抖
                        long diffTime = mLastRefreshTime - lastRefreshTime;
                        if (diffTime <= 100) {
                            return;
                        }
                        lastRefreshTime = mLastRefreshTime;
                        if (retryConfig != null && retryConfig.isEnable()) {
                            // A fresh digit from 0 to 9 is drawn on each tick, so a grayscale list
                            // of "1,3" refreshes on about 20% of ticks.
                            int randomNumber = (int) (Math.random() * 10);
                            List<String> grayscaleNum = Splitter.on(",").trimResults().splitToList(retryConfig.getGrayscaleNum());
                            final Collection<String> collectionAll = Collections2.filter(grayscaleNum, "-1"::equals);
                            final Collection<String> match = Collections2.filter(grayscaleNum, value -> ("" + randomNumber).equals(value));
//                        命中随机数或者灰度是全量
                            if (match.size() > 0 || collectionAll.size() > 0) {
                                listener.onRefresh();
                            } else {
//                            未命中
                                if (retryCount.get() == 0 && tempInitialDelay == 0) {
//                                还没有重试过(只重试一次)
                                    retryCount.getAndAdd(1);
//                        重试
                                    listener.onRefresh();
                                }
                            }
                        }
                    }
                });
    }

}
