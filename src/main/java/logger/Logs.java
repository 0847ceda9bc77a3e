package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static entry point. Every call goes to one shared DefaultLogger.
 */
public final class Logs {
  private static @NonNull Logger2 delegate = new DefaultLogger();

  public static Logger2 tag(@Nullable String tag) {
    return delegate.tag(tag);
  }
}
