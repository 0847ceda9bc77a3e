/*
 * Inflates a countdown layout into this frame and exposes setters that pass title text, time text,
 * a title click listener and a dash line visibility to the two inflated child views.
 */
package com.ixlatix.mvp.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixlatix.uicomponents.text.DashTextView

class AssessCountdownViewV2 : FrameLayout {
    private val titleView: DashTextView
    private val timeView: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns this frame, so the lookups below search the
        // freshly inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_assess_countdown_view_v2, this, true)
        // The non-null assertions throw during construction if the layout lacks either id.
        titleView = view.findViewById<DashTextView>(R.id.title)!!
        timeView = view.findViewById<TextView>(R.id.time)!!
    }

    fun setCountdownTitleClickListener(listener: OnClickListener?) {
        titleView.setOnClickListener(listener)
    }

    /**
     * 控制虚线视图的可见性。
     *
     * 该方法通过调用标题视图的 `setDashLineViewVisible` 方法来设置虚线视图的可见性。
     *
     * @param visible 虚线视图的可见状态，可以是 [View.VISIBLE]（可见）或 [View.GONE]（不可见）等。
     */
    fun setDashLineViewVisible(visible: Int) {
        // 调用标题视图的 setDashLineViewVisible 方法，设置虚线的可见性
        titleView.setDashLineViewVisible(visible)
    }

    fun setTime(countdownTime: String?) {
        // A null string leaves the time view showing no text.
        timeView.text = countdownTime
    }

    fun setTitle(title: String?) {
        titleView.setText(title)
    }
}
