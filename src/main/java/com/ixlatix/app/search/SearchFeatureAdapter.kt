/*
 * Shows search rows offering a deposit for one currency; tapping a row calls
 * LoginHelper.loginWithCallback and, in that callback, opens the deposit home for the currency
 * through FlutterNavigator. Items come from SearchItem, whose type 1001 is the only view type
 * onCreateViewHolder accepts, and the currency travels from bind to the click handler through the
 * root view's tag.
 */
package com.ixlatix.app.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FlutterNavigator
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKeyWithArg
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.client.databinding.ItemSearchAssetsFeatureBinding

class SearchFeatureAdapter
    : ListAdapter<SearchItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SearchItem>() {
        override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) =
            oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) =
            oldItem.type == newItem.type && oldItem.item == newItem.item
    }
) {

    // The view type is SearchItem.type itself, so any new SearchItem subclass needs its own branch
    // here and in onBindViewHolder, or creation throws.
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1001 -> {
                FeatureViewHolder(
                    binding = ItemSearchAssetsFeatureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                throw IllegalArgumentException("illegal view type on SearchFeatureAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DepositItem is bound; the cast holds because its type 1001 always produces a
        // FeatureViewHolder.
        when (val item = getItem(position)) {
            is SearchItem.DepositItem -> {
                (holder as FeatureViewHolder).bind(item)
            }
        }
    }

    inner class FeatureViewHolder(
        private val binding: ItemSearchAssetsFeatureBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The handler is installed once per holder and reads the tag at click time, so a
            // recycled row opens the currency it currently shows.
            binding.root.bindClick(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // Returns without acting when the tag is not a String, for instance before bind has
            // run.
            val currency = view.tag as? String ?: return
            LoginHelper.newInstance().loginWithCallback(view.context) {
                openCurrency(currency)
            }
        }

        private fun openCurrency(currency: String) {
            FlutterNavigator.openDepositHome(currency)
        }

        fun bind(item: SearchItem.DepositItem) {
            binding.textView.setTextFromKeyWithArg("ob_common_deposit_currency", item.currency)
            binding.root.tag = item.currency
        }
    }

}
