/*
 * Wraps a single string and returns it from get. Each call also updates two static counters, guard
 * and cursor, which all instances share and which modulo 128 keeps in 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ComponentRecord extends ValueProvider {

    private static int guard;
    private static int cursor = 1;

    @NotNull
    private final String value;

    public ComponentRecord(@NotNull String value) {
        super();
        this.value = value;
    }

    @Override
    public final Object get() {
        int current = guard;
        // (x & 0x47) + (x | 0x47) equals x + 0x47, so cursor becomes (guard + 71) % 128, which is
        // 71 when guard is 0.
        cursor = ((current & 0x47) + (current | 0x47)) % 128;
        String readValue = readValue();
        int i = cursor + 113;
        guard = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return readValue;
    }

    @NotNull
    private String readValue() {
        int current = guard;
        String result = this.value;
        // ((x | 0x5f) << 1) - (x ^ 0x5f) also equals x + 0x5f, so cursor becomes (guard + 95) %
        // 128.
        cursor = (((current | 0x5f) << 1) - (current ^ 0x5f)) % 128;
        return result;
    }
}
