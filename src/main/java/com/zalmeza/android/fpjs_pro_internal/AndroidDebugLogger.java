package com.zalmeza.android.fpjs_pro_internal;

import android.util.Log;

import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Logs through android.util.Log under the "ZalmeZa" tag.
 */
public final class AndroidDebugLogger implements DebugLogger {

    @Override
    public final void logError(@NotNull Object source, @Nullable String message) {
        // getCanonicalName is null for anonymous and local classes, so the prefix then reads
        // "null". A null message prints as "null" too.
        String taggedMessage = source.getClass().getCanonicalName() + ": " + message;
        char[] delimiter = new char[] { '\n' };
        Iterator lines = StringsKt.split(taggedMessage, delimiter, false, 0).iterator();
        while (lines.hasNext()) {
            Log.e("ZalmeZa", (String) lines.next());
        }
    }

    @Override
    public final void validateJson(@NotNull JSONObject payload) {
        try {
            // Serializes with indentation; the result is discarded
            payload.toString(2);
        } catch (Throwable throwable) {
            // A JSONException from serialisation reaches the caller unwrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
