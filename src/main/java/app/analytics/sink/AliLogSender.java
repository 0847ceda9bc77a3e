package app.analytics.sink;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.DelayQueue;

import app.analytics.logging.LogInfo;

/**
 * Stand-in for the upload to the hosted log service, which this build cannot reach: tracking
 * points wait in a delay queue until their send time, when the sender thread takes them, and then,
 * like custom and plain logs, are written to the device log as JSON.
 */
public class AliLogSender implements LogSender {
    private static final String TAG = "AliLog";
    private final DelayQueue<LogInfo> queue = new DelayQueue<>();
    private final Gson gson = new Gson();

    public AliLogSender(Context context) {
        Thread sender = new Thread(() -> {
            try {
                while (true) {
                    write(queue.take());
                }
            } catch (InterruptedException stopped) {
                // the process is ending
            }
        }, TAG);
        sender.setDaemon(true);
        sender.start();
    }

    @Override
    public void sendBuryPointLog(LogInfo log) {
        queue.offer(log);
    }

    @Override
    public void sendCustomLog(LogInfo log) {
        write(log);
    }

    @Override
    public void sendLog(LogInfo log) {
        write(log);
    }

    @Override
    public void flush() {
        LogInfo log;
        while ((log = queue.poll()) != null) {
            write(log);
        }
    }

    private void write(LogInfo log) {
        Log.i(TAG, gson.toJson(log));
    }
}
