/*
 * Runs RxJava work on the thread of a given Android Handler by posting Runnables to it. Each task
 * is wrapped in a ScheduledRunnable, which is the Disposable handed back and which removes its own
 * callback on dispose. Workers tag their messages with themselves so that dispose drops all of a
 * worker's pending tasks at once, while scheduleDirect posts untagged.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Message;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/**
 * 使用Android的Handler来发起消息
 */
final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null)
            throw new NullPointerException("run == null");
        if (unit == null)
            throw new NullPointerException("unit == null");

        // RxJavaPlugins.onSchedule may replace run with a wrapper, and the wrapper is what gets
        // posted.
        run = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // toMillis truncates, so a sub-millisecond delay becomes 0 and the task is posted at once;
        // with no token attached, only the returned Disposable can cancel it.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }

    private static final class HandlerWorker extends Worker {
        private final Handler handler;

        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null)
                throw new NullPointerException("run == null");
            if (unit == null)
                throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns an already-disposed Disposable.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // A message built with a callback runs scheduled when it is handled, the same as a
            // posted Runnable.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker; a task already running is
            // not stopped.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // removeCallbacks only takes out pending posts; if the task already ran or is running,
            // only the flag changes.
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Throwables from the delegate are caught and handed to RxJavaPlugins.onError rather than thrown on
            // the Handler's thread.
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
