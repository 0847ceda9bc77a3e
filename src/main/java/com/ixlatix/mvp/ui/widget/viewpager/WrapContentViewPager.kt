/*
 * Sizes this pager's height to the measured height of the child at the current item index and
 * coordinates touch with ancestors. onMeasure stores the width spec, measures that child with it
 * and an unbounded height, and forces the result as an exact height. Touch events seen while
 * intercepting or handling keep ancestors blocked for horizontal drags the pager can still follow,
 * release them for vertical drags or at an edge, and always release them when the gesture ends.
 */
package com.ixlatix.mvp.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 *  摘要:
 *      ViewPager 高度自适应
 */
class WrapContentViewPager : ViewPager {
    /**
     * Holds the latest width spec from onMeasure so realHeight measures the page at that width;
     * onMeasure stores it before reading realHeight.
     */
    private var widthSpec = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    /**
     * Fixes the layout height at the current measured height; if setting it throws, for example
     * with no layout params, the exception is only printed.
     */
    fun forceExactHeight() {
        try {
            val layoutParams = layoutParams
            layoutParams.height = measuredHeight
            setLayoutParams(layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        widthSpec = widthMeasureSpec
        // The incoming height spec is ignored, so the pager is always exactly as tall as the page.
        val heightMeasureSpecVal = MeasureSpec.makeMeasureSpec(
            realHeight, MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpecVal)
    }

    private val realHeight: Int
        /**
         * 最终高度是需要根据情况而定的，
         * 这里的高度设为当前页面的高度
         * （各个页面的高度不一样）
         */
        get() {
            var realHeight = 0
            // Example: with currentItem 2 and only 2 children there is no child at that index, so
            // the height stays 0, as it does when the child measures to 0.
            if (childCount > currentItem) {
                val child = getChildAt(currentItem)
                child.measure(
                    widthSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val h = child.measuredHeight
                if (h > 0) {
                    realHeight = h
                }
            }
            return realHeight
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchForParent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleTouchForParent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * Called from both onInterceptTouchEvent and onTouchEvent, so it runs for a gesture whether or
     * not the pager has taken it.
     */
    private fun handleTouchForParent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // 让父容器不要拦截本次手势
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val ax = abs(dx)
                val ay = abs(dy)
                // The 10f threshold is in raw pixels and the larger axis decides; an exact tie on
                // both axes changes nothing.
                if (ax > ay && ax > 10f) {
                    // 水平滑动
                    val canLeft = canScrollHorizontally(-1) // 是否还可以左移（向右滑）
                    val canRight = canScrollHorizontally(1) // 是否还可以右移（向左滑）
                    // Example: dx -25 and dy 8 is a leftward drag, so ancestors stay blocked only
                    // if the pager can still move to a later page; on the last page they may
                    // intercept.
                    if (dx > 0) {
                        // 向右滑动（手指向右）
                        parent?.requestDisallowInterceptTouchEvent(canLeft)
                    } else {
                        // 向左滑动（手指向左）
                        parent?.requestDisallowInterceptTouchEvent(canRight)
                    }
                } else if (ay > ax && ay > 10f) {
                    // 垂直滑动，交给父容器处理
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing on up or cancel stops this gesture's blocking from carrying into the
                // next one.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    companion object
}
