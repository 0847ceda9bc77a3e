/*
 * Reads TypedOutcome values by type test. A SuccessOutcome yields its value; a FailureOutcome
 * yields a fallback, null or the failure itself. Any other subtype throws
 * NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultUnwrap {

    /**
     * The cast to V is unchecked and erased, so a type mismatch surfaces as ClassCastException
     * only where the caller uses the value.
     */
    public static final <V, E> V unwrapOr(@NotNull TypedOutcome<? extends V, ? extends E> result, V orValue) {
        if (result instanceof SuccessOutcome) {
            return (V) ((SuccessOutcome<?>) result).getValue();
        }
        if ((result instanceof FailureOutcome)) {
            return orValue;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Nullable
    public static final <V, E> V unwrapOrNull(@NotNull TypedOutcome<? extends V, ? extends E> result) {
        if (result instanceof SuccessOutcome) {
            return (V) ((SuccessOutcome<?>) result).getValue();
        }
        if ((result instanceof FailureOutcome)) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    public static final <V, E> TypedOutcome<V, E> flatten(@NotNull TypedOutcome<? extends TypedOutcome<? extends V, ? extends E>, ? extends E> result) {
        if (result instanceof SuccessOutcome) {
            return (TypedOutcome<V, E>) ((SuccessOutcome<?>) result).getValue();
        }
        if (result instanceof FailureOutcome) {
            return (TypedOutcome<V, E>) result;
        }
        throw new NoWhenBranchMatchedException();
    }
}
