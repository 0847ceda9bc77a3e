package com.ixlatix.utilslib;

import java.text.DecimalFormat;

/** A number pattern with the app's separators; made by {@link DecimalFormatFactory}. */
public final class DecimalFormatter {

    private final DecimalFormat format;

    DecimalFormatter(DecimalFormat format) {
        this.format = format;
    }

    public String format(Object number) {
        synchronized (format) {
            return format.format(number);
        }
    }
}
