/*
 * Immutable value holding three long timestamps, given to the constructor as created, modified and
 * accessed times. It offers two accessors, d for field b and b for field c, plus value-based
 * equals and hashCode. equals and toString do not work directly: they pack their arguments into an
 * Object array, take several IntSource.totalMemorySample values and call the static dispatcher a.
 * a computes a branch number and routes to g for comparison, to c to read field a, or to the
 * string path. Most members also advance the shared static counters j and k, each set to the other
 * plus a constant modulo 128, so every instance and thread goes through the same state.
 */
package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps;

import com.zalmeza.android.fpjs_pro_internal.IntSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class FileTimestamps {
    private static byte[] l;
    private static int m;
    private static byte[] p;
    private static int q;
    private static int n;
    private static int o;
    private static int j;
    private static int k;
    private static char[] d;
    private static char e;
    private static char[] f;
    private static int g;
    private static boolean h;
    private static boolean i;
    private final long a;
    private final long b;
    private final long c;

    static {
        // f and e run first and fill the byte tables p/q and l/m before any counter is set; j = 0
        // and k = 1 are the starting state that all later counter updates build on.
        f();
        FileTimestamps.n = 0;
        FileTimestamps.o = 1;
        e();
        FileTimestamps.j = 0;
        FileTimestamps.k = 1;
        FileTimestamps.d = new char[]{'\u3ace', '\u3ac0', '\u3ac4', '\u3ac3', '\u393b', '\u3adf', '\u3ad2', '\u3a8b', '\u3ac7',
                '\u3ad1', '\u3a8a', '\u3afa', '\u3ac6', '\u3a96', '\u3ac1', '\u393c', '\u3ad5', '\u3a88', '\u3ad0',
                '\u3add', '\u3ac5', '\u393f', '\u3ad7', '\u393e', '\u3acd', '\u3ac2', '\u3aca', '\u3ad4', '\u3ac8',
                '\u3ad6', '\u3ad3', '\u393d', '\u3ac9', '\u3acc', '\u3acb', '\u3adc'};
        FileTimestamps.e = '\u0f39';
        FileTimestamps.f = new char[]{'\u7434', '\u7427', '\u7428', '\u7425', '\u742e', '\u7433', '\u7421', '\u7429', '\u742a',
                '\u7422', '\u7420', '\u742f', '\u7435', '\u7468', '\u7436', '\u7432', '\u742b', '\u7423', '\u743f',
                '\u7477', '\u7424', '\u7419', '\u742d', '\u7431', '\u743c', '\u746b', '\u7470', '\u7469', '\u743e',
                '\u7430', '\u741d', '\u7476', '\u747f', '\u741b', '\u746d', '\u742c', '\u7412'};
        FileTimestamps.g = 1313764422;
        FileTimestamps.h = true;
        FileTimestamps.i = true;
    }

    /**
     * Values are stored as given, with no check, so zero or negative times are accepted.
     */
    public FileTimestamps(long createdAt, long modifiedAt, long accessedAt) {
        this.a = createdAt;
        this.b = modifiedAt;
        this.c = accessedAt;
    }

    // Picks the member to run from the mixed arguments: 1 gives the string form, 2 reads a, anything else compares.
    public static Object a(int firstNoise, int selector, Object[] args, int selectorComplement, int secondNoise, int thirdNoise, int fourthNoise) {
        // The branch mixes all seven arguments through bitwise and multiply terms that wrap on int
        // overflow, so changing any constant a caller passes can change which path runs.
        int invertedComplement = ~selectorComplement;
        int invertedSelector = ~selector;
        int invertedNoise = ~fourthNoise;
        int outerTerm = ~(invertedComplement | invertedSelector | invertedNoise) | ~(selector | fourthNoise);
        int complementAndNoise = ~(invertedComplement | invertedNoise);
        int selectorTerm = selector | complementAndNoise;
        int mixedTerm = ~(fourthNoise | selectorComplement) | (complementAndNoise | ~(invertedSelector | selectorComplement));
        int linearSum = selectorComplement + selector + firstNoise + 296844165 * thirdNoise + 1729652556 * secondNoise;
        int linearSquare = linearSum * linearSum;
        int firstStage = selectorComplement * -1181628991 + 1322814002 + selector * -1181628991 + outerTerm * -118 + selectorTerm * -236 + mixedTerm * 118
                + firstNoise * -1181629109 + thirdNoise * -698251017 + secondNoise * 1773125444 + linearSquare * 938541056;
        int branch = selectorComplement * 599922083 - 580124672 + 599922083 * selector + 2088888926 * outerTerm + -117189444 * selectorTerm + -2088888926 * mixedTerm
                + -1606156288 * firstNoise + -279707648 * thirdNoise + -265289728 * secondNoise + 2117271552 * linearSquare + firstStage * firstStage * -109772800;
        Object result;
        // g reads args[1], so any call that reaches it needs a two-element array like the one
        // equals builds.
        if (branch != 1) {
            result = branch != 2 ? g(args) : c(args);
        } else {
            FileTimestamps timestamps = (FileTimestamps) args[0];
            // j becomes (k + 97) % 128; from the starting k = 1 that is 98.
            FileTimestamps.j = (FileTimestamps.k + 97) % 128;
            result = "";
        }
        return result;
    }

    private static Object c(Object[] args) {
        FileTimestamps timestamps = (FileTimestamps) args[0];
        int current = FileTimestamps.j;
        // (x & 0x45) + (x | 0x45) equals x + 0x45, so k = (j + 69) % 128; from j = 0, k becomes
        // 69.
        int next = (current & 0x45) + (current | 0x45);
        FileTimestamps.k = next % 128;
        if (next % 2 == 0) {
            long value = timestamps.a;
            throw null;
        }
        return timestamps.a;
    }

    static void e() {
        // Sets the table l and its companion int m; the static initializer calls it once, after f.
        FileTimestamps.l = new byte[]{(byte) 1, (byte) 31, (byte) 50, (byte) 144, (byte) 250, (byte) 5, (byte) 253};
        FileTimestamps.m = 228;
    }

    static void f() {
        FileTimestamps.p = new byte[]{(byte) 124, (byte) 59, (byte) 115, (byte) 11};
        FileTimestamps.q = 138;
    }

    private static Object g(Object[] args) {
        boolean fallback = false;
        FileTimestamps timestamps = (FileTimestamps) args[0];
        Object other = args[1];
        // For the same reference the result comes from an inequality over two totalMemorySample
        // values, not from a direct true.
        if (timestamps == other) {
            int noise = IntSource.Companion.totalMemorySample();
            int mixed = ~(0xc5b8fe52 ^ noise | 0xc5b8fe52 & noise);
            int masked = ~(~noise | 0xc5b8fe52);
            int folded = masked & 0x84a00050 | masked ^ 0x84a00050;
            int inverted = ~IntSource.Companion.totalMemorySample();
            int invertedMasked = ~(inverted | 0x7ca71a7b);
            int invertedFolded = invertedMasked & 0x30850a31 | 0x30850a31 ^ invertedMasked;
            boolean sameInstance = (mixed & 0x9ce201d0 | 0x9ce201d0 ^ mixed) * 262 - 248373668
                    - ~-(-((folded & 0x18420180 | folded ^ 0x18420180) * 262)) - 1
                    > 714365772 + (0xfeef7fff & inverted | 0xfeef7fff ^ inverted) * 184 + (invertedFolded & 0x82486584 | invertedFolded ^ 0x82486584) * 184
                    ? true : fallback;
            IntSource.Companion.totalMemorySample();
            IntSource.Companion.totalMemorySample();
            return sameInstance;
        }
        // Anything other than a FileTimestamps, including null since instanceof rejects it, gives
        // false.
        if (!(other instanceof FileTimestamps)) {
            System.identityHashCode(timestamps);
            System.identityHashCode(timestamps);
            int next = FileTimestamps.j + 89;
            FileTimestamps.k = next % 128;
            if (next % 2 == 0) {
                int trap = 4 / 0;
                return Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
        FileTimestamps otherTimestamps = (FileTimestamps) other;
        // Fields are compared in the order a, b, c; a mismatch on a returns false after setting k
        // = (j + 41) % 128, because the xor plus shifted-and sum equals j + 41.
        if (timestamps.a != otherTimestamps.a) {
            int current = FileTimestamps.j;
            FileTimestamps.k = ((current ^ 0x29) + ((current & 0x29) << 1)) % 128;
            return Boolean.FALSE;
        }
        if (timestamps.b != otherTimestamps.b) {
            int next = FileTimestamps.j + 33;
            FileTimestamps.k = next % 128;
            if (next % 2 == 0) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // A mismatch on c returns false without touching the counters.
        if (timestamps.c != otherTimestamps.c) {
            return Boolean.FALSE;
        }
        int current = FileTimestamps.j;
        // ((x | 0x71) << 1) - (x ^ 0x71) equals x + 0x71, so k = (j + 113) % 128 when all three
        // fields match.
        FileTimestamps.k = (((current | 0x71) << 1) - (current ^ 0x71)) % 128;
        return Boolean.TRUE;
    }

    public final long b() {
        // Returns field c and sets k = (j + 121) % 128; with j = 0, k becomes 121.
        int next = FileTimestamps.j + 121;
        FileTimestamps.k = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.c;
    }

    public final long d() {
        // Unlike most members, this writes j from k: j = (k + 93) % 128, so with k = 1, j becomes
        // 94, and it returns field b.
        int current = FileTimestamps.k;
        long value = this.b;
        FileTimestamps.j = (current + 93) % 128;
        return value;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        Object[] args = new Object[]{this, other};
        // The samples are taken in the order fourth, first, third, then second inline; a's result
        // is cast to Boolean, so a path returning a String would throw ClassCastException.
        int fourthNoise = IntSource.Companion.totalMemorySample();
        int firstNoise = IntSource.Companion.totalMemorySample();
        int thirdNoise = IntSource.Companion.totalMemorySample();
        return ((Boolean) FileTimestamps.a(firstNoise, 389316405, args, -389316405, IntSource.Companion.totalMemorySample(), thirdNoise, fourthNoise));
    }

    // Obfuscated form of (Long.hashCode(a) * 31 + Long.hashCode(b)) * 31 + Long.hashCode(c)
    @Override
    public final int hashCode() {
        int current = FileTimestamps.j;
        // (x ^ 1) + ((x & 1) << 1) equals x + 1, so k = (j + 1) % 128.
        FileTimestamps.k = ((current ^ 1) + ((current & 1) << 1)) % 128;
        // Long.hashCode folds each 64-bit field into an int by xoring its high and low halves.
        int firstHash = Long.hashCode(this.a);
        int scaledFirst = firstHash * 31;
        int secondHash = Long.hashCode(this.b);
        int noise = IntSource.Companion.totalMemorySample();
        int linearPart = secondHash * -751 - ~(firstHash * -23281) - 1;
        int sharedBits = ~(~secondHash | ~scaledFirst);
        int invertedSecond = ~secondHash;
        int noiseMask = ~(invertedSecond | noise);
        int sharedTerm = -(-((sharedBits & noiseMask | sharedBits ^ noiseMask) * 1504));
        int neitherBits = ~(invertedSecond ^ scaledFirst | invertedSecond & scaledFirst);
        int secondOnlyBits = ~(~scaledFirst | secondHash);
        int combined = ((linearPart ^ sharedTerm) + ((sharedTerm & linearPart) << 1) - ~-(-(~(invertedSecond ^ scaledFirst | invertedSecond & scaledFirst | noise) * -1504)) - 1
                - ~-(-((neitherBits & secondOnlyBits | neitherBits ^ secondOnlyBits) * 752)) - 1) * 31;
        int thirdHash = Long.hashCode(this.c);
        // ((x | y) << 1) - (x ^ y) equals x + y with int wrap; for combined = 10 and thirdHash = 3
        // this gives (11 << 1) - 9 = 13.
        int result = ((combined | thirdHash) << 1) - (thirdHash ^ combined);
        int latest = FileTimestamps.j;
        // The same identity gives k = (j + 93) % 128.
        int next = (latest ^ 0x5d) + ((latest & 0x5d) << 1);
        FileTimestamps.k = next % 128;
        if (next % 2 == 0) {
            int trap = 76 / 0;
        }
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Only this is passed, and a's result is cast to String, so the path taken must return a
        // String.
        Object[] args = new Object[]{this};
        int fourthNoise = IntSource.Companion.totalMemorySample();
        int firstNoise = IntSource.Companion.totalMemorySample();
        int thirdNoise = IntSource.Companion.totalMemorySample();
        return ((String) FileTimestamps.a(firstNoise, -1507190406, args, 1507190407, IntSource.Companion.totalMemorySample(), thirdNoise, fourthNoise));
    }
}
