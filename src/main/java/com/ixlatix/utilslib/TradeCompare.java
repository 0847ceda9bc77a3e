package com.ixlatix.utilslib;

/** Compares two decimal strings by value, so "1.0" and "1" are equal. */
public final class TradeCompare {

    public static int compare(String a, String b) {
        return DecimalUtils.compare(a, b);
    }
}
