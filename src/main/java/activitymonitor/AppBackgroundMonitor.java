package activitymonitor;

import android.app.Activity;
import android.os.SystemClock;

import app.log.AppLog;

/**
 * Follows which monitored screen is in front. The app counts as in the background from the moment
 * that screen pauses until another resumes; both moments are logged.
 */
public final class AppBackgroundMonitor {

    private static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();

    private Activity current;
    private long pausedAt;

    private AppBackgroundMonitor() {
    }

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (activity != current) {
            return;
        }
        current = null;
        pausedAt = SystemClock.elapsedRealtime();
        AppLog.log("AppBackgroundMonitor", "paused at " + activity.getClass().getSimpleName());
    }

    public synchronized void onActivityResumed(Activity activity) {
        boolean wasAway = current == null && pausedAt > 0;
        current = activity;
        if (wasAway) {
            AppLog.log("AppBackgroundMonitor", "resumed after " + (SystemClock.elapsedRealtime() - pausedAt) + " ms");
        }
    }
}
