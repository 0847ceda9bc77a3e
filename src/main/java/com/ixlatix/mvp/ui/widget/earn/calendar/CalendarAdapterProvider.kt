/*
 * Supplies the day-grid adapter that a month pager fetches on every page bind.
 */
package com.ixlatix.mvp.ui.widget.earn.calendar

import androidx.recyclerview.widget.RecyclerView

interface CalendarAdapterProvider<T> where T : RecyclerView.Adapter<*>, T : CalendarPagerAdapter.DayListAdapter {
    fun getAdapter(): T
}
