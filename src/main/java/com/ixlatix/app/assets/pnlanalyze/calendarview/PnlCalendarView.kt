/*
 * Shows a month calendar that pages sideways. It has one pager child whose pages come from
 * MonthPagerAdapter, plus a title view and previous/next arrows that bindHeaderViews supplies.
 * Callers set the range with setDateRange and then call setDailyData, which stores the per-day pnl
 * map, hands the range to the adapter, may jump to a month, and refreshes the title and arrows.
 * Each page change runs onPageSelected, which refreshes the same header state and passes
 * onMonthChange the month's millisecond timestamp and whether the map lacks an entry for it.
 * onMeasure sizes seven tile columns from the space it is given, and onLayout stacks the children
 * vertically, each centered.
 */
package com.ixlatix.app.assets.pnlanalyze.calendarview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import com.ixlatix.app.R
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarEntity
import com.ixlatix.uicomponents.text.FontTextView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import app.util.UiUtils
import kotlin.math.min

class PnlCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    private val header = CalendarHeader()
    private val pager: CalendarPager
    private val adapter: MonthPagerAdapter
    var onMonthChange: OnMonthChangeListener? = null
    /**
     * Keys are the string form of a millisecond timestamp, because onPageSelected looks entries up
     * with timestamp.toString(). Only setDailyData replaces the map.
     */
    var pnlDailyData: LinkedHashMap<String, AnalysisCalendarEntity>? = null
        private set
    private var selectedDay: CalendarDay? = null
    private var rangeStart: CalendarDay = CalendarDay.today()
    private var rangeEnd: CalendarDay = CalendarDay.today()
    var selectMinDate: CalendarDay = CalendarDay.from(LocalDate.MIN)
    var selectMaxDate: CalendarDay = CalendarDay.from(LocalDate.MIN)
    var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    var assetHidden = false
    /**
     * Read on first use from the calendar_tilesize dimension, in pixels truncated to Int. It fixes
     * the pager height whatever tile width onMeasure finds.
     */
    private val defaultTileSize: Int by lazy { resources.getDimension(R.dimen.calendar_tilesize).toInt() }
    private var prevButton: ImageView? = null
    private var nextButton: ImageView? = null

    /**
     * Compares the clicked view by identity with the arrows from bindHeaderViews and moves one
     * page with smooth scrolling. Clicks from any other view do nothing.
     */
    private val clickListener_ = OnClickListener { v: View? ->
        if (v === nextButton) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        } else if (v === prevButton) {
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
    }

    init {
        pager = CalendarPager(getContext())
        // Keeps one page built on each side of the current month.
        pager.offscreenPageLimit = 1
        // Set initial layout params
        pager.layoutParams = MonthLayoutParams(getWeekCountBasedOnMode() + 1)
        pager.addOnPageChangeListener(this)

        // Set adapter
        adapter = MonthPagerAdapter(this)
        adapter.setInfinite(true)
        pager.adapter = adapter

        // Add pager to view
        addView(pager)
    }

    /**
     * Runs on arrow clicks, on swipes, and on setCurrentDate when the position actually changes.
     * The second listener argument is true when there is no map at all or no entry keyed by this
     * month's timestamp string.
     */
    override fun onPageSelected(position: Int) {
        selectedDay = adapter.getPageDay(position)
        refreshCalendar()
        val date = selectedDay?.date
        if (null != date) {
            val timestamp = CalendarDateUtils.toEpochMillis(date)
            onMonthChange?.onMonthChanged(
                timestamp,
                pnlDailyData == null || pnlDailyData!![timestamp.toString()] == null
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    private fun hasPreviousPage(): Boolean {
        return pager.currentItem > 0
    }

    private fun hasNextPage(): Boolean {
        // The last valid position is count - 1, so the next arrow is disabled on the final page.
        return pager.currentItem < adapter.count - 1
    }

    /**
     * For a desired size of 600 px: AT_MOST 500 gives 500, EXACTLY 480 gives 480, and UNSPECIFIED
     * keeps 600.
     */
    private fun resolveMeasuredSize(spec_size: Int, measure_spec: Int): Int {
        val mode = MeasureSpec.getMode(measure_spec)
        val size = MeasureSpec.getSize(measure_spec)
        var res = spec_size
        when (mode) {
            MeasureSpec.EXACTLY -> {
                res = size
            }

            MeasureSpec.AT_MOST -> {
                res = min(spec_size, size)
            }

            MeasureSpec.UNSPECIFIED -> {}
            else -> {}
        }
        return res
    }

    private fun getWeekCountBasedOnMode(): Int {
        return CalendarMode.MONTHS.visibleWeeksCount
    }


    protected override fun onMeasure(msWidth: Int, msHeight: Int) {
        val width = MeasureSpec.getSize(msWidth)
        val widthMode = MeasureSpec.getMode(msWidth)
        val height = MeasureSpec.getSize(msHeight)
        val heightMode = MeasureSpec.getMode(msHeight)
        val contentWidth = width - (paddingLeft + paddingRight)
        val contentHeight = height - (paddingTop + paddingBottom)
        val weekCountBasedOnMode = getWeekCountBasedOnMode()
        val contentWidthWithPadding = (contentWidth + 0.5f).toInt()
        // Seven columns, one per weekday. Integer division drops the remainder, so 706 px gives
        // tiles of 100.
        var measuredTileWidth = contentWidthWithPadding / 7
        val measuredTileHeight = (contentHeight + 0.5f).toInt() / weekCountBasedOnMode
        // With a bounded width and an exact height, the tile is the smaller of the width share and
        // the height share. With an unbounded width, the height share is used. If both are
        // unbounded the result is -1, which falls back to defaultTileSize below. Example: a width
        // share of 100 and an exact height share of 80 give a tile of 80 and a pager width of 560.
        measuredTileWidth =
            if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
                if (heightMode == MeasureSpec.EXACTLY) min(
                    measuredTileWidth.toDouble(),
                    measuredTileHeight.toDouble()
                )
                    .toInt() else measuredTileWidth
            } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) measuredTileHeight else -1
        val tileSize =
            if (measuredTileWidth > 0) measuredTileWidth else if (measuredTileWidth <= 0) defaultTileSize else defaultTileSize

        val pagerWidth = tileSize * 7
        // The height uses defaultTileSize, not the measured tile, plus the header height from
        // CalendarUtils.
        val pagerHeight = defaultTileSize * getWeekCountBasedOnMode() +
                CalendarUtils.getHeaderHeight(getContext())
        val measureWidth = paddingLeft + paddingRight + pagerWidth
        val measureHeight = paddingTop + paddingBottom + pagerHeight

        // Measure self
        setMeasuredDimension(
            resolveMeasuredSize(measureWidth, msWidth),
            resolveMeasuredSize(measureHeight, msHeight)
        )

        // Measure pager
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // Get correct height from layout params
            val lp = child.layoutParams as MonthLayoutParams
            // lp.height is the week count set in init, so the pager measures defaultTileSize ×
            // (weeks + 1) pixels tall.
            val pagerHeightSpec = defaultTileSize * lp.height
            child.measure(
                MeasureSpec.makeMeasureSpec(pagerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pagerHeightSpec, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Only stores the bounds. The adapter receives rangeStart and rangeEnd at the next
     * setDailyData call.
     */
    fun setDateRange(
        min: CalendarDay, max: CalendarDay,
        s_min: CalendarDay, s_max: CalendarDay
    ) {
        this.rangeStart = min
        this.rangeEnd = max
        this.selectMinDate = s_min
        this.selectMaxDate = s_max
    }

    /**
     * Returns pixels from getDimension, not dp.
     */
    fun getDefaultTileSizeDp(): Int {
        return defaultTileSize
    }

    private fun updateArrowTint(arrow: ImageView?, enabled: Boolean) {
        if (null != arrow) {
            arrow.isEnabled = enabled
        }

        if (null != arrow) {
            val drawable: Drawable? = arrow.drawable
            if (drawable != null) {
                // mutate gives this arrow its own drawable state, so the tint does not change
                // other users of the same resource.
                drawable.mutate() // ensure we don't share state
                DrawableCompat.setTint(
                    drawable, UiUtils.getThemeAttrData(
                        context,
                        if (enabled) com.ixlatix.uicomponents.R.attr.x_cl_header_text else com.ixlatix.uicomponents.R.attr.x_cl_header_sub
                    )
                )
            }
        }
    }

    class MonthLayoutParams(m_weeks: Int) :
        MarginLayoutParams(MATCH_PARENT, m_weeks)

    protected override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        var c = 0
        val cl = paddingLeft
        var ct = paddingTop
        /**
         * cr is the content width between the paddings, and c centers each child in it. Example:
         * width 720, no padding and a child of 560 give a left edge of 80.
         */
        val cr = (r - l) - cl - paddingRight

        // Children are stacked vertically, each centered horizontally
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val cw = child.measuredWidth
            val ch = child.measuredHeight
            c = cl + (cr - cw) / 2
            child.layout(c, ct, c + cw, ct + ch)
            // The next child starts below this one. GONE children take no space.
            ct += ch
        }
    }

    fun bindHeaderViews(titleView: FontTextView, futureView: ImageView, pastView: ImageView) {
        header.setTitleView(titleView)
        nextButton = futureView
        prevButton = pastView
        nextButton?.setOnClickListener(clickListener_)
        prevButton?.setOnClickListener(clickListener_)
    }

    fun setDailyData(
        analysisDailyList: LinkedHashMap<String, AnalysisCalendarEntity>?,
        isSelectMinDate: Boolean
    ) {
        this.pnlDailyData = analysisDailyList
        setAdapterDateRange(rangeStart, rangeEnd)
        // Picks selectMaxDate when it lies between rangeStart and rangeEnd, otherwise rangeEnd,
        // and jumps there without animation. If the page changes, onPageSelected fires and reports
        // the month.
        if (isSelectMinDate) {
            selectedDay =
                if (selectMaxDate.isInRange(this.rangeStart, rangeEnd)) selectMaxDate else rangeEnd
            setCurrentDate(selectedDay)
        }
        // Runs in both branches, so the arrows follow the adapter's new range.
        refreshCalendar()
    }

    //刷新日历标题和翻页箭头
    private fun refreshCalendar() {
        header.updateSelectedDay(selectedDay)
        updateArrowTint(prevButton, hasPreviousPage())
        updateArrowTint(nextButton, hasNextPage())
    }

    private fun setAdapterDateRange(min: CalendarDay, max: CalendarDay) {
        adapter.setDateRange(min, max)
    }

    private fun setCurrentDate(currentDate: CalendarDay?) {
        // A null day leaves the pager where it is.
        if (null == currentDate) {
            return
        }
        val index = adapter.getPositionForDay(currentDate)
        pager.setCurrentItem(index, false)
    }

    interface OnMonthChangeListener {
        /**
         * @param timestamp 当前日期戳，单位毫秒
         */
        fun onMonthChanged(timestamp: Long, isRequestData: Boolean)
    }

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    fun requestPagerLayout() {
        pager.requestLayout()
    }
}
