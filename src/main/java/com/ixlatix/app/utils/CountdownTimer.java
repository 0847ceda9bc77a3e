/*
 * Sends a once-per-second count to a listener on the main thread, stopping when the bound activity
 * is destroyed.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jess.arms.mvp.IView;

public class CountdownTimer {
    @SuppressLint("CheckResult")
    public static void start(IView baseView, final int seconds, final TickListener tickCallback) {
        // Example: seconds 5 delivers 1, 2, 3, 4, 5, the first at once, so the listener gets
        // elapsed ticks, not time remaining. A count of zero emits nothing, and a negative count
        // throws.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.bindUntilActivityDestroy(baseView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> notifyTick(tickCallback, aLong));
    }

    private static void notifyTick(final TickListener tickCallback, Long aLong) throws Exception {
        if (tickCallback != null) {
            tickCallback.onTick(aLong);
        }
    }

    public interface TickListener {
        void onTick(Long currentSecond);
    }
}
