/*
 * Static helpers that name the text joins the screens use, mostly as one call into TextUtil each.
 * Several do the same thing under different names: concat and join; withCurrency, formatPair,
 * formatWithUnit and joinWithLabel; statusValues and loadingStatusValues. Only formatAmount,
 * toPercentText and getAboutUsValue do more than forward.
 */
package com.ixlatix.app.utils;

import java.util.Map;

/**
 * Joins display texts: amounts with their currency or unit, labels with values, counts and
 * percentages. Built on TextUtil.
 */
public class TextFormatter {

    public static String concat(String... parts) {
        return TextUtil.concat(parts);
    }

    public static String join(String... parts) {
        return TextUtil.concat(parts);
    }

    public static String combine(String first, String second) {
        return TextUtil.concat(first, second);
    }

    public static String withSign(String sign, String value) {
        return TextUtil.concat(sign, value);
    }

    public static String withCurrency(String amount, String currency) {
        return TextUtil.joinWithSpace(amount, currency);
    }

    public static String formatAmount(String amount, String currency) {
        // The only difference from withCurrency: the amount first passes through
        // TextUtil.orDashIfEmpty, then the space join adds the currency.
        return TextUtil.joinWithSpace(TextUtil.orDashIfEmpty(amount), currency);
    }

    public static String formatPair(String first, String second) {
        return TextUtil.joinWithSpace(first, second);
    }

    public static String formatWithUnit(String count, String unit) {
        return TextUtil.joinWithSpace(count, unit);
    }

    public static String withUnit(String value, String unit) {
        // Uses concat rather than joinWithSpace, unlike formatWithUnit, which takes the same two
        // arguments.
        return TextUtil.concat(value, unit);
    }

    /** "3", "15" gives "3/15". */
    public static String formatCount(String count, String max) {
        return TextUtil.joinWithSlash(count, max);
    }

    public static String joinWithLabel(String label, String value) {
        return TextUtil.joinWithSpace(label, value);
    }

    /** Appends "%" unless the text already ends with it. */
    public static String toPercentText(String value) {
        // "12%" comes back unchanged and "12" goes to concat with "%". A null value skips the
        // endsWith test and also goes to concat.
        return value != null && value.endsWith("%") ? value : TextUtil.concat(value, "%");
    }

    public static String format(String text) {
        return TextUtil.orDashIfEmpty(text);
    }

    public static String versionName() {
        return TextUtil.getAppVersion();
    }

    public static String getAboutUsValue() {
        // The letter V is joined to the version through concat, with no separator of its own.
        return TextUtil.concat("V", TextUtil.getAppVersion());
    }

    public static Map<Integer, String> statusValues() {
        // Both status map methods call TextUtil.getEmptyTipMap.
        return TextUtil.getEmptyTipMap();
    }

    public static Map<Integer, String> loadingStatusValues() {
        return TextUtil.getEmptyTipMap();
    }
}
