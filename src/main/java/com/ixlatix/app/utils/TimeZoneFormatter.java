package com.ixlatix.app.utils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device's time zone as an offset from UTC, in the forms the app sends and shows: minutes,
 * "UTC+8" (as in the time zone list, with ":30" only when needed) and "UTC+08:00".
 */
public class TimeZoneFormatter {

    public static int getTimeZoneOffsetMinutes() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static String getUtcOffset() {
        int minutes = getTimeZoneOffsetMinutes();
        String sign = minutes < 0 ? "-" : "+";
        int abs = Math.abs(minutes);
        String text = "UTC" + sign + (abs / 60);
        return abs % 60 == 0 ? text : text + String.format(Locale.US, ":%02d", abs % 60);
    }

    public static String getTimeZone() {
        return getUtcOffset();
    }

    public static String getCurrentUtcOffset() {
        return getUtcOffset();
    }

    public static String getUtcOffsetWithMinutes() {
        int minutes = getTimeZoneOffsetMinutes();
        int abs = Math.abs(minutes);
        return String.format(Locale.US, "UTC%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }
}
