package app.calendar;

import androidx.annotation.NonNull;

import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDay;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * 日期格式化 day of month
 *
 * A formatter that will always return the day of the month as text.
 */
public class DefaultDayFormatter implements DayFormatter {

    private final DateTimeFormatter formatter;

    public DefaultDayFormatter() {
        // Pattern "d" prints the day of the month without padding, so the 5th gives "5", not "05".
        // The locale is captured here, once, rather than on each call.
        this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    /**
     * @param formatter {@link DateTimeFormatter} to use when calling {@link #formatDay(CalendarDay)}
     */
    public DefaultDayFormatter(@NonNull DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    @NonNull
    public String formatDay(@NonNull CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
