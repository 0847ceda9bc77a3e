/*
 * Declares one method, getPair, through which callers obtain a non-null MatrixPair.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoProvider {
    @NotNull
    MatrixPair getPair();
}
