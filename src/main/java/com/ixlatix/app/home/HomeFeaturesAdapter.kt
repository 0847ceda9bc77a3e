/*
 * Renders home feature tiles in a RecyclerView. Each tile shows a count badge capped at "99+", a
 * dot, a tag icon, a subtitle and an icon. The icon is either loaded from a URL picked using the
 * isDark flag or taken from a drawable resource. Lists arrive through submitList and are diffed by
 * the callback below. bind stores each item in itemView.tag, and the click handler created once
 * per holder reads it back to notify the listener passed to setListener.
 */
package com.ixlatix.app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemHomeFeaturesBinding
import views.ViewVisibility

/**
 * isDark is fixed for the adapter's lifetime and passed to each item's getIconUrl when binding.
 */
class HomeFeaturesAdapter(val isDark: Boolean) : ListAdapter<HomeFeature, HomeFeaturesAdapter.HomeFeatureViewHolder>(
    object : DiffUtil.ItemCallback<HomeFeature>() {
        override fun areItemsTheSame(oldItem: HomeFeature, newItem: HomeFeature): Boolean {
            return oldItem == newItem
        }

        /**
         * getShowDot() is compared too, so a change in the dot alone still counts as changed
         * content.
         */
        override fun areContentsTheSame(oldItem: HomeFeature, newItem: HomeFeature): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.t == newItem.t &&
                    oldItem.count == newItem.count &&
                    oldItem.url == newItem.url &&
                    oldItem.url2 == newItem.url2 &&
                    oldItem.tag == newItem.tag &&
                    oldItem.getShowDot() == newItem.getShowDot()
        }
    }
) {
    companion object {}

    // Stays null until setListener is called, and clicks before then are dropped.
    private var listener: OnFeatureClickListener? = null

    fun setListener(listener: OnFeatureClickListener) {
        this.listener = listener
    }

    interface OnFeatureClickListener {
        fun onFeatureClick(item: HomeFeature)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFeatureViewHolder {
        val binding = ItemHomeFeaturesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeFeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeFeatureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class HomeFeatureViewHolder(private val binding: ItemHomeFeaturesBinding) :
        BaseFeatureHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Ignores taps on a holder that no longer has an adapter position, for example
                // while its row is being removed.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                listener?.onFeatureClick(it.tag as HomeFeature)
            }
        }

        /**
         * The badge shows only for positive counts: 0 hides it, 5 shows "5" and 150 shows "99+".
         * The text is set even when the badge is hidden.
         */
        private fun bindCount(item: HomeFeature) {
            val count = item.count
            ViewVisibility.setVisible(binding.titleText, count > 0)
            if (count > 99) {
                binding.titleText.text = "99+"
            } else {
                binding.titleText.text = count.toString()
            }
        }
        /**
         * The tag icon shows only when a drawable exists and the count is exactly 0, so it never
         * appears alongside a visible badge. A negative count hides both the badge and the tag
         * icon.
         */
        private fun bindTag(item: HomeFeature) {
            val tagResId = item.tagDrawableId
            val hasTagVisibility =  if (tagResId != null && item.count == 0) {
                binding.thirdIcon.setImageResource(tagResId)
                View.VISIBLE
            }else{
                View.GONE
        }
            binding.thirdIcon.visibility = hasTagVisibility

        }

        fun bind(item: HomeFeature) {
            // The tag is set before anything else so the click handler always sees the item now
            // shown.
            itemView.tag = item
            bindCount(item)
            bindTag(item)
            binding.subtitleText.text = item.t
            ViewVisibility.setVisible(binding.firstIcon, item.getShowDot())
            val iconUrl = item.getIconUrl(isDark)
            // A blank or null URL falls back to the item's iconResId. Otherwise loadImage gets a
            // placeholder drawable.
            if (!TextUtil.isBlankOrNull(iconUrl)) {
                loadImage(binding.secondIcon, iconUrl, R.drawable.placeholder_logo_tertiary)
            } else {
                binding.secondIcon.setImageResource(item.iconResId)
            }
        }
    }
}
