package com.ixlatix.app.assets.pnlanalyze.calendarview;

import androidx.annotation.NonNull;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * Converts between the calendar's days and epoch milliseconds in the device's time zone.
 */
public final class CalendarDateUtils {
    private CalendarDateUtils() {
    }

    @NonNull
    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The start of the day. */
    public static long toEpochMillis(@NonNull LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
