/*
 * Holds a String fixed at construction and returns it from get() through getText(). nextRandom is
 * a static cache of one random int whose counter and value are shared by all callers, including
 * ListStatistics.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomStringSupplier
extends ValueProvider {
    public static int randomCalls;
    public static int randomValue;
    private static int flowCounter;
    private static int flowState = 1;
    @NotNull
    private final String text;

    public RandomStringSupplier(@NotNull String text) {
        super();
        this.text = text;
    }

    // Draws a new random value only once every 8701414 calls.
    public static int nextRandom() {
        // The first call (randomCalls 0) and every 8701414th call after it draw a new value; all
        // others return the stored one.
        int calls = randomCalls;
        int remainder = calls % 8701414;
        randomCalls = calls + 1;
        if (remainder != 0) {
            return randomValue;
        }
        // The bound keeps the value between 0 and 106818904, and a new Random is created for each
        // draw.
        return randomValue = new Random().nextInt(106818905);
    }

    @NotNull
    private String getText() {
        int state = flowState;
        String text = this.text;
        int mixed = (state & 0x1f) + (state | 0x1f);
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final Object get() {
        int state = flowState;
        flowCounter = ((state & 9) + (state | 9)) % 128;
        String text = getText();
        int counter = flowCounter;
        flowState = (((counter | 0x7b) << 1) - (counter ^ 0x7b)) % 128;
        return text;
    }
}
