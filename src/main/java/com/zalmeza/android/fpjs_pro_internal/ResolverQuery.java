/*
 * Builds two strings once, in the static initializer, from StringParts pieces, and serves them
 * through getHead and getTail. head depends on the platform level: on API 35 and above it is the
 * base part followed by the extended part, and below that it is the base part alone. tail is
 * always the tail part. The getters only read these final strings, apart from advancing static
 * counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class ResolverQuery {

    private static int initState;
    private static int nextState;
    private static int state = 1;
    private static int lastState;

    @NotNull
    private static final String head;
    @NotNull
    private static final String tail;

    static {
        initState = 1;
        String value;
        if (Build.VERSION.SDK_INT >= 35) {
            // initState was just set to 1, so i is 84, which is even, and the concatenation below
            // is the path taken. nextState becomes 84, and initState ends as 87.
            int i = initState + 83;
            nextState = i % 128;
            if (i % 2 != 0) {
                String base = StringParts.BasePart.INSTANCE.value();
                String extension = StringParts.ExtendedPart.INSTANCE.value();
                new StringBuilder().append(base).append(extension);
                throw null;
            }
            value = StringParts.BasePart.INSTANCE.value() + StringParts.ExtendedPart.INSTANCE.value();
        } else {
            value = StringParts.BasePart.INSTANCE.value();
            int current = initState;
            // ((x | 0x15) << 1) - (x ^ 0x15) equals x + 21, so below API 35 nextState becomes 22,
            // and initState then ends as 25.
            nextState = (((current | 0x15) << 1) - (current ^ 0x15)) % 128;
        }
        head = value;
        tail = StringParts.TailPart.INSTANCE.value();
        initState = (nextState + 3) % 128;
    }

    public static final String getHead() {
        int current = state;
        String result = head;
        // getHead reads state but never writes it, so lastState is (state + 93) % 128, which is 94
        // while state still holds its initial 1.
        lastState = (current + 93) % 128;
        return result;
    }

    public static final String getTail() {
        int current = state;
        // lastState becomes state + 27 (28 from the initial 1), and state then becomes (28 + 107)
        // % 128 = 7. Because 135 is odd, the even branch is not taken.
        int i = lastState = (((current | 0x1b) << 1) - (current ^ 0x1b)) % 128;
        String result = tail;
        int next = i + 107;
        state = next % 128;
        if (next % 2 == 0) {
            int trap = 87 / 0;
        }
        return result;
    }
}
