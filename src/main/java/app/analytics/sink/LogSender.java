package app.analytics.sink;

import app.analytics.logging.LogInfo;

/** Where the app's report entries go: tracking points, custom logs and plain logs. */
public interface LogSender {
    void sendBuryPointLog(LogInfo log);

    void sendCustomLog(LogInfo log);

    void sendLog(LogInfo log);

    /** Sends what has waited until now. */
    void flush();
}
