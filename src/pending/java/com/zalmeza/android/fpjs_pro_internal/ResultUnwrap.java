package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultUnwrap {

    public static final <V, E> V unwrapOr(@NotNull Result2<? extends V, ? extends E> result, V orValue) {
        if (result instanceof Success) {
            return (V) ((Success) result).value;
        }
        if ((result instanceof Failure)) {
            return orValue;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Nullable
    public static final <V, E> V unwrapOrNull(@NotNull Result2<? extends V, ? extends E> result) {
        if (result instanceof Success) {
            return (V) ((Success) result).value;
        }
        if ((result instanceof Failure)) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }
}
