/*
 * Declares one method, getEntries, that supplies a non-null list of CameraInfo entries.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EntryListProvider {
    @NotNull
    List<CameraInfo> getEntries();
}
