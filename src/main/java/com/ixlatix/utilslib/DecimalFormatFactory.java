package com.ixlatix.utilslib;

import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Builds {@link DecimalFormatter}s from a pattern and the separators to show. */
public final class DecimalFormatFactory {

    public static final class Config {
        final char groupingSeparator;
        final char decimalSeparator;
        final boolean groupingEnabled;

        Config(char groupingSeparator, char decimalSeparator, boolean groupingEnabled) {
            this.groupingSeparator = groupingSeparator;
            this.decimalSeparator = decimalSeparator;
            this.groupingEnabled = groupingEnabled;
        }
    }

    public static Config createConfig(char groupingSeparator, char decimalSeparator, boolean groupingEnabled) {
        return new Config(groupingSeparator, decimalSeparator, groupingEnabled);
    }

    /** A null rounding mode keeps DecimalFormat's HALF_EVEN. */
    public static DecimalFormatter create(String pattern, Config config, RoundingMode roundingMode) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setGroupingSeparator(config.groupingSeparator);
        symbols.setDecimalSeparator(config.decimalSeparator);
        java.text.DecimalFormat format = new java.text.DecimalFormat(pattern, symbols);
        format.setGroupingUsed(config.groupingEnabled);
        if (roundingMode != null) {
            format.setRoundingMode(roundingMode);
        }
        return new DecimalFormatter(format);
    }
}
