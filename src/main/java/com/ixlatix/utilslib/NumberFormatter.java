package com.ixlatix.utilslib;

/**
 * A number format made by {@link DecimalFormatFactory} (see {@link DecimalFormatter}). The static
 * helpers give the display text of plain decimal strings: masked as configured (see
 * {@link DataGuard}) and with the configured decimal separator. Text that is no number is
 * returned as it is.
 */
public abstract class NumberFormatter {

    public abstract String format(Object number);

    public abstract Number parse(String text) throws java.text.ParseException;

    public static String format(String value) {
        if (value == null || !DecimalUtils.isValidDecimal(value)) {
            return value;
        }
        return DecimalExtKt.toDisplayText(DataGuard.maskIfConfigured(DecimalUtils.toPlainString(value)));
    }

    public static String formatAmount(String value) {
        return format(value);
    }

    public static String formatPercent(String value) {
        return PercentUtils.formatPercent(value);
    }
}
