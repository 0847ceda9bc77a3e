/*
 * Row holder that keeps a direct reference to the row's fragment host.
 */
package app.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FragmentHostHolder(
    itemView: View,
    val fragmentHost: FrameLayout,
) : RecyclerView.ViewHolder(itemView)
