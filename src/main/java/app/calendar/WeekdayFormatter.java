package app.calendar;

import org.threeten.bp.DayOfWeek;

/**
 * Formatter interface used to format weekday labels.
 */
public interface WeekdayFormatter {

    /**
     * A shared default. ShortWeekdayFormatter reads the locale on each call, so locale changes
     * take effect.
     */
    WeekdayFormatter DEFAULT = new ShortWeekdayFormatter();

    CharSequence formatWeekday(DayOfWeek weekDay);
}
