package com.zalmeza.android.fpjs_pro_internal;

/**
 * Feistel block routine over two 32-bit halves, using four 256-entry substitution tables.
 */
public final class FeistelCipher {

    /**
     * Each input byte indexes one table: ((S0[a] + S1[b]) ^ S2[c]) + S3[d]. The + binds tighter
     * than ^, and all arithmetic wraps at 32 bits.
     */
    private static int feistelRound(int sample, int[][] state) {
        int segment = (sample >>> 24) & 0xff;
        int filtered = (sample >>> 16) & 0xff;
        int figureB = state[2][(sample >>> 8) & 0xff];
        int total = (state[0][segment] + state[1][filtered] ^ figureB) + state[3][0xff & sample];
        return total;
    }

    /**
     * subKeys needs at least totalRounds + 2 entries and output at least 2. With mode false the
     * array is reversed in place and then restored, so it must not be shared across concurrent
     * calls.
     */
    public static void processBlock(int highHalf, int lowHalf, boolean mode, int totalRounds, int[] subKeys, int[][] sBoxes, int[] output) {
        // Reverse key order when mode is false
        if (!mode) reverseKeyArray(subKeys);

        // Perform Feistel rounds
        for (int round = 0; round < totalRounds; round++) {
            // Left ⊕ key
            int mixedLeft = highHalf ^ subKeys[round];

            // Right ⊕ F(Left ⊕ key), then swap halves
            highHalf = lowHalf ^ feistelRound(mixedLeft, sBoxes);
            lowHalf = mixedLeft;
        }

        // Apply final key mixing
        int finalLeft = highHalf ^ subKeys[subKeys.length - 2];
        int finalRight = lowHalf ^ subKeys[subKeys.length - 1];

        // Restore the original key order
        if (!mode) reverseKeyArray(subKeys);

        // Store output values
        output[0] = finalRight;
        output[1] = finalLeft;
    }

    private static void reverseKeyArray(int[] keys) {
        for (int index = 0; index < keys.length / 2; index++) {
            int temporary = keys[index];
            keys[index] = keys[keys.length - index - 1];
            keys[keys.length - index - 1] = temporary;
        }
    }
}
