/*
 * Pairs each period choice with its label, passes the labels to the parent chip layout and maps
 * the selected index back to a Period.
 */
package com.ixlatix.mvp.ui.widget.dialog.filterdialog.widget

import android.content.Context
import android.util.AttributeSet

class PeriodOptionsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FilterOptionsLayout(context, attrs, defStyleAttr) {
    enum class Period {
        DAYS_365, DAYS_60, DAYS_30, DAYS_7, DAYS_1, CUSTOM
    }

    private val periods = ArrayList<Pair<Period, String>>()

    fun isCustomPeriod(index: Int): Boolean {
        return periods[index].first == Period.CUSTOM
    }

    /**
     * The pairs are copied into this list before populating, so later changes to the caller's list
     * do not affect lookups.
     */
    fun setPeriods(periods: List<Pair<Period, String>>, defaultSelected: Int) {
        this.periods.clear()
        this.periods.addAll(periods)

        populate(periods.map { it.second }, defaultSelected)
    }

    fun getCurrentPeriod(): Period {
        return periods[getCurrentSelected()].first
    }
}
