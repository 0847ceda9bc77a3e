package app.calendar;

import androidx.annotation.NonNull;

import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDay;

/**
 * Interface definition used to convert {@link CalendarDay} to a {@link String}.
 */
public interface DayFormatter {

    /**
     * A shared instance: its pattern and locale are fixed when this interface is first
     * initialized, so later default-locale changes are not picked up.
     */
    DayFormatter DEFAULT = new DefaultDayFormatter();

    /**
     * @param day {@link CalendarDay} to format. Will never be {@code null}
     * @return formatted day as a {@link String}.
     */
    @NonNull
    String formatDay(@NonNull CalendarDay day);
}
