/*
 * Lists unit currencies and marks the row whose position equals the selected index given at
 * construction. No method shown here changes that index, so the mark stays on that position.
 * Clicks go through ClickDebounceListener and report only the currency string, taken from the item
 * stored in the root tag during bind, to the callback set with setUnitCoinCallback.
 */
package app.assets.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.callback3.ClickDebounceListener
import com.ixlatix.app.assets.AssetUnitDisplayItem
import com.ixlatix.client.databinding.ItemUnitCoinBinding
import views.ViewVisibility

class UnitCoinAdapter(
    private var items: List<AssetUnitDisplayItem>,
    private var selectedIndex: Int,
) : RecyclerView.Adapter<UnitCoinAdapter.UnitCoinViewHolder>() {

    /**
     * The callback is null until setUnitCoinCallback is called, and debounced clicks before then
     * do nothing.
     */
    private var callback: UnitCoinCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitCoinViewHolder {
        val binding = ItemUnitCoinBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UnitCoinViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnitCoinViewHolder, position: Int) {
        val item = items[position]
        // Selection is by position. With selectedIndex 2 only the third row shows the end icon,
        // and an index outside the list marks no row.
        val isSelected = position == selectedIndex
        holder.bind(item, isSelected)
    }

    fun setUnitCoinCallback(unitCoinCallback: UnitCoinCallback) {
        callback = unitCoinCallback
    }

    override fun getItemCount(): Int = items.size

    inner class UnitCoinViewHolder(
        private val binding: ItemUnitCoinBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Rapid repeat taps are filtered by ClickDebounceListener before onCurrencySelected is
            // called.
            binding.root.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(view: View?) {
                    // The item is read from the holder's own root tag rather than from the view
                    // argument, which may be null.
                    val item = binding.root.tag as AssetUnitDisplayItem
                    callback?.onCurrencySelected(item.currency)
                }
            })
        }

        fun bind(item: AssetUnitDisplayItem, isSelected: Boolean) {
            binding.run {
                textStart.text = item.currency
                // Both branches set visibility because recycled holders may carry a visible end
                // text from an earlier item.
                if (item.fullName.isNullOrBlank()) {
                    ViewVisibility.setVisible(textEnd, false)
                } else {
                    ViewVisibility.setVisible(textEnd, true)
                    textEnd.text = item.fullName
                }
                startIcon.loadCircleImage(item.iconUrl)
                ViewVisibility.setVisibleIf(endIcon, isSelected)
                root.tag = item
            }
        }
    }

    interface UnitCoinCallback {
        fun onCurrencySelected(currency: String)
    }
}
