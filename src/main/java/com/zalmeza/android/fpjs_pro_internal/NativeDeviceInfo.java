/*
 * Exposes methods implemented in a native library. Three public getters first call isSupported,
 * which consults NativeLoader.INSTANCE.awaitLoaded, and throw SignalUnavailableException with null
 * arguments when it returns false. The remaining public native methods are called directly, with
 * no such check.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.telephony.CellInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeDeviceInfo {

    /**
     * Each guarded getter calls this anew, so the loader's answer is checked on every call rather
     * than stored here.
     */
    public static boolean isSupported() {
        return NativeLoader.INSTANCE.awaitLoaded();
    }

    @Nullable
    public final int[] getCellIds() throws SignalUnavailableException {
        if (!isSupported()) throw new SignalUnavailableException(null, null);
        return component8();
    }

    public final int getSignalCount() throws SignalUnavailableException {
        if (!isSupported()) throw new SignalUnavailableException(null, null);
        return N14263A23323();
    }

    @Nullable
    public final int[] getSignalLevels() throws SignalUnavailableException {
        if (!isSupported()) throw new SignalUnavailableException(null, null);
        return rP23717();
    }

    private native int N14263A23323();

    @Nullable
    private native int[] component8();

    @Nullable
    private native int[] rP23717();

    /**
     * These native methods are public and unguarded, so callers must check isSupported themselves;
     * a native method that was never linked throws UnsatisfiedLinkError.
     */
    @Nullable
    public final native String D8871(@NotNull Context context);

    @Nullable
    public final native String[] component13();

    @Nullable
    public final native FingerprintPart component5(@NotNull String str, @NotNull Class<FingerprintPart> cls);

    @Nullable
    public final native List<String> component9(@NotNull List<String> list);

    @Nullable
    public final native List<CellInfo> sG29839(@NotNull Context context);

    @Nullable
    public final native int[] setPivotYN16904(@NotNull Context context);

    @Nullable
    public final native Integer setTopP6481();

    @Nullable
    public final native String vD14832N6715();

}
