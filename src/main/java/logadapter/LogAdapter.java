package logadapter;

/**
 * One output of the logger: DefaultLogger hands each message to every adapter that accepts its
 * priority and tag.
 */
public interface LogAdapter {
  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
