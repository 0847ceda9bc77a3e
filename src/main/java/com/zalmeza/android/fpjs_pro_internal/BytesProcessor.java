package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * The SignalResult type carries either the output bytes or a Throwable.
 */
public interface BytesProcessor {
    @NotNull
    TypedOutcome<byte[], Throwable> process(@NotNull byte[] bytes);
}
