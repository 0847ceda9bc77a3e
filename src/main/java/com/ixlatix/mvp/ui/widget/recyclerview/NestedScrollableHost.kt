/*
 * Decides, for the scrollable first child of this frame, whether an enclosing ViewPager2 or that
 * child should own a drag. Each intercept event is handled by handleInterceptTouch, which finds
 * the nearest ViewPager2 ancestor, reads its orientation and asks the child whether it can scroll
 * along that axis. On down it records the start point and blocks ancestor interception; on move,
 * past touch slop, it hands the gesture back or keeps it, depending on the drag's dominant axis
 * and whether the child can still scroll that way.
 */
package com.ixlatix.mvp.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * direction is 0 for horizontal or 1 for vertical, matching ViewPager2 orientation values; any
     * other value throws. Content scrolls against the finger, so a positive delta checks scrolling
     * by -1.
     */
    private fun canScrollInDirection(
        direction: Int,
        delta: Float
    ): Boolean {
        val dir = -delta.sign.toInt()
        return when (direction) {
            0 -> getChild()?.canScrollHorizontally(dir) ?: false
            1 -> getChild()?.canScrollVertically(dir) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up the view hierarchy and returns the closest ViewPager2 ancestor, or null when none
     * exists.
     */
    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View
        while (view != null) {
            if (view is ViewPager2) {
                return view
            }
            view = view.parent as? View
        }
        return null
    }

    private fun handleInterceptTouch(ev: MotionEvent) {
        // 获取父ViewPager
        val parentViewPager = getParentViewPager() ?: return

        // 获取ViewPager的方向 (0: 水平, 1: 垂直)
        val orientation = parentViewPager.orientation

        val canA = canScrollInDirection(orientation, -1f)
        val canB = canScrollInDirection(orientation, 1f)

        // When the child cannot scroll either way along the pager's axis, nothing is requested and
        // ancestors intercept as usual.
        if (!canA && !canB) return

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // 初始时也请求父容器不拦截，确保本次手势传给子 View
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY

                //滑动方向维度的因子 (0.5)
                val xFactor = if (orientation == 0) 0.5f else 1f
                val yFactor = if (orientation == 1) 0.5f else 1f

                // Halving the pager-axis distance makes a drag need twice as much movement along
                // that axis to count as a drag along it.
                val scaledDx = dx.absoluteValue * xFactor
                val scaledDy = dy.absoluteValue * yFactor

                // 达到 touch slop 后再决策
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // 若非滑动方向大幅滑动，表示用户意图滚动 parent
                    if ((orientation == 0) == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return
                    }

                    // 根据方向判断可以滚动,滑动距离, 不管方向是否一致
                    val delta = if (orientation == 0) dx else dy
                    // Ancestors stay blocked only while the child can still scroll in the finger's
                    // direction; at its edge the pager may take over.
                    val canScroll = canScrollInDirection(orientation, delta)
                    //是否可以滑动,就决定自身可以使用滑动事件,不在将事件传递给父容器
                    parent.requestDisallowInterceptTouchEvent(canScroll)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouch(ev)
        // This host never claims events itself; it only steers ancestor interception.
        return super.onInterceptTouchEvent(ev)
    }
}
