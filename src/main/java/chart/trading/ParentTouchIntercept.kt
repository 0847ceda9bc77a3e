/*
 * Keeps ancestor views from taking over a gesture while it is on this view, releasing them on up
 * or cancel.
 */
package chart.trading

import android.view.MotionEvent
import android.view.View

internal fun View.interceptParentTouch(event: MotionEvent) {
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
    }
}
