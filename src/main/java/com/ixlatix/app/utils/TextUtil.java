/*
 * Static string helpers used across the app: URL host parsing, date and duration formatting, blank
 * and number checks, safe number parsing, joining, bidirectional-text wrapping, spans for
 * highlighting and two-colour pairs, masking, and valuation formatting. Most methods stand alone.
 * The bracket, pair and join helpers build on concat, and the valuation helpers all run
 * ValuationHelper's conversion before AmountFormatter and the helper's format strings. Only some
 * methods check for null, as noted per method; the others assume non-null arguments.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.StyleRes;

import app.theme.ThemeColors;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringUtils;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TextUtil {
    /**
     * 安全获取 URL 的 host，自动捕获异常
     */
    public static String getHostSafely(String rawUrl) {
        // Any exception, MalformedURLException for an unparseable string included, becomes an
        // empty host.
        try {
            return getHost(rawUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String getHost(String rawUrl) throws MalformedURLException {
        // java.net.URL needs a known protocol such as http or https and throws
        // MalformedURLException without one. getHost gives "" when the URL has no host.
        URL url = new URL(rawUrl);
        return url.getHost();
    }

    public static String formatShortDateTime(long l) {
        // The Calendar round trip keeps the same instant. The zone and locale come from the
        // formatter that DateUtils creates.
        Date d = new Date(l);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d);
        SimpleDateFormat formatter = DateUtils.createSimpleDateFormat("MM-dd HH:mm:ss");
        return StringUtils.wrapLtr(formatter.format(calendar.getTime()));
    }

    /**
     * 格式化时间为 dd(天):hh(小时):mm(分钟):ss(秒)
     * @param millis 毫秒数
     * @return 格式化后的字符串
     */
    public static String formatDuration(long millis) {
        // Integer division splits the millis into whole units. Example: 90061000 ms is 1 day, 1
        // hour, 1 minute and 1 second, printed as "1:1:01:01", since only minutes and seconds are
        // zero-padded.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        String minutesStr = String.format(Locale.ENGLISH,"%02d", minutes);
        String secondsStr = String.format(Locale.ENGLISH,"%02d", seconds);

        // Leading units that are zero are dropped; 59000 ms gives "00:59".
        if (days > 0) {
            return days + ":" + hours + ":" + minutesStr + ":" + secondsStr;
        } else if (hours > 0) {
            return hours + ":" + minutesStr + ":" + secondsStr;
        } else if (minutes >= 0) {
            return minutesStr + ":" + secondsStr;
        } else {
            return "" + secondsStr;
        }
    }

    public static Map<Integer,String> getEmptyTipMap(){
        // Keys 0 to 5 and 8 map to resource strings looked up on each call. Keys 6 and 7 are
        // absent, so get returns null for them.
        Map<Integer,String> reason = new HashMap<>();
        reason.put(0,ResourceStrings.getString("ob_common_loading_tip"));
        reason.put(1,ResourceStrings.getString("ob_status_value_server_buys"));
        reason.put(2,ResourceStrings.getString("ob_empty_noresult"));
        reason.put(3,ResourceStrings.getString("ob_common_no_data"));
        reason.put(4,ResourceStrings.getString("ob_common_system_under_maintenance"));
        reason.put(5,ResourceStrings.getString("ob_empty_needlogin"));
        reason.put(8,ResourceStrings.getString("ob_empty_no_favor"));
        return reason;
    }

    public static String readAssetText(Context context,String fName){
        String Result = "";
        // try-with-resources closes the asset stream. A missing asset or a read error is logged
        // and leaves the result as "".
        try (InputStream is = context.getResources().getAssets().open(fName)) {
            Result = ConvertUtils.inputStream2String(is, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    public static String getAppVersion() {
        return "1.28.0";
    }

    public static int getVersionCode() {
        return 128000;
    }

    public static boolean isValidUrl(String rawUrl) {
        // Validity here means only that java.net.URL accepts the string; no host or reachability
        // check is made.
        try {
           getHost(rawUrl);
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断输入的字符串是否为空
     *
     * @param input 字符串或者为空的字符串
     */
    public static boolean isBlankOrNull(String input){
        // Besides null and whitespace-only input, the four-character text "null" also counts as
        // blank.
        if(input == null || input.trim().length() == 0 || "null".equals(input)){
            return true;
        }
        return false;
    }

    public static boolean isBlankOrZero(String input) {
        // Non-blank input is compared with zero through DecimalUtils, so "0.00" is treated like
        // blank.
        return isBlankOrNull(input) || DecimalUtils.compare(input, DecimalUtils.zeroValue) == 0;
    }

    public static boolean isLetter(char c) {
        // ASCII letters only; accented or non-Latin letters return false.
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }
    public static boolean isNotBlank(String input){
        // Unlike isBlankOrNull, the text "null" counts as not blank here.
        if(input == null || input.trim().length() <= 0){
            return false;
        }
        return true;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isBlank(String str) {
        boolean b = false;
        // This is the exact negation of isNotBlank: null, empty and whitespace-only are blank.
        if ("".equals(str)||str==null) {
            b = true;
        }else if ("".equals(str.trim())) {
            b = true;
        }
        return b;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static String join(String delimiter, String... elements) {
        // String.join throws NullPointerException for a null delimiter or array, and writes null
        // entries as "null".
        return String.join(delimiter, elements);
    }

    public static String joinWithComma(String... elements) {
        return String.join(",", elements);
    }

    public static JSONObject mapToJson(Map<String, Object> map){
        JSONObject jsonObject = new JSONObject();
        if(map == null) return jsonObject;
        // Null values and empty strings are skipped, so those keys are absent from the JSON. A put
        // that fails, such as a NaN double, is logged and only that key is skipped.
        for(String key : map.keySet()){
            Object object = map.get(key);
            if(object == null) continue;
            try {
                if(object instanceof String && TextUtils.isEmpty(String.valueOf(object))) continue;
                jsonObject.put(key, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }


    public static double parseDoubleSafe(String in) {
        // Null or unparseable text returns 0, so a real zero and a bad input look the same to
        // callers.
        try {
            return Double.parseDouble(in);
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloatSafe(String price) {
        try {
            return Float.valueOf(price);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseIntSafe(String price) {
        try {
            // Text with a decimal point, such as "1.5", or outside int range fails and returns 0.
            return Integer.parseInt(price);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLongSafe(String price) {
        try {
            return Long.parseLong(price);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 如果字符串为 null 或空，则返回 "--"，否则返回原值
     *
     * @param text 要检查的字符串
     * @return 原字符串，或者 "--"
     */
    public static String orDashIfEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return "--";
    }

    /** 全角冒号归一到半角 */
    public static final String normalizeColon(String s) {
        // Only the full-width colon is replaced; null or empty input returns "".
        return TextUtils.isEmpty(s) ? "" : s.replace("：", ":");
    }

    public static int spToPx(Context ctx, float sp) {
        final float density = ctx.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 14sp at
        // scaledDensity 3.0 gives 42.
        return (int) (sp * density + 0.5f);
    }

    public static String truncateLongNumber(String amount) {
        // Only integer parts longer than 11 digits go to stripTrailingZeros. ".5" has an empty
        // integer part and is returned unchanged. A null amount throws.
        String integer = amount.split("\\.")[0];
        if(TextUtils.isEmpty(integer))  return amount;
        if(integer.length() > 11) return DecimalUtils.stripTrailingZeros(amount);
        return  amount;
    }

    public static String wrapBraces(String content) {
        return TextUtil.concat("{", content, "}");
    }
    public static String wrapParens(String content) {
        return TextUtil.concat("(", content, ")");
    }

    /** 拼接字符串，RTL 时反转参数顺序 */
    public static String concatDirectional(String... parts) {
        // In RTL the parts are appended last to first, so ("A", "B", "C") gives "CBA". Null parts
        // are written as "null".
        if (parts == null || parts.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        if (ThemeColors.isRtl()) {
            for (int i = parts.length - 1; i >= 0; i--) sb.append(parts[i]);
        } else {
            for (String s : parts) sb.append(s);
        }
        return sb.toString();
    }

    /** 将所有 regex 匹配片段设置为指定 TextAppearance（不改字符序列） */
    public static SpannableString highlightMatches(
            Context ctx,
            String source,
            String regex,
            @StyleRes int textAppearanceId
    ) {
        SpannableString span = new SpannableString(source);
        // The regex is compiled on each call, and an invalid pattern throws
        // PatternSyntaxException. Each match gets a new TextAppearanceSpan, because one span
        // object can cover only one range.
        Matcher m = Pattern.compile(regex).matcher(span);
        while (m.find()) {
            span.setSpan(
                    new TextAppearanceSpan(ctx, textAppearanceId),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return span;
    }


    /**
     * 拼接字符串，参数为空时返回 ""
     */
    public static String concat(String... parts) {
        // Null parts are written as the text "null"; concat("a", null) gives "anull".
        if (parts == null || parts.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 构建带颜色的交易对文本：baseCurrency / quoteCurrency
     */
    public static SpannableString buildColoredPair(String baseCurrency, String quoteCurrency, ForegroundColorSpan leftForegroundColorSpan, ForegroundColorSpan rightForegroundColorSpan) {
        // The content is base + " / " + quote. The left span covers exactly the base, the right
        // span the separator and quote; for "BTC" and "USDT", 0..3 is left and 3..10 is right.
        String content = TextUtil.concat(baseCurrency, " ","/", " ", quoteCurrency); // 添加空格
        SpannableString spannable = new SpannableString(content);

        // 设置左边颜色
        spannable.setSpan(
                leftForegroundColorSpan,
                0,
                baseCurrency.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // 设置右边颜色
        spannable.setSpan(
                rightForegroundColorSpan,
                baseCurrency.length(),
                content.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

    /**
     * 给每段加 FSI..PDI 隔离，再用 sep 拼接
     */
    public static String joinBidi(String sep, String... items) {
        if (items == null || items.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) sb.append(sep);
            // Each item sits between U+2068 and U+2069 isolate marks, with the separator outside
            // them. A null item becomes an empty isolate.
            sb.append('\u2068').append(items[i] == null ? "" : items[i]).append('\u2069');
        }
        return sb.toString();
    }

    public static String formatWithParens(String main, String extra) {
        return TextUtil.concat(main, "(", extra, ")");
    }

    public static String formatWithSpaceParens(String main, String paren) {
        return TextUtil.concat(main, " ", "(", paren, ")");
    }

    public static String formatWithColon(String left, String right) {
        return TextUtil.concat(left, ResourceStrings.getString("ob_common_colon"), right);
    }

    public static String joinWithNewline(String top, String bottom) {
        return TextUtil.concat(top, "\n", bottom);
    }

    public static String joinWithSlash(String left, String right) {
        return TextUtil.concat(left, "/", right);
    }

    public static String joinWithSpace(String left, String right) {
        return TextUtil.concat(left, " ", right);
    }

    public static String ellipsize(String text, int head) {
        return ellipsizeMiddle(text, head, head);
    }

    public static String ellipsizeMiddle(String text, int head, int tail) {
        // text must be non-null, with head and tail non-negative. For example "0123456789" with
        // head 3 and tail 2 gives "012..89".
        if (text.length() <= head + tail) {
            return text;
        }
        return text.substring(0, head) + ".." + text.substring(text.length() - tail);
    }

    public static String wrapLtr(String v) {
        return "\u202A" + v + "\u202C"; // LRE ... PDF
    }

    public static String wrapRtlIfNeeded(String s) {
        if (ThemeColors.isRtl()) {
            // Uses RLE and PDF, the right-to-left counterpart of wrapLtr, and only under an RTL
            // theme.
            return "\u202B" + s + "\u202C";
        } else return s;
    }

    public static String formatValuationAmount(String coin, String amount) {
        ValuationHelper helper = ValuationHelper.getInstance();
        // The amount is scaled for the coin, formatted by AmountFormatter, then placed into the
        // helper's sign format string.
        String converted = helper.convertAmountScale(coin, amount);
        String numStr = AmountFormatter.formatDefault(converted);
        return String.format(helper.getSimpleSignFormat() , numStr);
    }

    public static String formatValuationOrDash(String coin, String amount) {
        ValuationHelper helper = ValuationHelper.getInstance();
        String value = helper.convertAmountFromIso(coin, amount);
        // A "--" from the conversion is returned as is, without the sign format.
        if ("--".equals(value)) return "--";
        String numStr = AmountFormatter.formatGrouped(value, false);
        return String.format(helper.getSimpleSignFormat(), numStr);
    }

    /**
     * 转换估值金额并套用估值格式。
     */
    public static String formatValuationText(String coin, String amount) {
        String value = convertValuation(coin, amount);
        return String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), value);
    }

    /**
     * 转换估值金额（可选格式）并套用估值格式。
     */
    public static String formatValuationTextWithFlag(String coin, String amount, boolean shouldAppendUnit) {
        String value = convertValuationFormatted(coin, amount, shouldAppendUnit);
        return String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), value);
    }

    public static String getVersionString() {
        // The version code is added in parentheses straight after the version name, with no space.
        return concat(getAppVersion(), wrapParens(String.valueOf(getVersionCode())));
    }

    /**
     * 对字符串进行脱敏
     * - 空字符串/null → ""
     * - 1个字符 → "*"
     * - 2个字符 → 首字符 + "*"
     * - 多字符 → 首字符 + 中间全* + 末字符
     */
    public static final String maskString(String content) {
        if (TextUtils.isEmpty(content)) return "";
        int len = content.length();
        if (len == 1) return "*";
        if (len == 2) return concat(String.valueOf(content.charAt(0)), "*");
        char first = content.charAt(0);
        char last  = content.charAt(len - 1);
        StringBuilder sb = new StringBuilder(String.valueOf(first));
        // The middle gets len - 2 stars, so "abcd" gives "a**d".
        for (int i = 0; i < len - 2; i++) sb.append("*");
        sb.append(last);
        return sb.toString();
    }

    /**
     * 转换估值金额并按默认格式输出。
     */
    public static String convertValuation(String coin, String amount) {
        ValuationHelper helper = ValuationHelper.getInstance();
        String value = helper.convertAmountScale(coin, amount);
        return AmountFormatter.formatDefault(value);
    }

    /**
     * 转换估值金额，shouldFormat 控制输出格式。
     */
    public static String convertValuationFormatted(String coin, String amount, boolean shouldFormat) {
        ValuationHelper helper = ValuationHelper.getInstance();
        // Same conversion as convertValuation; only the final AmountFormatter call differs, taking
        // the caller's flag.
        String value = helper.convertAmountScale(coin, amount);
        return AmountFormatter.formatAsset(value, shouldFormat);
    }

    public static String formatFullDateTime(long milliseconds) {
        Date d = new Date(milliseconds);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d);

        // Same as formatShortDateTime, but with the year, for full timestamps.
        SimpleDateFormat formatter = DateUtils.createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return StringUtils.wrapLtr(formatter.format(calendar.getTime()));
    }
}
