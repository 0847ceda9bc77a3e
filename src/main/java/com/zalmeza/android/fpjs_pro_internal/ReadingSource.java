/*
 * Holds three identifier providers and offers one read method for each, returning that provider's
 * string. readPrimary reads the Android ID provider, and readSecondary reads the MediaDrm provider
 * held in tertiarySource; when either provider gives null, the only value the method can return is
 * an empty string. readTertiary returns the identity provider's value from secondarySource with no
 * null check. Each read also updates the static counters stateD and stateE, which stay in 0..127
 * and are shared by all instances.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ReadingSource {

    /**
     * Read only by readPrimary.
     */
    @NotNull
    private final AndroidIdProvider primarySource;

    /**
     * Read only by readTertiary, even though its name suggests the second read.
     */
    @NotNull
    private final IdentityProvider secondarySource;

    /**
     * Read only by readSecondary, through getDeviceId().
     */
    @NotNull
    private final MediaDrmIdProvider tertiarySource;

    public ReadingSource(@NotNull AndroidIdProvider primarySource, @NotNull IdentityProvider secondarySource, @NotNull MediaDrmIdProvider tertiarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
    }

    @NotNull
    public final String readPrimary() {
        int i = stateD;
        // ((i | 51) << 1) - (i ^ 51) equals i + 51, so stateE becomes stateD + 51 modulo 128.
        stateE = (((i | 51) << 1) - (i ^ 51)) % 128;
        // toAndroidId() is called once, and a null result can only leave this method as the empty
        // string.
        String androidId = this.primarySource.toAndroidId();
        if (androidId == null) {
            int i3 = stateD + 63;
            int i4 = i3 % 128;
            stateE = i4;
            if (i3 % 2 == 0) {
                throw null;
            }
            i4 += 63;
            stateD = i4 % 128;
            androidId = "";
        }
        return androidId;
    }

    @NotNull
    public final String readSecondary() {
        int i = stateE;
        int i2 = (i ^ 27) + ((i & 27) << 1);
        stateD = i2 % 128;
        if (i2 % 2 != 0) {
            this.tertiarySource.getDeviceId();
            throw null;
        }
        // This reads the MediaDrm provider stored in tertiarySource; a null device ID can only
        // come back as the empty string.
        String str = this.tertiarySource.getDeviceId();
        if (str == null) {
            int i3 = stateE;
            stateD = ((i3 & 25) + (i3 | 25)) % 128;
            str = "";
        }
        int i4 = stateD + 115;
        stateE = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    @NotNull
    public final String readTertiary() {
        int i = stateD;
        stateE = ((i & 33) + (i | 33)) % 128;
        // The value is returned exactly as the identity provider gives it, and this method
        // substitutes nothing for null.
        String identifier = this.secondarySource.getIdentity();
        int i2 = stateE;
        stateD = ((i2 ^ 111) + ((i2 & 111) << 1)) % 128;
        return identifier;
    }

    /**
     * Static, so every ReadingSource instance reads and writes the same two counters without
     * synchronization.
     */
    private static int stateD = 0;
    private static int stateE = 1;
}
