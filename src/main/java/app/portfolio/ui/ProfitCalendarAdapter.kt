/*
 * Shows one cell per PersonalProfitCalendar entry, with its year-month date formatted in the
 * Asia/Shanghai zone and its USDT profit cut to two decimals and colored by sign. Assigning
 * profitCalendars replaces the list and rebinds every cell. getItemCount follows the list and
 * gives zero for null, so bind only runs while a list is set. Each holder looks up its entry in
 * the adapter's current list at bind time rather than keeping its own copy.
 */
package app.portfolio.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.assets.PersonalProfitCalendar
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 收益日历适配器
 *
 * @param spanCount 每行显示的数量
 */
class ProfitCalendarAdapter(private val spanCount: Int) :
    RecyclerView.Adapter<ProfitCalendarAdapter.CalendarViewHolder>() {

    /**
     * 收益日历数据列表
     */
    var profitCalendars: MutableList<PersonalProfitCalendar>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Only reassigning the list sends a notification; editing the same list in place does
            // not refresh the screen by itself.
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profit_calendar, parent, false)
        return CalendarViewHolder(view)
    }

    override fun getItemCount(): Int {
        return profitCalendars?.size ?: 0
    }

    /**
     * 收益日历 ViewHolder
     */
    inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the layout lacks this view.
         */
        private val dateText: FontTextView = itemView.findViewById<FontTextView>(R.id.dateText)!!
        private val profitText: NumericalTextView = itemView.findViewById<NumericalTextView>(R.id.profitText)!!

        fun bind(position: Int) {
            val calendar = profitCalendars!![position]

            // 设置日期文本
            dateText.text = DateUtils.formatYearMonthInZone(
                calendar.profitDateTime.toString(),
                "Asia/Shanghai"
            )

            // 将字符串转为BigDecimal
            val profitBd = DecimalUtils.toBigDecimal(calendar.totalProfitUSDT)

            // 保留两位小数，使用ROUND_DOWN避免四舍五入
            val flagText = AmountFormatter.formatWithFlag(
                profitBd.setScale(2, RoundingMode.DOWN).toPlainString(),
                true
            )
            
            // 根据收益正负设置颜色和文本
            when (profitBd.compareTo(BigDecimal.ZERO)) {
                0 -> {
                    // Zero gets no sign prefix and no wrapLtr call, unlike the other two branches.
                    profitText.text = flagText
                    profitText.setTextColor(UiUtils.getThemeAttrData(itemView.context, R.attr.aiocTextW3))
                }
                -1 -> {
                    // Truncation goes toward zero, so -0.019 becomes -0.01 and shows flagText,
                    // while -0.005 gets the marker below.
                    profitText.setTextColor(UiUtils.getThemeAttrData(itemView.context, R.attr.aiocRed))
                    // A loss smaller than 0.01 would truncate to 0.00, so it shows "-<0.01".
                    val lossText = if (profitBd.compareTo(BigDecimal.valueOf(-0.01)) > 0) {
                        "-<0.01"
                    } else {
                        flagText
                    }
                    profitText.text = TextUtil.wrapLtr(lossText)
                }
                else -> {
                    profitText.setTextColor(UiUtils.getThemeAttrData(itemView.context, R.attr.aiocWin))
                    // Gains under 0.01, such as 0.004, show "<0.01" with no plus sign; 12.349
                    // truncates to 12.34 and gets a "+" before flagText.
                    val displayText = if (profitBd.compareTo(BigDecimal.valueOf(0.01)) < 0) {
                        "<0.01"
                    } else {
                        "+$flagText"
                    }
                    profitText.text = TextUtil.wrapLtr(displayText)
                }
            }
        }
    }
}
