/*
 * Offers two time readings: current wall-clock milliseconds passed through the Result helpers, and
 * the process CPU time, sampled periodically and cached in public static fields.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.Nullable;

public final class ProcessTimes {
    public static int counterA;
    public static int cpuTimeCache;

    @Nullable
    public static final Long getWallClockMillis() {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            // currentTimeMillis returns epoch milliseconds, so the failure branch and the null
            // result come only from a thrown throwable.
            obj = System.currentTimeMillis();
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        return ResultUnwrap.unwrapOrNull(ResultWrapper.wrap(obj));
    }

    // Refreshes the cached CPU time only every 7049932 calls.
    public static int getCpuTimeMillis() {
        int i = counterA;
        // With counterA 0 the first call samples; the next 7049931 calls return the cached value,
        // and getElapsedCpuTime's long result is cut to its low 32 bits.
        int remainder = i % 7049932;
        counterA = i + 1;
        if (remainder != 0) {
            return cpuTimeCache;
        }
        return cpuTimeCache = (int) android.os.Process.getElapsedCpuTime();
    }
}
