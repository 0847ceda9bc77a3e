/*
 * Runs an external command and returns its standard output as a success outcome, or the error as a
 * failure outcome. execute reads stdout on one thread through a FutureTask and empties stderr on
 * another, so neither pipe can fill up and stall the child. It then polls with waitFor for about
 * one second. A timeout destroys the process and a non-zero exit code fails, so only exit code
 * zero yields the output.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class ProcessExecutor {
    @NotNull
    public static final TypedOutcome<String, Throwable> execute(@NotNull List<String> orderedCommandParts) {
        TypedOutcome result;
        try {
            // Each list element becomes one argument, so no shell parsing happens here. An empty
            // list or a missing program throws, and the error becomes a FailureOutcome.
            final Process process = Runtime.getRuntime().exec(orderedCommandParts.toArray(new String[0]));
            FutureTask<String> outputFuture = new FutureTask<>(() -> readOutput(process));
            new Thread(outputFuture).start();
            new Thread(() -> drainErrorStream(process)).start();
            if (!waitFor(process, 1000L, TimeUnit.MILLISECONDS)) {
                process.destroy();
                throw new TimeoutException();
            } else if (process.exitValue() != 0) {
                throw new Exception();
            } else {
                // get blocks until the reader thread reaches end of stream, and any exception it
                // raises is caught below and wrapped.
                result = new SuccessOutcome<>(outputFuture.get());
            }
        } catch (Throwable e) {
            result = new FailureOutcome<>(e);
        }

        return result;
    }

    // The timeout argument is not used; the wait is always 1000 units of the given unit.
    private static boolean waitFor(@NotNull Process process, long timeout, @NotNull TimeUnit unit) throws InterruptedException {
        // Polls exitValue, which throws IllegalThreadStateException while the process is still
        // running, and sleeps at most 5 ms between polls. With 3 ms left, the sleep is min(3 + 1,
        // 5) = 4 ms.
        long start = System.nanoTime();
        long wait = unit.toNanos(1000L);
        while(true) {
            try {
                process.exitValue();
                return true;
            } catch (IllegalThreadStateException e) {
                if (wait > 0L) {
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(wait) + 1L, 5L));
                }

                long elapsed = System.nanoTime() - start;
                wait = unit.toNanos(1000L) - elapsed;
                if (wait <= 0L) {
                    return false;
                }
            }
        }
    }

    /**
     * Reads stdout to end of stream and decodes it as UTF-8. closeFinally closes the stream and,
     * if reading failed, attaches any close error to that failure.
     */
    private static final String readOutput(Process process) {
        InputStream inputStream = process.getInputStream();
        Throwable closeCause = null;

        String output;
        try {
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            output = new String(bytes, Charsets.UTF_8);
        } catch (Throwable e) {
            closeCause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(inputStream, closeCause);
        }

        return output;
    }

    /**
     * Reads stderr fully and discards it, catching every error, so only the draining itself
     * matters.
     */
    private static final void drainErrorStream(Process process) {
        try {
            InputStream errorStream = process.getErrorStream();
            Throwable closeCause = null;
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(errorStream);
            } catch (Throwable readError) {
                closeCause = readError;
                throw readError;
            } finally {
                CloseableKt.closeFinally(errorStream, closeCause);
            }
            new SuccessOutcome<>(bytes);
        } catch (Throwable e) {
            new FailureOutcome<>(e);
        }
    }
}
