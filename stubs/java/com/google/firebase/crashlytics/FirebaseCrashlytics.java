/* Stand-in for Firebase Crashlytics, which the registry refuses: writes to the log, sends nothing. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Only writes the throwable to the log, whereas real Crashlytics keeps it as a non-fatal
     * report to send.
     */
    public void recordException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setUserId(String id) {
        Log.i(TAG, "user " + id);
    }
}
