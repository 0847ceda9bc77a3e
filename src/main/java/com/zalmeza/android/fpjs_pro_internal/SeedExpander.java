package com.zalmeza.android.fpjs_pro_internal;

public final class SeedExpander {

    /**
     * Seed fills the high 32 bits of word 0 and modifierA the low 32; for example, 1 and 2 give
     * 0x100000002. Each later word is (prev ^ prev >> 30) * 1812433253 + i, with an arithmetic
     * shift and 64-bit wraparound.
     */
    static long[] createSeedState(int seed, int modifierA) {
        int base = 4;
        long[] buffer = new long[base];

        long composite = (((long) seed & 4294967295L) << 32) | (((long) modifierA) & 4294967295L);
        buffer[0] = composite;

        for (int i = 1; i < base; i++) {
            long previous = buffer[i - 1];
            long diffusion = previous ^ (previous >> 30);
            buffer[i] = diffusion * 1812433253L + ((long) i);
        }

        return buffer;
    }
}
