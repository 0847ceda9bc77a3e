/*
 * Draws a month-by-month profit calendar: a weekday header row above a ViewPager2 holding one page
 * per month, counted from April 2025 to the current month and capped at 12. setEarnCalendarView
 * builds the pager and opens it on the last page. setNavigation supplies the title, the arrow
 * buttons and the DateRangeListener, which each page selection then updates. Swiping is off, so
 * months change only through the arrows or scrollToLatest.
 */
package com.ixlatix.mvp.ui.widget.earn.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import calendar.WeekdayAdapter
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.uicomponents.text.FontTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.UiUtils
import com.ixlatix.client.R

class EarnCalendarView : LinearLayout {
    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null
    private var titleView: FontTextView? = null
    private var pastButton: ImageView? = null
    private var futureButton: ImageView? = null
    private var rangeListener: DateRangeListener? = null
    /**
     * Number of month pages. It stays 12 until setEarnCalendarView recomputes it, and it bounds
     * hasNextPage and scrollToLatest.
     */
    private var monthCount = 12
    /**
     * Nothing shown sets this to true, so setupPagers turns swiping off on the pager.
     */
    private var isUserInputEnabled: Boolean = false
    private val futureClickListener: View.OnClickListener = View.OnClickListener { view: View? -> onNextClicked() }
    private val pastClickListener: View.OnClickListener = View.OnClickListener { view: View? -> onPreviousClicked() }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        orientation = VERTICAL
        // Views must be inflated first, because setupPagers dereferences them with !!.
        bindViews()
        setupPagers()
    }

    private fun bindViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_earn_calendar_view, this, true)
        recyclerView = findViewById<RecyclerView?>(R.id.rv_top)
        viewPager = findViewById<ViewPager2?>(R.id.vp2_bottom)
    }

    private fun setupPagers() {
        val weekdayAdapter = recyclerView!!
        // Seven columns, one per weekday.
        weekdayAdapter.setLayoutManager(GridLayoutManager(weekdayAdapter.getContext(), 7))
        weekdayAdapter.setOverScrollMode(2)
        weekdayAdapter.setNestedScrollingEnabled(false)
        weekdayAdapter.setAdapter(WeekdayAdapter())

        viewPager!!.setUserInputEnabled(this.isUserInputEnabled)
        viewPager!!.setOverScrollMode(2)
    }

    /**
     * Jumps without animation to the last page, the same one setEarnCalendarView opens on.
     */
    fun scrollToLatest() {
        viewPager!!.setCurrentItem(monthCount - 1, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshPages() {
        val adapter = viewPager!!.getAdapter()
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The pager height comes from the day adapter's getDayCount, which in CalendarAdapter is its
     * containerHeight. Each call registers one more page callback, so calling it twice would
     * report every range twice.
     */
    fun <T> setEarnCalendarView(callBack: CalendarAdapterProvider<T>) where T : RecyclerView.Adapter<*>, T : CalendarPagerAdapter.DayListAdapter {
        val low = Calendar.getInstance()
        // Calendar months are zero-based, so this is 1 April; monthsSince reads only the year and
        // month.
        low[2025, 3] = 1
        monthCount = monthsSince(low)
        // With a base 16 months back, monthsSince gives 16, but only 12 pages are built.
        if (monthCount > 12) {
            monthCount = 12
        }
        val adapter = CalendarPagerAdapter(monthCount, callBack)
        val params = viewPager!!.getLayoutParams()
        params.height = callBack.getAdapter().getDayCount()
        viewPager!!.setLayoutParams(params)

        viewPager!!.setAdapter(adapter)
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is the month shown at the selected position, and the range below is derived
                // from it.
                val display = adapter.getMonthAt(position)
                if (titleView != null) {
                    titleView!!.setText(
                        SimpleDateFormat("MMM yyyy", CacheUtils.getCurrentLocale()).format(display.getTime())
                    )
                }
                // Arrow state follows the position, so the first page disables the past arrow and
                // the last page disables the future arrow.
                updateArrowState(pastButton, hasPreviousPage())
                updateArrowState(futureButton, hasNextPage())
                var startTime: Long
                var endTime: Long
                // Each page reports its own month, from its start to one millisecond before the
                // next month.
                if (position == 0) {
                    startTime = display.getTimeInMillis()
                    display.add(Calendar.MONTH, 1)
                    // If display is midnight on the 1st of a 31-day month, endTime is 23:59:59.999
                    // on the 31st, so consecutive months do not overlap.
                    endTime = display.getTimeInMillis() - 1
                } else {
                    startTime = display.getTimeInMillis()
                    display.add(Calendar.MONTH, 1)
                    endTime = display.getTimeInMillis() - 1
                }
                if (rangeListener != null) {
                    rangeListener!!.onRangeChanged(startTime, endTime)
                }
            }
        })
        // Opens on the last page, matching scrollToLatest.
        viewPager!!.setCurrentItem(monthCount - 1, false)
    }

    /**
     * These fields are read on each page selection; until this runs, title, arrow and range
     * updates are skipped by their null checks.
     */
    fun setNavigation(
        title: FontTextView, future: ImageView,
        past: ImageView, listener: DateRangeListener
    ) {
        titleView = title
        futureButton = future
        pastButton = past
        rangeListener = listener
        futureButton?.setOnClickListener(futureClickListener)
        pastButton?.setOnClickListener(pastClickListener)
    }

    private fun onNextClicked() {
        val viewPager: ViewPager2 = this.viewPager!!
        // There is no bounds check here: updateArrowState disables the button on the last page,
        // and ViewPager2 clamps out-of-range items.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true)
    }

    private fun onPreviousClicked() {
        val viewPager: ViewPager2 = this.viewPager!!
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true)
    }

    private fun hasPreviousPage(): Boolean {
        return viewPager!!.getCurrentItem() > 0
    }

    private fun hasNextPage(): Boolean {
        return viewPager!!.getCurrentItem() < monthCount - 1
    }

    private fun updateArrowState(view: ImageView?, enable: Boolean) {
        if (view != null) {
            view.setEnabled(enable)
        }
        if (view != null) {
            val drawable: Drawable? = view.getDrawable() as Drawable?
            if (drawable != null) {
                // mutate keeps the tint from spreading to other views that share this drawable's
                // state.
                drawable.mutate()
                val colorAttr: Int = if (enable) com.ixlatix.client.R.attr.textPrimary else com.ixlatix.client.R.attr.textTertiary
                DrawableCompat.setTint(
                    drawable,
                    UiUtils.getThemeAttrData(getContext(), colorAttr)
                )
            }
        }
    }

    /**
     * Counts calendar months from base to now, both ends included, ignoring the day of the month.
     */
    private fun monthsSince(base: Calendar): Int {
        val now = Calendar.getInstance()
        val yearDiff = now[Calendar.YEAR] - base[Calendar.YEAR]
        val monthDiff = now[Calendar.MONTH] - base[Calendar.MONTH]
        // Base April 2025, now June 2025: 0 * 12 + (5 - 3) + 1 = 3.
        return yearDiff * 12 + monthDiff + 1
    }

    /**
     * Receives the selected month's start and end in epoch milliseconds, both inclusive.
     */
    interface DateRangeListener {
        fun onRangeChanged(startTime: Long, endTime: Long)
    }

    companion object
}
