/*
 * Declares a single accessor that supplies a non-null ClientConfig.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ConfigSource {
    @NotNull
    ClientConfig getConfig();
}
