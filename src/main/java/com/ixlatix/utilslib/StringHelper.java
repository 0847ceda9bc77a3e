package com.ixlatix.utilslib;

/** Text placed inside other text; empty text shows as "--". */
public final class StringHelper {

    public static String format(String value) {
        return value == null || value.isEmpty() ? "--" : StringUtils.wrapLtr(value);
    }
}
