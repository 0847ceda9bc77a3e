package app.calendar;

import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDay;

/**
 * Interface definition used to convert a {@link CalendarDay} to a {@link CharSequence}.
 */
public interface TitleFormatter {

    TitleFormatter DEFAULT = new MonthTitleFormatter();

    /**
     * The default prints only the month name, so the day and year of the argument are not shown.
     */
    CharSequence formatTitle(CalendarDay day);
}
