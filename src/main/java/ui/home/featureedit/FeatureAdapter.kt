/*
 * Shows a grid of HomeFeature icons with no labels, clicks or drag. updateItems diffs the old list
 * against the new one by id and equality, dispatches the changes, then keeps the new list, which
 * binding reads by position. The item whose id is "-3" shows a built-in add drawable, an item with
 * an empty icon URL keeps its cell but hides it, and the dark flag picks the URL at bind time.
 */
package ui.home.featureedit

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.home.BaseFeatureHolder
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemMoreCustomFeatureBinding

class FeatureAdapter : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    private var items: List<HomeFeature> = emptyList()
    private var dark: Boolean = true

    inner class FeatureViewHolder(private val binding: ItemMoreCustomFeatureBinding) :
        BaseFeatureHolder(binding.root) {

        fun bind(item: HomeFeature) {
            // Visibility is reset first because holders are recycled; a holder hidden for an empty
            // URL would otherwise stay hidden when rebound to an item that has one.
            binding.container.visibility = View.VISIBLE
            if (item.id == "-3") {
                binding.container.foreground = null
                binding.iconImage.setImageResource(R.drawable.icon_feature_add)
            } else {
                val iconUrl = item.getIconUrl(dark)
                if (TextUtils.isEmpty(iconUrl)) {
                    // INVISIBLE rather than GONE keeps the cell's grid space.
                    binding.container.visibility = View.INVISIBLE
                } else {
                    binding.container.foreground = null
                    loadImage(binding.iconImage, iconUrl, R.drawable.icon_default)
                }
            }
        }
    }

    fun setDark(isDark: Boolean) {
        dark = isDark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding =
            ItemMoreCustomFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Payloads are ignored, so every partial update does a full bind.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int, payloads: List<Any>) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<HomeFeature>) {
        // detectMoves is false, so a reordered item is dispatched as a remove plus an insert; the
        // diff runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(FeatureDiffCallback(items, newItems),false)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    private class FeatureDiffCallback(
        private val oldList: List<HomeFeature>,
        private val newList: List<HomeFeature>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
