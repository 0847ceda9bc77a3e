/* Stand-in for a Firebase Performance trace (the registry refuses the SDK): measures its own duration, sends nothing. */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startMs;
    private long durationMs;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        durationMs = SystemClock.elapsedRealtime() - startMs;
    }

    public String getName() {
        return name;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
