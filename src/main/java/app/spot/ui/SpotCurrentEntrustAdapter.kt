/*
 * Lists open orders and replaces the whole list on each setItems call. Each row receives its order
 * and a last-row flag through SpotCurrentEntrustViewHolder.bind. The callback is handed to each
 * holder when it is built, so setCallback needs to come before rows are created.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.spot.trade.SpotCurrentEntrustViewHolder
import com.ixlatix.client.databinding.LayoutSpotCurrentEntrustHolderBinding
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity

class SpotCurrentEntrustAdapter : RecyclerView.Adapter<SpotCurrentEntrustViewHolder>() {

    private val items = mutableListOf<OpenOrderEntity>()
    private var callback: SpotCurrentEntrustViewHolder.EntrustCallback? = null

    fun setCallback(callback: SpotCurrentEntrustViewHolder.EntrustCallback?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newData: List<OpenOrderEntity>?) {
        // A null or empty list leaves the adapter empty rather than failing.
        items.clear()
        if (!newData.isNullOrEmpty()) {
            items.addAll(newData)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotCurrentEntrustViewHolder {
        val binding = LayoutSpotCurrentEntrustHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SpotCurrentEntrustViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: SpotCurrentEntrustViewHolder, position: Int) {
        // The flag is true only for the final row: with three orders, position 2 gets true and
        // positions 0 and 1 get false.
        holder.bind(items[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int = items.size
}
