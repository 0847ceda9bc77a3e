/*
 * Wraps a list of CameraInfo entries, given once to the constructor, as a ValueProvider. get()
 * goes through getEntries() and returns that same list reference. The static fields flowCounter
 * and flowState are shared by every instance and are rewritten on each call to either method.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EntryListSupplier
extends ValueProvider {
    private static int flowCounter;
    private static int flowState = 1;
    @NotNull
    private final List<CameraInfo> entries;

    public EntryListSupplier(@NotNull List<CameraInfo> entries) {
        super();
        // The reference is stored as given, so get() hands back the caller's own list object.
        this.entries = entries;
    }

    @NotNull
    private List<CameraInfo> getEntries() {
        int mixed = flowCounter + 119;
        flowState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return entries;
    }

    @Override
    public final Object get() {
        int mixed = flowState + 57;
        flowCounter = mixed % 128;
        List<CameraInfo> list;
        if (mixed % 2 != 0) {
            list = getEntries();
            int unused = 86 / 0;
        } else {
            list = getEntries();
        }
        return list;
    }
}
