/*
 * Wraps a single string that get returns. Each call also advances the static counters guard and
 * cursor, which all instances share.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class DisplaySnapshot extends ValueProvider {

    private static int guard;
    private static int cursor = 1;

    @NotNull
    private final String value;

    public DisplaySnapshot(@NotNull String value) {
        super();
        this.value = value;
    }

    @Override
    public final Object get() {
        cursor = (guard + 33) % 128;
        String readValue = readValue();
        int current = cursor;
        // (x & 0x59) + (x | 0x59) equals x + 89, so guard becomes (cursor + 89) % 128, and the
        // parity of that sum picks the branch below.
        int i = (current & 0x59) + (current | 0x59);
        guard = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return readValue;
    }

    @NotNull
    private String readValue() {
        int i = guard + 105;
        cursor = i % 128;
        String result;
        if (i % 2 == 0) {
            result = this.value;
            int trap = 80 / 0;
        } else {
            result = this.value;
        }
        return result;
    }
}
