/*
 * A one-row adapter that shows the futures empty state in one of two modes, with its buttons
 * reporting taps through Callback. setViewType stores the mode and refreshes row 0.
 * onCreateViewHolder reads that stored field, and for mode 2 it also picks between Mode2ViewHolder
 * and EmptyTipsViewHolder from the common config. onBindViewHolder then fills texts from string
 * keys for whichever holder was built. Each holder's init wires its image and label clicks once,
 * and each label forwards to its image so both reach the same callback.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.futures.position.EmptyTipsViewHolder
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemFuturesEmptyMode1Binding
import com.ixlatix.client.databinding.ItemFuturesEmptyMode2Binding
import views.visible

class FuturesEmptyAdapter(val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Which methods can fire depends on the holder shown: Mode1ViewHolder reaches recharge,
     * transfer and demo trading, while Mode2ViewHolder reaches copy trade and demo trading.
     */
    interface Callback {
        fun onCopyTradeClick()
        fun onTransferClick()
        fun onRechargeClick()
        fun onDemoTradingClick()
    }

    companion object {
        private const val VIEW_TYPE_MODE1 = 1 // Mode1ViewHolder
        private const val VIEW_TYPE_MODE2 = 2 // Mode2ViewHolder 或 EmptyTipsViewHolder
    }

    /**
     * getItemViewType returns this for every position, so changing it gives RecyclerView a new
     * view type and therefore a newly created holder.
     */
    private var viewType = VIEW_TYPE_MODE1

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Only 1 and 2 are handled by onCreateViewHolder. Any other value makes it throw
     * IllegalArgumentException when the next holder is created.
     */
    fun setViewType(type: Int) {
        viewType = type
        notifyItemRangeChanged(0, 1)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This switches on the stored field rather than the parameter; the two match because
        // getItemViewType returns the field.
        return when (this.viewType) {
            VIEW_TYPE_MODE1 -> Mode1ViewHolder(
                ItemFuturesEmptyMode1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_MODE2 -> {
                // Mode 2 uses the full layout only when both copy trade and demo trading are
                // enabled; if either is off, the EmptyTipsViewHolder layout is used. The config is
                // read at creation time, so a later config change appears only once a new holder
                // is created.
                if (AppConfigs.getCommonConfig().copyTrade.isEnable &&
                    AppConfigs.getCommonConfig().isDemoTradingEnable
                ) {
                    Mode2ViewHolder(
                        ItemFuturesEmptyMode2Binding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    EmptyTipsViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_position_new_open_empty, parent, false
                        )
                    )
                }
            }

            else -> throw IllegalArgumentException("Invalid view type on FuturesEmptyStatusFeaturesAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left exactly as created.
        when (holder) {
            is Mode1ViewHolder -> holder.bind()
            is Mode2ViewHolder -> holder.bind()
            is EmptyTipsViewHolder -> holder.refreshText()
        }
    }

    inner class Mode1ViewHolder(private val binding: ItemFuturesEmptyMode1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ImageBinder.bindClick(binding.emptyImg2) { callback.onRechargeClick() }
            // Tapping a label calls performClick on its image, so label and image share one
            // handler.
            ImageBinder.bindClick(binding.emptyText2) { binding.emptyImg2.performClick() }
            ImageBinder.bindClick(binding.emptyImg3) { callback.onTransferClick() }
            ImageBinder.bindClick(binding.emptyText5) { binding.emptyImg3.performClick() }
            ImageBinder.bindClick(binding.emptyImg1) { callback.onDemoTradingClick() }
            ImageBinder.bindClick(binding.emptyText1) { binding.emptyImg1.performClick() }
        }

        fun bind() {
            // The config is read again on every bind, so the tip text and the visibility of
            // emptyMsgRow1 follow the current demo-trading flag.
            binding.emptyText4.setTextFromKey("ob_no_assets_tips")
            binding.emptyText3.setTextFromKey(
                if (AppConfigs.getCommonConfig().isDemoTradingEnable)
                    "ob_futures_empty_status_position_1"
                else
                    "ob_deposit_transfer_trade_tips"
            )
            binding.emptyText2.setTextFromKey("ob_common_recharge")
            binding.emptyText5.setTextFromKey("ob_transfer")
            binding.emptyText1.setTextFromKey("ob_demo_trading")

            binding.emptyMsgRow1.visible = AppConfigs.getCommonConfig().isDemoTradingEnable
        }
    }

    inner class Mode2ViewHolder(private val binding: ItemFuturesEmptyMode2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ImageBinder.bindClick(binding.emptyImg1) { callback.onCopyTradeClick() }
            ImageBinder.bindClick(binding.emptyText1) { binding.emptyImg1.performClick() }
            ImageBinder.bindClick(binding.emptyIcon) { callback.onDemoTradingClick() }
            ImageBinder.bindClick(binding.emptyTitle) { binding.emptyIcon.performClick() }
        }

        fun bind() {
            binding.emptyText4.setTextFromKey("ob_common_no_data")
            binding.emptyText3.setTextFromKey("ob_futures_empty_status_position_2")
            binding.emptyText1.setTextFromKey("ob_common_copy_trade")
            binding.emptyTitle.setTextFromKey("ob_demo_trading")
        }
    }
}
