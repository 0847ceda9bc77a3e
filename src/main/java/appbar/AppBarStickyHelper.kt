/*
 * Keeps a sticky header, an order area, a position tab and a list placed by translation while an
 * AppBarLayout collapses and while a SmartRefreshLayout header is pulled. The app bar offset
 * listener, the layout listener and the refresh header listener each record what changed and call
 * updateLayout, which recomputes every translation from verticalOffset and headerOffset together.
 * attachListeners must run before offsets are tracked, bindRefreshLayout is optional, and
 * detachListeners removes both. scrollAppBarBy moves the app bar through its Behavior and keeps
 * those self-caused offsets from reaching onStickyReleased.
 */
package appbar

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * 管理 AppBar + 列表之间的联动逻辑，包括折叠动画、悬浮 Tab、以及与刷新头部的联动。
 */
class AppBarStickyHelper(
    private val appBar: AppBarLayout,
    private val tab: View,
    private val orderArea: View,
    private val stickyHeader: View,
    private val positionTab: View,
    private val list: View,
) {

    /**
     * How far the app bar has collapsed, as a positive number: 0 when fully expanded, up to
     * totalScrollRange.
     */
    private var verticalOffset = 0
    /**
     * Last offset reported by the refresh header; it stays 0 when no refresh layout is bound.
     */
    private var headerOffset = 0
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * True when the last clip pass left part of the refresh header visible, so one more pass runs
     * after headerOffset returns to 0 to reset the clip.
     */
    private var headerClipped = false
    private var nestedScrolling = false
    var onStickyReleased: (() -> Unit)? = null
    /**
     * Shared scratch buffer for getLocationInWindow; each caller reads it right after filling it.
     */
    private val windowLocation = IntArray(2)
    private val consumedScroll = IntArray(2)
    private val clipRect = Rect()

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        val verticalOffsetChanged = verticalOffset != -offset
        verticalOffset = -offset
        updateLayout()
        // scrollAppBarBy sets nestedScrolling, so offsets it causes itself never reach
        // onStickyReleased.
        if (verticalOffsetChanged && !nestedScrolling) {
            onStickyReleased?.invoke()
        }
    }

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateLayout()
    }

    /**
     * Lets the user drag the app bar directly on every touch.
     */
    private class AlwaysDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
    }

    /** 启动监听，并允许始终拖动 AppBar */
    fun attachListeners() {
        val behavior = getAppBarBehavior()
        behavior?.setDragCallback(AlwaysDragCallback())
        appBar.addOnOffsetChangedListener(offsetListener)
        appBar.addOnLayoutChangeListener(layoutChangeListener)
    }

    /** 绑定刷新布局，根据刷新头部的位移更新各视图的位置 */
    fun bindRefreshLayout(layout: SmartRefreshLayout) {
        this.refreshLayout = layout
        layout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                this@AppBarStickyHelper.headerOffset = offset
                updateLayout()
            }
        })
    }

    val scrollOffset: Int get() = verticalOffset

    val totalScrollRange: Int get() = appBar.totalScrollRange

    /**
     * Window y of the app bar's parent plus the sticky header's height and margins; 0 when the
     * parent is not a View.
     */
    val headerBottomInWindow: Int get() {
        val parent = appBar.parent as? View ?: return 0
        parent.getLocationInWindow(windowLocation)
        return windowLocation[1] + getViewHeightWithMargins(stickyHeader)
    }


    /** 释放监听 */
    fun detachListeners() {
        // Passing null restores the Behavior's default drag decision.
        getAppBarBehavior()?.setDragCallback(null)
        onStickyReleased = null
        appBar.removeOnOffsetChangedListener(offsetListener)
        appBar.removeOnLayoutChangeListener(layoutChangeListener)
        refreshLayout?.setOnMultiPurposeListener(null)
        refreshLayout = null
    }

    /** 将列表及其子 View 滚动到顶部 */
    fun resetListScroll() {
        resetScrollPosition(list)
    }

    /** 通过 AppBar 的 Behavior 按 dy 滚动 AppBar */
    fun scrollAppBarBy(dy: Int) {
        if (dy == 0) return
        val coordinator = appBar.parent as? CoordinatorLayout ?: return
        val behavior = getAppBarBehavior() ?: return
        // The Behavior writes the consumed amounts into this array, so it is cleared before each
        // call.
        consumedScroll.fill(0)
        // 滚动期间不触发偏移回调
        nestedScrolling = true
        try {
            // Positive dy goes through the pre-scroll path, which collapses the app bar. Negative
            // dy is passed as unconsumed scroll, which expands it. The last 0 argument is the
            // touch scroll type.
            if (dy > 0) {
                behavior.onNestedPreScroll(coordinator, appBar, list, 0, dy, consumedScroll, 0)
            } else {
                behavior.onNestedScroll(coordinator, appBar, list, 0, 0, 0, dy, 0, consumedScroll)
            }
        } finally {
            // Cleared in finally so that a throwing Behavior cannot leave later offsets muted.
            nestedScrolling = false
        }
    }

    fun setOffsetCallback(callback: (() -> Unit)?) {
        onStickyReleased = callback
    }

    val tabHeight: Int get() = getViewHeightWithMargins(tab)

    private fun updateLayout() {
        val tabHeight = getViewHeightWithMargins(tab)
        val orderAreaHeight = getViewHeightWithMargins(orderArea)
        val stickyHeaderHeight = getViewHeightWithMargins(stickyHeader)
        // Collapse beyond the tab height, clamped to the order area height. With tab 48, order
        // area 100 and verticalOffset 98, collapsed is 50 and the sticky header moves to -50. At
        // offset 0 it sits at -100; from offset 148 on it sits at 0.
        val collapsed = (verticalOffset - tabHeight).coerceIn(0, orderAreaHeight)
        stickyHeader.translationY = (collapsed - orderAreaHeight).toFloat()
        // Keeps the order area below the sticky header, pushed further down by any refresh pull.
        orderArea.translationY = (stickyHeaderHeight + headerOffset).toFloat()
        // The position tab and the list move down by the same pull distance as the refresh header.
        positionTab.translationY = headerOffset.toFloat()
        list.translationY = headerOffset.toFloat()
        applyRefreshHeaderClip()
    }

    /**
     * Walks the whole view tree depth-first. A RecyclerView is reset only when its layout manager
     * scrolls vertically, and stopScroll runs first so a running fling does not move it again.
     * Children of RecyclerViews are visited too, since they are ViewGroups.
     */
    private fun resetScrollPosition(view: View?) {
        when (view) {
            is RecyclerView -> {
                val manager = view.layoutManager
                if (manager != null && manager.canScrollVertically()) {
                    view.stopScroll()
                    view.scrollToPosition(0)
                }
            }
            is NestedScrollView -> {
                view.scrollTo(0, 0)
            }
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                resetScrollPosition(view.getChildAt(index))
            }
        }
    }

    private fun applyRefreshHeaderClip() {
        val refreshLayout = refreshLayout ?: return
        // Skips the work when nothing is pulled and no earlier clip needs clearing.
        if (headerOffset == 0 && !headerClipped) return
        val header = refreshLayout.getRefreshHeader() ?: return
        val headerView = header.getView() ?: return

        stickyHeader.getLocationInWindow(windowLocation)
        val bottom = windowLocation[1] + stickyHeader.height

        refreshLayout.getLocationInWindow(windowLocation)
        val top = windowLocation[1]

        // Places the header under the sticky header's bottom, relative to the refresh layout's
        // top, then adds the pull. With the sticky bottom at 300, the refresh top at 100 and a
        // pull of 40, the translation is 240.
        headerView.translationY = (bottom - top + headerOffset).toFloat()

        // Shows only the bottom headerOffset pixels of the header. With height 80 and offset 30,
        // the clip starts at 50. An offset larger than the height clamps the top to 0, so the
        // whole header shows.
        clipRect.set(0, (headerView.height - headerOffset).coerceAtLeast(0), headerView.width, headerView.height)
        headerView.clipBounds = clipRect
        // At offset 0 the clip covers nothing and the flag drops, so later zero offsets return
        // early.
        headerClipped = headerOffset > 0
    }

    private fun getViewHeightWithMargins(view: View): Int {
        // Only GONE views count as 0; INVISIBLE views keep their height and margins.
        if (view.visibility == View.GONE) return 0
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /**
     * Null when the app bar is not a direct CoordinatorLayout child or its behavior is another
     * type.
     */
    private fun getAppBarBehavior(): AppBarLayout.Behavior? {
        val coordinatorParams = appBar.layoutParams as? CoordinatorLayout.LayoutParams
        return coordinatorParams?.behavior as? AppBarLayout.Behavior
    }
}
