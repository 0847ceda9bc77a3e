/*
 * A diff-driven list adapter for futures hold positions that uses PositionDiffCallback to work out
 * row changes. The holder class is chosen at creation time from the unified asset mode, and the
 * position callback set beforehand is passed into each new holder. Binding goes through the
 * payload overload: an empty payload list rebinds the whole row, while a list of update keys lets
 * the holder refresh only parts of it.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import app.context.ClickableViewHolder
import app.futures.FuturesHoldPositionBo
import app.futures.adapter.FuturesTransListAdapter
import app.futures.position.FuturesPositionViewHolder
import app.futures.position.PositionViewHolder
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.client.R

class PositionListAdapter(private val activity: FragmentActivity)
    : ListAdapter<FuturesHoldPositionBo, ClickableViewHolder<FuturesHoldPositionBo>>(PositionDiffCallback()) {

    private var positionCallback: FuturesTransListAdapter.PositionCallback? = null

    /**
     * Only holders created after this call receive the callback, because it is passed in at
     * construction.
     */
    fun setPositionCallback(positionItemCallback: FuturesTransListAdapter.PositionCallback?) {
        positionCallback = positionItemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder<FuturesHoldPositionBo> {
        // The mode is checked for each new holder and both classes share one view type. Holders
        // already created therefore keep their layout if the mode changes later.
        if (GlobalEvent.isUnifiedAssetMode()) {
            return FuturesPositionViewHolder(
                activity,
                LayoutInflater.from(parent.context).inflate(R.layout.item_position_unified, parent, false),
                positionCallback
            )
        } else {
            return PositionViewHolder(
                activity,
                LayoutInflater.from(parent.context).inflate(R.layout.item_position, parent, false),
                positionCallback
            )
        }
    }

    /**
     * This is left empty because RecyclerView calls the three-argument overload below, which also
     * covers full binds.
     */
    override fun onBindViewHolder(holder: ClickableViewHolder<FuturesHoldPositionBo>, position: Int) {

    }

    override fun onBindViewHolder(
        holder: ClickableViewHolder<FuturesHoldPositionBo>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            holder.bind(getItem(position), position)
        } else if (payloads.get(0) is ArrayList<*>) {
            holder.bindWithPayloads(getItem(position), position, payloads.get(0) as ArrayList<Any>)
        }
    }
}
