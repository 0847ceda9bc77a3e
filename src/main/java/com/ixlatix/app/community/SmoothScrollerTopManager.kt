/*
 * Replaces the layout manager's smooth scroll with one that keeps scrolling until the target
 * item's top lines up with the list's top, rather than stopping once the item is merely visible.
 */
package com.ixlatix.app.community

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom-LinearLayoutManager, override smoothScrollToPosition，
 * and make specific item show in the top
 */
class SmoothScrollerTopManager(context: Context?) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int,
    ) {

        // A new scroller is created on each call and given this call's target position.
        val topSmoothScroller: LinearSmoothScroller = TopSmoothScroller(recyclerView.context)
        topSmoothScroller.targetPosition = position
        startSmoothScroll(topSmoothScroller)
    }

    inner class TopSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START aligns the child's top edge with the parent's top edge, even if the
            // item is already partly on screen.
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the enclosing manager, which uses its orientation and reverse-layout
            // setting to give the direction toward the target.
            return this@SmoothScrollerTopManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
