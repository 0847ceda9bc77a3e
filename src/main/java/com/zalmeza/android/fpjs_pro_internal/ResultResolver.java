package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Extracts a value from an TypedOutcome; each implementation decides how the error side is handled.
 */
public interface ResultResolver<E> {

    <V> V resolveResult(@NotNull TypedOutcome<? extends V, ? extends E> result);
}
