/*
 * Shows held futures positions in a RecyclerView and lets the user pick one of them. The pick is
 * stored both in each item's fullyClosed flag and in selectedPosition. A click clears the
 * previously picked row, toggles the clicked one and passes the clicked item to the listener.
 * setItems replaces the whole list and forgets the selection.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.futures.FuturesHoldPositionBo
import app.theme.ThemeColors
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.ItemFuturesVoucherBindPositionBinding
import com.ixlatix.mvvm.future.FuturesNameSpanHelper
import com.ixlatix.utilslib.DecimalUtils

class PositionAdapter : RecyclerView.Adapter<PositionAdapter.PositionViewHolder>() {

    private val items = mutableListOf<FuturesHoldPositionBo>()
    private var listener: OnItemClickListener? = null
    /**
     * The adapter index of the row whose item has fullyClosed set, or -1 when no row is picked.
     */
    private var selectedPosition: Int = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val binding = ItemFuturesVoucherBindPositionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setListener(callback: OnItemClickListener?) {
        this.listener = callback
    }

    /**
     * Replaces all rows and resets selectedPosition. The new items keep whatever fullyClosed flags
     * they arrive with, and null or empty input leaves the list empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: MutableList<FuturesHoldPositionBo>?) {
        items.clear()
        selectedPosition = -1
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    inner class PositionViewHolder(private val binding: ItemFuturesVoucherBindPositionBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is set once per holder. It reads the item from the view tag
            // written in bind, so a recycled holder acts on the item it currently shows.
            itemView.setOnClickListener { v ->
                val item = v.tag as FuturesHoldPositionBo

                // Clicking a different row first clears the old pick and redraws that row so its
                // highlight goes away.
                if (selectedPosition != -1 && selectedPosition != absoluteAdapterPosition) {
                    items[selectedPosition].fullyClosed = false
                    notifyItemChanged(selectedPosition)
                }

                // A second click on the picked row unpicks it, and selectedPosition goes back to
                // -1.
                item.fullyClosed = !item.fullyClosed
                itemView.isSelected = item.fullyClosed

                selectedPosition = if (item.fullyClosed) {
                    absoluteAdapterPosition
                } else {
                    -1
                }

                // The listener gets the item in both cases. Its fullyClosed flag tells whether the
                // item is now picked.
                listener?.onItemSelected(item)
            }
        }

        fun bind(item: FuturesHoldPositionBo) {
            itemView.tag = item
            val isBuy = item.dto.isLongPosition

            binding.currencySymbolText.backgroundTintList = ColorStateList.valueOf(
                ThemeColors.getDirectionColor(itemView.context, item.dto.isLongPosition))

            binding.currencySymbolText.setTextFromKey(if (isBuy) "ob_contract_flag_buy" else "ob_contract_flag_sell")
            FuturesNameSpanHelper.setFuturesNameText(binding.historyNumText, item.positionId, item.openPrice, null)

            binding.statusText.text = item.availableVolume
            binding.profitTxt.text = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_floating_pl"), item.symbolName)
            binding.leverageText.text = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_deposit"), item.symbolName)
            binding.profitTxt2.text = item.indexPrice
            // A value that is not negative gets the same colour as a long position.
            binding.profitTxt2.setTextColor(ThemeColors.getDirectionColor(itemView.context, !item.isNegative))
            // When quantityPrecision is null, marginText is cleared.
            item.quantityPrecision?.let {
                binding.marginText.text = DecimalUtils.truncate(
                    item.openFee,it
                )
            } ?: run { binding.marginText.text = "" }

            // Restores the highlight from the item on each rebind, so it survives scrolling and
            // notifyItemChanged.
            itemView.isSelected = item.fullyClosed

        }

    }

    interface OnItemClickListener {
        fun onItemSelected(item: FuturesHoldPositionBo)
    }

}
