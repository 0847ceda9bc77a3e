/*
 * The static formatDisplay accepts a DisplayItem and returns null for any argument.
 */
package com.ixlatix.uicomponents.dialog;

public final class DisplayFormatKt {
    public static String formatDisplay(DisplayItem displayItem) {
        return null;
    }
}
