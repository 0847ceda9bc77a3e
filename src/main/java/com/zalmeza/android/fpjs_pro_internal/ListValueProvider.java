/*
 * Wraps a fixed list of StringPair values as a ValueProvider. get returns that same list object,
 * not a copy, after updating two static counters that every instance shares.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListValueProvider extends ValueProvider {
    @NotNull
    private final List<StringPair> items;
    private static int counter;

    private static int lastState = 1;

    public ListValueProvider(@NotNull List<StringPair> str) {
        super();
        this.items = str;
    }

    /**
     * (c | 121) + (c & 121) equals c + 121. lastState is only set at its declaration, so this is 1
     * + 121 = 122 on every call, which is even, and the stored list is returned.
     */
    private List<StringPair>  getItems() {
        int c = lastState;
        int i22 = ((c | 121) + (c & 121)) ;
        counter = i22 % 128;
        if (i22 % 2 == 0) {
            return this.items;
        }
        int i = 54 / 0;
        return this.items;
    }

    @Override // com.zalmeza.android.fpjs_pro_internal.ValueProvider
    public final Object get() {
        counter = (lastState + 107) % 128;
        List<StringPair> p1 = getItems();
        int c = lastState;
        counter = ((((c | 3) << 1) - (c ^ 3)) ) % 128;
        return p1;
    }
}
