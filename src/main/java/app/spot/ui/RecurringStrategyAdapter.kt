/*
 * Lists recurring strategies with ListAdapter, matching items by entity id. When only the
 * running-duration subtitle or the return-rate text changed, the diff sends string markers as a
 * change payload. The payload overload of onBindViewHolder turns those markers into partial
 * rebinds of the subtitle or the title. It falls back to a full bind when the payload list is
 * empty or holds no known marker. submitData simply passes the list to submitList.
 */
package app.spot.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixlatix.app.spot.trade.RecurringStrategyListItem
import com.ixlatix.app.spot.trade.RecurringStrategyViewHolder
import com.ixlatix.client.databinding.LayoutSpotRecurringStrategyItemBinding

class RecurringStrategyAdapter(
    private val callback: RecurringStrategyViewHolder.RecurringStrategyCallback?
) : ListAdapter<RecurringStrategyListItem, RecurringStrategyViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecurringStrategyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecurringStrategyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val item = getItem(position)
        var executed = false
        // RecyclerView can merge several payloads for one position, and each payload from
        // getChangePayload is itself a list, so lists are flattened. For example,
        // [["running_duration","return_rate"]] becomes two markers, and both subtitle and title
        // are rebound.
        val markers = payloads.flatMap { if (it is List<*>) it else listOf(it) }
        if (markers.contains(PAYLOAD_RUNNING_DURATION)) {
            holder.bindSubtitle(item)
            executed = true
        }
        if (markers.contains(PAYLOAD_RETURN_RATE)) {
            holder.bindTitle(item)
            executed = true
        }
        // No recognised marker was found, so a full bind runs and no field is left stale.
        if (!executed) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecurringStrategyViewHolder {
        val binding = LayoutSpotRecurringStrategyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecurringStrategyViewHolder(binding, callback)
    }

    fun submitData(data: List<RecurringStrategyListItem>) {
        submitList(data)
    }

    companion object {
        private const val PAYLOAD_RUNNING_DURATION = "running_duration"
        private const val PAYLOAD_RETURN_RATE = "return_rate"

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecurringStrategyListItem>() {
            // Items with a null id are never treated as the same item, so they are removed and
            // inserted rather than changed in place.
            override fun areItemsTheSame(
                oldItem: RecurringStrategyListItem,
                newItem: RecurringStrategyListItem
            ): Boolean = oldItem.entity.id != null && oldItem.entity.id == newItem.entity.id

            override fun areContentsTheSame(
                oldItem: RecurringStrategyListItem,
                newItem: RecurringStrategyListItem
            ): Boolean = oldItem == newItem

            /** 仅运行时长或收益率变化时返回局部刷新标记。 */
            override fun getChangePayload(
                oldItem: RecurringStrategyListItem,
                newItem: RecurringStrategyListItem
            ): Any? {
                // The old display is copied with the new values of the three tracked fields. If
                // that copy still differs from the new display, or the entity differs, some other
                // field changed and null forces a full bind. returnRateIsUp is copied across too,
                // so when it changes together with the return-rate text only the title is rebound.
                val payloads = mutableListOf<Any>()
                if (oldItem.display.runningDurationSubtitle !=
                    newItem.display.runningDurationSubtitle) {
                    payloads.add(PAYLOAD_RUNNING_DURATION)
                }
                if (oldItem.display.returnRateText != newItem.display.returnRateText) {
                    payloads.add(PAYLOAD_RETURN_RATE)
                }
                if (payloads.isEmpty()) {
                    return null
                }
                // entity/display 其他字段变化时仍需要完整刷新。
                if (oldItem.entity != newItem.entity ||
                    oldItem.display.copy(
                        returnRateText = newItem.display.returnRateText,
                        returnRateIsUp = newItem.display.returnRateIsUp,
                        runningDurationSubtitle = newItem.display.runningDurationSubtitle
                    ) != newItem.display) {
                    return null
                }
                // 返回所有变化的局部刷新字段。
                return payloads
            }
        }
    }
}
