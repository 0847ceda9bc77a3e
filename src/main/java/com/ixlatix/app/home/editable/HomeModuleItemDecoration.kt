/*
 * Sets each home module's cell offsets in a grid RecyclerView from the insets HomeModuleFactory
 * gives for that module and its column, mirrored for right-to-left layouts.
 */
package com.ixlatix.app.home.editable

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeModuleItemDecoration(
    private val adapter: EditableHomeAdapter
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets are left unchanged when the layout is not a GridLayoutManager, the view has no
        // adapter position, or getItemAt gives null.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val module = adapter.getItemAt(position) ?: return
        val span = module.span
        val spanCount = layoutManager.spanCount
        // Modules filling the whole row are always treated as the first column
        val spanIndex = if (span >= spanCount) {
            0
        } else {
            layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)
        }
        val insets = HomeModuleFactory.getModuleInsets(module, spanIndex)
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Start and end are mapped to physical left and right, and they are swapped when the
        // parent is right-to-left.
        outRect.left = if (isRtl) insets.paddingEnd else insets.paddingStart
        outRect.right = if (isRtl) insets.paddingStart else insets.paddingEnd
        outRect.top = insets.paddingTop
        outRect.bottom = insets.paddingBottom
    }
}
