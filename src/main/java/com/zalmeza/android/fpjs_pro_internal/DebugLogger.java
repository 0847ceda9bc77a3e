package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Logging hooks: an error message tagged with its source object, and a JSON serialisation check.
 */
public interface DebugLogger {

    void logError(@NotNull Object context, @Nullable String message);

    void validateJson(@NotNull JSONObject json);
}
