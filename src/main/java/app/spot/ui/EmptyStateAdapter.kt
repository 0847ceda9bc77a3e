/*
 * Shows at most one empty-state row in a RecyclerView. setVisible decides whether the adapter
 * reports zero or one item. Each bind reads a fresh config from configProvider, so the row
 * reflects the current state. The holder always sets the no-data text and shows the description
 * only when a subtitle key exists. It shows the shortcut icon and title only when the config says
 * a shortcut is available, and sends clicks on either to onShortcutClick.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.spot.trade.SpotTradeEmptyConfig
import com.ixlatix.client.databinding.LayoutSpotTradeEmptyBinding
import views.hide
import views.show

/**
 * 现货交易列表空态适配器。
 */
class EmptyStateAdapter(
    private val configProvider: () -> SpotTradeEmptyConfig,
    private val onShortcutClick: () -> Unit
) : RecyclerView.Adapter<EmptyStateAdapter.EmptyStateViewHolder>() {

    /**
     * Item count, kept at 0 or 1; getItemCount returns it directly.
     */
    private var visible = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateViewHolder {
        return EmptyStateViewHolder(
            LayoutSpotTradeEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EmptyStateViewHolder, position: Int) {
        holder.bind(configProvider(), onShortcutClick)
    }

    /**
     * 设置是否显示空态。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        val visibleCount = if (visible) 1 else 0
        // The count is unchanged, so there is no structural change. If the row is already shown,
        // notifyItemChanged(0) rebinds it so a changed config is picked up; hiding twice does
        // nothing.
        if (visibleCount == this.visible) {
            if (visible) {
                notifyItemChanged(0)
            }
            return
        }
        this.visible = visibleCount
        // The count switched between 0 and 1, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visible
    }

    /**
     * 空态 ViewHolder。
     */
    class EmptyStateViewHolder(
        private val binding: LayoutSpotTradeEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定空态配置。
         */
        fun bind(config: SpotTradeEmptyConfig, onShortcutClick: () -> Unit) {
            binding.actionText.setTextFromKey("ob_common_no_data")
            val subtitleKey = config.subtitleKey
            binding.descriptionText.run {
                if (subtitleKey.isNullOrEmpty()) {
                    hide()
                } else {
                    show()
                    setTextFromKey(subtitleKey)
                }
            }
            // Without a shortcut, both listeners are cleared so a recycled holder that showed one
            // before stops reacting to clicks.
            if (!config.isShortcutAvailable()) {
                binding.groupIcon.hide()
                binding.icon.setOnClickListener(null)
                binding.titleText.setOnClickListener(null)
                return
            }
            // The icon and the title share one listener, so tapping either calls onShortcutClick
            // once.
            val shortcutClickListener = View.OnClickListener { onShortcutClick() }
            binding.groupIcon.show()
            binding.icon.setImageResource(config.shortcutIconRes!!)
            binding.titleText.setTextFromKey(config.shortcutLabelKey!!)
            binding.icon.setOnClickListener(shortcutClickListener)
            binding.titleText.setOnClickListener(shortcutClickListener)
        }
    }
}
