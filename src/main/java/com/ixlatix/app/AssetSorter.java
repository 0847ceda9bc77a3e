package com.ixlatix.app;

import android.text.TextUtils;

import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.callback3.ContentInfo;

/**
 * Orders assets for a list: those with an available balance first, in their natural order; then
 * those without, by name, so that they can be grouped under letter headers.
 */
public class AssetSorter<T extends ContentInfo & Comparable<T>> {

    /** With nameOrderForEmpty false the assets without a balance keep their natural order too. */
    public List<T> sortAndGroup(List<T> items, boolean nameOrderForEmpty) {
        List<T> withBalance = new ArrayList<>();
        List<T> empty = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item == null) continue;
                if (DecimalUtils.compare(item.getAmountAvailable(), DecimalUtils.zeroValue) > 0) {
                    withBalance.add(item);
                } else {
                    empty.add(item);
                }
            }
        }
        Collections.sort(withBalance);
        if (nameOrderForEmpty) {
            Collections.sort(empty, (a, b) -> nameOf(a).compareTo(nameOf(b)));
        } else {
            Collections.sort(empty);
        }
        withBalance.addAll(empty);
        return withBalance;
    }

    private static String nameOf(ContentInfo item) {
        String name = item.getContentName();
        return TextUtils.isEmpty(name) ? "" : name.toUpperCase(Locale.ENGLISH);
    }
}
