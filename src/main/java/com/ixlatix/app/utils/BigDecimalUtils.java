/*
 * Helpers that parse numeric strings into BigDecimal, cut them toward zero at a given scale, and
 * return the result as a double or a plain string. Empty input counts as zero. formatFixed feeds
 * the output of toPlainStringWithScale into an outside truncate step.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BigDecimalUtils {

    /**
     * 提供精确的 divide 操作。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商 保留30位小数
     */
    public static double divide(String v1, String v2) {
        return divideWithScale(v1, v2, 30);
    }

    /**
     * 提供精确的 divide 操作。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divideWithScale(String v1, String v2, int scale) {
        // Empty or null operands become "0". An empty dividend therefore gives 0, and an empty
        // divisor falls into the zero-divisor branch below.
        if (TextUtils.isEmpty(v1)) {
            v1 = "0";
        }
        if (TextUtils.isEmpty(v2)) {
            v2 = "0";
        }
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // new BigDecimal throws NumberFormatException on non-numeric text, and nothing in this
        // method catches it.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        //除数不能为0
        if (b2.compareTo(BigDecimal.valueOf(0)) == 0) {
            // A zero divisor returns 0 instead of throwing ArithmeticException, so 0/x and x/0
            // both come back as 0.
            return 0d;
        }
        // ROUND_DOWN truncates toward zero: 10/3 at scale 2 gives 3.33, and -10/3 gives -3.33. The
        // conversion to double can then drop digits beyond double precision.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    //格式化数值类型的字符串至小数点后十一位
    public static String formatDecimal(String value) {
        try {
            // The pattern keeps up to eleven fractional digits and drops trailing zeros, so 2.50
            // prints as 2.5. Any parse failure, null included, is caught and gives an empty
            // string.
            DecimalFormat df = new DecimalFormat("#.###########");
            DecimalFormatSymbols decimalFormatSymbols = AmountFormatter.createDecimalSymbols();
            // Whatever the symbols from AmountFormatter hold, the decimal separator is forced to a
            // dot.
            decimalFormatSymbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(decimalFormatSymbols);
            return df.format(Double.parseDouble(value));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 转明文 保留精度
     *
     * @param v     待计算值
     * @param scale 精度
     * @return 结果
     */
    public static String toPlainStringWithScale(String v, int scale) {
        if (TextUtils.isEmpty(v)) {
            return "0";
        }
        // Dividing by one only sets the scale with truncation. Unlike divideWithScale, non-numeric
        // text throws here.
        BigDecimal b1 = new BigDecimal(v);
        BigDecimal b2 = new BigDecimal("1");
        // For example, "1.239" at scale 2 gives "1.23".
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String formatFixed(String v, int scale) {
        return com.ixlatix.utilslib.DecimalUtils.truncate(toPlainStringWithScale(v, scale), scale);
    }
}
