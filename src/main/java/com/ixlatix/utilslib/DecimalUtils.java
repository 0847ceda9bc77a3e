/*
 * Performs exact decimal arithmetic, comparison and display formatting on numbers passed as
 * strings, using BigDecimal throughout. Almost every method parses through toBigDecimal, which
 * turns null, blank or unparsable text into zero, so bad input becomes 0 instead of failing. The
 * divide and remainder methods return "0" for a zero divisor. Methods taking a scale reject
 * negative values with IllegalArgumentException, and the default rounding is RoundingMode.DOWN,
 * toward zero. The formatCompact family divides by thousand-based thresholds, appends K, M, B or T
 * and passes the digits through DataGuard. The short methods near the end are alternate names that
 * delegate to the core methods.
 */
package com.ixlatix.utilslib;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 浮点相关精确计算
 */
@SuppressWarnings("unused")
public class DecimalUtils {

    /**
     * zeroString and zeroValue both hold BigDecimal.ZERO's plain form, the text every zero-divisor
     * and empty-input path returns.
     */
    private static final String zeroString = BigDecimal.ZERO.toPlainString();
    public static final String zeroValue = BigDecimal.ZERO.toPlainString();
    public static final String oneValue = BigDecimal.ONE.toPlainString();

    /**
     * Accepts an optional sign, digits with an optional fraction or a bare fraction such as ".5",
     * and an optional exponent. "-1.5e3" matches, while "1.", "1,000" and text with surrounding
     * spaces do not.
     */
    private static final Pattern numberPattern = Pattern.compile("[+-]?(\\d+(\\.\\d+)?|\\.\\d+)([eE][+-]?\\d+)?");
    // 已编译正则的缓存
    private static final HashMap<String, Pattern> patternCache = new HashMap<>();

    /**
     * 取整，舍弃小数部分
     */
    public static String truncateToInteger(String a) {
        // DOWN cuts toward zero, so "2.7" becomes "2" and "-2.7" becomes "-2".
        return toBigDecimal(a).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * a, b 两数相除
     *
     * @return String
     */
    public static String divide(String a, String b) {
        // Divides to 30 decimal places toward zero, then strips trailing zeros. "10"/"4" gives
        // "2.5", and "1"/"3" gives "0." followed by thirty 3s. A zero or unparsable divisor
        // returns "0" instead of throwing ArithmeticException.
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        if (numTwo.compareTo(BigDecimal.ZERO) != 0) {
            return numOne.divide(numTwo, 30, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } else {
            return zeroString;
        }
    }

    /**
     * a, b 两数相除
     *
     * @param scale 指明精度
     * @return String
     */
    public static String divide(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        if (numTwo.compareTo(BigDecimal.ZERO) != 0) {
            // Keeps exactly scale digits with no stripping, so "10"/"4" at scale 3 gives "2.500".
            return numOne.divide(numTwo, scale, RoundingMode.DOWN).toPlainString();
        } else {
            return zeroString;
        }
    }

    /**
     * a, b 两数相除
     *
     * @param scale 指明精度
     * @param mode  舍入模式
     * @return String
     */
    public static String divide(String a, String b, int scale, RoundingMode mode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        if (numTwo.compareTo(BigDecimal.ZERO) != 0) {
            // With RoundingMode.UNNECESSARY, BigDecimal throws ArithmeticException whenever the
            // quotient needs rounding at this scale.
            return numOne.divide(numTwo, scale, mode).toPlainString();
        } else {
            return zeroString;
        }
    }

    /**
     * 判断a可否被整除
     *
     * @return boolean
     */
    public static boolean aliquant(String a, String b) {
        // A zero or unparsable divisor counts as divisible and returns true. Otherwise the
        // remainder is compared with zero numerically, so "7.5","2.5" is true and "7","2" is
        // false.
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        if (numTwo.compareTo(BigDecimal.ZERO) == 0) {
            return true;
        } else {
            BigDecimal remain = numOne.divideAndRemainder(numTwo)[1];
            return remain.compareTo(BigDecimal.ZERO) == 0 ? true : false;
        }
    }

    /**
     * a, b求余
     *
     * @return String
     */
    public static String remainder(String a, String b) {
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        if (numTwo.compareTo(BigDecimal.ZERO) != 0) {
            // The remainder takes the sign of a, as divideAndRemainder does, so "-7","3" gives
            // "-1".
            BigDecimal remain = numOne.divideAndRemainder(numTwo)[1];
            return remain.toPlainString();
        } else {
            return zeroString;
        }
    }

    /**
     * 浮点乘法，去除多余0
     */
    public static String multiplyStripped(String num1, String num2) {
        BigDecimal bigDecimal1 = toBigDecimal(num1);
        BigDecimal bigDecimal2 = toBigDecimal(num2);
        // The product is exact before stripping, so "1.50" times "2" gives "3" rather than "3.00".
        BigDecimal product = bigDecimal1.multiply(bigDecimal2);
        return product.stripTrailingZeros().toPlainString();
    }

    /**
     * a,b两数相乘，截断尾数
     *
     * @return String
     * @throws IllegalArgumentException 参数scale错误时抛出异常
     */
    public static String multiply(String a, String b, int scale) throws IllegalArgumentException {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        // The exact product is truncated toward zero, so "1.234" times "2" at scale 2 gives "2.46"
        // from 2.468.
        return numOne.multiply(numTwo).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * a,b两数相乘，指定尾数截取方式
     */
    public static String multiply(String a, String b, int scale, RoundingMode mode) throws IllegalArgumentException {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        return numOne.multiply(numTwo).setScale(scale, mode).toPlainString();
    }


    /**
     * M数相乘(可变参数)
     *
     * @return String 乘积
     */
    public static String multiply(String... value) {
        // Starts from the first value rather than from one, so a null or empty array gives "0". A
        // single value comes back normalized, so "2.50" gives "2.5".
        BigDecimal multiply = null;
        if (value != null) {
            for (String item : value) {
                BigDecimal item2 = toBigDecimal(item);
                if (multiply == null) {
                    multiply = item2;
                } else {
                    multiply = multiply.multiply(item2);
                }
            }
        }
        return multiply == null ? DecimalUtils.zeroValue : multiply.stripTrailingZeros().toPlainString();
    }

    /**
     * M个数相加(可变参数)
     *
     * @return String 总和
     */
    public static String add(String... value) {
        // Sums exactly, with invalid entries counted as zero. The result keeps the largest input
        // scale, so "1.0","2" gives "3.0"; a null or empty array gives "0".
        BigDecimal sumValue = BigDecimal.ZERO;
        if (value != null) {
            for (String item : value) {
                BigDecimal item2 = toBigDecimal(item);
                sumValue = sumValue.add(item2);
            }
        }
        return sumValue.toPlainString();
    }

    /**
     * M个数相加(可变参数)
     *
     * @return String 总和
     */
    public static String add(int scale, String... value) throws IllegalArgumentException {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal sumValue = BigDecimal.ZERO;
        if (value != null) {
            for (String item : value) {
                BigDecimal item2 = toBigDecimal(item);
                sumValue = sumValue.add(item2);
            }
        }
        // Only the final sum is truncated, not each term, so "0.005","0.005" at scale 2 gives
        // "0.01".
        return sumValue.setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * a,b两数相减，截断尾数
     *
     * @return String
     */
    public static String subtract(String a, String b, int scale) throws IllegalArgumentException {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        // Truncation applies to the difference toward zero, so "1","1.239" at scale 2 gives
        // "-0.23" from -0.239.
        return numOne.subtract(numTwo).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * a,b两数相减
     *
     * @return String
     */
    public static String subtract(String a, String b) {
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        return numOne.subtract(numTwo).toPlainString();
    }

    /**
     * add
     *
     * @return String
     */
    public static String addTwo(String a, String b) {
        // Unlike the varargs add, this takes exactly two values. truncateFraction uses it to
        // rejoin its integer and fraction parts.
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        return numOne.add(numTwo).toPlainString();
    }

    /**
     * a,b两数相加，截断尾数
     *
     * @return String
     */
    public static String add(String a, String b, int scale) throws IllegalArgumentException {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        return numOne.add(numTwo).setScale(scale, RoundingMode.DOWN).toPlainString();
    }


    /**
     * 比较大小
     *
     * @return a>b: 1  a<b: -1  a=b: 0
     */
    public static int compare(String a, String b) {
        // compareTo ignores scale, so "2.0" and "2" compare as 0. Invalid text compares as zero,
        // so compare("abc","0") is 0.
        BigDecimal numOne = toBigDecimal(a);
        BigDecimal numTwo = toBigDecimal(b);
        return numOne.compareTo(numTwo);
    }

    /**
     * 判断两个值是否相等（按数值比较，忽略尾零差异）
     *
     * @param a 数值A
     * @param b 数值B
     * @return 相等返回true
     */
    public static boolean equalsNumeric(String a, String b) {
        return toBigDecimal(a).compareTo(toBigDecimal(b)) == 0;
    }

    /**
     * 判断是否大于0
     *
     * @return boolean
     */
    public static boolean isPositive(String a) {
        boolean result = false;
        // Blank input returns false early. Unparsable text becomes zero and also returns false.
        String a2 = a == null ? "" : a.trim();
        if (a2.isEmpty()) {
            return false;
        }
        BigDecimal numOne = toBigDecimal(a2);
        if (numOne.compareTo(BigDecimal.ZERO) > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 获取a的正负性
     *
     * @return 0为0, -1为负数, 1为正数
     */
    public static int signum(String a) {
        // Comparing with zero gives the same -1, 0 or 1 as BigDecimal.signum.
        BigDecimal numOne = toBigDecimal(a);
        return numOne.compareTo(BigDecimal.ZERO);
    }


    /**
     * 取小
     */
    public static String min(String... values) {
        // Skips entries StringUtils.isNullOrEmptyString reports as empty, compares the rest
        // numerically and returns the winner in plain form, so "10","9" gives "9". Invalid
        // non-empty text counts as zero in both the comparison and the result. With no usable
        // entry the result is "0".
        String minValue = null;
        if (values != null) {
            for (String value : values) {
                if (!StringUtils.isNullOrEmptyString(value)) {
                    if (minValue == null || DecimalUtils.compare(value, minValue) < 0) {
                        minValue = value;
                    }
                }
            }
        }
        BigDecimal result = toBigDecimal(minValue);
        return result.toPlainString();
    }

    /**
     * 取大
     */
    public static String max(String... values) {
        // Mirrors min: on a tie the earlier entry is kept, and "0" is returned when no entry is
        // usable.
        String maxValue = null;
        if (values != null) {
            for (String value : values) {
                if (!StringUtils.isNullOrEmptyString(value)) {
                    if (maxValue == null || DecimalUtils.compare(value, maxValue) > 0) {
                        maxValue = value;
                    }
                }
            }
        }
        BigDecimal result = toBigDecimal(maxValue);
        return result.toPlainString();
    }

    /**
     * values参数转BigDecimal，无效时返回0
     */
    public static BigDecimal toBigDecimal(String values) {
        // Trims and parses. Null, empty and unparsable text all become BigDecimal.ZERO, and a
        // parse failure also prints a stack trace, so callers cannot tell "0" from bad input.
        // Exponent forms parse, for example "1e3".
        BigDecimal value = null;
        String newValues = values == null ? "" : values.trim();
        if (!isEmptyText(newValues)) {
            try {
                value = new BigDecimal(newValues);
            } catch (java.lang.Exception ex) {
                ex.printStackTrace();
                value = BigDecimal.ZERO;
            }
        } else {
            value = BigDecimal.ZERO;
        }
        return value;
    }

    /**
     * 负数返回0，其余原样返回
     */
    public static String toNonNegative(String v) {
        // Empty input is returned as it came. A negative value becomes "0", and anything else,
        // including invalid text, is returned unchanged in its original spelling, for example
        // "5.00".
        if (StringUtils.isNullOrEmptyString(v)) {
            return v;
        }
        int signum = DecimalUtils.signum(v);
        return signum < 0 ? zeroValue : v;
    }

    /**
     * 正则替换
     */
    private static String replace(String value, String pattern, String replace) {
        // The pattern is a regular expression and the replacement a Matcher replacement string, so
        // callers must escape regex metacharacters, and in the replacement '$' and '\'.
        return compile(pattern).matcher(value).replaceAll(replace);
    }

    /**
     * Keeps each distinct regex after its first compile, so repeated normalizeSeparators calls
     * reuse it. Entries stay for the life of the class.
     */
    private static Pattern compile(String regex) {
        Pattern pattern = patternCache.get(regex);
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            patternCache.put(regex, pattern);
        }
        return pattern;
    }

    /**
     * 接受指定位数的小数，超出部分舍弃
     *
     * @return String
     */
    public static String roundFormatStrip(String bigValue, int min) {
        // A zero value, which includes invalid input, returns "0" directly. Other values are cut
        // toward zero to min decimals and stripped, so "1.2999" with 2 gives "1.29" and "1.2000"
        // gives "1.2".
        if (min < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(bigValue);
        if (BigDecimal.ZERO.compareTo(numOne) == 0) {
            return "0";
        } else {
            return numOne.setScale(min, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Has no zero shortcut and uses the caller's mode, so HALF_UP turns "1.255" at 2 into "1.26".
     */
    public static String roundFormatStrip(String bigValue, int min, RoundingMode mode) {
        if (min < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal numOne = toBigDecimal(bigValue);
        return numOne.setScale(min, mode).stripTrailingZeros().toPlainString();
    }

    /**
     * With isNullOrEmpty true, empty input shows as "--". In every other case this behaves like
     * roundFormatStrip(bigValue, min).
     */
    public static String roundFormatStrip(String bigValue, int min, boolean isNullOrEmpty) {
        if (min < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (isNullOrEmpty && StringUtils.isNullOrEmptyString(bigValue)) {
            return "--";
        } else {
            BigDecimal numOne = toBigDecimal(bigValue);
            if (BigDecimal.ZERO.compareTo(numOne) == 0) {
                return "0";
            } else {
                return numOne.setScale(min, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            }
        }
    }

    /**
     * 科学计数法转常规形式
     */
    public static String stripTrailingZeros(String value) {
        // Expands exponents and drops trailing zeros, so "1.20E+3" gives "1200" and "0.500" gives
        // "0.5". Any zero returns "0".
        BigDecimal numOne = toBigDecimal(value);
        if (BigDecimal.ZERO.compareTo(numOne) == 0) {
            return "0";
        } else {
            return numOne.stripTrailingZeros().toPlainString();
        }
    }

    /**
     * 去除尾部多余的0，不对0做特殊处理
     */
    public static String stripZeros(String value) {
        return toBigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 转为不含科学计数法的字符串，非法数字会抛出异常
     */
    public static String toPlainString(String value) {
        // Parses with new BigDecimal instead of toBigDecimal, so it does not trim. Null throws
        // NullPointerException and bad text throws NumberFormatException.
        return new BigDecimal(value).toPlainString();
    }

    /**
     * 判断是否合法数字
     *
     * @return true 合法，false 不合法
     */
    public static boolean isLegalNumber(String number) {
        if (StringUtils.isNullOrEmptyString(number)) {
            return false;
        }
        // Requires a full regex match. Some strings BigDecimal can parse, such as "1.", still fail
        // here though isValidDecimal accepts them.
        return numberPattern.matcher(number).matches();
    }

    /**
     * 计算10的sum次方的倒数
     *
     * @param sum 次方
     */
    public static String reciprocalOfPowerOfTen(int sum) {
        // Computes 1 divided by 10 to the power sum through the 30-place divide, so 3 gives
        // "0.001" and any sum above 30 truncates to "0". A negative sum makes pow throw
        // ArithmeticException.
        return DecimalUtils.divide("1",
                DecimalUtils.toBigDecimal("10").pow(sum).toString());
    }

    public static String decrypt(String value) {
        return DataGuard.decrypt(value, true);
    }

    /**
     * Scales the fraction to percent points first, so "0.125" becomes "12.5". The result then goes
     * through DataGuard.decrypt and PercentUtils.formatPercent.
     */
    public static String formatPercent(String valset) {
        String value = DecimalUtils.multiplyStripped(valset, "100");
        value = DataGuard.decrypt(value, true);
        return PercentUtils.formatPercent(value);
    }

    public static String abs(String value) {
        return toBigDecimal(value).abs().toPlainString();
    }

    /**
     * 格式化带正负前缀的百分比
     */
    public static String formatSignedPercent(String valset) {
        // The sign test uses the raw input, so only positive values gain a "+" while zero and
        // negatives are left as formatted. The text is then passed to StringUtils.wrapLtr.
        String value = formatPercent(valset);
        if (compare(valset, DecimalUtils.zeroValue) > 0) {
            value = "+" + value;
        }
        return StringUtils.wrapLtr(value);
    }

    private static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Parses the untrimmed text directly. A null input, any surrounding space or any parse failure
     * returns false.
     */
    public static boolean isValidDecimal(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取数的整数部分的绝对值
     *
     * @return 字符串
     */
    public static String integerPart(String value) {
        // Truncates toward zero before taking the absolute value, so "-12.9" gives "12".
        return toBigDecimal(value).setScale(0, RoundingMode.DOWN).abs().toPlainString();
    }


    /**
     * 获取数值的小数点位数
     *
     * @param text  string 准备判定的字符串
     * @return 返回小数位数的长度
     */
    public static int decimalPlaces(String text) {
        // Counts the digits after the point in the plain form, including trailing zeros. "1.50"
        // gives 2, "1.5e-3" gives 4 because it is 0.0015, and "1e3" gives 0.
        if (!isLegalNumber(text)) {
            return 0;
        }
        BigDecimal decimalVar = DecimalUtils.toBigDecimal(text);
        String[] split = decimalVar.toPlainString().split("\\.");
        if (split.length >= 2) {
            return split[1].length();
        }
        return 0;
    }

    /**
     * Thousand, million, billion and trillion in ascending order. Each entry pairs by index with
     * unitSuffixes, and the compact formatters scan from the largest down.
     */
    private static final String[] unitThresholds = {"1" + "000", "1" + "000000", "1" + "000000000", "1" +
            "000000000000",};
    private static final String[] unitSuffixes = {"K", "M", "B", "T"};

    /**
     * Makes a locale-formatted number parseable. When numConfig.isLogEnabled() is true, every
     * numConfig.id is removed as a grouping mark; numConfig.token is then replaced with "." as the
     * decimal mark. Both are used as regexes, which is why a literal dot is escaped. With id "."
     * and token ",", "1.234,5" gives "1234.5".
     */
    public static String normalizeSeparators(@NonNull String input, @NonNull RemoteConfig.ConfigData numConfig) {
        // 移除分隔字符
        String token = numConfig.id;
        String result = input;
        if (numConfig.isLogEnabled()) {
            if (".".equals(token)) {
                result = replace(input, "\\.", "");
            } else {
                result = replace(input, token, "");
            }
        }
        // 替换小数点字符
        token = numConfig.token;
        if (".".equals(token)) {
            result = replace(result, "\\.", ".");
        } else {
            result = replace(result, token, ".");
        }
        return result;
    }

    /**
     * 格式化为 "千/百万/十亿" 加上 Tag 显示
     *
     * @param value 数值
     */
    public static String formatCompact(String value, int n) {
        // Divides by the largest threshold the absolute value reaches. 1234567 with n 2 yields
        // "1.23" before DataGuard.decrypt, and then "M" is appended. Values below 1000 get no
        // suffix and are not truncated.
        String suffix = "";
        for (int i = unitThresholds.length - 1; i >= 0; i--) {
            String threshold = unitThresholds[i];
            if (DecimalUtils.compare(DecimalUtils.abs(value), threshold) >= 0) {
                value = DecimalUtils.divide(value, threshold);
                suffix = unitSuffixes[i];
                break;
            }
        }
        if (isEmptyText(suffix)) {
            return DataGuard.decrypt(value, true);
        } else {
            return DataGuard.decrypt(truncate(value, n), true) + suffix;
        }
    }

    /**
     * 格式化为 "千/百万/十亿" 加上 Tag 显示
     *
     * @param value 数值
     */
    public static String formatCompactGrouped(String value, int n, boolean payHideLeft_payHideRight) {
        // Scales exactly like formatCompact. The only difference is that the flag passed to
        // DataGuard.decrypt comes from the caller instead of always being true.
        String suffix = "";
        for (int i = unitThresholds.length - 1; i >= 0; i--) {
            String threshold = unitThresholds[i];
            if (DecimalUtils.compare(DecimalUtils.abs(value), threshold) >= 0) {
                value = DecimalUtils.divide(value, threshold);
                suffix = unitSuffixes[i];
                break;
            }
        }
        if (isEmptyText(suffix)) {
            return DataGuard.decrypt(value, payHideLeft_payHideRight);
        } else {
            return DataGuard.decrypt(truncate(value, n), payHideLeft_payHideRight) + suffix;
        }
    }

    /**
     * 格式化为 "千/百万/十亿" 加上 Tag 显示 从指定压缩等级开始
     *
     * @param value 数值
     */
    public static String formatCompactFrom(String value, int n, boolean payHideLeft_payHideRight, int ratio) {
        // Starts the scan at index ratio, so larger units are skipped: with ratio 1, 5000000000
        // becomes "5000" with "M". ratio above 3 makes the array lookup throw, and a negative
        // ratio leaves the value unscaled.
        String suffix = "";
        for (int i = ratio; i >= 0; i--) {
            String threshold = unitThresholds[i];
            if (DecimalUtils.compare(DecimalUtils.abs(value), threshold) >= 0) {
                value = DecimalUtils.divide(value, threshold);
                suffix = unitSuffixes[i];
                break;
            }
        }
        if (isEmptyText(suffix)) {
            return DataGuard.decrypt(value, payHideLeft_payHideRight);
        } else {
            return DataGuard.decrypt(truncate(value, n), payHideLeft_payHideRight) + suffix;
        }
    }

    /**
     * 保留n位小数并去除尾部多余的0
     * <p>
     * 格式化为 "千/百万/十亿" 加上 Tag 显示
     *
     * @param value 数值
     */
    public static String formatCompactFixed(String value, int n) {
        // Always runs roundFormatStrip, so values below 1000 are also cut to n decimals and
        // stripped. The digits go through DataGuard.encrypt rather than decrypt.
        String suffix = "";
        for (int i = unitThresholds.length - 1; i >= 0; i--) {
            String threshold = unitThresholds[i];
            if (DecimalUtils.compare(DecimalUtils.abs(value), threshold) >= 0) {
                value = DecimalUtils.divide(value, threshold);
                suffix = unitSuffixes[i];
                break;
            }
        }
        String formatValue = DataGuard.encrypt(roundFormatStrip(value, n), true);
        if (!isEmptyText(suffix)) {
            formatValue += suffix;
        }
        return formatValue;
    }

    /**
     * 接受指定位数的小数，超出部分舍弃
     *
     * @param value 待处理的字符串
     * @param n     保留小数点后n位数
     * @return String
     */
    public static String truncate(String value, int n) {
        // Keeps exactly n decimals toward zero without stripping, so "1.5" with 3 gives "1.500"
        // and "-1.239" with 2 gives "-1.23".
        return roundPlain(value, n, RoundingMode.DOWN);
    }

    public static String roundPlain(String value, int n, RoundingMode roundingMode) {
        if (n < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return toBigDecimal(value).setScale(n, roundingMode).toPlainString();
    }

    /**
     * @return 保留小数并转换为不含科学技术法的字符串，超出部分舍弃
     */
    public static String roundDecimalDown(BigDecimal value, int n) {
        return roundDecimal(value, n, RoundingMode.DOWN);
    }

    /**
     * Takes a BigDecimal directly, so a null value throws NullPointerException instead of being
     * treated as zero.
     */
    public static String roundDecimal(BigDecimal value, int n, RoundingMode roundingMode) {
        if (n < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return value.setScale(n, roundingMode).toPlainString();
    }

    public static String truncateOrDash(String value, int n, boolean payHide) {
        if (n < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // With payHide true, empty input shows as "--". Otherwise empty input becomes zero at
        // scale n, for example "0.00" for n 2.
        if (payHide && StringUtils.isNullOrEmptyString(value)) {
            return "--";
        } else {
            return toBigDecimal(value).setScale(n, RoundingMode.DOWN).toPlainString();
        }
    }

    public static String truncateWithSign(String payWitchChainToC, int dec, boolean payHide) {
        String elgNumberPrecise = truncateOrDash(payWitchChainToC, dec, payHide);
        // Zero and positive results gain a "+", so zero shows as "+0.00" at dec 2. "--" and
        // negative results are left alone.
        if (!"--".equals(elgNumberPrecise) && DecimalUtils.compare(elgNumberPrecise, DecimalUtils.zeroValue) >= 0) {
            elgNumberPrecise = "+" + elgNumberPrecise;
        }
        return elgNumberPrecise;
    }

    /**
     * 将小数部分具有一定精度，整数部分完整
     */
    public static String truncateFraction(String valueSplit, int n) {
        // Keeps the integer part whole and cuts the fraction to n significant digits rather than n
        // places. "123.000456" with 2 gives 0.00045 for the fraction and "123.00045" in total. An
        // n of 0 means unlimited precision in MathContext, so the fraction is kept whole.
        if (n < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        String integerPart = DecimalUtils.truncateToInteger(valueSplit);
        String decimalPart = DecimalUtils.subtract(valueSplit, integerPart);
        if (compare(decimalPart, zeroValue) == 0) { // 若小数部分为 0，直接返回整数部分
            return integerPart;
        }
        decimalPart = new BigDecimal(decimalPart, new MathContext(n, RoundingMode.DOWN)).toPlainString();
        return addTwo(integerPart, decimalPart);
    }

    // Names the callers use for the operations above. Plain strings in and out; blank or invalid
    // input counts as zero, and truncating means rounding toward zero.
    public static final String ZERO = zeroValue;
    public static final String ZERO_VALUE = zeroValue;
    public static final String zero = zeroValue;
    public static final String ONE = oneValue;

    /**
     * isNumeric and isNumber use the strict regex of isLegalNumber, not isValidDecimal's parse
     * test.
     */
    public static boolean isNumeric(String value) {
        return isLegalNumber(value);
    }

    public static boolean isNumber(String value) {
        return isLegalNumber(value);
    }

    public static String negate(String value) {
        return toBigDecimal(value).negate().toPlainString();
    }

    public static BigDecimal parseBigDecimal(String value) {
        return toBigDecimal(value);
    }

    /**
     * Converts through doubleValue, so digits beyond a double's precision are lost, and "0.1"
     * becomes the nearest double.
     */
    public static double parseDouble(String value) {
        return toBigDecimal(value).doubleValue();
    }

    public static double toDouble(String value) {
        return parseDouble(value);
    }

    /**
     * Goes through toBigDecimal, so unlike toPlainString it returns "0" for invalid input instead
     * of throwing.
     */
    public static String toPlain(String value) {
        return toBigDecimal(value).toPlainString();
    }

    public static String formatPlain(String value) {
        return toPlain(value);
    }

    /**
     * Uses the zero-shortcut variant, stripTrailingZeros, rather than stripZeros.
     */
    public static String normalize(String value) {
        return stripTrailingZeros(value);
    }

    public static int countDecimalPlaces(String value) {
        return decimalPlaces(value);
    }

    public static int scaleOf(String value) {
        return decimalPlaces(value);
    }

    public static String sum(String... values) {
        return add(values);
    }

    public static String addAll(String... values) {
        return add(values);
    }

    /**
     * sumTruncated, addTruncated and subtractTruncated truncate only the final result toward zero.
     */
    public static String sumTruncated(int scale, String... values) {
        return add(scale, values);
    }

    public static String addTruncated(String a, String b, int scale) {
        return add(a, b, scale);
    }

    public static String subtractTruncated(String a, String b, int scale) {
        return subtract(a, b, scale);
    }

    public static String multiplyAll(String... values) {
        return multiply(values);
    }

    public static String product(String... values) {
        return multiply(values);
    }

    /**
     * Goes to the varargs multiply, so trailing zeros are stripped, unlike the scaled multiply
     * overloads.
     */
    public static String multiplyThree(String a, String b, String c) {
        return multiply(a, b, c);
    }

    public static String multiplyTruncated(String a, String b, int scale) {
        return multiply(a, b, scale);
    }

    public static String multiplyAndTruncate(String a, String b, int scale) {
        return multiply(a, b, scale);
    }

    public static String multiplyScaled(String a, String b, int scale) {
        return multiply(a, b, scale);
    }

    public static String multiplyRounded(String a, String b, int scale, RoundingMode mode) {
        return multiply(a, b, scale, mode);
    }

    public static String divideScaled(String a, String b, int scale) {
        return divide(a, b, scale);
    }

    public static String divideToScale(String a, String b, int scale) {
        return divide(a, b, scale);
    }

    public static String divideRounded(String a, String b, int scale, RoundingMode mode) {
        return divide(a, b, scale, mode);
    }

    /**
     * isDivisible and isMultiple inherit aliquant's rule that a zero divisor counts as divisible.
     */
    public static boolean isDivisible(String a, String b) {
        return aliquant(a, b);
    }

    public static boolean isMultiple(String a, String b) {
        return aliquant(a, b);
    }

    /**
     * setScale, scale, toScale, format and formatPrice all truncate toward zero and keep exactly n
     * decimals.
     */
    public static String setScale(String value, int n) {
        return truncate(value, n);
    }

    public static String setScale(String value, int n, RoundingMode mode) {
        return roundPlain(value, n, mode);
    }

    public static String scale(String value, int n) {
        return truncate(value, n);
    }

    public static String toScale(String value, int n) {
        return truncate(value, n);
    }

    public static String format(String value, int n) {
        return truncate(value, n);
    }

    public static String formatPrice(String value, int n) {
        return truncate(value, n);
    }

    /**
     * HALF_UP rounds ties away from zero, so "2.345" at 2 gives "2.35" and "-2.345" gives "-2.35".
     */
    public static String round(String value, int n) {
        return roundPlain(value, n, RoundingMode.HALF_UP);
    }

    public static String round(String value, int n, RoundingMode mode) {
        return roundPlain(value, n, mode);
    }

    public static String roundScale(String value, int n) {
        return round(value, n);
    }

    public static String roundToScale(String value, int n) {
        return round(value, n);
    }

    public static String setScaleRounded(String value, int n) {
        return round(value, n);
    }

    /**
     * Keeps trailing zeros after HALF_UP rounding, so "1.5" at 2 gives "1.50".
     */
    public static String toFixed(String value, int n) {
        return round(value, n);
    }

    public static String roundStripped(String value, int n, RoundingMode mode) {
        return roundFormatStrip(value, n, mode);
    }

    /**
     * Goes to the two-argument roundFormatStrip, so zero returns "0" and other values are cut and
     * stripped.
     */
    public static String truncateStripped(String value, int n) {
        return roundFormatStrip(value, n);
    }

    public static String truncatedStrip(String value, int n) {
        return roundFormatStrip(value, n);
    }

    public static String truncateStrippedOrDash(String value, int n, boolean dashIfEmpty) {
        return roundFormatStrip(value, n, dashIfEmpty);
    }

    /**
     * abbreviate and formatVolume both use formatCompact, which always passes true to
     * DataGuard.decrypt.
     */
    public static String abbreviate(String value, int n) {
        return formatCompact(value, n);
    }

    public static String formatVolume(String value, int n) {
        return formatCompact(value, n);
    }

    /** The whole value with its integer digits grouped by thousands (1234567.5 gives 1,234,567.5). */
    public static String formatGrouped(String value) {
        // US symbols fix a comma for grouping and a dot for the decimal mark regardless of the
        // device locale. The pattern pads no fraction digits, and allowing 340 fraction digits
        // leaves the fraction uncut.
        java.text.DecimalFormat format = new java.text.DecimalFormat("#,##0", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        format.setMaximumFractionDigits(340);
        return format.format(toBigDecimal(value));
    }

}
