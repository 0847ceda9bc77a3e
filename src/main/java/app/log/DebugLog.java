/*
 * Wrappers over android.util.Log that write only when the shared flag is on and the message is not
 * null.
 */
package app.log;

import android.util.Log;

public final class DebugLog {

    /**
     * Off by default; it is public and mutable, so one change switches logging for every caller.
     */
    public static boolean enabled = false;

    public static int debug(String tag, String msg) {
        // Returns Log's result when a line is written, otherwise -1.
        return enabled && msg != null ? Log.d(tag, msg) : -1;
    }

    public static int error(String tag, String msg) {
        return enabled && msg != null ? Log.e(tag, msg) : -1;
    }

    public static int info(String tag, String msg) {
        return enabled && msg != null ? Log.i(tag, msg) : -1;
    }

    public static int verbose(String tag, String msg) {
        return enabled && msg != null ? Log.v(tag, msg) : -1;
    }

    public static int warn(String tag, String msg) {
        return enabled && msg != null ? Log.w(tag, msg) : -1;
    }
}
