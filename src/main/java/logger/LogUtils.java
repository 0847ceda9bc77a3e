/*
 * Small null, emptiness and formatting checks used by the logger, plus a direct logcat debug call.
 */
package logger;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Helpers for DefaultLogger, and a direct debug line to logcat.
 */
public final class LogUtils {
  private LogUtils() {
  }

  public static void checkNotNull(@Nullable Object object) {
    if (object == null) {
      // Thrown without a message.
      throw new NullPointerException();
    }
  }

  public static boolean isEmpty(@Nullable CharSequence text) {
    // Both null and zero-length text count as empty.
    return text == null || text.length() == 0;
  }

  public static String getStackTraceString(Throwable t) {
    return Log.getStackTraceString(t);
  }

  public static String toLogString(@Nullable Object object) {
    if (object == null) {
      return "null";
    }
    if (object instanceof Object[]) {
      // Object arrays print their contents, nested ones too: an array holding 1 and an array of
      // "a" gives [1, [a]].
      return Arrays.deepToString((Object[]) object);
    }
    return object.toString();
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }
}
