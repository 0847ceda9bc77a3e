/*
 * Shows selectable rows in a RecyclerView list adapter, marking at most one row as selected and
 * reporting taps through a callback. Callers pass the list and the selected position together to
 * submitItems. The diff runs against item types, and each bind compares the row's position with
 * the stored selected index. A click looks up the item at the holder's current adapter position,
 * so it reports the data shown now rather than the data bound when the holder was created.
 */
package com.ixlatix.uicomponents.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.uicomponents.databinding.ItemBottomSelectorListBinding
import views.ViewVisibility

class SelectorBottomListAdapter(
    /**
     * Passes the item which matches to the data in [submitItems].
     * */
    private val onItemClick: (item: SelectorBottomListItem) -> Unit
): ListAdapter<SelectorBottomListItem, SelectorBottomListAdapter.SelectorViewHolder>(
    diffCallback
) {

    /**
     * -1 matches no position, so no row looks selected until submitItems sets an index. An index
     * past the end of the list also selects nothing.
     */
    private var selectedIndex: Int = -1

    override fun onBindViewHolder(
        holder: SelectorViewHolder,
        position: Int
    ) {
        holder.bind(
            getItem(position),
            position == selectedIndex
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectorViewHolder {
        val binding = ItemBottomSelectorListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectorViewHolder(binding)
    }

    /**
     * @param items: Which items to show.
     * @param selectedIndex: Checked position.
     * */
    fun submitItems(
        items: List<SelectorBottomListItem>,
        selectedIndex: Int
    ) {
        val previousIndex = this.selectedIndex
        // Stored before submitList so that rows bound by the diff already compare against the new
        // selection.
        this.selectedIndex = selectedIndex
        submitList(items) {
            // An equal list gives no diff, so the rows are rebound here when the selection moved.
            if (previousIndex != selectedIndex) notifyItemRangeChanged(0, itemCount)
        }
    }

    inner class SelectorViewHolder(
        private val binding: ItemBottomSelectorListBinding
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                onItemClicked(view)
            }
        }

        private fun onItemClicked(view: View) {
            // This is NO_POSITION while the row is being removed or while an update is pending,
            // and the tap is then ignored.
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            onItemClick.invoke(
                getItem(adapterPosition)
            )
        }

        fun bind(
            item: SelectorBottomListItem,
            isSelected: Boolean
        ) {
            // The selection is shown only through the root view's selected state.
            binding.root.isSelected = isSelected
            binding.tvTitle.text = item.title
            // Each text view is hidden when its text is empty, so a row only shows the fields it
            // has.
            ViewVisibility.setVisible(
                binding.tvTitle,
                item.title.isNotEmpty()
            )
            binding.tvSubTitle.text = item.subTitle
            ViewVisibility.setVisible(
                binding.tvSubTitle,
                item.subTitle.isNotEmpty()
            )
            binding.tvDesc.text = item.description
            ViewVisibility.setVisible(
                binding.tvDesc,
                item.description.isNotEmpty()
            )
        }

    }

    private companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<SelectorBottomListItem>() {

            override fun areItemsTheSame(
                oldItem: SelectorBottomListItem,
                newItem: SelectorBottomListItem
            ): Boolean {
                // Rows are matched by type alone, so two items of the same type in one list count
                // as the same row to the diff.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: SelectorBottomListItem,
                newItem: SelectorBottomListItem
            ): Boolean {
                // Uses equals, so a row with the same type is rebound whenever the two items are
                // not equal.
                return oldItem == newItem
            }

        }

    }

}
