/*
 * Declares one accessor returning a non-null list of StringPair entries.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StringPairListProvider {
    @NotNull
    List<StringPair> getEntries();
}
