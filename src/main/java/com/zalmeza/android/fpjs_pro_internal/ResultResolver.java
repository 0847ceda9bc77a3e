package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Extracts a value from an Outcome2; each implementation decides how the error side is handled.
 */
public interface ResultResolver<E> {

    <V> V resolveResult(@NotNull Outcome2<? extends V, ? extends E> result);
}
