/*
 * Pages through months and shows each one as a seven-column grid of days. On bind, the position
 * gives the page's month. The month is expanded into a Monday-to-Sunday day list, padded with days
 * from the neighbouring months. That list is handed to an adapter fetched from the provider, and
 * only then is the adapter set on the page's grid.
 */
package com.ixlatix.mvp.ui.widget.earn.calendar

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calendar.EarnCalendarDay

import java.util.Calendar

class CalendarPagerAdapter<T>(
    private val monthCount: Int,
    private val callback: CalendarAdapterProvider<T>
) : RecyclerView.Adapter<CalendarPagerAdapter.MonthViewHolder>()
        where T : RecyclerView.Adapter<*>, T : CalendarPagerAdapter.DayListAdapter {

    interface DayListAdapter {
        fun setDays(days: List<EarnCalendarDay>)
        fun getDayCount(): Int
    }

    /**
     * Builds whole weeks starting on Monday, tagging cells -1 for the previous month, 0 for this
     * month and 1 for the next. The list size is therefore always a multiple of seven.
     */
    private fun buildMonthDays(month: Calendar): List<EarnCalendarDay> {
        val days = mutableListOf<EarnCalendarDay>()
        val firstOfMonth = month.clone() as Calendar
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1)
        val lastOfMonth = month.clone() as Calendar
        lastOfMonth.set(Calendar.DAY_OF_MONTH, lastOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
        val lastOfPrevMonth = (month.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.clone() as Calendar
        lastOfPrevMonth.set(Calendar.DAY_OF_MONTH, lastOfPrevMonth.getActualMaximum(Calendar.DAY_OF_MONTH))

        val dow = firstOfMonth.get(Calendar.DAY_OF_WEEK)
        // Counts the days from Monday back to the 1st: Monday (2) gives 0, Wednesday (4) gives 2
        // and Sunday (1) gives 6.
        val daysToPad = (dow + 5) % 7

        val cursor = lastOfPrevMonth.clone() as Calendar
        // Steps back daysToPad - 1 days from the previous month's last day. With daysToPad 0 this
        // lands on the 1st, so no leading cells are added.
        cursor.add(Calendar.DAY_OF_MONTH, -daysToPad + 1)
        while (cursor.before(firstOfMonth)) {
            days.add(EarnCalendarDay(cursor.clone() as Calendar, -1))
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        while (cursor.before(lastOfMonth) || cursor == lastOfMonth) {
            days.add(EarnCalendarDay(cursor.clone() as Calendar, 0))
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Fills up to the next Monday, so a month ending on a Sunday gets no trailing cells.
        while (cursor.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            days.add(EarnCalendarDay(cursor.clone() as Calendar, 1))
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    fun getMonthAt(position: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The last position is the current month: with monthCount 12, position 11 adds 0 and
            // position 0 goes back 11 months.
            add(Calendar.MONTH, position - monthCount + 1)
        }
    }

    class MonthViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val rv = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = GridLayoutManager(context, 7)
        }
        return MonthViewHolder(rv)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = getMonthAt(position)
        val days = buildMonthDays(month)
        val adapter = callback.getAdapter()
        adapter.setDays(days)
        holder.recyclerView.adapter = adapter
    }

    override fun getItemCount(): Int = monthCount
}
