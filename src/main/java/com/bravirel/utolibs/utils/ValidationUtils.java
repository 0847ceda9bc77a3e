package com.bravirel.utolibs.utils;

/**
 * Input checks.
 */
public class ValidationUtils {

    /**
     * True when the text is not empty and holds only ASCII letters and digits.
     */
    public static boolean isAlphanumeric(CharSequence text) {
        return text != null && text.toString().matches("[A-Za-z0-9]+");
    }
}
