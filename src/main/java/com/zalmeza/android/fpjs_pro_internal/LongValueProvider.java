/*
 * Holds one long and hands it out boxed through ValueProvider.get, stepping two static counters
 * that every instance shares.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class LongValueProvider extends ValueProvider {
    private final long value;
    private static int counter;

    private static int lastState = 1;

    public LongValueProvider(long j) {
        super();
        this.value = j;
    }

    /**
     * lastState starts at 1 and is only ever set to counter + 1, where counter is even, so it
     * stays odd. Odd + 113 and odd + 3 are even, so the boxed value is returned; for example 1
     * gives counter 114 and then lastState 115.
     */
    @NotNull
    private Long getValue() {
        int i22 = ((lastState + 113) ) % 128;
        counter = i22;
        if (!(i22 % 2 == 0)) {
            throw null;
        }
        Long l = Long.valueOf(this.value);
        lastState = (counter + 1) % 128;
        return l;
    }

    @Override // com.zalmeza.android.fpjs_pro_internal.ValueProvider
    public final Object get() {
        int i22 = ((lastState + 3) ) % 128;
        counter = i22;
        if (!(i22 % 2 == 0)) {
            getValue();
            throw null;
        }
        return getValue();
    }
}
