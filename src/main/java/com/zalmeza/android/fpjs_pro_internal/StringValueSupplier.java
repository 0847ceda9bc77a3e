/*
 * Holds one String fixed at construction; get() returns it through getValue(). The static
 * flowCounter and flowState fields are shared by all instances and updated on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringValueSupplier
extends ValueProvider {
    private static int flowCounter;
    private static int flowState = 1;
    @NotNull
    private final String value;

    public StringValueSupplier(@NotNull String value) {
        super();
        // The reference is stored as given, and get() returns this same String.
        this.value = value;
    }

    @NotNull
    private String getValue() {
        int state = flowState;
        String value = this.value;
        int mixed = state + 19;
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public final Object get() {
        int mixed = flowCounter + 5;
        flowState = mixed % 128;
        if (mixed % 2 == 0) {
            getValue();
            throw null;
        }
        return getValue();
    }
}
