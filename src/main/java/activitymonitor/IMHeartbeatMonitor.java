package activitymonitor;

import android.app.Activity;
import android.os.SystemClock;

import app.log.AppLog;

/**
 * Follows which logged-in screen is in front for the IM heartbeat. The heartbeat counts as paused
 * from the moment that screen pauses until another resumes; both moments are logged.
 */
public final class IMHeartbeatMonitor {

    private static final IMHeartbeatMonitor INSTANCE = new IMHeartbeatMonitor();

    private Activity current;
    private long pausedAt;

    private IMHeartbeatMonitor() {
    }

    public static IMHeartbeatMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (activity != current) {
            return;
        }
        current = null;
        pausedAt = SystemClock.elapsedRealtime();
        AppLog.log("IMHeartbeatMonitor", "paused at " + activity.getClass().getSimpleName());
    }

    public synchronized void onActivityResumed(Activity activity) {
        boolean wasAway = current == null && pausedAt > 0;
        current = activity;
        if (wasAway) {
            AppLog.log("IMHeartbeatMonitor", "resumed after " + (SystemClock.elapsedRealtime() - pausedAt) + " ms");
        }
    }
}
