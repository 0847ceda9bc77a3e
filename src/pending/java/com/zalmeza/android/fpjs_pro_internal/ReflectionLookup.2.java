package com.zalmeza.android.fpjs_pro_internal;

public class ReflectionLookup {

    private static byte[] lookupTable = null;

    private static int tableBase;

    private static int stateIndex;

    private static int stateSeed;

    private static int auxCounter;

    private static long auxValue;

    // Fills the lookup byte table from its encoded string and picks the table base.
    static void initLookupTable() {
        try {
            int seed = ReflectionLookup.stateSeed;
            int mixed = (seed ^ 0x17) + ((seed & 0x17) << 1);
            stateIndex = mixed % 128;
            int base;
            if (mixed % 2 != 0) {
                byte[] bs = new byte[1360];
                System.arraycopy(""
                        .getBytes("ISO-8859-1"), 0, bs, 0, 1360);
                lookupTable = bs;
                base = 18645;
            } else {
                byte[] bs = new byte[1360];
                System.arraycopy(""
                        .getBytes("ISO-8859-1"), 0, bs, 0, 1360);
                lookupTable = bs;
                base = 182;
            }
            tableBase = base;
            int nextSeed = ReflectionLookup.stateSeed;
            int nextMixed = (nextSeed & 0x1f) + (nextSeed | 0x1f);
            stateIndex = nextMixed % 128;
            if (nextMixed % 2 != 0) {
                int trap = 13 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
