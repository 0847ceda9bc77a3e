/*
 * Watches touches on a RecyclerView in edit mode. When a short tap lands outside any editable
 * tile, it calls onTapOutsideEditableTile and consumes the tap. A press stays a tap candidate
 * until it moves past the touch slop, is cancelled, or outlasts the long-press timeout. Outside
 * edit mode nothing is intercepted.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class LongPressEditListener(
    private val isEditMode: () -> Boolean,
    private val isEditableChild: (View) -> Boolean,
    private val onTapOutsideEditableTile: () -> Unit
) : RecyclerView.OnItemTouchListener {
    /**
     * Zero means not yet read from ViewConfiguration; it is filled on the first event seen in edit
     * mode.
     */
    private var touchSlop = 0
    private var longPressTimeout: Long = 0L
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    /**
     * True while the current press can still count as a tap.
     */
    private var longPressPending = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!isEditMode()) {
            longPressPending = false
            return false
        }
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop
            longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
        }

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                downTime = e.eventTime
                longPressPending = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Either axis past the slop ends the candidate; for example, with a slop of 16, a
                // 20px sideways move makes the press a drag.
                if (longPressPending && (abs(e.x - downX) > touchSlop || abs(e.y - downY) > touchSlop)) {
                    longPressPending = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // For example, with a 500ms timeout a 300ms press qualifies and a 600ms press does
                // not.
                val shouldExit = longPressPending && e.eventTime - downTime <= longPressTimeout
                longPressPending = false
                if (shouldExit) {
                    val child = rv.findChildViewUnder(e.x, e.y)
                    if (child == null || !isEditableChild(child)) {
                        onTapOutsideEditableTile()
                        // Claiming the up gesture means children get a cancel instead, so the tap
                        // triggers no click.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> longPressPending = false
        }
        // Taps on editable tiles and all other events pass through to the children.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
