/*
 * Carries three nullable values, a count and two flags, which the constructor sets once. Null is
 * stored as given, and the getters can return it. Each getter also advances the static counters
 * stateA and stateB, which all instances share.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class UserProfilesInfo {

    private static int stateA;
    private static int stateB = 1;

    @Nullable
    private final Integer count;

    @Nullable
    private final Boolean flagOne;

    @Nullable
    private final Boolean flagTwo;

    public UserProfilesInfo(@Nullable Integer count, @Nullable Boolean flagOne, @Nullable Boolean flagTwo) {
        this.count = count;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Nullable
    public final Integer getCount() {
        int current = stateB;
        // ((x | 0x63) << 1) - (x ^ 0x63) is x + 99, so with stateB at 1, stateA becomes 100.
        // stateB then becomes (100 + 0x43) % 128, which is 167 % 128 = 39.
        int i = (((current | 0x63) << 1) - (current ^ 0x63)) % 128;
        stateA = i;
        Integer result = count;
        stateB = (((i | 0x43) << 1) - (i ^ 0x43)) % 128;
        return result;
    }

    @Nullable
    public final Boolean getFlagOne() {
        // stateA becomes (stateB + 105) % 128, and the parity of that sum picks the branch below.
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return flagOne;
    }

    @Nullable
    public final Boolean getFlagTwo() {
        int current = stateA;
        // (x & 0x5d) + (x | 0x5d) is x + 93, so stateB becomes (stateA + 93) % 128 before flagTwo
        // is read.
        int i = (current & 0x5d) + (current | 0x5d);
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Boolean result = flagTwo;
        current += 67;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return result;
    }
}
