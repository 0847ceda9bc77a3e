/*
 * Returns an empty string from a static method, and each call also sets guardB to guardA + 97,
 * taken modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class EmptyStrings {

    @NotNull
    public static final String getEmptyString() {
        int i = guardA + 97;
        guardB = i % 128;
        if (i % 2 == 0) {
            int i2 = 3 / 0;
        }
        return "";
    }

    private static int guardA;
    private static int guardB = 1;
}
