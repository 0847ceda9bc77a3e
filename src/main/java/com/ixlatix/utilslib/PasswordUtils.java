/*
 * Provides simple password checks. It scores password strength by length and character classes,
 * checks length limits and a block list, and overwrites a char array that holds a password.
 */
package com.ixlatix.utilslib;

import java.util.Arrays;

public class PasswordUtils {

    // 禁止使用的密码
    private static String[] blockedPasswords = {"Million2"};

    /**
     * 获取密码的安全等级
     * 最安全的密码由数字、小写字母、大写字母和其他合法字符组成，同时长度不小于10位
     */
    public static int getPasswordStrength(String password) {
        // Null or empty scores 0, and any password under 10 characters scores 1.
        if (isNullOrEmpty(password)) {
            return 0;
        }

        int result = 0;

        if (password.length() < 10) {
            return result + 1;
        }

        // Adds one point for each class present: digit, lowercase, uppercase, other. Every
        // character falls in some class, so a password of 10 or more characters scores 1 to 4. For
        // example, "Abcdefgh12" scores 3.
        if (password.matches(".*\\d+.*")) {
            result = result + 1;
        }
        if (password.matches(".*[a-z]+.*")) {
            result = result + 1;
        }
        if (password.matches(".*[A-Z]+.*")) {
            result = result + 1;
        }
        if (password.matches(".*[^a-zA-Z0-9]+.*")) {
            result = result + 1;
        }

        return result;
    }

    /**
     * 密码是否合法
     */
    public static boolean isPasswordAllowed(String password) {
        // The allowed length is 10 to 128 characters inclusive.
        if (password == null || password.length() < 10 || password.length() > 128) {
            return false;
        }

        if (blockedPasswords != null && blockedPasswords.length > 0) {
            // The match is exact and case-sensitive.
            boolean sContains = Arrays.asList(blockedPasswords).contains(password);
            if (sContains) {
                return false;
            }
        }

        return true;
    }

    /**
     * 将数组内容全部覆盖为 '0'
     */
    public static void clearChars(char[] chars) {
        if (chars == null) {
            return;
        }

        // Fills the array with the character '0', not '\0'.
        for (int i = 0; i < chars.length; i++) {
            chars[i] = '0';
        }
    }


    private static boolean isNullOrEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
