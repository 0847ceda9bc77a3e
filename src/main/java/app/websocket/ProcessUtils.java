package app.websocket;

import android.app.Application;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** The name of the process this code runs in. */
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
