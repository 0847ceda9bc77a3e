/*
 * The abstract calls are info, debug, debugObject, both error overloads and tag. Every default
 * method forwards to info, debug or error, so an implementation supplies only the abstract ones.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Leveled logging calls. tag returns a logger so the next call can be chained on it.
 */
public interface Logger {
  void info(@NonNull String message, @Nullable Object... args);

  void debugObject(@Nullable Object object);

  void debug(@NonNull String message, @Nullable Object... args);

  Logger tag(@Nullable String tag);

  void error(@NonNull String message, @Nullable Object... args);

  void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args);

  default void log(@NonNull String message, @Nullable Object... args) {
    debug(message, args);
  }

  /**
   * verbose has no level of its own and is logged as debug.
   */
  default void verbose(@NonNull String message, @Nullable Object... args) {
    debug(message, args);
  }

  /**
   * warn is logged at info level.
   */
  default void warn(@NonNull String message, @Nullable Object... args) {
    info(message, args);
  }

  /**
   * Passes no format arguments, so debug receives an empty args array.
   */
  default void print(@NonNull String message) {
    debug(message);
  }

  default void write(@NonNull String message) {
    debug(message);
  }

  default void printError(@Nullable Throwable t, @NonNull String message) {
    error(t, message);
  }

  default void exception(@Nullable Throwable t, @NonNull String message) {
    error(t, message);
  }
}
