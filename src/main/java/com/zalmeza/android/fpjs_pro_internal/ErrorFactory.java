package com.zalmeza.android.fpjs_pro_internal;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the public Error type from three strings and a string-to-string function; only the second
 * string may be null.
 */
public interface ErrorFactory {
    int BASE_INDEX = initBaseIndex();

    // Computed at runtime so the value is not inlined as a constant.
    static int initBaseIndex() {
        return 0;
    }

    @NotNull
    com.lanmelix.android.Error createError(@NotNull String str, @Nullable String str2, @NotNull String str3,
            @NotNull Function1<? super String, String> function1);
}
