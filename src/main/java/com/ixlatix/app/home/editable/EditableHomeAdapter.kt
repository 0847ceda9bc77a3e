/*
 * Shows home modules as fragment-hosting rows in a RecyclerView, each row's fragment built by
 * HomeModuleFactory for the editable-home location. Three fields, mode, selectedId and
 * previewedId, drive each row's look: visibility, card style, delete button, wiggle and alpha.
 * Changing any of them sends "chrome" payload updates, which rerun only bindItemState, while a
 * full bind also wires the delete click and touch handling. Touch goes through a
 * PressAndDragListener whose lambdas read the current mode when events arrive and report back
 * through the constructor callbacks. Notifications are posted for later while the attached
 * RecyclerView is computing layout.
 */
package com.ixlatix.app.home.editable

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fragment.FragmentHostHolder
import app.fragment.ItemFragmentAdapter
import com.ixlatix.app.home.editable.base.HomeModuleHostLayout
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.app.home.editable.model.HomeUiState
import com.ixlatix.app.home.editable.model.Region
import com.ixlatix.app.home.editable.touch.PressAndDragListener
import com.ixlatix.client.R

class EditableHomeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onDeleteClick: (String) -> Unit,
    private val onLongPressBegin: (String) -> Unit,
    private val onTapPreviewed: (String) -> Unit,
    private val onTapInEdit: (String) -> Unit,
    private val onDragStart: (FragmentHostHolder, String) -> Unit
) : ItemFragmentAdapter<HomeModule>(fragmentManager, lifecycle, DIFF_CALLBACK) {

    private val itemLayoutRes: Int = R.layout.item_home_module_host
    private val placeholderLayoutRes = 2131428320
    private var recyclerView: RecyclerView? = null

    /**
     * Changing mode rebinds every row with the "chrome" payload, so only visual state is
     * refreshed; assigning the same value does nothing.
     */
    var mode: HomeUiState.Mode = HomeUiState.Mode.Browse
        set(value) {
            if (field == value) return
            field = value
            runWhenLayoutIdle { notifyItemRangeChanged(0, itemCount, "chrome") }
        }

    var selectedId: String? = null
        set(value) {
            if (field == value) return
            // Both the old and new rows are refreshed so the previous selection loses its styling;
            // a null on either side is skipped.
            val old = field; field = value
            old?.let(::notifyItemChangedById)
            value?.let(::notifyItemChangedById)
        }

    var previewedId: String? = null
        set(value) {
            if (field == value) return
            val old = field; field = value
            old?.let(::notifyItemChangedById)
            value?.let(::notifyItemChangedById)
        }

    /**
     * Returns null for a position outside the current list instead of throwing.
     */
    fun getItemAt(position: Int): HomeModule? = currentList.getOrNull(position)

    /** Position of the module with the given id, or -1. */
    fun indexOfModule(id: String): Int = currentList.indexOfFirst { it.id == id }

    override fun createFragment(item: HomeModule): Fragment {
        return HomeModuleFactory.createFragment(item, HomeModuleLocation.EditableHome)
    }

    override fun getFragmentHostId(): Int = placeholderLayoutRes

    override fun getContainerLayoutRes(): Int {
        return itemLayoutRes
    }

    override fun bindItem(
        holder: FragmentHostHolder,
        item: HomeModule,
        payloads: List<Any>,
        position: Int
    ) {
        // Listeners are attached only on a full bind (empty payloads); "chrome" binds from mode or
        // selection changes keep the listeners already set.
        if (payloads.isEmpty()) {
            holder.itemView.findViewById<View>(R.id.delete_button)!!.setOnClickListener { onDeleteClick(item.id) }
            setupTouch(holder, item)
        }
        bindItemState(holder, item)
    }

    private fun bindItemState(holder: FragmentHostHolder, item: HomeModule) {
        val isEdit = mode == HomeUiState.Mode.Edit
        val isSelected = item.id == selectedId
        val hide = isFixedBottomTile(item)

        // The HOME_TIP check comes first, so in edit mode that tile keeps its space but is hidden,
        // while fixed bottom tiles collapse entirely.
        holder.itemView.visibility = when {
            isEdit && item.id == "HOME_TIP" -> View.INVISIBLE
            hide -> View.GONE
            else -> View.VISIBLE
        }

        // Height is forced to 0 for hidden tiles and set back to WRAP_CONTENT otherwise, so a
        // recycled row that was hidden shows again.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = if (hide) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        if (item.isEditable) {
            applyCardStyle(holder.fragmentHost, isSelected)
        }

        // E.g. selecting an editable module in edit mode hides its delete button and stops its
        // wiggle; outside edit mode neither ever shows.
        val showDelete = isEdit && item.isEditable && !isSelected
        holder.itemView.findViewById<View>(R.id.delete_button)!!.visibility =
            if (showDelete) View.VISIBLE else View.GONE

        if (showDelete) startWiggle(holder.itemView) else stopWiggle(holder.itemView)

        // In edit mode non-editable modules other than ADD_TILE are dimmed to 40%.
        holder.itemView.alpha = if (isEdit && item.isNotEditable && item.id != "ADD_TILE") 0.4f else 1f
        holder.itemView.scaleX = if (mode == HomeUiState.Mode.Preview && item.id == previewedId) 1f else 1f
        holder.itemView.scaleY = if (mode == HomeUiState.Mode.Preview && item.id == previewedId) 1f else 1f
    }

    /**
     * Does nothing until the fragment's view is in the host. The padding is saved and put back
     * because setting a background drawable can replace the view's padding; `on` only toggles the
     * shadow of an enclosing HomeModuleHostLayout.
     */
    private fun applyCardStyle(host: ViewGroup, on: Boolean) {
        val child = host.getChildAt(0) ?: return
        val pl = child.paddingLeft
        val pt = child.paddingTop
        val pr = child.paddingRight
        val pb = child.paddingBottom
        child.setBackgroundResource(R.drawable.home_bg_card)
        child.setPadding(pl, pt, pr, pb)
        (host.parent as? HomeModuleHostLayout)?.cardShadowEnabled = on
    }

    private fun setupTouch(holder: FragmentHostHolder, item: HomeModule) {
        // The stage lambda reads mode and previewedId each time the listener asks: non-editable
        // items are always Idle, Edit gives EditDraggable, Preview gives Previewed only for the
        // previewed item and Idle for the rest.
        val l = PressAndDragListener(
            { if (item.isNotEditable) PressAndDragListener.Stage.Idle else when {
                mode == HomeUiState.Mode.Edit -> PressAndDragListener.Stage.EditDraggable
                mode == HomeUiState.Mode.Preview && previewedId == item.id -> PressAndDragListener.Stage.Previewed
                mode == HomeUiState.Mode.Browse -> PressAndDragListener.Stage.Browse
                else -> PressAndDragListener.Stage.Idle
            }},
            { applyCardStyle(holder.fragmentHost, true) },
            { applyCardStyle(holder.fragmentHost, false) },
            { onLongPressBegin(item.id) },
            {
                // Taps are forwarded only for the previewed item in preview mode or any item in
                // edit mode; other taps go nowhere.
                when {
                    mode == HomeUiState.Mode.Preview && previewedId == item.id -> onTapPreviewed(item.id)
                    mode == HomeUiState.Mode.Edit -> onTapInEdit(item.id)
                }
            },
            { onDragStart(holder, item.id) }
        )

        (holder.itemView as? HomeModuleHostLayout)?.apply {
            editable = !item.isNotEditable
            // These are lambdas, so they follow mode and previewedId changes made after this bind
            // without rebinding.
            interceptChildren = { mode == HomeUiState.Mode.Edit || mode == HomeUiState.Mode.Preview && previewedId == item.id }
            excludeView = holder.itemView.findViewById(R.id.delete_button)
            touchListener = l
            gestureClaimed = { l.isActive() }
        }
    }

    /**
     * E.g. in Edit mode a FIXED_BOTTOM module with an id other than ADD_TILE gives true and is
     * hidden; outside Edit mode the result is always false.
     */
    fun isFixedBottomTile(item: HomeModule): Boolean = mode == HomeUiState.Mode.Edit && item.region == Region.FIXED_BOTTOM && item.id != "ADD_TILE"

    /**
     * The position is looked up when the block runs, possibly after a post, so it matches the list
     * at that time; an id not in the list does nothing.
     */
    private fun notifyItemChangedById(id: String) = runWhenLayoutIdle {
        val pos = currentList.indexOfFirst { it.id == id }
        if (pos >= 0) notifyItemChanged(pos, "chrome")
    }

    /**
     * RecyclerView throws if notified during a layout pass, so the block is posted then; when not
     * computing layout, or not attached, it runs at once.
     */
    private fun runWhenLayoutIdle(block: () -> Unit) {
        (recyclerView?.takeIf { it.isComputingLayout })?.post { block() } ?: block()
    }

    /**
     * The animator is kept in the view's tag so rebinds leave a running wiggle alone instead of
     * restarting it; the view swings between -0.7 and 0.7 degrees, 350 ms each way, reversing
     * forever.
     */
    private fun startWiggle(view: View) {
        val tag = view.getTag(R.id.item_root) as? android.animation.ObjectAnimator
        if (tag?.isRunning == true) return
        tag?.cancel()
        val a = android.animation.ObjectAnimator.ofFloat(view, View.ROTATION, -0.7f, 0.7f)
        a.duration = 350L; a.startDelay = 0L; a.interpolator = android.view.animation.LinearInterpolator()
        a.repeatMode = android.animation.ValueAnimator.REVERSE; a.repeatCount = android.animation.ValueAnimator.INFINITE; a.start()
        view.setTag(R.id.item_root, a)
    }

    private fun stopWiggle(view: View) {
        (view.getTag(R.id.item_root) as? android.animation.ObjectAnimator)?.cancel()
        // Rotation is reset because cancelling leaves the view at whatever angle it had reached.
        view.setTag(R.id.item_root, null); view.rotation = 0f
    }

    /**
     * The reference is kept only while attached and is used by runWhenLayoutIdle.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { super.onAttachedToRecyclerView(recyclerView); this.recyclerView = recyclerView }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) { super.onDetachedFromRecyclerView(recyclerView); this.recyclerView = null }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeModule>() {
            // Rows match by itemId; any other field difference counts as changed content and
            // rebinds the row.
            override fun areItemsTheSame(oldItem: HomeModule, newItem: HomeModule) = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(oldItem: HomeModule, newItem: HomeModule) = oldItem == newItem
        }
    }
}
