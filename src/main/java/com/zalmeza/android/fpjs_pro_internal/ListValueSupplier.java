/*
 * Holds a list of InputDeviceData given to the constructor and returns that same reference from
 * get() through getItems(). It also offers nextUptime, a static cache of the device uptime whose
 * call counter and stored value are shared by all callers.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListValueSupplier
extends ValueProvider {
    private static int flowCounter;
    private static int flowState = 1;
    public static int uptimeCalls;
    public static int lastUptime;
    @NotNull
    private final List<InputDeviceData> items;

    public ListValueSupplier(@NotNull List<InputDeviceData> items) {
        super();
        this.items = items;
    }

    // Refreshes the cached uptime only once every 9917196 calls.
    public static int nextUptime() {
        // The clock is read when the count before incrementing is a multiple of 9917196, so call 0
        // reads it, calls 1 to 9917195 return the stored value, and call 9917196 reads it again.
        int calls = uptimeCalls;
        int remainder = calls % 9917196;
        uptimeCalls = calls + 1;
        if (remainder != 0) {
            return lastUptime;
        }
        // The int cast keeps only the low 32 bits of the millisecond uptime.
        return lastUptime = (int) SystemClock.uptimeMillis();
    }

    @NotNull
    private List<InputDeviceData> getItems() {
        int counter = flowCounter;
        List<InputDeviceData> items = this.items;
        flowState = (counter + 69) % 128;
        return items;
    }

    @Override
    public final Object get() {
        int counter = flowCounter;
        flowState = (((counter | 0x77) << 1) - (counter ^ 0x77)) % 128;
        List<InputDeviceData> items = getItems();
        int current = flowCounter;
        flowState = (((current | 0x37) << 1) - (current ^ 0x37)) % 128;
        return items;
    }
}
