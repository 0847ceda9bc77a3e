package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Loads a StringPair2 for a string key; the contract says the result is never null.
 */
public interface ResourceLoader {
    @NotNull
    StringPair2 load(@NotNull String str);
}
