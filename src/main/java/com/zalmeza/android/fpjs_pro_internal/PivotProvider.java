/*
 * Declares a single accessor, getPivot, returning a non-null string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface PivotProvider {
    @NotNull
    String getPivot();
}
