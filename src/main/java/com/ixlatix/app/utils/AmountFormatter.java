/*
 * Formats numeric strings and BigDecimal values for display. Most entry points validate the input,
 * then funnel into formatWithRoundingMode or formatWithCut, which size a NumberFormatUtils
 * formatter from the input's own decimal places and then may pass the result through a DataGuard
 * masking call. formatForDisplay, formatCompact and formatLargeNumber add remote-config separator
 * swapping, masking and K/M/B/T abbreviation on top of these. isNumeric and parseDecimal are
 * independent helpers, and formatCompact and formatLargeNumber share the paired threshold and
 * suffix tables.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.theme.ThemeColors;

import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.RemoteConfig;
import com.ixlatix.utilslib.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化工具类
 */
public class AmountFormatter {
    /**
     * Public and non-final, so any caller can reassign this default text.
     */
    public static String defaultZero = "0.00";
    /**
     * Parallel to unitSuffixes: index i pairs a threshold with its suffix, for example 1000000
     * with "M". Both tables are ascending and are scanned from the last index down, so the largest
     * matching unit wins.
     */
    private static final String[] thousandThresholds = new String[]{"1000", "1000000", "1000000000", "1000000000000"};
    private static final String[] unitSuffixes = new String[]{"K", "M", "B", "T"};

    /**
     * 使用货币货币不取整精度显示
     */
    public static String toPlainText(BigDecimal amount) {
        // A null amount gives an empty string rather than "--" or a zero.
        if (amount == null) {
            return "";
        }
        return amount.toPlainString();
    }

    //正数添加"+"，其余不添加
    public static String formatWithSign(String value){
        // The sign check compares the raw input, not the formatted text, so "0" and negative
        // values come back without a prefix; for example "12.5" becomes "+" followed by the
        // formatted 12.5.
        String newValue = formatDefault(value);
        if(DecimalUtils.compare(value, DecimalUtils.zeroValue) > 0){
            newValue = "+" + newValue;
        }
        return newValue;
    }

    /**
     * 供统一的格式化符使用
     * 使用 ENGLISH 前提下 99,999.52，否则使用系统默认格式符
     */
    public static DecimalFormatSymbols createDecimalSymbols() {
        // English symbols use '.' for decimals and ',' for grouping; otherwise the device's
        // default locale decides both characters.
        if (ThemeColors.isEnglishLocale()) {
            return new DecimalFormatSymbols(Locale.ENGLISH);
        } else {
            return new DecimalFormatSymbols();
        }
    }


    /**
     * 默认格式化，使用 RoundingMode.DOWN
     */
    public static String formatDefault(String s) {
        // Goes through formatWithFlag with false, which ends in formatRounded with isAmount true
        // and isFlag false, so the result passes through DataGuard.maskIfAllowed.
        return formatWithFlag(s,false);
    }

    /**
     * 传入一个布尔类型，使用 RoundingMode.DOWN
     */
    public static String formatWithFlag(String s, boolean boo) {
        // Fixes isKeepOne and isFlag at false and isAmount at true, and passes the flag on as the
        // formatter's b argument.
        return formatRounded(s, false, boo, false, true);
    }

    //使用指定的舍入方式，保留默认小数位
    public static String formatWithRounding(String s, boolean boo, RoundingMode roundingMode) {
        return formatWithRoundingMode(s, false, boo, false, true, roundingMode);
    }

    /**
     * 传入两个布尔类型，使用 RoundingMode.DOWN
     */
    public static String formatWithOptions(String s, boolean boo1, boolean boo2) {
        // Unlike formatWithFlag, the second flag lets the caller set isAmount to false, which
        // skips the masking step entirely.
        return formatRounded(s, false, boo1, false, boo2);
    }

    /**
     * 传入三个布尔类型，按位数格式化后按需掩码
     */
    public static String formatWithCutOptions(String s, boolean boo1, boolean boo2, boolean boo3) {
        // Fixes isKeepZero and isFlag at false. boo2 becomes isAmount and boo3 becomes maskAlways,
        // so either one being true sends the result to DataGuard.maskWhen.
        return formatWithCut(s, false, boo1, false, boo2, boo3);
    }

    /**
     * 使用 RoundingMode.DOWN 格式化
     */
    public static String formatRounded(String v, boolean isKeepOne, boolean b, boolean isFlag, boolean isAmount) {
        return formatWithRoundingMode(v, isKeepOne, b, isFlag, isAmount, RoundingMode.DOWN);
    }

    /**
     * Empty or non-numeric input gives "--". The formatter is built from the input's own decimal
     * places, so the precision follows the value being shown. When isAmount is true, isFlag
     * chooses between the two DataGuard masking calls.
     */
    public static String formatWithRoundingMode(String v, boolean isKeepOne, boolean b, boolean isFlag, boolean isAmount, RoundingMode roundingMode) {
        if (StringUtils.isNullOrEmptyString(v) || !DecimalUtils.isNumeric(v)) {
            return "--";
        }
        //根据位数格式化
        int decimalPlaces = DecimalUtils.decimalPlaces(v);

        String resultScaled = NumberFormatUtils.getRoundedFormatter(decimalPlaces, isKeepOne, b, roundingMode)
                .format(DecimalUtils.toBigDecimal(v));
        if (!isAmount) {
            return resultScaled;
        }
        return isFlag ? DataGuard.maskIfConfigured(resultScaled) : DataGuard.maskIfAllowed(resultScaled);
    }

    /**
     * Uses the percent formatter rather than the rounding one. Masking runs when either isAmount
     * or maskAlways is true, and maskAlways is forwarded to maskWhen as its condition.
     */
    public static String formatWithCut(String v, boolean isKeepZero, boolean isPlus, boolean isFlag, boolean isAmount, boolean maskAlways) {
        if (StringUtils.isNullOrEmptyString(v) || !DecimalUtils.isNumeric(v)) {
            return "--";
        }
        //根据位数格式化
        int decimalPlaces = DecimalUtils.decimalPlaces(v);
        String resultScaled = NumberFormatUtils.getPercentFormatter(decimalPlaces, isKeepZero, isPlus)
                .format(DecimalUtils.toBigDecimal(v));
        if (isAmount || maskAlways) {
            return DataGuard.maskWhen(resultScaled, maskAlways);
        }
        else {
            return resultScaled;
        }
    }

    //资产页多位数处理
    public static String formatAsset(String v, boolean isKeepOne){
        // isAmount is the negation of the remote flag isAssetForceNotZeroCutted. When that flag is
        // set, asset values skip masking.
        return formatRounded(v, false, isKeepOne, false,
                !AppConfigs.getCommonConfig().isAssetForceNotZeroCutted());
    }

    /**
     * 专用于展示的数字格式化（掩码、分隔符替换）
     */
    public static String formatForDisplay(String str) {
        // With no config, or with masking disabled, the input is returned untouched. With logging
        // disabled, only the decimal separator is swapped. With logging enabled, the value is
        // reformatted through formatCut, and the separator is not swapped.
        RemoteConfig.ConfigData configData = RemoteConfig.getConfig();
        if (configData != null && configData.isMaskEnabled()) {
            if (!configData.isLogEnabled()) {
                return applyDecimalSeparator(str, configData);
            }
            str = formatCut(str,false,true);
        }
        return str;
    }

    /**
     * 数字格式化，非数字原样返回
     */
    public static String formatGrouped(String s, boolean isFlag) {
        // Non-numeric or empty input is returned as given, unlike the "--" from
        // formatWithRoundingMode. The isFlag argument here becomes formatRounded's b, while
        // formatRounded's own isFlag is fixed at true, so masking goes through maskIfConfigured.
        if (StringUtils.isNullOrEmptyString(s) || !DecimalUtils.isNumeric(s)) {
            return s;
        }
        return formatRounded(s, false, isFlag, true,
                true
        );
    }

    /**
     * 默认传入一个布尔类型一，保留默认小数，使用 RoundingMode.DOWN
     */
    public static String formatPlain(String s) {
        // Same as formatPlainOption with true, so the plus flag is on by default.
        return formatPlainWith(s, false,true);
    }

    /**
     * 默认传入一个布尔类型一，保留默认小数，使用 RoundingMode.DOWN
     */
    public static String formatPlainOption(String s, boolean boo) {
        return formatPlainWith(s, false,boo);
    }

    /**
     * Invalid input is returned unchanged. Valid input is formatted with RoundingMode.DOWN and
     * masked through maskIfAllowed.
     */
    public static String formatPlainWith(String s, boolean isKeepOne, boolean isPlus) {
        if (StringUtils.isNullOrEmptyString(s) || !DecimalUtils.isNumeric(s)) {
            return s;
        }
        return formatRounded(s, isKeepOne, isPlus, false,
                true
        );
    }

    /**
     * 按参考值的小数位数截断原始数据后格式化
     * @param origin            origin 原始数据
     * @param reference         reference 参考限制条件
     */
    public static String formatScaled(String origin, String reference) {
        // formatGrouped returns a non-numeric or empty origin as it is, so this branch echoes the
        // input back unchanged.
        if (StringUtils.isNullOrEmptyString(origin) || !DecimalUtils.isNumeric(origin)) {
            return formatGrouped(origin, true);
        }
        // The reference value only supplies a precision; its magnitude is ignored.
        int decimalPlaces = DecimalUtils.decimalPlaces(reference);
        String v = DecimalUtils.truncate(origin, decimalPlaces);
        return formatGrouped(v, true);
    }

    /**
     * Replaces every '.' with the first character of config.token, for example "1234.56" with
     * token "," gives "1234,56". An empty string or an empty token leaves the text as it is.
     */
    private static String applyDecimalSeparator(String s, @NonNull RemoteConfig.ConfigData config) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        String separator = config.token;
        if (TextUtils.isEmpty(separator)) {
            return s;
        }
        char separatorChar = separator.charAt(0);
        return s.replace('.', separatorChar);
    }

    /**
     * 不同数字长度使用不同保留位数
     */
    private static String formatCut(String s, boolean boo, boolean isFlag){
        // Invalid input is returned unchanged. boo is forwarded as the formatter's keep-zero flag
        // and isFlag as its plus flag.
        if (StringUtils.isNullOrEmptyString(s) || !DecimalUtils.isNumeric(s)) {
            return s;
        }
        int decimalPlaces = DecimalUtils.decimalPlaces(s);
        //根据位数格式化
        return NumberFormatUtils.getPercentFormatter(decimalPlaces, boo, isFlag).format(DecimalUtils.toBigDecimal(s));
    }

    //按 K/M/B/T 缩写并保留指定小数位
    public static String formatCompact(String origin, int scale) {
        // Empty or non-numeric input gives the literal "0.00".
        if (TextUtils.isEmpty(origin) || !DecimalUtils.isNumeric(origin)) {
            return "0.00";
        }
        String value = origin;
        String suffix = "";
        String absStr = DecimalUtils.abs(value);
        // Compares the absolute value, so negatives abbreviate the same way. For example,
        // "2500000" meets 1000000 but not 1000000000, so it is divided to 2.5 and gets "M". Values
        // below 1000 keep no suffix.
        for (int i = thousandThresholds.length - 1; i >= 0; i--){
            String threshold = thousandThresholds[i];

            if (DecimalUtils.compare(absStr,threshold) >= 0) {
                value = DecimalUtils.divide(value, threshold);
                suffix = unitSuffixes[i];
                break;
            }
        }
        // Truncation runs after division, so scale counts places in the abbreviated number. The
        // suffix is appended after the DataGuard.decrypt step.
        value = DecimalUtils.truncate(value, scale);
        value = DataGuard.decrypt(value, true);
        if(!TextUtils.isEmpty(suffix)){
            value += suffix;
        }
        return value;
    }

    /**
     * 超过 9 位的数字按 K/M/B/T 缩写，保留至少 3 位小数
     */
    public static String formatLargeNumber(String input, int scale) {
        // Scale is raised to at least 3, so a requested 2 still keeps three places.
        scale = Math.max(scale, 3);
        String value = DecimalUtils.truncate(input, scale);
        String suffix = "";

        // Abbreviation depends on the digit count, not the magnitude. For example, "123456.789"
        // has 9 digits and stays unabbreviated. "1234567890.5" has 11, meets 1000000000, becomes
        // 1.234 at scale 3, and ends with "B".
        if (exceedsLength(value)) {
            for (int i = thousandThresholds.length - 1; i >= 0; i--) {
                String threshold = thousandThresholds[i];
                if (DecimalUtils.compare(DecimalUtils.abs(value), threshold) >= 0) {
                    value = DecimalUtils.divide(value, threshold);
                    suffix = unitSuffixes[i];
                    break;
                }
            }
            value = DecimalUtils.truncate(value, scale);
        }
        // isFlag true means the grouped text passes through maskIfConfigured before the suffix is
        // added.
        String done = formatGrouped(value, true);
        if (TextUtils.isEmpty(suffix)) {
            return done;
        }
        return done + suffix;
    }

    /**
     * 判断字符串是否为十进制数字（可带负号和一个小数点）
     */
    public static boolean isNumeric(String str) {
        // An all-whitespace string is rejected here. A string with a leading or trailing space
        // still fails later, because a space is neither a digit nor a dot.
        if (str == null || str.trim().length() == 0) {
            return false;
        }

        // 允许开头有一个负号
        char[] array = str.toCharArray();
        int length = array.length;
        int i = 0;
        if (array[0] == '-') {
            if (length == 1) {
                return false;
            }
            // A lone "-" is rejected, and otherwise scanning starts after the sign, so "-12" is
            // accepted.
            i = 1;
        }

        // 不能以小数点开头
        if (array[i] == '.') {
            // Rejects ".5" and "-.5", while "5." passes because a trailing dot is never checked.
            // "+1" fails in the loop.
            return false;
        }

        boolean hasDot = false;

        for (; i < length; i++) {
            char c = array[i];

            if (c == '.') {
                if (hasDot) {
                    return false; // 多个小数点不允许
                }
                hasDot = true;
            } else if (c < '0' || c > '9') {
                return false; // 不是数字也不是小数点，false
            }
        }

        return true;
    }

    // 去掉小数点后是否超过 9 位
    private static boolean exceedsLength(String input) {
        // Only dots are removed, so a minus sign counts toward the limit: "-123456789" has 10
        // characters and counts as exceeding it.
        String n = input.replace(".", "");
        return n.length() > 9;
    }

    /**
     * 字符串转换为 BigDecimal
     *
     * @param amount 金额字符串
     * @return BigDecimal
     */
    public static BigDecimal parseDecimal(String amount) {
        // Null, empty, blank and unparseable strings all yield BigDecimal.ZERO. A parse failure
        // prints its stack trace instead of propagating.
        if (!TextUtils.isEmpty(amount)) {
            try {
                String trimmed = amount.trim();
                if (trimmed.length() == 0) {
                    return BigDecimal.ZERO;
                }
                return new BigDecimal(trimmed);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return BigDecimal.ZERO;
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * BigDecimal 转换为格式化金额字符串
     *
     * @param amount 金额
     * @return 格式化后的金额字符串
     */
    public static String formatBigDecimal(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        // toPlainString keeps exponent notation such as 1E+3 out of the text, which would
        // otherwise fail the numeric check and turn into "--".
        return formatDefault(amount.toPlainString());
    }

    /**
     * BigDecimal 转换为格式化金额字符串，保留指定位数小数
     *
     * @param amount 金额
     * @return 格式化后的金额字符串
     */
    public static String formatBigDecimalScaled(BigDecimal amount, int maxDecimalPlaces, boolean isKeepZero) {
        if (amount == null) {
            return "";
        }
        // DOWN truncates toward zero, so 1.239 becomes 1.23 and -1.239 becomes -1.23 at two
        // places. isKeepZero then reaches the formatter as formatWithFlag's boolean.
        BigDecimal scaledAmount = amount.setScale(maxDecimalPlaces, RoundingMode.DOWN);
        return formatWithFlag(scaledAmount.toPlainString(), isKeepZero);
    }

}
