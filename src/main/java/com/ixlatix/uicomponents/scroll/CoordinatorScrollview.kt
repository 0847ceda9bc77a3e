/*
 * A NestedScrollView that acts as a nested-scroll parent. When a child scrolls with positive dy,
 * it first scrolls itself until it reaches maxScrollY, and the child gets only what is left. A
 * target tagged "noScroll" under tag_coordinator_scrollview_no_scroll is refused as a
 * nested-scroll target and is never pre-scrolled.
 */
package com.ixlatix.uicomponents.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingParent2
import androidx.core.widget.NestedScrollView
import com.ixlatix.uicomponents.R

class CoordinatorScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), NestedScrollingParent2 {

    var maxScrollY = 0
    var mOnScrollCallback: OnScrollCallback?
        get() = null
        set(value) {}

    interface OnScrollCallback

    private fun getNoScrollTag(target: View) = target.getTag(R.id.tag_coordinator_scrollview_no_scroll) as? String

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val tag = getNoScrollTag(target)
        if (dy > 0 && scrollY < maxScrollY && tag != "noScroll") {
            val oldY = scrollY
            // The step is capped at the distance left. For example, dy 50 with scrollY 80 and
            // maxScrollY 100 scrolls 20. consumed is set from the actual change in scrollY, so the
            // child scrolls only the remainder.
            scrollBy(0, Math.min(dy, maxScrollY - scrollY))
            consumed[1] = scrollY - oldY
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val tag = getNoScrollTag(target)
        return tag != "noScroll"
    }

    companion object
}
