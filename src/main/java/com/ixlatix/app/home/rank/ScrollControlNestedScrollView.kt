/*
 * A NestedScrollView whose touch scrolling can be switched off through scrollEnabled. While it is
 * false, the view neither intercepts nor consumes touches, so children or parents receive them
 * instead.
 */
package com.ixlatix.app.home.rank

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ScrollControlNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Short-circuits so the parent's intercept logic never runs while scrolling is disabled.
        return scrollEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
