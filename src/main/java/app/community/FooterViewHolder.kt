/*
 * Wraps the adapter's footer view; passing a null view throws at construction.
 */
package app.community

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FooterViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
