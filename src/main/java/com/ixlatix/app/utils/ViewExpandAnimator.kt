/*
 * Animates a view's layout height from its current value to zero or to an expanded height. The
 * largest height seen is remembered in a view tag and used for later expands. The animation runs
 * on the platform's medium animation duration.
 */
package com.ixlatix.app.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * 视图展开/收起动画辅助工具，通过 [ValueAnimator] 平滑改变视图高度。
 *
 * <p>展开时取记录的高度与测量高度中的较大者，收起时高度归零；
 * 动画前记录起止高度中的较大者供下次展开使用。</p>
 */
object ViewExpandAnimator {

    private const val TAG_EXPAND_HEIGHT = R.id.tag_view_expand_full_height

    /**
     * 触发视图展开/收起动画。
     *
     * @param view 待动画的视图
     * @param expand 是否执行展开（true）或收起（false）
     */
    @JvmStatic
    fun animateHeight(view: View, expand: Boolean) {
        val fromHeight = view.height
        val toHeight = if (expand) {
            // The view is measured against the parent's width with AT_MOST and height spec 0,
            // which gives its natural content height. The parent must be a View or the cast
            // throws.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (view.parent as View).width,
                    View.MeasureSpec.AT_MOST
                ), 0
            )
            val measured = view.measuredHeight
            val expandHeight =
                view.getTag(TAG_EXPAND_HEIGHT) as? Int ?: -1
            // Example: measured 120 with a stored 200 expands to 200. With nothing stored (-1) it
            // expands to 120.
            if (expandHeight > measured) expandHeight else measured
        } else {
            0
        }
        // Stored before animating. Collapsing from 200 stores 200, so the next expand reaches at
        // least that height even if measuring gives less.
        view.setTag(TAG_EXPAND_HEIGHT, maxOf(fromHeight, toHeight))
        val animator = ValueAnimator.ofInt(fromHeight, toHeight)
        // Each frame writes the height back through layoutParams, which requests a new layout.
        animator.addUpdateListener { anim ->
            val value = anim.animatedValue as Int
            val lp = view.layoutParams
            lp.height = value
            view.layoutParams = lp
        }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration =
            view.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        animator.start()
    }
}
