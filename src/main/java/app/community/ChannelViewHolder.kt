/*
 * Keeps the title and icon views of a channel row from the moment it is created. requireViewById
 * throws if either id is missing from the inflated layout.
 */
package app.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ixlatix.app.R

internal class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.requireViewById<TextView>(R.id.text_channel_title)
    val iconView = itemView.requireViewById<ShapeableImageView>(R.id.image_channel_icon)
}
