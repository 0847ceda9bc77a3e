/*
 * String helpers: a case-insensitive contains, the string "null" counted as empty, decimal-place
 * counting, and adding or removing Unicode bidirectional control marks.
 */
package com.ixlatix.utilslib;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Two nulls count as a match. A non-empty str always contains an empty searchStr. The
     * comparison is done on uppercased copies of both strings.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null) {
            return searchStr == null;
        }

        if (searchStr == null) {
            return false;
        }
        return str.toUpperCase().contains(searchStr.toUpperCase());
    }

    /**
     * 用 LRE(U+202A) 与 PDF(U+202C) 包裹字符串，使其按从左至右显示
     */
    public static String wrapLtr(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        return "\u202A" + str +
                "\u202C";
    }


    /**
     * Counts the characters after the last dot, so "3.140" gives 3 and "1.2.34" gives 2. A
     * trailing dot gives 0.
     */
    public static int countDecimals(String value) {
        if (value == null) {
            return 0;
        }
        if (value.contains(".")) {
            String str = value.substring(value.lastIndexOf("."));
            return str.replace(".", "").length();
        } else {
            return 0;
        }
    }

    /**
     * value 为字符串null之类的直接返回 true
     *
     * @param value 需要检测的String 为字符串null之类的直接返回 true
     */
    public static boolean isNullOrEmptyString(String value) {
        // Only the lowercase literal "null" is treated as empty; "NULL" is not.
        if (value == null) {
            return true;
        }

        if (value.length() == 0) {
            return true;
        }

        if ("null".equals(value)) {
            return true;
        }

        return false;
    }

    /**
     * Removes LRE, RLE and PDF, which also undoes wrapLtr.
     */
    public static String stripBidiMarks(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }

        return message.replace("\u202A", "")
                .replace("\u202B", "")
                .replace("\u202C", "");
    }
}
