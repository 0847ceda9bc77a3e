/*
 * Holds the title view of a link row, looked up once. requireViewById throws if the layout lacks
 * it.
 */
package app.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.R

internal class ChannelLinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.requireViewById<TextView>(R.id.title_view)
}
