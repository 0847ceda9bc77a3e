/*
 * Static entry points that each get a logger from Logs.tag and send one message at a fixed level.
 * Calls without a tag pass null as the tag. The methods that return a Logger all return
 * Logs.tag(tag) unchanged, so callers can pick the level themselves.
 */
package app.log;

import logger.Logs;

/**
 * The app's static logging calls; each goes to the shared logger behind logger.Logs.
 */
public final class AppLog {
    /**
     * Private so the class is used only through its static methods.
     */
    private AppLog() {
    }

    public static logger.Logger tag(String tag) {
        return Logs.tag(tag);
    }

    public static logger.Logger withTag(String tag) {
        return Logs.tag(tag);
    }

    /**
     * The one-argument log and write both log at debug level with a null tag.
     */
    public static void log(String message) {
        Logs.tag(null).debug(message);
    }

    public static void log(String tag, String message) {
        Logs.tag(tag).debug(message);
    }

    public static void d(String tag, String message) {
        Logs.tag(tag).debug(message);
    }

    public static void info(String message) {
        Logs.tag(null).info(message);
    }

    public static void info(String tag, String message) {
        Logs.tag(tag).info(message);
    }

    public static void error(String message) {
        Logs.tag(null).error(message);
    }

    public static logger.Logger getLogger(String tag) {
        return Logs.tag(tag);
    }

    public static logger.Logger forTag(String tag) {
        return Logs.tag(tag);
    }

    /**
     * With a Throwable, log goes to error level, not debug like the other log overloads.
     */
    public static void log(String message, Throwable t) {
        Logs.tag(null).error(t, message);
    }

    public static void logInfo(String tag, String message) {
        Logs.tag(tag).info(message);
    }

    public static void logMessage(String tag, String message) {
        Logs.tag(tag).debug(message);
    }

    public static void logError(String message, Throwable t) {
        Logs.tag(null).error(t, message);
    }

    public static void write(String message) {
        Logs.tag(null).debug(message);
    }

    public static void error(String message, Throwable t) {
        Logs.tag(null).error(t, message);
    }

    /**
     * Takes the same arguments as error(String, Throwable) in the other order and does the same.
     */
    public static void error(Throwable t, String message) {
        Logs.tag(null).error(t, message);
    }
}
