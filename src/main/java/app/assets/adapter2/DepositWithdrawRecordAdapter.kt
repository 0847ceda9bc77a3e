/*
 * Shows recent deposit and withdrawal records in a RecyclerView through a ListAdapter, which uses
 * the DiffUtil callback below to decide which rows to rebind. Each row shows a localized deposit
 * or withdraw sentence built around the formatted amount and coin name, plus the record's status
 * text in its status colour. bind stores the record in the row's root tag. The click handler,
 * attached once per holder, reads the record back from that tag and opens the Flutter record
 * screen.
 */
package app.assets.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FlutterNavigator
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.formatAmount
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.utilslib.StringUtils
import com.ixlatix.client.databinding.ItemAssetsDepositWithdrawRecodeBinding
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord

class DepositWithdrawRecordAdapter : ListAdapter<AssetRecentDepositWithdrawRecord, DepositWithdrawRecordAdapter.RecordViewHolder>(
    object : DiffUtil.ItemCallback<AssetRecentDepositWithdrawRecord>() {
        /**
         * Item identity uses full equality of the record, so areContentsTheSame is only reached
         * for records that already compare equal.
         */
        override fun areItemsTheSame(oldItem: AssetRecentDepositWithdrawRecord, newItem: AssetRecentDepositWithdrawRecord): Boolean = oldItem == newItem

        /**
         * Only status, type, amount and coin name are compared, so a change in any other field
         * does not count as a content change.
         */
        override fun areContentsTheSame(oldItem: AssetRecentDepositWithdrawRecord, newItem: AssetRecentDepositWithdrawRecord): Boolean = oldItem.status == newItem.status &&
                oldItem.type == newItem.type &&
                oldItem.amount == newItem.amount &&
                oldItem.vcoinName == newItem.vcoinName
    },
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = ItemAssetsDepositWithdrawRecodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RecordViewHolder(
        private val binding: ItemAssetsDepositWithdrawRecodeBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The listener is attached once per holder rather than on every bind. It finds the current
         * record through the tag, which bind refreshes whenever the holder is reused.
         */
        init {
            binding.root.bindClick() { openRecordPage(it) }
        }

        private fun openRecordPage(view: View) {
            // The cast relies on bind having set the tag before any click can happen.
            val record = view.tag as AssetRecentDepositWithdrawRecord
            val params = if (record.isWithdraw()) "withDrawPage" else "rechargePage"
            // The tab index is always 1. Only the page argument varies, and withdrawals open the
            // withdraw page while everything else opens the recharge page.
            FlutterNavigator.openSpotRecordByTab(1, params)
        }

        fun bind(item: AssetRecentDepositWithdrawRecord) {
            binding.root.tag = item
            val key = if (item.isWithdraw()) "ob_assets_record_content_withdraw" else "ob_assets_record_content_deposit"
            // The amount is formatted and joined to the display alias or coin name with a single
            // space, giving for example "1.5 BTC".
            val amount = TextUtil.join(" ", item.amount.formatAmount(), item.getDisplayAliasOrCoinName())
            // The joined amount is wrapped by StringUtils.wrapLtr and passed as the argument of
            // the chosen localized key.
            binding.primaryText.setTextFromKeyWithArg(key, StringUtils.wrapLtr(amount))
            binding.secondaryText.apply {
                this.setTextFromKey(item.getStatusText())
                setTextColor(item.getStatusTextColor(context))
            }
        }
    }
}
