/*
 * Shows one empty-orders placeholder row, or nothing; setVisible switches between one and zero
 * items, and there is nothing to bind.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.client.databinding.LayoutFuturesTransEmptyOrderBinding
import holder.EmptyViewHolder

class EmptyOrderAdapter : RecyclerView.Adapter<EmptyViewHolder>() {

    /**
     * Holds only 0 or 1 and is returned directly as the item count.
     */
    private var visible: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(show: Boolean) {
        val newVisible = if (show) 1 else 0
        // Skips the refresh when the state is unchanged, so calling setVisible(true) twice
        // notifies only once.
        if (newVisible == visible) return
        visible = newVisible
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = LayoutFuturesTransEmptyOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmptyViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) = Unit

    override fun getItemCount() = visible
}
