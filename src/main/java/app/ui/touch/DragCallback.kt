/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper, with each decision handed to
 * the supplied lambdas. A drag can start only in edit mode on a draggable row and may move in any
 * of four directions. Each accepted move passes the adapter positions to onMovePositions, and
 * swiping stays off.
 */
package app.ui.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragCallback(
    private val isEditMode: () -> Boolean,
    private val isDraggable: (Int) -> Boolean,
    private val onMovePositions: (Int, Int) -> Boolean,
    private val onDragStateChanged: (RecyclerView.ViewHolder?, Int) -> Unit
) : ItemTouchHelper.Callback() {
    /**
     * Long-press start is off, so the owner must begin drags itself through
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Only draggable rows can be drop targets, so fixed rows keep their place.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        isDraggable(target.bindingAdapterPosition)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags block the drag entirely; the edit mode check runs before the per-row check.
        if (!isEditMode()) return 0
        if (!isDraggable(viewHolder.bindingAdapterPosition)) return 0
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A holder that is being removed or is not yet laid out reports NO_POSITION, so the move
        // is refused rather than passing -1 on.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (!canDropOver(recyclerView, viewHolder, target)) return false
        // The lambda's result tells ItemTouchHelper whether the item really moved.
        return onMovePositions(from, to)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /**
     * Runs when a drag starts and when it ends; on release the holder is null and the state is
     * ACTION_STATE_IDLE.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        onDragStateChanged(viewHolder, actionState)
    }
}
