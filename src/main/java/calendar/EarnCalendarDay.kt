/*
 * Pairs a Calendar date with an integer current-month value, and prints itself under the name
 * CalendarDay.
 */
package calendar

import java.util.Calendar

data class EarnCalendarDay(
    val date: Calendar,
    val isCurrentMonth: Int
) {
    override fun toString(): String {
        return "CalendarDay(date=$date, isCurrentMonth=$isCurrentMonth)"
    }
}
