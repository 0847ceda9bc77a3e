/*
 * Holds fourteen immutable configuration values (six booleans, five ints and three longs). The
 * constructor sets them once and plain getters expose them. Two instances are equal exactly when
 * every field matches, and hashCode mixes the same fields, so instances can serve as keys in
 * hash-based collections. No validation runs, so any combination of values is accepted, including
 * zero or negative counts and delays.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClientConfig {
    private final boolean active;
    private final boolean cached;
    private final int count;
    private final int depth;
    private final long delay;
    private final boolean enabled;
    private final long interval;
    private final int limit;
    private final int maxSize;
    private final int retries;
    private final boolean strict;
    private final boolean verbose;
    private final long window;
    private final boolean debug;

    /**
     * Parameters arrive in a different order from the field declarations. z, j, i and i2 fill
     * enabled, interval, retries and limit. z2, j2, i3 and i4 fill verbose, delay, maxSize and
     * depth. z3, z4, j3, i5, z5 and z6 fill active, cached, window, count, strict and debug.
     * Callers must follow this positional order, since swapping two arguments of the same type
     * still compiles.
     */
    public ClientConfig(boolean z, long j, int i, int i2, boolean z2, long j2, int i3, int i4, boolean z3, boolean z4, long j3, int i5, boolean z5, boolean z6) {
        this.enabled = z;
        this.interval = j;
        this.retries = i;
        this.limit = i2;
        this.verbose = z2;
        this.delay = j2;
        this.maxSize = i3;
        this.depth = i4;
        this.active = z3;
        this.cached = z4;
        this.window = j3;
        this.count = i5;
        this.strict = z5;
        this.debug = z6;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Fields are compared in constructor order, and false is returned at the first mismatch.
        // The reference check makes self-comparison cheap, and the instanceof test below also
        // rejects null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientConfig)) {
            return false;
        }
        ClientConfig clientConfig = (ClientConfig) obj;
        if (this.enabled != clientConfig.enabled) {
            return false;
        }
        if (this.interval != clientConfig.interval) {
            return false;
        }
        if (this.retries != clientConfig.retries) {
            return false;
        }
        if (this.limit != clientConfig.limit) {
            return false;
        }
        if (this.verbose != clientConfig.verbose) {
            return false;
        }
        if (this.delay != clientConfig.delay) {
            return false;
        }
        if (this.maxSize != clientConfig.maxSize) {
            return false;
        }
        if (this.depth != clientConfig.depth) {
            return false;
        }
        if (this.active != clientConfig.active) {
            return false;
        }
        if (this.cached != clientConfig.cached) {
            return false;
        }
        if (this.window != clientConfig.window) {
            return false;
        }
        if (this.count != clientConfig.count) {
            return false;
        }
        if (this.strict != clientConfig.strict) {
            return false;
        }
        return this.debug == clientConfig.debug;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean getCached() {
        return this.cached;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean getDebug() {
        return this.debug;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final long getInterval() {
        return this.interval;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final boolean getStrict() {
        return this.strict;
    }

    public final boolean getVerbose() {
        return this.verbose;
    }

    public final long getWindow() {
        return this.window;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step and letting
        // int overflow wrap. Booleans contribute 1231 for true and 1237 for false, and longs
        // contribute the XOR of their upper and lower 32 bits. For example, with enabled true and
        // interval 2 the first step is 1231 * 31 + 2 = 38163. Any field added to equals must be
        // added here too.
        return ((((((((((((Boolean.hashCode(this.enabled) * 31 + Long.hashCode(this.interval)) * 31 + this.retries) * 31
                + this.limit) * 31 + Boolean.hashCode(this.verbose)) * 31 + Long.hashCode(this.delay)) * 31
                + this.maxSize) * 31 + this.depth) * 31 + Boolean.hashCode(this.active)) * 31
                + Boolean.hashCode(this.cached)) * 31 + Long.hashCode(this.window)) * 31 + this.count) * 31
                + Boolean.hashCode(this.strict)) * 31 + Boolean.hashCode(this.debug);
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
