/*
 * An item-touch listener on the RecyclerView decides, per gesture, whether the parent may
 * intercept. It compares the horizontal and vertical distance moved since ACTION_DOWN against the
 * system touch slop.
 */
package app.ui.helpers

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 横向滑动超过阈值时交给父容器处理，其余手势由 RecyclerView 自身处理
 */
fun RecyclerView.addScrollLockListener(context: Context) {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    // Every gesture starts by blocking the parent, so small or vertical moves stay
                    // with the RecyclerView.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(e.x - startX)
                    val dy = abs(e.y - startY)
                    // For example, with a slop of 16, moving dx=30 and dy=10 releases the gesture
                    // to the parent, while dx=10 and dy=30 keeps it blocked.
                    if (dx > dy && dx > touchSlop) {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            // Returning false means this listener never consumes events itself; it only toggles
            // the parent's permission to intercept.
            return false
        }
    })
}
