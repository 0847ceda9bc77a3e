/*
 * Binds one futures currency per row. The holder keeps the inflated item binding, onBindViewHolder
 * fills two fixed metric rows and an optional debt row through bindRow, and DIFF lets ListAdapter
 * match rows by currency and rebind one only when a shown amount changes. Taps go back to the
 * screen through the two constructor callbacks.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ItemFuturesTradeAssetBinding
import com.ixlatix.client.databinding.LayoutFuturesTradeAssetMetricRowBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity
import com.ixlatix.utilslib.DecimalUtils

/**
 * The futures account's currencies on the trade page: margin balance, available, wallet balance
 * and unrealized PnL, and the debt with a repay button when there is one. A tap on the row
 * opens the transfer for that currency.
 */
class AssetListAdapter(
    private val onRepay: (FuturesItemEntity) -> Unit,
    private val onItemClick: (FuturesItemEntity) -> Unit
) : ListAdapter<FuturesItemEntity, AssetListAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemFuturesTradeAssetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFuturesTradeAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every text, visibility and listener is set again on each bind, and visibility is set both
     * ways, because a recycled holder still shows the last currency it was bound to.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val b = holder.binding
        b.tradingSymbolText.text = item.currency
        Glide.with(b.iconImg).load(Api.getImageUrl(item.icon)).into(b.iconImg)
        bindRow(b.perpetuitRowLayout, "ob_contract_margin_balance", item.netBalance, "ob_assets_available", item.available)
        bindRow(b.quarterlyRowLayout, "ob_contract_wallet_balance", item.walletBalance, "ob_contarct_unrealized_profit_loss", item.profit)
        /**
         * A null debt reaches isPositive as an empty string. Its answer alone decides whether the
         * debt row and the repay button show.
         */
        val inDebt = DecimalUtils.isPositive(item.debtAmount ?: "")
        /**
         * The quota row is not used by this adapter and stays hidden on every bind.
         */
        b.quotaRowLayout.root.visibility = View.GONE
        b.sessionRowLayout.root.visibility = if (inDebt) View.VISIBLE else View.GONE
        if (inDebt) {
            // The empty second label blanks the right half of the debt row, so only the debt
            // amount shows.
            bindRow(b.sessionRowLayout, "ob_futures_debt_amount", item.debtAmount, "", "")
        }
        b.buttonLeft.visibility = if (inDebt) View.VISIBLE else View.GONE
        b.buttonLeft.text = ResourceStrings.getString("ob_futures_repayment")
        b.buttonLeft.setOnClickListener { onRepay(item) }
        b.buttonRight.text = ResourceStrings.getString("ob_transfer")
        /**
         * The transfer button and a tap anywhere on the row both call onItemClick.
         */
        b.buttonRight.setOnClickListener { onItemClick(item) }
        b.root.setOnClickListener { onItemClick(item) }
    }

    /**
     * Labels are resource keys resolved through ResourceStrings, and an empty key gives blank
     * text. A null value shows "--", but the right value stays blank whenever its label is empty.
     */
    private fun bindRow(row: LayoutFuturesTradeAssetMetricRowBinding, label1: String, value1: String?, label2: String, value2: String?) {
        row.firstMetricText.text = if (label1.isEmpty()) "" else ResourceStrings.getString(label1)
        row.secondMetricText.text = value1 ?: "--"
        row.thirdMetricText.text = if (label2.isEmpty()) "" else ResourceStrings.getString(label2)
        row.fourthMetricText.text = if (label2.isEmpty()) "" else value2 ?: "--"
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FuturesItemEntity>() {
            override fun areItemsTheSame(oldItem: FuturesItemEntity, newItem: FuturesItemEntity) =
                oldItem.currency == newItem.currency

            // The five amounts are compared as text, so "1.0" and "1.00" count as a change and
            // rebind the row. The icon is not compared.
            override fun areContentsTheSame(oldItem: FuturesItemEntity, newItem: FuturesItemEntity) =
                oldItem.netBalance == newItem.netBalance && oldItem.available == newItem.available &&
                    oldItem.walletBalance == newItem.walletBalance && oldItem.profit == newItem.profit &&
                    oldItem.debtAmount == newItem.debtAmount
        }
    }
}
