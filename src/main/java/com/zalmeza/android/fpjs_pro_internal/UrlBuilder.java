/*
 * Builds a request URL string from a format template. An index from DigestBucketIndex, built from
 * range and token, fills the template with the token. Then one query parameter is appended, named
 * by SingletonRegistry.PivotHolder, whose value is ErrorHandler.withBasePath(parameterValue).
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.net.Uri;

import java.util.Arrays;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class UrlBuilder {

    @NotNull
    private final String urlTemplate;

    @NotNull
    private final String token;

    @NotNull
    private final String parameterValue;

    @NotNull
    private final IntRange range;

    public UrlBuilder(@NotNull String urlTemplate, @NotNull String token, @NotNull String parameterValue, @NotNull IntRange range) {
        this.urlTemplate = urlTemplate;
        this.token = token;
        this.parameterValue = parameterValue;
        this.range = range;
    }

    @NotNull
    public final String buildUrl() {
        int seed = stateSeed;
        // Equals (stateSeed + 53) % 128 because ((a|b)<<1)-(a^b) is a+b; with stateSeed 0 this
        // gives 53.
        stateIndex = (((seed | 53) << 1) - (seed ^ 53)) % 128;
        int index = new DigestBucketIndex(this.range, this.token).invoke();
        Uri.Builder uriBuilder = Uri.parse(String.format(this.urlTemplate,
                Arrays.copyOf(new Object[]{Integer.valueOf(index), this.token}, 2))).buildUpon();
        String key = SingletonRegistry.PivotHolder.INSTANCE.value();
        ErrorHandler errorHandler = ErrorHandler.INSTANCE;
        // appendQueryParameter encodes the key and value.
        uriBuilder.appendQueryParameter(key, ErrorHandler.withBasePath(this.parameterValue));
        String uriString = uriBuilder.build().toString();
        int seed2 = stateSeed;
        // Equals (stateSeed + 67) % 128, for example 67 when stateSeed is 0; neither update
        // changes the returned string.
        stateIndex = ((seed2 ^ 67) + ((seed2 & 67) << 1)) % 128;
        return uriString;
    }

    private static int stateIndex = 1;

    private static int stateSeed;
}
