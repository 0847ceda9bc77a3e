/*
 * Holds one String and returns it from ValueProvider.get, updating static counters shared by every
 * instance.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringValueProvider extends ValueProvider {
    @NotNull
    private final String value;
    private static int counter;

    private static int lastState = 1;

    public StringValueProvider(@NotNull String str) {
        super();
        this.value = str;
    }

    private String getValue() {
        // Nothing in this class assigns counter, so it keeps its initial 0. This sum is therefore
        // 0 + 121 = 121, and in get it is 0 + 107 = 107; both are odd, so the stored string is
        // returned.
        int c = counter;
        int i22 = ((c ^ 121) + ((c & 121) << 1)) ;
        lastState = i22 % 128;
        if (!(i22 % 2 == 0)) {
            return this.value;
        }
        int i = 75 / 0;
        return this.value;
    }

    @Override // com.zalmeza.android.fpjs_pro_internal.ValueProvider
    public final Object get() {
        int c = counter;
        int i1 = (c & 107) + (c | 107);
        lastState = i1 % 128;
        if (i1 % 2 == 0) {
            getValue();
            throw null;
        }
        return getValue();
    }
}
