/*
 * Formats an amount with AmountFormatter and appends the unit after a space; a blank value gives
 * "--", and a blank unit gives the number alone.
 */
package com.ixlatix.app.utils;

public final class UnitFormatter {

    public static String formatValueWithUnit(String value, String unit) {
        if (TextUtil.isBlankOrNull(value)) {
            return "--";
        }
        final String plainValue = AmountFormatter.formatPlainOption(value, false);
        if (TextUtil.isBlankOrNull(unit)) {
            return plainValue;
        }
        return plainValue + " " + unit;
    }

}
