/*
 * Builds month pages for the PnL calendar as plain LinearLayouts: a weekday header row and six
 * week rows of TextView cells. The page count and each page's month come from firstMonth and
 * lastMonth, so setDateRange and setInfinite both change them and notify the pager. Each day cell
 * reads its PnL, the hidden flag, the first weekday and the selectable range from the
 * PnlCalendarView passed to the constructor.
 */
package com.ixlatix.app.assets.pnlanalyze.calendarview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixlatix.utilslib.DecimalUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * 收益日历的月份分页：每页为星期标题行加 6 行日期格，日期格显示当天收益。
 * 页数为 setDateRange 给出的起止月份之间的月数；未设范围且 infinite 时前后各 100 年。
 */
class MonthPagerAdapter(private val calendarView: PnlCalendarView) : PagerAdapter() {
    private var infinite = false
    private var minMonth: LocalDate? = null
    private var maxMonth: LocalDate? = null

    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
        notifyDataSetChanged()
    }

    fun setDateRange(min: CalendarDay, max: CalendarDay) {
        minMonth = min.date.withDayOfMonth(1)
        maxMonth = max.date.withDayOfMonth(1)
        notifyDataSetChanged()
    }

    /**
     * With no range set and infinite off, the first and last month are both the current month,
     * which gives one page.
     */
    private fun firstMonth(): LocalDate =
        minMonth ?: LocalDate.now().withDayOfMonth(1).minusYears(if (infinite) 100 else 0)

    private fun lastMonth(): LocalDate =
        maxMonth ?: LocalDate.now().withDayOfMonth(1).plusYears(if (infinite) 100 else 0)

    /**
     * For example, a range from 2024-01-15 to 2024-03-02 uses the months Jan and Mar, which are 2
     * months apart, so there are 3 pages. A min after the max is raised to 1 page.
     */
    override fun getCount(): Int =
        (ChronoUnit.MONTHS.between(firstMonth(), lastMonth()).toInt() + 1).coerceAtLeast(1)

    /** 该页月份的第一天 */
    fun getPageDay(position: Int): CalendarDay = CalendarDay.from(firstMonth().plusMonths(position.toLong()))

    /**
     * Days outside the range are clamped onto the first or last page.
     */
    fun getPositionForDay(day: CalendarDay): Int =
        ChronoUnit.MONTHS.between(firstMonth(), day.date.withDayOfMonth(1)).toInt().coerceIn(0, count - 1)

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Every page is rebuilt on notifyDataSetChanged, so new data or a new range shows at once.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = buildMonth(container, getPageDay(position).date)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun buildMonth(container: ViewGroup, month: LocalDate): View {
        val context = container.context
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val weekStart = calendarView.firstDayOfWeek
        val header = newRow(page)
        for (i in 0 until 7) {
            newCell(header).text = weekStart.plus(i.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        // The grid starts on the first weekStart on or before the 1st of the month.
        var day = month.minusDays(((month.dayOfWeek.value - weekStart.value + 7) % 7).toLong())
        // The grid starts some days before the 1st. For example, with Monday first and a month
        // starting on Wednesday, (3 - 1 + 7) % 7 = 2, so the grid starts two days earlier.
        for (week in 0 until CalendarMode.MONTHS.visibleWeeksCount) {
            val row = newRow(page)
            for (i in 0 until 7) {
                val cell = newCell(row)
                // Cells of the previous or next month stay blank but keep their slot.
                if (day.month == month.month) bindDay(cell, day)
                day = day.plusDays(1)
            }
        }
        return page
    }

    private fun bindDay(cell: TextView, day: LocalDate) {
        // Daily data is keyed by the epoch millis of the day's local midnight, as a string.
        val entity = calendarView.pnlDailyData?.get(CalendarDateUtils.toEpochMillis(day).toString())
        val pnl = entity?.pnlData
        val value = when {
            pnl == null -> ""
            calendarView.assetHidden -> "*****"
            else -> pnl
        }
        cell.text = if (value.isEmpty()) "${day.dayOfMonth}" else "${day.dayOfMonth}\n$value"
        cell.setTextColor(
            when {
                // Out-of-range days are gray whatever their PnL. Hidden, missing or non-numeric
                // values get dark gray.
                !CalendarDay.from(day).isInRange(calendarView.selectMinDate, calendarView.selectMaxDate) -> Color.GRAY
                pnl == null || calendarView.assetHidden || !DecimalUtils.isNumeric(pnl) -> Color.DKGRAY
                // Zero takes the positive color.
                DecimalUtils.compare(pnl, "0") >= 0 -> Color.rgb(32, 178, 108)
                else -> Color.rgb(239, 69, 74)
            }
        )
    }

    private fun newRow(page: LinearLayout): LinearLayout {
        val row = LinearLayout(page.context).apply { orientation = LinearLayout.HORIZONTAL }
        // Equal weights split the page height into seven rows, with the header row counted as one
        // of them.
        page.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return row
    }

    private fun newCell(row: LinearLayout): TextView {
        val cell = TextView(row.context).apply {
            gravity = Gravity.CENTER
            textSize = 10f
        }
        row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        return cell
    }
}
