/*
 * Shows announcement entities in a RecyclerView, one row per item with its title and formatted
 * creation time, and reports row taps to an optional listener. Lists reach the adapter through
 * ListAdapter's submitList and are compared by the DiffUtil callback below. bind stores the item
 * in the row's tag, and the click handler, set up once per holder, reads the item back from that
 * tag.
 */
package com.ixlatix.app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.client.databinding.ItemAnnouncementsBinding
import com.ixlatix.mvp.model.entity.market.ComplexItemEntity

class AnnouncementsAdapter  : ListAdapter<ComplexItemEntity, AnnouncementsAdapter.AnnouncementViewHolder>(
    object : DiffUtil.ItemCallback<ComplexItemEntity>() {
        /**
         * Rows are matched with equals() rather than by id; areContentsTheSame is only asked for
         * pairs that pass this check.
         */
        override fun areItemsTheSame(oldItem: ComplexItemEntity, newItem: ComplexItemEntity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ComplexItemEntity, newItem: ComplexItemEntity): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.url == newItem.url &&
                    oldItem.created_at == newItem.created_at
        }
    }
) {
    // While this is null, taps are ignored.
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ComplexItemEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val binding = ItemAnnouncementsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnnouncementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AnnouncementViewHolder(private val binding: ItemAnnouncementsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The safe cast lets a tap before the first bind, when the tag is still null, do
                // nothing.
                val item = binding.root.tag as? ComplexItemEntity
                if (item != null) {
                    listener?.onItemClick(item)
                }
            }
        }

        fun bind(item: ComplexItemEntity) {
            binding.titleText.text = item.title
            binding.dateText.text = DateUtils.formatDateTimeDashSeconds(item.created_at)
            // This runs on every bind because recycled holders are reused and the click handler
            // reads the current item from this tag.
            binding.root.tag = item
        }
    }
}
