package app.calendar;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

/**
 * Formats days of week using their short display name in the default {@link Locale},
 * looked up on each call to {@link #formatWeekday(DayOfWeek)}.
 */
public final class ShortWeekdayFormatter implements WeekdayFormatter {

    @Override
    public CharSequence formatWeekday(DayOfWeek weekDay) {
        // For example, MONDAY gives "Mon" in an English locale. A null weekDay throws.
        return weekDay.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
