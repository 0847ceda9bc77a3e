/*
 * Reads values from android.telephony.CellInfo objects: the timestamp in milliseconds, the
 * connection status, the signal strength for GSM, LTE, WCDMA and CDMA cells, and an Integer that
 * is null for the unavailable marker. The timestamp comes from a direct public call. Signal
 * strength and connection status are reached through dispatch, which turns seven integer keys into
 * a routine index and passes the same Object[] on to that routine. Every routine updates the
 * static counters guardA and guardB, which are kept in 0..127 by % 128 and are not synchronized.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthWcdma;

import androidx.annotation.RequiresApi;

public final class CellInfoUtil {
    /**
     * Both counters start non-negative and only have positive constants added before % 128, so
     * they stay in 0..127.
     */
    private static int guardA;
    private static int guardB = 1;

    /**
     * Public entry for the cell timestamp. It returns timestampMillisOf unchanged, so the API 30
     * requirement on that method applies to callers of this one too.
     */
    public static final long timestampOf(CellInfo $this$timestampOf) {
        guardA = (guardB + 21) % 128;
        long timestampMillisOf = timestampMillisOf($this$timestampOf);
        int i = guardB;
        // ((i | 107) << 1) - (i ^ 107) equals i + 107. The other methods use two similar forms, (i
        // & k) + (i | k) and (i ^ k) + ((i & k) << 1), which also equal i + k.
        guardA = (((i | 107) << 1) - (i ^ 107)) % 128;
        return timestampMillisOf;
    }

    /**
     * CellInfo.getTimestampMillis exists only from API level 30, and the annotation records that
     * for lint; on an older device the call fails at run time with a missing-method error.
     */
    @RequiresApi(30)
    private static final long timestampMillisOf(CellInfo $this$timestampMillisOf) {
        int i = guardB;
        int i2 = (i & 93) + (i | 93);
        guardA = i2 % 128;
        long timestampMillis;
        if (i2 % 2 != 0) {
            timestampMillis = $this$timestampMillisOf.getTimestampMillis();
            int i3 = 39 / 0;
        } else {
            timestampMillis = $this$timestampMillisOf.getTimestampMillis();
        }
        int i4 = guardB + 43;
        guardA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return timestampMillis;
    }

    /**
     * Fetches the signal strength by calling dispatch with the cell in args[0]. The result is cast
     * to CellSignalStrength and is null for cell subtypes that the lookup routine does not handle.
     */
    public static final CellSignalStrength signalStrengthOf(CellInfo $this$signalStrengthOf) {
        int i = guardA;
        int i2 = (i & 29) + (i | 29);
        guardB = i2 % 128;
        if (i2 % 2 != 0) {
            // Three of the seven keys come from SimOperatorLambda.dispatchSeed(), so the routine
            // dispatch runs depends on those values as well as on the two constants.
            int iComponent9 = SimOperatorLambda.dispatchSeed();
            int iComponent92 = SimOperatorLambda.dispatchSeed();
            CellSignalStrength objRun = (CellSignalStrength) dispatch(1539706185, SimOperatorLambda.dispatchSeed(), iComponent92, iComponent9, new Object[]{$this$signalStrengthOf}, -1539706183, SimOperatorLambda.dispatchSeed());
            int i4 = guardB;
            guardA = ((i4 & 115) + (i4 | 115)) % 128;
            return objRun;
        }
        int iComponent93 = SimOperatorLambda.dispatchSeed();
        int iComponent94 = SimOperatorLambda.dispatchSeed();
        CellSignalStrength objRun2 = (CellSignalStrength) dispatch(1539706185, SimOperatorLambda.dispatchSeed(), iComponent94, iComponent93, new Object[]{$this$signalStrengthOf}, -1539706183, SimOperatorLambda.dispatchSeed());
        throw null;
    }

    /**
     * Picks the getCellSignalStrength of the concrete CellInfo subtype through instanceof tests in
     * the order GSM, LTE, WCDMA, CDMA. Any other subtype gets null, and so does a null cell,
     * because it fails every instanceof test.
     */
    private static Object signalStrengthOf$signalStrengthOf(Object[] args) {
        CellInfo info = (CellInfo) args[0];
        int state = guardB;
        // From the initial guardB of 1, (1 & 41) + (1 | 41) = 1 + 41 = 42, so guardA and i become
        // 42.
        int i = ((state & 41) + (state | 41)) % 128;
        guardA = i;
        if (info instanceof CellInfoGsm) {
            int i1 = (state ^ 37) + ((state & 37) << 1);
            guardA = i1 % 128;
            if (i1 % 2 != 0) {
                CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) info).getCellSignalStrength();
                int i2 = 74 / 0;
                return cellSignalStrength;
            }
            return ((CellInfoGsm) info).getCellSignalStrength();
        }
        if (info instanceof CellInfoLte) {
            int i1 = (i ^ 113) + ((i & 113) << 1);
            guardB = i1 % 128;
            if (i1 % 2 == 0) {
                ((CellInfoLte) info).getCellSignalStrength();
                throw null;
            }
            return ((CellInfoLte) info).getCellSignalStrength();
        }
        if (info instanceof CellInfoWcdma) {
            i += 37;
            guardB = i % 128;
            CellSignalStrengthWcdma cellSignalStrength;
            if (i % 2 == 0) {
                cellSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength();
                int i2 = 81 / 0;
            } else {
                cellSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength();
            }
            int i6 = guardA;
            int i7 = (i6 & 85) + (i6 | 85);
            guardB = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return cellSignalStrength;
        }
        if (info instanceof CellInfoCdma) {
            i += 75;
            guardB = i % 128;
            CellSignalStrengthCdma cellSignalStrength;
            if (i % 2 == 0) {
                cellSignalStrength = ((CellInfoCdma) info).getCellSignalStrength();
                int i2 = 88 / 0;
            } else {
                cellSignalStrength = ((CellInfoCdma) info).getCellSignalStrength();
            }
            return cellSignalStrength;
        }
        return null;
    }

    /**
     * Wraps the cell in a fresh one-element array and runs dispatch again with a different pair of
     * constant keys. The routine selected must return a non-null Integer, because the result is
     * cast and unboxed and is then returned boxed again.
     */
    private static Object dispatchedConnectionStatus(Object[] args) {
        CellInfo info = (CellInfo) args[0];
        int i = guardB;
        guardA = (((i | 75) << 1) - (i ^ 75)) % 128;
        Object[] innerArgs = {info};
        int iComponent9 = SimOperatorLambda.dispatchSeed();
        int iComponent92 = SimOperatorLambda.dispatchSeed();
        int iIntValue = ((Integer) dispatch(-532674049, SimOperatorLambda.dispatchSeed(), iComponent92, iComponent9, innerArgs, 532674050, SimOperatorLambda.dispatchSeed())).intValue();
        int i3 = guardA;
        int i4 = ((i3 | 61) << 1) - (i3 ^ 61);
        guardB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 68 / 0;
            return iIntValue;
        }
        return iIntValue;
    }

    /**
     * Returns CellInfo.getCellConnectionStatus() boxed as an Integer; that platform method needs
     * API level 28.
     */
    private static Object connectionStatusOf(Object[] args) {
        CellInfo info = (CellInfo) args[0];
        int i = guardA;
        guardB = ((i & 43) + (i | 43)) % 128;
        int cellConnectionStatus = info.getCellConnectionStatus();
        int i2 = guardA;
        int i3 = (i2 ^ 109) + ((i2 & 109) << 1);
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return cellConnectionStatus;
    }

    /**
     * Boxes i and rejects Integer.MAX_VALUE, which Android uses as CellInfo.UNAVAILABLE. For that
     * input valid stays 0, the ternary gives 75 rather than 25, and the method returns null.
     */
    private static final Integer toIntegerIfValid(int i) {
        int i2 = guardB;
        guardA = ((i2 ^ 55) + ((i2 & 55) << 1)) % 128;
        Integer numValueOf = i;
        int iIntValue = numValueOf.intValue();
        int valid = 0;
        if (iIntValue != Integer.MAX_VALUE) {
            int i5 = guardA;
            int i6 = (i5 & 45) + (i5 | 45);
            int i7 = i6 % 128;
            guardB = i7;
            if (i6 % 2 == 0) {
                valid = 1;
            }
            valid ^= 1;
            guardA = (((i7 | 99) << 1) - (i7 ^ 99)) % 128;
        }
        if ((valid != 0 ? 25 : 75) != 25) {
            return null;
        }
        int i10 = guardA;
        int i11 = ((i10 | 59) << 1) - (i10 ^ 59);
        guardB = i11 % 128;
        if ((i11 % 2 == 0 ? 52 : 37) != 37) {
            throw null;
        }
        guardB = ((i10 ^ 13) + ((i10 & 13) << 1)) % 128;
        return numValueOf;
    }

    // Resolves the key arguments to a routine index and runs that routine.
    public static Object dispatch(int i, int i2, int i3, int i4, Object[] args, int i5, int i6) {
        // i7 to i12 are bitwise mixes of the keys i, i4 and i5, and i13 sums all the keys with
        // fixed multipliers. Int arithmetic wraps on overflow, so the same seven keys always give
        // the same index, and no constant can be changed on its own without changing which routine
        // is chosen.
        int i7 = ~i5;
        int i8 = ~i;
        int i9 = ~(i7 | i8);
        int i10 = ~(i7 | i4) | i9 | ~(i8 | i4);
        int i11 = ~i4;
        int i12 = ~(i11 | i8 | i5) | ~(i7 | i11 | i);
        int i13 = i5 + i + i3 + -195996979 * i2 + -904719387 * i6;
        int i14 = i13 * i13;
        int i15 = i5 * 1590984816 + 1398186415 + i * 1590984816 + i10 * 737 + i9 * 737 + i12 * 737 + i3 * 1590985553
                + i2 * -1025631779 + i6 * 1121679989 + i14 * 622657536;
        int i16 = i5 * 1886715248 + 940376064 + 1886715248 * i + i10 * -42925423 + i9 * -42925423 + -42925423 * i12
                + 1843789824 * i3 + -1389494272 * i2 + 1623064576 * i6 + 1510801408 * i14 + i15 * i15 * -1928134656;
        // Index 1 runs connectionStatusOf, 2 the per-subtype signal strength lookup, 3
        // integerIfValid, and any other value dispatchedConnectionStatus. Each routine casts
        // args[0] in its own way, so the argument type must match the routine that the keys
        // select.
        return i16 != 1 ? i16 != 2 ? i16 != 3 ? dispatchedConnectionStatus(args) : integerIfValid(args) : signalStrengthOf$signalStrengthOf(args) : connectionStatusOf(args);
    }

    /**
     * Takes any Number in args[0] and narrows it with intValue() before the MAX_VALUE check, so a
     * Long outside the int range is truncated first.
     */
    private static Object integerIfValid(Object[] args) {
        int intValue = ((Number) args[0]).intValue();
        guardB = (guardA + 11) % 128;
        Integer integer = toIntegerIfValid(intValue);
        int i = guardB;
        int i2 = (i ^ 93) + ((i & 93) << 1);
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return integer;
    }
}
