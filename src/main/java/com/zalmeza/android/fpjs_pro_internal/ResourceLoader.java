package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Loads a NullableStringPair for a string key; the contract says the result is never null.
 */
public interface ResourceLoader {
    @NotNull
    NullableStringPair load(@NotNull String str);
}
