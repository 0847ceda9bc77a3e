/*
 * Supplies the main-thread Scheduler: a HandlerScheduler on the main Looper, built lazily in a
 * holder class, passed through an RxAndroidPlugins hook once at init and again on each mainThread
 * call, so an installed hook can replace it.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * 用于在主线程执行的Scheduler
 */

public final class AndroidSchedulers {

    private static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    private static final Scheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
            return MainThreadHolder.scheduler;
        }
    });

    /** A {@link Scheduler} which executes actions on the Android main thread. */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }
}
