/*
 * Fills a month grid where each cell shows a day number and that day's profit, looked up through
 * ProfitProvider by the day's time in milliseconds. setDays replaces the whole list and redraws
 * it. Row height is worked out from the list size so the rows fill containerHeight. Cells whose
 * isCurrentMonth is nonzero are hidden, today gets a tinted rounded background, and the profit
 * text is colored by its sign.
 */
package com.ixlatix.mvp.ui.widget.earn.calendar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import calendar.EarnCalendarDay
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.assets.PersonalProfitCalendar
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import app.util.UiUtils
import com.ixlatix.client.R

/**
 * containerHeight is the height in pixels that the rows must fill; getDayCount returns this same
 * height.
 */
class CalendarAdapter(private val containerHeight: Int, private val profitProvider: ProfitProvider) :
    RecyclerView.Adapter<CalendarAdapter.DayViewHolder>(), CalendarPagerAdapter.DayListAdapter {
    private var items: List<EarnCalendarDay>? = null
    /**
     * The cell count decides the number of rows of 7: 42 gives 6 rows, 35 gives 5 and anything
     * else 4. With containerHeight 600, a 35-cell list gets 120 per cell.
     */
    private fun computeRowHeight(): Int {
        val count = getItemCount()
        return when (count) {
            42 -> containerHeight / 6
            35 -> containerHeight / 5
            else -> containerHeight / 4
        }
    }


    override fun getDayCount(): Int {
        return containerHeight
    }

    /**
     * Every change redraws all cells, because row height depends on the size of the whole list,
     * not on any single item.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setDays(list: List<EarnCalendarDay>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pnl_day, parent, false)
        return DayViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Until a list is set the grid is empty, so bind never reads a null list.
        return if (items != null) (items)!!.size else 0
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cellLayout: LinearLayout
        private val dayText: FontTextView
        private val profitText: FontTextView

        init {
            cellLayout = itemView.findViewById<LinearLayout>(2131427903)!!
            dayText = itemView.findViewById<FontTextView>(2131427990)!!
            profitText = itemView.findViewById<FontTextView>(R.id.pnl_value_tv)!!
        }

        private fun clearBackground() {
            cellLayout.setBackground(null)
        }

        private fun applyTodayStyle() {
            val context = itemView.getContext()
            cellLayout.setBackgroundResource(R.drawable.shape_corner_6dp)
            cellLayout.setBackgroundTintList(
                ColorStateList.valueOf(
                    UiUtils.getThemeAttrData(
                        context,
                        com.ixlatix.client.R.attr.fillContainerOpacity2nd
                    )
                )
            )
        }

        /**
         * Compares year, month and day separately against the device's current time, so the time
         * of day in day.date does not matter.
         */
        private fun isToday(day: Calendar): Boolean {
            val now = Calendar.getInstance()
            if (day[Calendar.YEAR] != now[Calendar.YEAR]) {
                return false
            }
            if (day[Calendar.MONTH] != now[Calendar.MONTH]) {
                return false
            }
            return day[Calendar.DAY_OF_MONTH] == now[Calendar.DAY_OF_MONTH]
        }

        fun bind(position: Int) {
            val context = itemView.getContext()
            val day = this@CalendarAdapter.items!!.get(position)
            // Height is reset on each bind because a recycled view may come from a list of a
            // different size.
            val params = itemView.getLayoutParams()
            params.height = this@CalendarAdapter.computeRowHeight()
            itemView.setLayoutParams(params)
            // The background is cleared as well so a recycled today style does not linger on a
            // hidden cell.
            if (day.isCurrentMonth != 0) {
                itemView.setVisibility(View.GONE)
                clearBackground()
                return
            }
            itemView.setVisibility(View.VISIBLE)
            // Both branches set the background, since a recycled holder may still carry today's
            // style.
            if (this.isToday(day.date)) {
                applyTodayStyle()
            } else {
                clearBackground()
            }
            val dayNumber = day.date
                .get(Calendar.DAY_OF_MONTH).toString()
            dayText.setText(dayNumber)
            val profitEntity = profitProvider.getProfitCalendar(day.date.getTimeInMillis())
            // When there is no entry for the day, the cell shows "--" in the secondary color.
            if (profitEntity == null) {
                profitText.setText("--")
                profitText.setTextColor(
                    UiUtils.getThemeAttrData(
                        context,
                        com.ixlatix.client.R.attr.textSecondary
                    )
                )
                return
            }
            // The display text is truncated toward zero to two places, but the sign tests below
            // use the untruncated amount. So 0.005 builds its text from 0.00, compares above zero
            // and ends as "<0.01", while -1.239 shows -1.23 in the down color.
            val amount = DecimalUtils.toBigDecimal(profitEntity.totalProfitUSDT)
            val text = AmountFormatter.formatWithFlag(
                amount.setScale(2, RoundingMode.DOWN).toPlainString(), true
            )
            // Exactly zero keeps the secondary color and gets no sign.
            val cmp = amount.compareTo(BigDecimal.ZERO)
            if (cmp == 0) {
                profitText.setText(text)
                profitText.setTextColor(
                    UiUtils.getThemeAttrData(
                        context,
                        com.ixlatix.client.R.attr.textSecondary
                    )
                )
                return
            }
            if (cmp < 0) {
                profitText.setTextColor(
                    UiUtils.getThemeAttrData(
                        context,
                        com.ixlatix.client.R.attr.downColor
                    )
                )
                profitText.setText(TextUtil.wrapLtr(text))
                return
            }
            profitText.setTextColor(
                UiUtils.getThemeAttrData(
                    context,
                    com.ixlatix.client.R.attr.upColor
                )
            )
            // Positive amounts under 0.01 show "<0.01" instead of a truncated zero, and larger
            // ones get an explicit plus sign.
            if (amount.compareTo(BigDecimal.valueOf(0.01)) < 0) {
                profitText.setText(TextUtil.wrapLtr("<0.01"))
            } else {
                profitText.setText(TextUtil.wrapLtr("+$text"))
            }
        }
    }

    /**
     * A null result makes bind show "--" for that day.
     */
    fun interface ProfitProvider {
        fun getProfitCalendar(time: Long): PersonalProfitCalendar?
    }
}
