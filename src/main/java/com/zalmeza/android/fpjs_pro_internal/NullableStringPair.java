package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

/**
 * Holds two nullable strings that are fixed at construction.
 */
public final class NullableStringPair {

    private static int rotationCounter = 0;
    private static int rotationIndex = 1;
    @Nullable
    private final String first;
    @Nullable
    private final String second;

    /**
     * Either value may be null; both are stored as given and never reassigned.
     */
    public NullableStringPair(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the second string, which may be null.
     */
    @Nullable
    public final String getSecond() {
        int hash = System.identityHashCode(this);
        int maskedHash = ~(~hash | 0xbaa48537);
        int seed = ~StorageReader.Companion.getTotalMemory();
        int magnitude = -(-((0xe7fdef77 & seed | 0xe7fdef77 ^ seed) * 184));
        int boundA = (0x3ae4084 & magnitude) + (magnitude | 0x3ae4084);
        int mixed = ~(seed & 0x85b1af66 | seed ^ 0x85b1af66) | 0x80a12d66;
        int boundB = (mixed & 0x624c4011 | mixed ^ 0x624c4011) * 184;
        // Opaque integrity check guarding the getter
        if (-510287749 - ~((maskedHash & 0x584000 | maskedHash ^ 0x584000) * 529)
                + (~(hash & 0xbaa48537 | 0xbaa48537 ^ hash) | 0xb2f8c431) * 529
                > (boundA & boundB) + (boundB | boundA)) {
            throw null;
        }
        String value = this.second;
        int next = rotationCounter + 119;
        rotationIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 18 / 0;
        }
        return value;
    }
}
