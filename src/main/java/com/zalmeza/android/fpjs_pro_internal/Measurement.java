/*
 * Holds a list of labels, a flag, a title and a long timestamp, all fixed at construction.
 * getLabels and getTimestamp return their fields and also advance the static counters stateA and
 * stateB, which every instance shares. isSystemEnabled and name read the flag and title directly
 * and leave the counters alone. dispatch is a second route to the flag and title: it takes the
 * instance as the first element of an argument array and passes it to readFlag or readTitle.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class Measurement {

    private static int stateA;
    private static int stateB = 1;


    @NotNull
    private final List<String> labels;

    private final boolean flag;

    @NotNull
    private final String title;

    private final long timestamp;

    /**
     * Parameter names differ from the fields: items fills labels, active fills flag, name fills
     * title, and id fills timestamp. The list is assigned as given, with no copy.
     */
    public Measurement(@NotNull List<String> items, boolean active, @NotNull String name, long id) {
        this.labels = items;
        this.flag = active;
        this.title = name;
        this.timestamp = id;
    }

    private static Object readFlag(Object[] objArr) {
        // objArr[0] must be a Measurement, because any other element type makes this cast fail
        // with ClassCastException. The flag is returned boxed as a Boolean.
        Measurement self = (Measurement) objArr[0];
        int current = stateB;
        // ((x | 0x6f) << 1) - (x ^ 0x6f) is x + 111, so stateA becomes (stateB + 111) % 128. The
        // next sum works the same way and gives stateB + 101.
        stateA = (((current | 0x6f) << 1) - (current ^ 0x6f)) % 128;
        boolean active = self.flag;
        int i = ((current | 0x65) << 1) - (current ^ 0x65);
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return active;
    }

    private static Object readTitle(Object[] objArr) {
        // The same array contract applies here: the first element is cast to Measurement, and its
        // title is the value returned.
        Measurement self = (Measurement) objArr[0];
        int current = stateA;
        int i = current + 89;
        stateB = i % 128;
        int parity = i % 2;
        String name = self.title;
        if (parity == 0) {
            int trap = 94 / 0;
        }
        current += 69;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return name;
    }

    // Picks the title or the flag reader through an opaque predicate over the arguments.
    public static Object dispatch(Object[] args, int a, int b, int c, int d, int e, int f) {
        int notEOrB = ~(e | b);
        int notAOrNotB = ~a | ~b;
        int mixedE = ~notAOrNotB | e;
        int combined = ~(b | a) | ~(~e | a) | ~(notAOrNotB | e);
        int sum = a + e + f + -101282902 * c + -829309908 * d;
        int sumSquared = sum * sum;
        int inner = a * 1745018779 + 1790267665 + e * 1745018779 + notEOrB * -58 + mixedE * -116 + combined * 58
                + f * 1745018721 + c * -1587019414 + d * -1871011668 + sumSquared * 1017511936;
        // The whole expression is computed in int arithmetic with wraparound. readFlag is chosen
        // only when the expression equals exactly 1, and every other value selects readTitle. The
        // caller therefore gets back a boxed Boolean or a String.
        return a * 42798203 - 224002048 + 42798203 * e + -1233194106 * notEOrB + 1828579084 * mixedE
                + 1233194106 * combined + -1190395904 * f + 1710751744 * c + -1643118592 * d
                + -1134166016 * sumSquared + inner * inner * -1139146752
                != 1 ? readTitle(args) : readFlag(args);
    }

    @NotNull
    public final List<String> getLabels() {
        int current = stateA;
        // (x ^ 0x4b) + ((x & 0x4b) << 1) is x + 75, so stateB becomes (stateA + 75) % 128.
        int i = (current ^ 0x4b) + ((current & 0x4b) << 1);
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        List<String> result = this.labels;
        current += 5;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final long getTimestamp() {
        int current = stateA;
        // (x & 0x3f) + (x | 0x3f) is x + 63, so with stateA at 0, stateB becomes 63. The next
        // identity adds 11, giving 74 for stateA; 74 is even, so the timestamp is returned.
        int i = ((current & 0x3f) + (current | 0x3f)) % 128;
        stateB = i;
        long r = this.timestamp;
        int next = (i ^ 0xb) + ((i & 0xb) << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return r;
    }

    public final boolean isSystemEnabled() {
        return this.flag;
    }

    @NotNull
    public final String name() {
        return this.title;
    }
}
