package com.ixlatix.app.home.editable.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager 子类 — 启用限制时，
 * 将垂直滚动范围限制在 [位置索引] 到 [位置索引] 范围内。
 *
 * 用法：
 * ```
 * recyclerView.layoutManager = ScrollLimitedGridLayoutManager(
 *     context, spanCount, limitEnabled = true, scrollRange = firstHolderIndex to lastHolderIndex
 * )
 * ```
 *
 * 原理：重写 [scrollVerticallyBy]，向下滚动时若末尾位置可见且其 bottom + bottomOffsetPx
 * 小于 RecyclerView 高度，或向上滚动时若首个位置可见且其 top 大于 topOffsetPx，则本次不滚动。
 *
 * @param context Android context
 * @param spanCount grid 列数
 * @param limitEnabled 为 true 时启用滚动边界检测
 * @param scrollRange 限制滚动的位置范围 (first, last)，仅垂直滚动生效。为 null 时不限制。
 * @param topOffsetPx 第一个位置 top 大于该值时不再向上滚动
 * @param bottomOffsetPx 最后一个位置 bottom + 该值小于 RecyclerView 高度时不再向下滚动
 */
class ScrollLimitedGridLayoutManager(
    context: android.content.Context,
    spanCount: Int,
    private var limitEnabled: Boolean = false,
    private var scrollRange: Pair<Int, Int>? = null,
    private var topOffsetPx: Int = 0,
    private var bottomOffsetPx: Int = 0
) : GridLayoutManager(context, spanCount) {

    /**
     * Held only while attached. When it is null, no limit is applied.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Vertical is forced because only vertical scrolling is limited.
        orientation = VERTICAL
    }

    fun setLimitEnabled(enabled: Boolean) {
        limitEnabled = enabled
    }

    fun setScrollRange(range: Pair<Int, Int>?) {
        scrollRange = range
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (!limitEnabled) return super.scrollVerticallyBy(dy, recycler, state)
        val range = scrollRange ?: return super.scrollVerticallyBy(dy, recycler, state)
        val (first, last) = range
        val rv = recyclerView ?: return super.scrollVerticallyBy(dy, recycler, state)

        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()

        // 向下滚动且最后一个条目已可见、底部未到 RecyclerView 底边 → 拦截
        if (dy > 0 && last in firstVisible..lastVisible) {
            val lastView = findViewByPosition(last)
            // Example: height 1000, bottomOffsetPx 100, last bottom 850 → 950 < 1000, so the
            // scroll is blocked.
            if (lastView != null && lastView.bottom + bottomOffsetPx < rv.height) {
                // Passing 0 through super reports nothing consumed, so the drag or fling stops
                // here.
                return super.scrollVerticallyBy(0, recycler, state)
            }
        }
        // 向上滚动且第一个条目已可见、顶部低于 topOffsetPx → 拦截
        if (dy < 0 && first in firstVisible..lastVisible) {
            val firstView = findViewByPosition(first)
            if (firstView != null && firstView.top > topOffsetPx) {
                return super.scrollVerticallyBy(0, recycler, state)
            }
        }
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
