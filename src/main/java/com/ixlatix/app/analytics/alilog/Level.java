package com.ixlatix.app.analytics.alilog;

/**
 * Severity of a log record.
 */
public enum Level {
    INFO,
    WARNING,
    ERROR
}
