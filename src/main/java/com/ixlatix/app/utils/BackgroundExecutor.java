/*
 * Runs submitted tasks one at a time, in order, on a single shared background thread.
 */
package com.ixlatix.app.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
