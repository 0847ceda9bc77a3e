/*
 * Always supplies exactly one spacer row, inflated from a padding layout, with no state and
 * nothing to bind.
 */
package app.spot.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.client.databinding.LayoutSpotPagePaddingBinding

class SpotPaddingAdapter : RecyclerView.Adapter<SpotPaddingAdapter.PaddingViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaddingViewHolder {
        val binding = LayoutSpotPagePaddingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaddingViewHolder(binding.root)
    }
    
    /**
     * Nothing is bound here because the row shows only its layout.
     */
    override fun onBindViewHolder(holder: PaddingViewHolder, position: Int) {
        // 空实现，不需要绑定数据
    }
    
    /**
     * Fixed at one, so this adapter has no way to hide the row.
     */
    override fun getItemCount(): Int = 1
    
    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
