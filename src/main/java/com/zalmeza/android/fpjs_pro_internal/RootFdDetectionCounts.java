/*
 * Holds two int counts as an immutable value object; equals compares both fields, while hashCode
 * and toString combine them. The static select method takes the instance in args[0] and computes
 * an integer expression from its six int arguments. It returns fdSelinuxCount when that expression
 * differs from 1 and fdPeercredUid0Count otherwise. Every method also updates the shared static
 * counters counterC and counterD modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RootFdDetectionCounts {
    private static int counterC = 0;
    private static int counterD = 1;
    private final int fdPeercredUid0Count;
    private final int fdSelinuxCount;

    /**
     * The argument order is fdSelinuxCount, then fdPeercredUid0Count, so new
     * RootFdDetectionCounts(2, 0) sets fdSelinuxCount to 2.
     */
    public RootFdDetectionCounts(int fdSelinuxCount, int fdPeercredUid0Count) {
        this.fdSelinuxCount = fdSelinuxCount;
        this.fdPeercredUid0Count = fdPeercredUid0Count;
    }

    // Obfuscated dispatch: the computed value decides which count is returned.
    public static Object select(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
        // Bitwise combinations of i1, i3 and i4 feed the two quadratic expressions; i, i2 and i5
        // enter only through the linear and squared terms.
        int i6 = ~i3;
        int i7 = ~i4;
        int i8 = ~(i6 | i1);
        int i9 = ~(i6 | i7) | i8 | ~(i7 | i1);
        int i10 = i8 | i4;
        int i11 = ~i1;
        int i12 = ~(i4 | (i11 | i3)) | ~(i6 | i11 | i7) | ~(i7 | i3 | i1);
        int i13 = i3 + i1 + i + -1329026341 * i5 + -1277752516 * i2;
        int i14 = i13 * i13;
        int i15 = i3 * 595972471 + 129777640 + i1 * 595971967 + i9 * -504 + i10 * 252 + i12 * 252 + i * 595972219
                + i5 * -1341978823 + i2 * 731850196 + i14 * 1869086720;
        // All arithmetic wraps in 32-bit int, and args[0] must be a RootFdDetectionCounts for
        // either branch; the count comes back boxed as an Integer.
        return 1212708917 * i3 - 1912602624 + -659060787 * i1 + -1871769704 * i9 + i10 * 935884852 + 935884852 * i12
                + 276824064 * i + 494927872 * i5 + 1577058304 * i2 + -1783103488 * i14 + i15 * i15 * -846725120 != 1
                ? selinuxCount(args) : emptyResult(args);
    }

    private static Object emptyResult(Object[] args) {
        RootFdDetectionCounts rootFdDetectionCounts = (RootFdDetectionCounts) args[0];
        int c = counterC;
        // counterC + 7 modulo 128 goes to counterD, then the original counterC plus 57 replaces
        // it; from counterC 0 these are 7 and 57.
        int i = c + 7;
        counterD = i % 128;
        int i1 = i % 2;
        int count = rootFdDetectionCounts.fdPeercredUid0Count;
        if (i1 == 0) {
            throw null;
        }
        c += 57;
        counterD = c % 128;
        return count;
    }

    private static Object selinuxCount(Object[] args) {
        RootFdDetectionCounts rootFdDetectionCounts = (RootFdDetectionCounts) args[0];
        // counterD gets (counterC + 105) modulo 128, and counterC gets i + 83 modulo 128 through
        // the AND/OR identity; from counterC 0 these are 105 and 60.
        int i = (counterC + 105) % 128;
        counterD = i;
        int count = rootFdDetectionCounts.fdSelinuxCount;
        int i1 = (i & 0x53) + (i | 0x53);
        counterC = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 51 / 0;
            return count;
        }
        return count;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        int d = counterD;
        // (d & 0x4d) + (d | 0x4d) equals d + 77, reduced modulo 128 into counterC.
        int i = (d & 0x4d) + (d | 0x4d);
        int i1 = i % 128;
        counterC = i1;
        // A reference to the same instance returns true before any field comparison.
        same: {
            if (i % 2 != 0) {
                int i2 = 88 / 0;
                if (this != obj) {
                    break same;
                }
            } else if (this != obj) {
                break same;
            }
            i1 += 59;
            counterD = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 9 / 0;
            }
            return true;
        }
        // null and objects of other types return false, since instanceof is false for null.
        if (!(obj instanceof RootFdDetectionCounts)) {
            d += 19;
            counterC = d % 128;
            return false;
        }
        RootFdDetectionCounts rootFdDetectionCounts = (RootFdDetectionCounts) obj;
        // Fields are compared in order, fdSelinuxCount first.
        if (this.fdSelinuxCount != rootFdDetectionCounts.fdSelinuxCount) {
            i1 += 35;
            counterD = i1 % 128;
            return false;
        }
        if (this.fdPeercredUid0Count != rootFdDetectionCounts.fdPeercredUid0Count) {
            int i2 = ((d | 0x55) << 1) - (d ^ 0x55);
            counterC = i2 % 128;
            return i2 % 2 != 0;
        }
        d += 113;
        counterC = d % 128;
        if (d % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int d = counterD;
        // The hash is 31 times fdSelinuxCount plus fdPeercredUid0Count, so (2, 5) gives 67, and
        // instances with the same two counts get the same hash.
        int hash = this.fdSelinuxCount * 31 + this.fdPeercredUid0Count;
        int i = d + 81;
        counterC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hash;
    }

    @Override
    @NotNull
    public final String toString() {
        int i = counterD + 109;
        counterC = i % 128;
        String str;
        // Both branches build the same text, for example RootFdDetectionCounts(fdSelinuxCount=2,
        // fdPeercredUid0Count=0).
        if (i % 2 != 0) {
            str = "RootFdDetectionCounts(fdSelinuxCount=" + this.fdSelinuxCount + ", fdPeercredUid0Count=" + this.fdPeercredUid0Count + ")";
            int i1 = 70 / 0;
        } else {
            str = "RootFdDetectionCounts(fdSelinuxCount=" + this.fdSelinuxCount + ", fdPeercredUid0Count=" + this.fdPeercredUid0Count + ")";
        }
        return str;
    }
}
