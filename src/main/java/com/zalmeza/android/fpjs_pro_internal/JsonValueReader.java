/*
 * Reads one typed value from a JSONObject by key and turns any failure into null instead of an
 * exception. Each getter wraps the org.json call in a try and stores either the value or a Kotlin
 * Result failure, then returns null for the failure case. The int, boolean and long getters rely
 * on org.json coercion, so a numeric string can still succeed. The string getter accepts only a
 * value that already is a String.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class JsonValueReader {

    @Nullable
    public static final Integer getIntOrNull(@NotNull JSONObject jSONObject, @NotNull String str) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // A missing key or a value getInt cannot convert throws JSONException, which the catch
            // turns into a Result failure.
            result = jSONObject.getInt(str);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Success yields the boxed Integer; any caught throwable yields null.
        return (Integer) (result instanceof Result.Failure ? null : result);
    }

    @Nullable
    public static final String getStringOrNull(@NotNull JSONObject jSONObject, @NotNull String str) {
        Object fallback = null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Object value = jSONObject.get(str);
            // A present non-String value gives null without an exception, so a stored number 42
            // returns null, not "42".
            result = value instanceof String ? (String) value : null;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // fallback is null, so a failure and a non-string value both end as null.
        return (String) (!(result instanceof Result.Failure) ? result : fallback);
    }

    @Nullable
    public static final Boolean getBooleanOrNull(@NotNull JSONObject jSONObject, @NotNull String str) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // org.json getBoolean also accepts the strings "true" and "false", ignoring case.
            result = jSONObject.getBoolean(str);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        return (Boolean) (result instanceof Result.Failure ? null : result);
    }

    @Nullable
    public static final Long getLongOrNull(@NotNull JSONObject jSONObject, @NotNull String str) {
        Object result;
        try {
            // getLong truncates a fractional number through Number.longValue, so 3.9 becomes 3.
            Result.Companion companion = Result.Companion;
            result = jSONObject.getLong(str);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        return (Long) (result instanceof Result.Failure ? null : result);
    }
}
