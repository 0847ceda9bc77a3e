/*
 * Holds two strings that are fixed at construction and returns them through getters. The getters
 * also update two static counters, rollState and rollValue, which are kept modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringPair {

    @NotNull
    private final String first;

    @NotNull
    private final String second;

    public StringPair(@NotNull String first, @NotNull String second) {
        this.first = first;
        this.second = second;
    }

    @NotNull
    public final String getSecond() {
        int i = rollState;
        // (i & 37) + (i | 37) equals i + 37. From the initial rollState of 1, rollValue becomes 38
        // and rollState then becomes (38 + 11) % 128 = 49.
        int i2 = rollValue = ((i & 37) + (i | 37)) % 128;
        String second = this.second;
        rollState = (i2 + 11) % 128;
        return second;
    }

    @NotNull
    public final String getFirst() {
        int i = rollValue;
        // ((i | 123) << 1) - (i ^ 123) equals i + 123, so from a rollValue of 0 rollState becomes
        // 123.
        int i2 = ((i | 123) << 1) - (i ^ 123);
        rollState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.first;
    }

    private static int rollState = 1;
    private static int rollValue = 0;

}
