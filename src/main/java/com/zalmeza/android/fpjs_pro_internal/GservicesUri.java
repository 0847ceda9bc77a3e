/*
 * Chooses a gservices content URI once, in the static initializer, from the running SDK level, and
 * exposes it through getContentUri. The counters are static bookkeeping and never affect which
 * string is chosen.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class GservicesUri {
    private static int counterB;
    private static int counterC = 1;
    private static int counterE = 1;
    private static int counterD;
    @NotNull
    private static final String CONTENT_URI;

    static {
        String uri;
        // API level 35 and above get the URI with the extra path segment; lower levels use the
        // bare authority.
        if (Build.VERSION.SDK_INT >= 35) {
            counterD = (counterE + 53) % 128;
            uri = "content://com.google.android.gsf.gservices/prefix";
        } else {
            counterD = (counterE + 35) % 128;
            uri = "content://com.google.android.gsf.gservices";
        }
        CONTENT_URI = uri;
        int e = counterE;
        // (e & 0x5b) + (e | 0x5b) equals e + 91, so with counterE 1 counterD becomes 92.
        int i = (e & 0x5b) + (e | 0x5b);
        counterD = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static final String getContentUri() {
        int b = counterB;
        String str = CONTENT_URI;
        // counterB + 75 modulo 128 goes to counterC; the returned URI is fixed for the life of the
        // process.
        int i = b + 75;
        counterC = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }
}
