/*
 * Static helpers that turn epoch milliseconds into display strings, parse date strings back into
 * milliseconds, compute day boundaries, and split durations into day, hour, minute and second
 * fields. Most formatters get their SimpleDateFormat from createSimpleDateFormat, so a single
 * ThemeColors switch picks the locale for all of them, and many pass the result through
 * StringUtils.wrapLtr. Methods that take a zone ID apply it to their formatter or Calendar; the
 * others use the device default zone. Parsers and most formatters catch their own exceptions and
 * return 0 or an empty string instead of throwing.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.utilslib.StringUtils;



import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.theme.ThemeColors;

public class DateUtils {

    public static long getCorrectedTimeMillis() {
        // Shifts the device clock by the offset from getServerTimeOffset, so the result equals
        // System.currentTimeMillis() whenever that offset is 0.
        return System.currentTimeMillis() + getServerTimeOffset();
    }

    public static long getServerTimeOffset() {
        // The offset comes from the application object's getTimestamp value; with no application
        // context the method falls back to 0 and the device clock is used as is.
        MyApplication application = (MyApplication) AppSession.getAppContext();
        if (application != null) {
            return application.getTimestamp();
        }
        return 0;
    }

    public static long parseDateMillis(String dateStr, String pattern) {
        // Input is passed through StringUtils.stripBidiMarks before parsing, and the parse uses
        // the device default zone.
        String value = StringUtils.stripBidiMarks(dateStr);
        SimpleDateFormat sdf = createSimpleDateFormat(pattern);
        try {
            Date d = sdf.parse(value);
            return d.getTime();
        } catch (ParseException e) {
            // A failed parse returns 0, which is also a valid epoch instant, so callers cannot
            // tell a parse failure from midnight UTC of the epoch.
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseDateMillisInZone(String dateStr, String pattern, String zoneId) {
        String value = StringUtils.stripBidiMarks(dateStr);
        SimpleDateFormat sdf = createSimpleDateFormat(pattern);
        // TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a bad zone ID still
        // parses, only with a different offset.
        sdf.setTimeZone(TimeZone.getTimeZone(zoneId));
        try {
            Date d = sdf.parse(value);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createSimpleDateFormat(String pattern) {
        // Returns a new instance on each call; SimpleDateFormat holds mutable state and is not
        // thread-safe, so it must not be cached across threads.
        if (ThemeColors.useEnglishLocale()) {
            return new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
        return new SimpleDateFormat(pattern);
    }

    public static String formatDateTimeDots(long dateTime) {
        // Only exactly 0 is treated as "no value"; negative instants are still formatted.
        if (dateTime == 0) {
            return "";
        }
        SimpleDateFormat sdf = createSimpleDateFormat("yyyy.MM.dd HH:mm");
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static Long getStartOfDayMillis(Long timeMillis, String timeZone) {
        final Calendar calendar = Calendar.getInstance();
        // A null or empty zone leaves the Calendar on the device default zone.
        if (!TextUtils.isEmpty(timeZone)) {
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        calendar.setTimeInMillis(timeMillis);
        // Clearing hour, minute, second and millisecond truncates to local midnight; for example
        // 10:30:15.250 becomes 00:00:00.000 of the same day in that zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Long getEndOfDayMillis(Long timeMillis, String timeZone) {
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(timeZone)) {
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        Long lastSecond = 1000L;
        Long oneDay = TimeUnit.DAYS.toMillis(1);
        // Moves one day forward, truncates to that day's midnight, then subtracts one second; for
        // example 10:30 on some day gives the next day's 00:00:00.000 minus 1000 ms, which is
        // 23:59:59.000 of the original day.
        timeMillis += oneDay;
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - lastSecond;
    }

    public static boolean isSameDay(long time1, long time2) {
        long diff = time1 - time2;
        // Two instants 24 hours or more apart cannot share a calendar day, so the epoch-day
        // comparison runs only inside that open window.
        if (diff < 24 * 60 * 60 * 1000 && diff > -24 * 60 * 60 * 1000) {
            long day1 = getEpochDay(time1);
            long day2 = getEpochDay(time2);
            return day1 == day2;
        }
        return false;
    }

    // Day index counted in the default time zone
    private static long getEpochDay(long time) {
        TimeZone defaultZone = TimeZone.getDefault();
        // Adds the zone offset in effect at this instant, including daylight saving, so dividing
        // by a day's milliseconds counts local days; with a +8h offset, 20:00 UTC becomes 04:00
        // local and falls into the next day index.
        long offset = defaultZone.getOffset(time);
        long time2 = time + offset;
        return time2 / 86400000;
    }

    public static String formatHms(long seconds) {
        // Despite the parameter name, the divisors below treat the input as milliseconds; zero or
        // negative input returns a fixed string that is not LTR-wrapped.
        if (seconds <= 0) {
            return "00:00:00";
        }
        // Hours are not reduced modulo 24; for example 3,723,000 ms gives 1 h, then 123,000 ms
        // left gives 2 min, then 3,000 ms gives 3 s, formatted as 01:02:03.
        long hours = seconds / 3600000;
        long remainder = seconds - hours * 3600000;
        long minutes = remainder / 60000;
        remainder = remainder - minutes * 60000;
        long second = remainder / 1000;
        String time = "" + (hours > 9 ? hours : "0" + hours) + ":"
                + (minutes > 9 ? minutes : "0" + minutes) + ":"
                + (second > 9 ? second : "0" + second);
        return StringUtils.wrapLtr(time);
    }

    public static String formatDateTimeSeconds(long dateTime) {
        // Only negative instants are rejected, so 0 still formats as the epoch in the default
        // zone.
        if (dateTime < 0) {
            return "";
        }
        SimpleDateFormat sdf = createSimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static String formatTimestampString(String timestamp, String pattern) {
        // The literal text "null" is treated like a missing value.
        if (timestamp == null || timestamp.isEmpty() || "null".equals(timestamp)) {
            return "";
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = createSimpleDateFormat(pattern);
        String formatted;
        // The timestamp must be decimal epoch milliseconds; a non-numeric string or an invalid
        // pattern is caught here and yields an empty string.
        try {
            formatted = sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static int compareDays(long a, long b) {
        // Formats both instants as yyyyMMdd and parses them back, which truncates each to local
        // midnight in the default zone, so the comparison ignores time of day. The format uses the
        // default locale rather than createSimpleDateFormat.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        int c = 0;
        try {
            Date date1 = sdf.parse(sdf.format(a));
            Date date2 = sdf.parse(sdf.format(b));
            // Negative, zero or positive like Date.compareTo; a parse failure leaves the result at
            // 0, reported as the same day.
            c = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    public static String formatGmtOffset(boolean includeGmtPrefix, int offsetMillis) {
        // Only whole hours are emitted and the leftover minutes are dropped: 19,800,000 ms is 330
        // minutes, giving hour 5 and "GMT+5". An offset of 0 gives "+0", and the sign is kept even
        // when the hour rounds down to 0.
        int minutes = (int) (offsetMillis / 60000L);
        char sign = '+';
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        }
        int hour = minutes / 60;
        StringBuilder builder = new StringBuilder(9);
        if (includeGmtPrefix) {
            builder.append("GMT");
        }
        builder.append(sign);
        builder.append(Integer.toString(hour));
        return builder.toString();
    }

    public static long parseDashDate(String date, String timeZone) {
        // Interprets the date as local midnight in the given zone.
        return parseDateMillisWithPattern(date, timeZone, "yyyy-MM-dd");
    }

    public static long parseDateMillisWithPattern(String date, String timeZone, String pattern) {
        long ms = 0;
        try {
            if (TextUtils.isEmpty(pattern)) {
                pattern = "yyyy-MM-dd";
            }
            // Uses the default locale directly rather than createSimpleDateFormat, so the
            // English-locale switch does not apply to this parse.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
            Date d = format.parse(date);
            // Returns 0 for a null parse result or, through the catch below, for unparseable text.
            if (d == null) {
                return 0;
            }
            ms = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ms;
    }

    public static String formatDateWithPattern(long dateTime, String pattern) {
        String formatted;
        try {
            // A null or empty pattern falls back to a dash date; an invalid pattern throws
            // IllegalArgumentException, which the catch turns into an empty string.
            if (pattern == null || pattern.isEmpty()) {
                pattern = "yyyy-MM-dd";
            }
            SimpleDateFormat sdf = createSimpleDateFormat(pattern);
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatDashDate(long dateTime) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd");
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatDashDateInZone(long dateTime, String timeZone) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatMinuteInZone(long dateTime, String timeZone, Locale locale) {
        String formatted;
        try {
            // Uses the caller's locale instead of the ThemeColors choice.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatDateTimeInZone(long dateTime, String timeZone) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatNoviceCountDown(long durationMs) {
        // The four two-digit fields fill the placeholders of the "ob_novice_time_count_down"
        // resource string in day, hour, minute, second order.
        String[] parts = splitDurationDhms(durationMs);
        return ResourceStrings.formatString("ob_novice_time_count_down", parts[0], parts[1], parts[2], parts[3]);
    }

    public static String formatDurationLocalized(long durationMs) {
        String[] parts = splitDurationDhms(durationMs);
        String dayLabel = ResourceStrings.getString("ob_date_day");
        String hourLabel = ResourceStrings.getString("ob_common_hour_1");
        String minuteLabel = ResourceStrings.getString("ob_common_minutes");
        String secondLabel = ResourceStrings.getString("ob_common_seconds");
        // The localized labels are concatenated into the format string itself, and String.format
        // runs with the default locale.
        return String.format("%s " + dayLabel + " %s " + hourLabel + " %s " + minuteLabel + " %s " + secondLabel, parts[0], parts[1], parts[2], parts[3]);
    }

    public static String formatDurationDhm(long durationMs) {
        if (durationMs <= 0) {
            return "";
        }
        long hours = durationMs / (60 * 60 * 1000);
        long minutes = (durationMs % (60 * 60 * 1000)) / (60 * 1000);
        // Switches to the day form once a full day is reached; 90,000,000 ms is 25 hours, giving
        // days 1, hours 25 mod 24 = 1, minutes 0 and "01D 01H 00M".
        if (hours >= 24) {
            long days = durationMs / (24 * 60 * 60 * 1000);
            hours = hours % 24;
            return String.format(Locale.ENGLISH, "%sD %sH %sM", padTwoDigits(days), padTwoDigits(hours), padTwoDigits(minutes));
        }
        return String.format(Locale.ENGLISH, "%sH %sM", padTwoDigits(hours), padTwoDigits(minutes));
    }

    public static String[] splitDurationRaw(long durationMs) {
        // Converts to whole seconds first, so sub-second remainders are dropped. For example
        // 93,784,000 ms is 93,784 s, which gives 1 day, 2 h, 3 min and 4 s and the array
        // ["1","02","03","04"]; the day count is not padded.
        long totalSeconds = durationMs / 1000;
        long days = totalSeconds / (60 * 60 * 24);
        long leftDays = totalSeconds % (60 * 60 * 24);
        long hours = leftDays / (60 * 60);
        long leftHours = leftDays % (60 * 60);
        long minutes = leftHours / (60);
        long leftMinutes = leftHours % 60;
        long seconds = leftMinutes / (1);
        String[] parts = new String[4];
        parts[0] = String.valueOf(days);
        parts[1] = padTwoDigits(hours);
        parts[2] = padTwoDigits(minutes);
        parts[3] = padTwoDigits(seconds);
        return parts;
    }

    public static String formatHmsLabel(long durationMs) {
        if (durationMs <= 0) {
            return "00 H 00 M 00 S";
        }
        long totalSeconds = durationMs / 1000;
        // Hours are not capped at 24, and %02d pads to at least two digits; for example 3,723,000
        // ms gives "01 H 02 M 03 S".
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.ENGLISH, "%02d H %02d M %02d S", hours, minutes, seconds);
    }

    @Deprecated
    public static String[] splitDurationDhms(long durationMs) {
        // Same field arithmetic as splitDurationRaw but working in milliseconds, and the day field
        // is also padded to two digits.
        long days = durationMs / (1000 * 60 * 60 * 24);
        long leftDays = durationMs % (1000 * 60 * 60 * 24);
        long hours = leftDays / (1000 * 60 * 60);
        long leftHours = leftDays % (1000 * 60 * 60);
        long minutes = leftHours / (1000 * 60);
        long leftMinutes = leftHours % (1000 * 60);
        long seconds = leftMinutes / (1000);
        String[] parts = new String[4];
        parts[0] = padTwoDigits(days);
        parts[1] = padTwoDigits(hours);
        parts[2] = padTwoDigits(minutes);
        parts[3] = padTwoDigits(seconds);
        return parts;
    }

    public static String[] splitDurationFields(long durationMs, boolean alwaysPadTwoDigits) {
        long days = durationMs / (1000 * 60 * 60 * 24);
        long leftDays = durationMs % (1000 * 60 * 60 * 24);
        long hours = leftDays / (1000 * 60 * 60);
        long leftHours = leftDays % (1000 * 60 * 60);
        long minutes = leftHours / (1000 * 60);
        long leftMinutes = leftHours % (1000 * 60);
        long seconds = leftMinutes / (1000);
        String d;
        String h;
        String m;
        String s;
        // When true, every field is padded like splitDurationDhms; when false, all fields are
        // plain numbers, so 5 minutes stays "5".
        if (alwaysPadTwoDigits) {
            d = padTwoDigits(days);
            h = padTwoDigits(hours);
            m = padTwoDigits(minutes);
            s = padTwoDigits(seconds);
        } else {
            d = String.valueOf(days);
            h = String.valueOf(hours);
            m = String.valueOf(minutes);
            s = String.valueOf(seconds);
        }
        return new String[]{d, h, m, s};
    }

    public static String formatHourMinute(long dateTime) {
        SimpleDateFormat sdf = createSimpleDateFormat("HH:mm");
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static String formatTimeOfDay(long timeMillis) {
        SimpleDateFormat sdf = createSimpleDateFormat("HH:mm:ss");
        return StringUtils.wrapLtr(sdf.format(new Date(timeMillis)));
    }

    /**
     * 获取当前 GMT 时区偏移量，例如：GMT+8
     */
    public static String getCurrentGmtOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // The raw offset excludes daylight saving, so during summer time the label shows the
        // standard offset rather than the current one.
        int rawOffset = timeZone.getRawOffset();
        return formatGmtOffset(true, rawOffset);
    }

    public static String padTwoDigits(long value) {
        // Pads only values below 10; 100 stays "100".
        return value < 10 ? ("0" + value) : String.valueOf(value);
    }

    public static String[] splitDurationDhm(long durationMs) {
        long days = durationMs / (1000 * 60 * 60 * 24);
        long leftDays = durationMs % (1000 * 60 * 60 * 24);
        long hours = leftDays / (1000 * 60 * 60);
        long leftHours = leftDays % (1000 * 60 * 60);
        // The seconds remainder is discarded, so 59,999 ms still shows as minute "00".
        long minutes = leftHours / (1000 * 60);
        String[] parts = new String[3];
        parts[0] = String.valueOf(days);
        parts[1] = padTwoDigits(hours);
        parts[2] = padTwoDigits(minutes);
        return parts;
    }

    public static String formatTimestampHourMinute(String timestamp) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd HH:mm");
            // Expects decimal epoch milliseconds in the string; any parse or format failure is
            // caught and yields an empty string.
            formatted = sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatSlashDate(long dateTime) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy/MM/dd");
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatTimestampMonthDay(String timestamp) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("MM.dd HH:mm");
            formatted = sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatDateTimeDashSeconds(long dateTime) {
        SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static String formatMonthDayTimeSeconds(long dateTime) {
        SimpleDateFormat sdf = createSimpleDateFormat("MM.dd HH:mm:ss");
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static String formatDateTimeSecondsInZone(long dateTime, String timeZone) {
        SimpleDateFormat sdf = createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike the neighbouring zone formatters, this one has no try/catch, so any exception
        // from formatting reaches the caller.
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return StringUtils.wrapLtr(sdf.format(new Date(dateTime)));
    }

    public static String formatYearMonthInZone(String timestamp, String timeZone) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy.MM");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            // A null or non-numeric timestamp raises NumberFormatException, which is caught and
            // reported as an empty string.
            formatted = sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatDotDateInZone(long dateTime, String timeZone) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy.MM.dd");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            // The same dot-separated date as formatDateTimeDots' date part, computed in the given
            // zone.
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }

    public static String formatSlashDateInZone(long dateTime, String timeZone) {
        String formatted;
        try {
            SimpleDateFormat sdf = createSimpleDateFormat("yyyy/MM/dd");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            // Slash-separated counterpart of formatDashDateInZone; failures return an empty string
            // without the LTR wrap.
            formatted = sdf.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return StringUtils.wrapLtr(formatted);
    }
}
