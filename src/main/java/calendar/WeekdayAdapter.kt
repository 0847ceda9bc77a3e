/*
 * Supplies the seven cells of a weekday header row, each a centered text view showing the short
 * day name in the app's current locale. A bind maps the row position to a Calendar day-of-week
 * constant so the row starts on Monday. It then sets that day on one Calendar kept by the adapter
 * and reads the name back. Every bind changes that same calendar, so each name is read straight
 * after its own set call.
 */
package calendar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.R
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.uicomponents.text.FontTextView
import java.util.Calendar
import java.util.TimeZone

class WeekdayAdapter : RecyclerView.Adapter<WeekdayAdapter.WeekdayViewHolder>() {
    override fun onBindViewHolder(holder: WeekdayViewHolder, position: Int) {
        val dayOfWeek: Int = mapPositionToDay(position)
        // Only DAY_OF_WEEK changes; the other fields of the calendar stay as they were, and the
        // display name depends only on the weekday.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        var threeLetterDay: String? =
            calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, CacheUtils.getCurrentLocale())

        holder.dayTextView.text = threeLetterDay
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayViewHolder {
        val view: FontTextView = FontTextView(parent.context).apply {
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_INHERIT
            setTextAppearance(R.style.TextStyle12)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return WeekdayViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One cell per weekday, matching the positions 0 to 6 that mapPositionToDay handles.
        return 7
    }

    // Position 0 is Monday; Sunday comes last.
    private fun mapPositionToDay(position: Int): Int {
        // Calendar numbers days SUNDAY=1 to SATURDAY=7. Position 0 gives 2 (Monday) and position 5
        // gives 7 (Saturday); position 6 gives 8, which wraps to 6-5=1 (Sunday).
        var mappedDay: Int = position + 2
        if (mappedDay > 7) mappedDay = position - 5
        return mappedDay
    }

    class WeekdayViewHolder(val dayTextView: FontTextView) : RecyclerView.ViewHolder(
        dayTextView
    )

    /**
     * Declared after the methods but set when the adapter is constructed, so it exists before any
     * bind.
     */
    private val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
