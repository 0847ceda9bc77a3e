/*
 * Declares two accessors returning elapsed-time and uptime readings as long values.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface TimestampSource {
    long getElapsedMillis();

    long getUptimeMillis();
}
