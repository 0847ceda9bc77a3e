package logadapter;

import android.util.Log;

/**
 * Writes each message to logcat under its tag, or under "Logger" when it has none.
 */
public class LogcatAdapter implements LogAdapter {
  @Override public boolean isLoggable(int priority, String tag) {
    return true;
  }

  @Override public void log(int priority, String tag, String message) {
    Log.println(priority, tag == null ? "Logger" : tag, message);
  }
}
