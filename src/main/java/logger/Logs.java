/*
 * Static entry point that sets a per-thread tag on the shared DefaultLogger.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logs {
  private static @NonNull Logger delegate = new DefaultLogger();

  public static Logger tag(@Nullable String tag) {
    return delegate.tag(tag);
  }
}
