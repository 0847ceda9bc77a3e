/*
 * Declares one request method that takes two nullable numbers, a map of values and a string, and
 * returns a TypedOutcome holding either a FingerprintResponse or an Error.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.lanmelix.android.FingerprintResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FingerprintResponseRequester {
    @NotNull
    TypedOutcome<FingerprintResponse, com.lanmelix.android.Error> request(@Nullable Long l, @Nullable Integer num,
            @NotNull Map<String, ? extends Object> map, @NotNull String str);
}
