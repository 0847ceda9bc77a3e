package app.calendar;

import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * 当月格式化 文字
 *
 * Formats the month name of the given day, ie: September
 */
public class MonthTitleFormatter implements TitleFormatter {

    private final DateTimeFormatter formatter;

    public MonthTitleFormatter() {
        // "LLLL" gives the full standalone month name, for example "September". With no locale
        // passed, the default locale at construction time is used.
        this(DateTimeFormatter.ofPattern("LLLL"));
    }

    /**
     * @param formatter {@link DateTimeFormatter} to use when calling {@link #formatTitle(CalendarDay)}
     */
    public MonthTitleFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatTitle(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
