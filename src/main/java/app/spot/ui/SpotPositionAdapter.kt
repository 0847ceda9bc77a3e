/*
 * Renders the spot holdings list from a flat list of SpotListItem rows, giving each kind its own
 * view type and view holder. setItems replaces the whole list. getItemViewType maps each item to a
 * type constant, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * holder back by the item's kind, so these three must stay in step. positionCallback is handed to
 * holders when they are built, while the deposit-and-transfer row reads sectionListener at click
 * time.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.bindClick
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemSpotPositionSectionHeaderBinding
import com.ixlatix.client.databinding.ItemSpotPositionUsdtBinding
import com.ixlatix.client.databinding.ItemSpotPositionZeroCurrentPairBinding
import com.ixlatix.client.databinding.LayoutDepositTransferBinding
import com.ixlatix.client.databinding.LayoutFuturesTransEmptyOrderBinding
import com.ixlatix.client.databinding.LayoutSpotExchangePositionBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.utilslib.DecimalUtils
import com.bumptech.glide.Glide
import holder.EmptyViewHolder
import holder.SpotPositionViewHolder
import views.ViewVisibility

class SpotPositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on the two rows of the DepositAndTransfer item.
     */
    interface SectionListener {
        fun onDeposit()
        fun onTransfer()
    }

    private val items = mutableListOf<SpotListItem>()
    /**
     * Passed into USDT and ordinary position holders when they are built, so holders built before
     * setPositionCallback keep the old value.
     */
    private var positionCallback: SpotPositionViewHolder.PositionListener? = null
    /**
     * Read by the inner DepositTransferViewHolder when a row is tapped, so a change also takes
     * effect on rows that already exist.
     */
    private var sectionListener: SectionListener? = null

    /**
     * Each view type id must be distinct and must match one branch in both getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_POSITION = 1
        private const val VIEW_TYPE_ZERO_CURRENT_PAIR = 2
        private const val VIEW_TYPE_USDT_POSITION = 3
        private const val VIEW_TYPE_EMPTY = 4
        private const val VIEW_TYPE_DEPOSIT_AND_TRANSFER = 5
    }

    fun setSectionListener(listener: SectionListener?) {
        sectionListener = listener
    }

    fun setPositionCallback(spotPositionCallback: SpotPositionViewHolder.PositionListener?) {
        this.positionCallback = spotPositionCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: List<SpotListItem>?) {
        items.clear()
        // A null or empty list clears the adapter instead of failing.
        if (!newList.isNullOrEmpty()) {
            items.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This when is an exhaustive expression over the sealed class, so a new SpotListItem kind
     * fails to compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SpotListItem.Header -> VIEW_TYPE_HEADER
            is SpotListItem.Position -> VIEW_TYPE_POSITION
            is SpotListItem.ZeroCurrentPair -> VIEW_TYPE_ZERO_CURRENT_PAIR
            is SpotListItem.UsdtPosition -> VIEW_TYPE_USDT_POSITION
            is SpotListItem.Empty -> VIEW_TYPE_EMPTY
            is SpotListItem.DepositAndTransfer -> VIEW_TYPE_DEPOSIT_AND_TRANSFER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemSpotPositionSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(binding)
            }

            VIEW_TYPE_ZERO_CURRENT_PAIR -> {
                val binding = ItemSpotPositionZeroCurrentPairBinding.inflate(inflater, parent, false)
                ZeroCurrentPairViewHolder(binding)
            }

            VIEW_TYPE_USDT_POSITION -> {
                val binding = ItemSpotPositionUsdtBinding.inflate(inflater, parent, false)
                UsdtPositionViewHolder(binding, positionCallback)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = LayoutFuturesTransEmptyOrderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                EmptyViewHolder(binding.root)
            }
            VIEW_TYPE_DEPOSIT_AND_TRANSFER -> {
                val binding = LayoutDepositTransferBinding.inflate(inflater, parent, false)
                DepositTransferViewHolder(binding)
            }
            // 其余类型（含 VIEW_TYPE_POSITION）均创建持仓行
            else -> {
                val binding = LayoutSpotExchangePositionBinding.inflate(inflater, parent, false)
                SpotPositionViewHolder(binding.root, positionCallback)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen the matching holder. For example, a
        // Header at position 0 gives type 0, which created a SectionHeaderViewHolder. If the
        // mappings diverge, the cast throws ClassCastException.
        when (val item = items[position]) {
            is SpotListItem.Header -> (holder as SectionHeaderViewHolder).bindTitle(item.title)
            is SpotListItem.Position -> (holder as SpotPositionViewHolder).bind(item.position)
            is SpotListItem.ZeroCurrentPair -> (holder as ZeroCurrentPairViewHolder).bind(item.position)
            is SpotListItem.UsdtPosition -> (holder as UsdtPositionViewHolder).bind(item.position)
            is SpotListItem.Empty -> {}
            is SpotListItem.DepositAndTransfer -> (holder as DepositTransferViewHolder).bind()
        }
    }

    class SectionHeaderViewHolder(
        private val binding: ItemSpotPositionSectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(title: String) {
            binding.titleView.text = title
        }
    }

    /**
     * Shows one holding with an icon, display name and formatted amount, and has no click handler.
     */
    class ZeroCurrentPairViewHolder(
        private val binding: ItemSpotPositionZeroCurrentPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: SpotPosition) {
            // Glide shows the default coin drawable until the icon loads, then crops the image to
            // a circle.
            Glide.with(itemView.context)
                .load(Api.getImageUrl(position.icon))
                .placeholder(R.drawable.defult_coin)
                .transform(CircleCrop())
                .into(binding.icon)

            binding.currentText.text = position.displayAliasOrCurrency
            binding.pairText.text = SpotPositionUtils.formatPriceOrDash(position.amount)
        }
    }

    /**
     * Row for the USDT holding: it shows the amount and, only when some of it is frozen, the
     * frozen amount with a label.
     */
    class UsdtPositionViewHolder(
        private val binding: ItemSpotPositionUsdtBinding,
        private val positionCallback: SpotPositionViewHolder.PositionListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: SpotPosition) {
            // Registered again on every bind so that the click passes the position now shown, not
            // one from an earlier bind of a recycled holder.
            itemView.bindClick { positionCallback?.onPositionClick(position) }

            Glide.with(itemView.context)
                .load(Api.getImageUrl(position.icon))
                .placeholder(R.drawable.defult_coin)
                .transform(CircleCrop())
                .into(binding.icon)

            binding.nameText.text = position.displayAliasOrCurrency
            binding.percentText.text = SpotPositionUtils.formatPriceOrDash(position.amount)

            // Frozen funds are shown only when the value is strictly above zero: zero hides both
            // frozen views, and a positive value shows them.
            val hasFrozen = DecimalUtils.compare(position.frozen, DecimalUtils.zeroValue) > 0
            // Visibility is set both ways on every bind, so a recycled row that showed a frozen
            // amount is hidden again for a holding with none.
            ViewVisibility.setVisible(binding.amountText, hasFrozen)
            ViewVisibility.setVisible(binding.valueText, hasFrozen)

            if (hasFrozen) {
                binding.amountText.text = SpotPositionUtils.formatPriceOrDash(position.frozen)
                binding.valueText.text = "(${ResourceStrings.getString("ob_assets_freeze")})"
            }

        }

    }

    /**
     * An inner class, so its click handlers can read the adapter's current sectionListener.
     */
    inner class DepositTransferViewHolder(
        private val binding: LayoutDepositTransferBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.firstRow.bindClick {
                sectionListener?.onDeposit()
            }

            binding.secondRow.bindClick {
                sectionListener?.onTransfer()
            }

            // The labels are set once at creation because they use no item data, which is why bind
            // does nothing.
            binding.thirdText.text = ResourceStrings.getString("ob_no_assets_tips")
            binding.secondText.text = ResourceStrings.getString("ob_deposit_transfer_trade_tips")
            binding.firstText.text = ResourceStrings.getString("ob_common_recharge")
            binding.fourthText.text = ResourceStrings.getString("ob_transfer")
        }

        fun bind() = Unit
    }

}
