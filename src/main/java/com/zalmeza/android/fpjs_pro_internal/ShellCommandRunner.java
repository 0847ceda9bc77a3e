/*
 * Runs one command through the shell given by SingletonRegistry.Shell.INSTANCE.value(), using
 * ProcessExecutor.execute. On success it passes the captured output to
 * TimestampParser.parseTimestamps and returns that outcome; a process failure is returned
 * unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ShellCommandRunner {
    @NotNull
    private final TimestampParser context;
    private static int counter;

    private static int lastState = 1;

    public ShellCommandRunner(@NotNull TimestampParser timestampParser) {
        this.context = timestampParser;
    }

    @NotNull
    public final TypedOutcome<FingerprintPart, Throwable> runCommand(@NotNull String command) {
        // (c | 121) + (c & 121) equals c + 121. lastState starts at 1 and is only set to c1 + 3
        // with c1 even, so it stays odd and counter stays even. Both parity checks below therefore
        // pick the returning branches; on the first call counter becomes 122 and lastState 125.
        int c = lastState;
        int i22 = ((c | 121) + (c & 121)) ;
        counter = i22 % 128;
        TypedOutcome<String, Throwable> result = ProcessExecutor.execute(CollectionsKt.listOf(SingletonRegistry.Shell.INSTANCE.value(), command));
        if (!(result instanceof SuccessOutcome)) {
            if (!(result instanceof FailureOutcome)) {
                throw new NoWhenBranchMatchedException();
            }
            int i = lastState;
            int i2 = (i ^ 31) + ((i & 31) << 1);
            counter = i2 % 128;
            if (!(i2 % 2 == 0)) {
                throw null;
            }
            return (FailureOutcome) result;
        }
        int c1 = counter;
        int i4 = (c1 & 3) + (c1 | 3);
        lastState = i4 % 128;
        if (i4 % 2 == 0) {
            String value = (String) ((SuccessOutcome) result).getValue();
            this.context.parseTimestamps(value);
            throw null;
        }
        String value2 = (String) ((SuccessOutcome) result).getValue();
        TypedOutcome<FingerprintPart, Throwable> timestampTriplet = this.context.parseTimestamps(value2);
        counter = (lastState + 47) % 128;
        return timestampTriplet;
    }
}
