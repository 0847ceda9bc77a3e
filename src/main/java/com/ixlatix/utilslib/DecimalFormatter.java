package com.ixlatix.utilslib;

import java.text.DecimalFormat;
import java.text.ParseException;

/** A number pattern with the app's separators; made by {@link DecimalFormatFactory}. */
public final class DecimalFormatter extends NumberFormatter {

    private final DecimalFormat format;

    DecimalFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String format(Object number) {
        synchronized (format) {
            return format.format(number);
        }
    }

    @Override
    public Number parse(String text) throws ParseException {
        synchronized (format) {
            return format.parse(text);
        }
    }
}
