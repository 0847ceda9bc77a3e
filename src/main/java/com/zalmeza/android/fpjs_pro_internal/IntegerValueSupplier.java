/*
 * Holds a single int fixed at construction and returns it from get() as the boxed Integer produced
 * by getNumber(); the static counters are shared by all instances and updated on every call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class IntegerValueSupplier
extends ValueProvider {
    private static int flowCounter;
    private static int flowState = 1;
    private final int number;

    public IntegerValueSupplier(int number) {
        super();
        this.number = number;
    }

    @NotNull
    private Integer getNumber() {
        int state = flowState;
        // Doubling (a | b) and subtracting (a ^ b) equals a + b, so mixed is state + 0x5d; with
        // state 1 that is 186 - 92 = 94.
        int mixed = ((state | 0x5d) << 1) - (state ^ 0x5d);
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return number;
    }

    @Override
    public final Object get() {
        int counter = flowCounter;
        // (counter & 1) + (counter | 1) equals counter + 1, kept below 128 by the remainder.
        flowState = ((counter & 1) + (counter | 1)) % 128;
        Integer value = getNumber();
        int mixed = flowCounter + 119;
        flowState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return value;
    }
}
