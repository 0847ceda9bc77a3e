package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a string and an integer-or-throwable result via component accessors.
 */
public interface ResultBundle {

    @NotNull
    String getTimeZoneId();

    @NotNull
    TypedOutcome<Integer, Throwable> getAutoTimeZone();
}
