package app.futures.position

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown when there are no positions; its layout carries everything, nothing is bound. */
class PositionEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
