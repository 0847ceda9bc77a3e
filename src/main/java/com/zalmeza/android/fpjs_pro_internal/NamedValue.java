/*
 * Declares two accessors returning a non-null name and a non-null value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface NamedValue {
    @NotNull
    String getName();

    @NotNull
    String getValue();
}
