/*
 * Holds two lists of float rows exactly as passed in and hands each back through a getter. The
 * getters also advance two static counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MatrixPair {
    private static int counterC = 0;
    private static int counterD = 1;
    @NotNull
    private final List<List<Float>> first;
    @NotNull
    private final List<List<Float>> second;

    public MatrixPair(@NotNull List<? extends List<Float>> list, @NotNull List<? extends List<Float>> list2) {
        // The unchecked casts only change the generic type; the caller's list objects are stored
        // without copying, so later changes by the caller show through.
        this.first = (List<List<Float>>) (List) list;
        this.second = (List<List<Float>>) (List) list2;
    }

    @NotNull
    public final List<List<Float>> getFirst() {
        // counterD + 47 modulo 128 goes to counterC; with counterD 1 that gives 48.
        int i = counterD + 47;
        int i1 = i % 128;
        counterC = i1;
        if (i % 2 != 0) {
            throw null;
        }
        List<List<Float>> list = this.first;
        i1 += 85;
        counterD = i1 % 128;
        return list;
    }

    @NotNull
    public final List<List<Float>> getSecond() {
        int c = counterC;
        // (c & 0x5f) + (c | 0x5f) equals c + 95, reduced modulo 128 into counterD.
        int i = (c & 0x5f) + (c | 0x5f);
        counterD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        List<List<Float>> list = this.second;
        c += 41;
        counterD = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
        return list;
    }
}
