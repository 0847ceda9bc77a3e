/*
 * Drives an editable grid of home features: a ListAdapter turns FeatureEditItem rows into one of
 * six holder kinds chosen by each row's type, and a span lookup gives label and footer rows a
 * whole grid row. Custom rows start a drag as soon as they are touched. DragCallback then reorders
 * a private copy of currentList while RecyclerView animates each move, and it keeps the last label
 * at index 9. On release it submits that copy and calls Listener.onDragFinished once the copy is
 * committed. Add and remove taps go straight to the Listener, and the dark flag picks which icon
 * URL is loaded on the next bind.
 */
package ui.home.featureedit

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.home.BaseFeatureHolder
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemMoreCustomFeatureEditBinding
import com.ixlatix.client.databinding.ItemMoreFeatureEditEmptyBinding
import com.ixlatix.client.databinding.ItemMoreFeatureEditFooterBinding
import com.ixlatix.client.databinding.ItemMoreFeatureEditLabelBinding

/**
 * The adapter itself submits a list only from DragCallback.clearView; add and remove taps leave
 * the list unchanged, so any change from them must come back through submitList.
 */
class EditAdapter(val listener: Listener) :
    ListAdapter<FeatureEditItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FeatureEditItem>() {
            override fun areItemsTheSame(
                oldItem: FeatureEditItem,
                newItem: FeatureEditItem
            ): Boolean {
                // Rows count as the same row whenever their type matches, so DiffUtil pairs rows
                // by kind, not by feature; the content check below decides whether a paired row
                // rebinds.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: FeatureEditItem,
                newItem: FeatureEditItem
            ): Boolean {

                // Feature rows compare only id, highPriorityEnabled, iconL, iconD and t, so a
                // change in any other HomeFeature field does not rebind the row; other payloads
                // fall back to equals, and two null payloads count as equal.
                return if (oldItem.item is HomeFeature && newItem.item is HomeFeature) {
                    val oldFeature = oldItem.item as HomeFeature
                    val newFeature = newItem.item as HomeFeature
                    oldFeature.id == newFeature.id &&
                            oldFeature.highPriorityEnabled == newFeature.highPriorityEnabled &&
                            oldFeature.iconL == newFeature.iconL &&
                            oldFeature.iconD == newFeature.iconD &&
                            oldFeature.t == newFeature.t
                } else {
                    oldItem.item == newItem.item
                }
            }
        }
    ) {
    
    // Simple drag and drop callback
    inner class DragCallback(private val adapter: EditAdapter) : ItemTouchHelper.Callback() {
        // Reordered copy of the list while a drag is in progress
        private var pendingItems: MutableList<FeatureEditItem>? = null

        // 获取拖动和滑动(这里不需要滑动)的方向标志
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // 只有 CustomFeatureHolder 可以拖动
            if (viewHolder is CustomFeatureHolder) {
                // 允许四个方向的拖动
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or 
                              ItemTouchHelper.START or ItemTouchHelper.END
                // Swipe flags are zero, so no swipe starts and onSwiped stays empty; four drag
                // directions let a cell move across grid rows as well as along one.
                return makeMovementFlags(dragFlags, 0)
            }
            // 其他item不可拖动
            return makeMovementFlags(0, 0)
        }

        // 处理拖动事件
        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 只允许在 CustomFeatureHolder item之间移动
            if (target !is CustomFeatureHolder) {
                // The dragged cell can only swap with another custom row; a label, footer, add,
                // default or empty target is refused and nothing moves.
                return false
            }

            // bindingAdapterPosition already reflects the notifyItemMoved calls from earlier
            // onMove steps, so these indexes match pendingItems rather than currentList.
            val sourceAdapterPosition = source.bindingAdapterPosition
            val targetAdapterPosition = target.bindingAdapterPosition
            // NO_POSITION shows up while a holder is being removed or before the next layout; the
            // move is refused instead of indexing with -1.
            if (sourceAdapterPosition == RecyclerView.NO_POSITION || targetAdapterPosition == RecyclerView.NO_POSITION) {
                return false
            }

            // Operate on a local copy during drag; commit to currentList only on drag end
            if (pendingItems == null) {
                // The copy is taken once, on the first accepted move of a drag, and reused by
                // later moves; currentList stays unchanged until clearView submits the copy.
                pendingItems = currentList.toMutableList()
            }

            val items = pendingItems!!
            // Example: moving from 3 to 6 removes the row, so rows 4 to 6 shift to 3 to 5, then
            // inserts it at 6, matching what notifyItemMoved(3, 6) shows.
            val movedItem = items.removeAt(sourceAdapterPosition)
            items.add(targetAdapterPosition, movedItem)
            // Drive visual updates via UI notifications
            adapter.notifyItemMoved(sourceAdapterPosition, targetAdapterPosition)

            // Keep the last label at position 9
            val labelIndex = items.indexOfLast { it.type == FeatureEditItem.LABEL }
            // Example: with the label at 9, dragging the row at 10 onto the row at 8 leaves the
            // label at 10; moving it back to 9 pushes the row from 8 to 10, so the two rows swap
            // across the label and nine rows stay before it.
            if (labelIndex != -1 && labelIndex != 9) {
                val label = items.removeAt(labelIndex)
                items.add(9, label)
                // This second notification shows the label's jump in the same step, keeping the
                // views and pendingItems in the same order.
                adapter.notifyItemMoved(labelIndex, 9)
            }

            // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the
            // holder at its new position.
            return true
        }

        // 处理滑动事件
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 没有实现滑动操作
        }

        // 拖动结束时触发排序
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // pendingItems is still null when the touch ended without an accepted move, so a plain
            // tap submits nothing and onDragFinished is not called.
            val finalList = pendingItems
            if (finalList != null) {
                // A new ArrayList is submitted because ListAdapter ignores a second submit of the
                // same list instance; onDragFinished runs only after the new list is applied, so
                // the listener sees the reordered currentList.
                adapter.submitList(ArrayList(finalList)) {
                    listener.onDragFinished()
                }
            }
            // Cleared after every drag so the next drag copies currentList afresh; the commit
            // callback uses finalList, not this field.
            pendingItems = null
        }
    }

    // One helper per adapter; CustomFeatureHolder starts drags through it, which needs
    // attachDragHelper to have connected it to a RecyclerView first.
    private val dragHelper = ItemTouchHelper(DragCallback(this))

    interface Listener {
        fun onAddClick()
        // position is the holder's bindingAdapterPosition at tap time and is never -1; item is the
        // FeatureEditItem last bound to that cell.
        fun onItemRemove(position: Int, item: FeatureEditItem)
        // Called after committing the reordered list in response to a drag end event.
        fun onDragFinished()
    }

    // Passed to HomeFeature.getIconUrl on every feature bind; starts true.
    private var dark = true

    fun attachDragHelper(recyclerView: RecyclerView) {
        dragHelper.attachToRecyclerView(recyclerView)
    }

    // Only stores the flag and rebinds nothing, so cells already on screen keep icons chosen with
    // the old value until they are bound again.
    fun setDark(isDark: Boolean) {
        dark = isDark
    }

    // Example: with spanCount 4, a label or footer takes all four cells and so fills a grid row by
    // itself, while every other cell takes one.
    fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup =
       object : GridLayoutManager.SpanSizeLookup() {
           override fun getSpanSize(position: Int): Int {
               // Reads types from currentList, so during a drag it follows the order from before
               // the drag, not pendingItems.
               return when (getItemViewType(position)) {
                   FeatureEditItem.LABEL,
                   FeatureEditItem.FOOTER -> spanCount
                   else -> 1
               }
           }
       }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ADD, CUSTOM and DEFAULT share one cell layout and differ in holder and in whether
        // rightIcon shows; any other type throws, so every row must use one of the six constants.
        return when (viewType) {
            FeatureEditItem.ADD -> AddHolder(
                ItemMoreCustomFeatureEditBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            FeatureEditItem.CUSTOM -> CustomFeatureHolder(
                ItemMoreCustomFeatureEditBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            FeatureEditItem.DEFAULT -> {
                val defaultBinding = ItemMoreCustomFeatureEditBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // INVISIBLE keeps rightIcon's space, so default cells keep the same size as custom
                // ones but offer no remove button.
                defaultBinding.rightIcon.visibility = View.INVISIBLE
                DefaultFeatureHolder(defaultBinding)
            }

            FeatureEditItem.LABEL -> {
                LabelHolder(
                    ItemMoreFeatureEditLabelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            FeatureEditItem.EMPTY -> {
                EmptyHolder(
                    ItemMoreFeatureEditEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            FeatureEditItem.FOOTER -> {
                FooterHolder(
                    ItemMoreFeatureEditFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("the type value is illegal")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // EmptyHolder and AddHolder read no payload; default, label and footer rows bind only when
        // the payload is a HomeFeature or a String respectively.
        when (holder) {
            is CustomFeatureHolder -> holder.bind(editItem = getItem(position))
            is DefaultFeatureHolder -> (getItem(position).item as? HomeFeature)?.let {
                holder.bind(it)
            }

            is AddHolder -> holder.setAddIcon()
            is LabelHolder -> (getItem(position).item as? String)?.let {
                holder.setLabel(it)
            }

            is FooterHolder -> (getItem(position).item as? String)?.let {
                holder.setLabel(it)
            }
        }
    }

    /// custom区域
    inner class AddHolder(private val binding: ItemMoreCustomFeatureEditBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The whole cell reports add taps, and rightIcon is hidden once here because this holder
         * never removes anything.
         */
        init {
            itemView.setOnClickListener { listener.onAddClick() }
            binding.rightIcon.visibility = View.INVISIBLE
        }

        /**
         * Sets the same fixed add image on every bind; the row's payload is not read.
         */
        fun setAddIcon() {
            binding.leftIcon.setImageResource(R.drawable.icon_feature_edit_add)
        }
    }

    inner class CustomFeatureHolder(private val binding: ItemMoreCustomFeatureEditBinding) :
        BaseFeatureHolder(binding.root) {

        init {
            // The row comes from the tag set in bind and the position from the holder at tap time;
            // -1 means the holder has no bound position, so the tap is dropped.
            binding.rightIcon.setOnClickListener { v ->
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }
                listener.onItemRemove(bindingAdapterPosition, v.tag as FeatureEditItem)
            }

            // ACTION_DOWN starts the drag at once, with no long press, and returning false lets
            // the touch reach the view's other handlers; only this holder calls startDrag, so add
            // and default cells cannot be picked up despite sharing the layout.
            itemView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dragHelper.startDrag(this)
                    }
                }

                return@setOnTouchListener false
            }
        }

        fun bind(editItem: FeatureEditItem) {
            // A row whose payload is not a HomeFeature returns before anything is set, including
            // the tag that rightIcon's click handler reads.
            val feature = editItem.item as? HomeFeature ?: return
            // A null URL becomes an empty string, so loadIcon shows icon_feature_man instead of
            // calling loadImage.
            loadIcon(url = feature.getIconUrl(dark) ?: "")
            binding.labelText.text = feature.t
            binding.rightIcon.tag = editItem
        }

        private fun loadIcon(url: String) {
            if (TextUtils.isEmpty(url)) {
                binding.leftIcon.setImageResource(R.drawable.icon_feature_man)
                return
            }
            // Non-empty URLs go to loadImage from BaseFeatureHolder, with icon_feature_default as
            // its drawable argument.
            loadImage(binding.leftIcon, url, R.drawable.icon_feature_default)
        }
    }

    /// default区域
    inner class DefaultFeatureHolder(private val binding: ItemMoreCustomFeatureEditBinding) :
        BaseFeatureHolder(binding.root) {

        fun bind(item: HomeFeature) {
            // Unlike CustomFeatureHolder, the URL goes to loadImage even when null or empty, and
            // no tag is set because this cell has no remove button.
            val iconUrl = item.getIconUrl(dark)
            loadImage(binding.leftIcon, iconUrl, R.drawable.icon_feature_default)
            binding.labelText.text = item.t
        }
    }

    // Used for EMPTY rows; nothing is ever bound to it.
    class EmptyHolder(private val binding: ItemMoreFeatureEditEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LabelHolder(private val binding: ItemMoreFeatureEditLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setLabel(label: String) {
            // The row's String payload is passed to setTextFromKey rather than set on the TextView
            // directly; FooterHolder does the same with footerText.
            binding.labelText.setTextFromKey(label)
        }
    }

    class FooterHolder(private val binding: ItemMoreFeatureEditFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setLabel(label: String) {
            binding.footerText.setTextFromKey(label)
        }
    }
}
