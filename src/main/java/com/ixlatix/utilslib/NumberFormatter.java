package com.ixlatix.utilslib;

/**
 * Display text of plain decimal strings: masked as configured (see {@link DataGuard}) and with
 * the configured decimal separator. Text that is no number is returned as it is.
 */
public final class NumberFormatter {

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
