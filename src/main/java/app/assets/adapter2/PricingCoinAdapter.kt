/*
 * Lists pricing currencies and puts a badge on the row whose currency equals the ISO code
 * currently selected in ValuationHelper. The list passed at construction is what getItemCount and
 * onBindViewHolder read. Selection is looked up again on every bind, so a new selected ISO appears
 * only when rows are rebound. Tapping a row passes its item, taken from the root tag set in bind,
 * to the callback registered with setPricingCoinCallback.
 */
package app.assets.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import com.ixlatix.app.assets.AssetUnitDisplayItem
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.client.databinding.ItemPricingCoinBinding
import views.ViewVisibility

class PricingCoinAdapter(
    private var items: List<AssetUnitDisplayItem>,
) : RecyclerView.Adapter<PricingCoinAdapter.PricingCoinViewHolder>() {

    /**
     * The callback stays null until setPricingCoinCallback is called, and taps made before then
     * are ignored.
     */
    private var callback: PricingCoinCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingCoinViewHolder {
        val binding = ItemPricingCoinBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PricingCoinViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PricingCoinViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setPricingCoinCallback(pricingCoinCallback: PricingCoinCallback) {
        callback = pricingCoinCallback
    }

    override fun getItemCount(): Int = items.size

    inner class PricingCoinViewHolder(
        private val binding: ItemPricingCoinBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, and the item it reports comes from the tag, so
            // it always matches the last bind.
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(v: View) {
            val item = v.tag as AssetUnitDisplayItem
            callback?.onCoinSelected(item)
        }

        fun bind(item: AssetUnitDisplayItem) {
            // For example, if the selected ISO is "USD", only the row whose currency is "USD" gets
            // the badge.
            val isSelected = item.currency ==
                    ValuationHelper.getInstance().getSelectedIso()
            binding.symbolText.text = item.currency
            // Both branches set visibility because holders are recycled. A row whose full name is
            // null or blank must hide a name view that an earlier item had shown.
            if (item.fullName.isNullOrBlank()) {
                ViewVisibility.hide(binding.nameText)
            } else {
                ViewVisibility.show(binding.nameText)
                binding.nameText.text = item.fullName
            }
            binding.coinIcon.loadCircleImage(item.iconUrl)
            ViewVisibility.setVisibleIf(binding.badgeIcon, isSelected)
            // The tag is set last, and onItemClick reads it to find the tapped item.
            binding.root.tag = item
        }
    }

    interface PricingCoinCallback {
        fun onCoinSelected(item: AssetUnitDisplayItem)
    }
}
