package com.ixlatix.app.assets.pnlanalyze.calendarview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import org.threeten.bp.LocalDate;

/**
 * One day of the PnL calendar, held as a LocalDate. Equal dates make equal days.
 */
public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(@NonNull LocalDate date) {
        this.date = date;
    }

    @NonNull
    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    @NonNull
    public static CalendarDay from(@NonNull LocalDate date) {
        return new CalendarDay(date);
    }

    /** The calendar's own fields are read, so its time zone decides the day. */
    @NonNull
    public static CalendarDay from(@NonNull Calendar calendar) {
        return new CalendarDay(LocalDate.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    /** Both ends are included; a null end leaves that side open. */
    public boolean isInRange(@Nullable CalendarDay minDate, @Nullable CalendarDay maxDate) {
        return !(minDate != null && date.isBefore(minDate.date))
                && !(maxDate != null && date.isAfter(maxDate.date));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
