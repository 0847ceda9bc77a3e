/*
 * Formats log messages and forwards them to a list of LogAdapters, filled with a LogcatAdapter at
 * construction. A tag set through tag() belongs to the calling thread and applies only to that
 * thread's next log call, which clears it. The public methods funnel into the synchronized log,
 * which formats the message and calls dispatch. dispatch appends any throwable's stack trace and
 * offers the result to each adapter.
 */
package logger;

import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import logadapter.LogAdapter;
import logadapter.LogcatAdapter;

public class DefaultLogger implements Logger {
  /**
   * One pending tag per thread; clearing it after use keeps it from leaking into later messages.
   */
  private final ThreadLocal<String> explicitTag = new ThreadLocal<>();
  private final List<LogAdapter> trees = new ArrayList<>();

  public DefaultLogger() {
    trees.add(new LogcatAdapter());
  }

  @NonNull private String formatMessage(@NonNull String message, @Nullable Object... args) {
    // String.format runs only when args are given, so "%d items" with 3 becomes "3 items". A
    // message logged without args keeps any literal "%".
    if (args != null && args.length > 0) {
      message = String.format(message, args);
    }
    return message;
  }

  @Nullable private String popTag() {
    String tag = explicitTag.get();
    if (tag != null) {
      explicitTag.remove();
    }
    return tag;
  }

  private synchronized void log(int priority, @Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
    LogUtils.checkNotNull(message);
    dispatch(priority, popTag(), formatMessage(message, args), t);
  }

  @Override public void info(@NonNull String message, @Nullable Object... args) {
    log(INFO, null, message, args);
  }

  @Override public void debugObject(@Nullable Object object) {
    log(DEBUG, null, LogUtils.toLogString(object));
  }

  @Override public void debug(@NonNull String message, @Nullable Object... args) {
    log(DEBUG, null, message, args);
  }

  @Override public Logger tag(String tag) {
    // A null tag is ignored, so a tag set earlier and still pending stays in place.
    if (tag != null) explicitTag.set(tag);
    return this;
  }

  @Override public void error(@NonNull String message, @Nullable Object... args) {
    error(null, message, args);
  }

  @Override public void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
    log(ERROR, t, message, args);
  }

  public synchronized void dispatch(int priority, @Nullable String tag, @Nullable String msg, @Nullable Throwable t) {
    // With both present, the output is the message, " : ", then the stack trace. A throwable alone
    // gives just the trace, and a null or empty result becomes the placeholder text.
    if (t != null && msg != null) {
      msg += " : " + LogUtils.getStackTraceString(t);
    }
    if (t != null && msg == null) {
      msg = LogUtils.getStackTraceString(t);
    }
    if (LogUtils.isEmpty(msg)) {
      msg = "Empty/NULL log message";
    }

    // Each adapter decides through isLoggable whether to accept this priority and tag.
    for (LogAdapter tree : trees) {
      if (tree.isLoggable(priority, tag)) {
        tree.log(priority, tag, msg);
      }
    }
  }
}
