/*
 * Small pieces of the PnL month calendar: a ViewPager for month pages, the display mode, a title
 * holder and the weekday row height.
 */
package com.ixlatix.app.assets.pnlanalyze.calendarview

import android.content.Context
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixlatix.app.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * 月历翻页容器，每页一个月
 */
class CalendarPager(context: Context) : ViewPager(context)

/**
 * 月历显示模式：MONTHS 按整月显示 6 行
 */
enum class CalendarMode(val visibleWeeksCount: Int) {
    /**
     * Six rows fit any month. A 31-day month that starts on the last weekday spans 1 + 28 + 2
     * days, which is six weeks.
     */
    MONTHS(6)
}

/**
 * 月历标题，显示当前页的年月，如 2024.05
 */
class CalendarHeader {
    private var titleView: TextView? = null

    fun setTitleView(titleView: TextView) {
        this.titleView = titleView
    }

    fun updateSelectedDay(day: CalendarDay?) {
        // A null day clears the title.
        titleView?.text = day?.date?.format(DateTimeFormatter.ofPattern("yyyy.MM")) ?: ""
    }
}

object CalendarUtils {
    /**
     * 星期标题行的高度，与一个日期格同高
     */
    @JvmStatic
    fun getHeaderHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.calendar_tilesize)
}
