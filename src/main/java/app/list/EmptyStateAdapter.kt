/*
 * Shows one fixed empty-position row: getItemCount is always 1, each holder is inflated from
 * item_position_empty, and binding does nothing because the row carries no data.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.futures.position.PositionEmptyViewHolder
import com.ixlatix.client.R

class EmptyStateAdapter() : RecyclerView.Adapter<PositionEmptyViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionEmptyViewHolder {
        return PositionEmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_position_empty, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PositionEmptyViewHolder, position: Int) {

    }
}
