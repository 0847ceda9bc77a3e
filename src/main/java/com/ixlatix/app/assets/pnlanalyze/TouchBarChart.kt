package com.ixlatix.app.assets.pnlanalyze

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart

/**
 * A bar chart inside a scrolling list; it keeps the gesture while a finger is on it, as
 * TouchLineChart does.
 */
class TouchBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BarChart(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        holdParent(this, event)
        return super.onTouchEvent(event)
    }
}
