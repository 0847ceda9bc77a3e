/*
 * Declares one accessor returning a non-null list of InputDeviceData entries.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SensorListProvider {
    @NotNull
    List<InputDeviceData> getSensorList();
}
