/*
 * While a touch gesture on the list is in progress, asks the list's parent not to intercept it,
 * and releases that on up or cancel; it never consumes events itself.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class InterceptTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        rv.parent?.requestDisallowInterceptTouchEvent(
            event.actionMasked != MotionEvent.ACTION_UP &&
                event.actionMasked != MotionEvent.ACTION_CANCEL
        )
        return false
    }
}
