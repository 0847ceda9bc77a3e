/*
 * Shows contract address entries in a RecyclerView, each row with a label, an address and a
 * circle-cropped icon loaded through Glide. Tapping a row's first icon passes that row's address
 * to ClipboardUtils.copyText. The address reaches the click handler through the view tag that bind
 * sets, not through the click listener itself. DiffUtil compares list submissions using the
 * callback below.
 */
package com.ixlatix.app.contract.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemContractAddressBinding
import com.ixlatix.mvp.model.api.Api
import com.bumptech.glide.Glide

class ContractAddressAdapter(val context: Context) :
    ListAdapter<ContractAddress, ContractAddressAdapter.ContractAddressViewHolder>(
        object : DiffUtil.ItemCallback<ContractAddress>() {
            /**
             * Rows are matched by name alone, so a changed address under the same name counts as a
             * content change, not a removal plus an insertion.
             */
            override fun areItemsTheSame(oldItem: ContractAddress, newItem: ContractAddress): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: ContractAddress, newItem: ContractAddress): Boolean {
                // mainCa is compared even though bind never displays it, so a mainCa change alone
                // still rebinds the row.
                return oldItem.name == newItem.name && oldItem.address == newItem.address && oldItem.icon == newItem.icon && oldItem.mainCa == newItem.mainCa
            }
        }) {

    inner class ContractAddressViewHolder(private val binding: ItemContractAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder rather than on every bind, so it must read
            // the tag to learn which item the holder currently shows.
            binding.firstIcon.setOnClickListener { this@ContractAddressAdapter.onItemClick(it) }
        }

        fun bind(item: ContractAddress) {
            val context = this@ContractAddressAdapter.context
            // Storing the address as the tag lets the single listener copy the address of whatever
            // item was bound last after the holder is recycled.
            binding.firstIcon.tag = item.address
            Glide.with(context)
                .load(Api.getImageUrl(item.icon))
                .placeholder(R.drawable.assets_icon)
                .transforms(CircleCrop())
                .into(binding.secondIcon)

            binding.labelText.text = item.name
            binding.addressText.text = item.address
        }
    }

    private fun onItemClick(view: View) {
        // The nullable cast passes null onward when no tag is set, but a tag of another type would
        // throw ClassCastException.
        val text = view.tag as String?
        ClipboardUtils.copyText(context, text)
    }

    override fun onBindViewHolder(holder: ContractAddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractAddressViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return ContractAddressViewHolder(
            ItemContractAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
