/*
 * Shows a list of margin change records, one row per item, in a RecyclerView. Callers pass the
 * contract symbol to setSymbolEntity and the records to submitList, which replaces the whole list
 * and redraws every row. Each row reads the stored symbol when it is bound, to build the settle
 * coin label and to pick the amount precision. The row matches the record's type string against
 * the OperatorType names to choose a sign, a theme color and a description label.
 */
package com.ixlatix.mvvm.future.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemContractDepositRecordBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvvm.future.entity.DepositRecordItemDto
import com.ixlatix.utilslib.DecimalUtils
import app.util.UiUtils

class DepositRecordAdapter : RecyclerView.Adapter<DepositRecordAdapter.DepositRecordViewHolder>() {

    /**
     * Owned by the adapter. submitList copies elements into it, so later changes to the caller's
     * list do not show until submitList is called again.
     */
    private val dataList = mutableListOf<DepositRecordItemDto>()

    /**
     * Stays null until setSymbolEntity is called. While it is null, the reverse-contract branch in
     * bind is never taken, so amounts use the fixed scale of 4.
     */
    private var contractMarketSymbolEntity: FuturesMarketSymbolEntity? = null

    /**
     * Rows compare item.type with toString() of these constants. For an enum that does not
     * override toString this is the constant's name, so the server type must equal it exactly, for
     * example "AUTO_ADD".
     */
    enum class OperatorType {
        ADD,    //手动增加
        SUB,    //手动减少
        AUTO_ADD,   //自动追加
        LEV_ADD,    //调整槓桿增加
        LEV_SUB,    //调整槓桿减少
        ISO_TO_CRO_ADD, //倉位逐变全仓增加
        ISO_TO_CRO_SUB, //倉位逐仓变全仓减少
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepositRecordAdapter.DepositRecordViewHolder {
        val binding = ItemContractDepositRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DepositRecordViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DepositRecordAdapter.DepositRecordViewHolder,
        position: Int
    ) {
        val item = dataList[position] ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only stores the value and does not notify. Rows that are already bound keep their old label
     * and precision until they are bound again, so set this before submitList.
     */
    fun setSymbolEntity(contractMarketSymbolEntity: FuturesMarketSymbolEntity) {
        this.contractMarketSymbolEntity = contractMarketSymbolEntity
    }

    /**
     * A null or empty input leaves the adapter empty. Each call redraws every row with a full
     * notifyDataSetChanged and does no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newData: List<DepositRecordItemDto>?) {
        dataList.clear()
        if (!newData.isNullOrEmpty()) {
            dataList.addAll(newData)
        }
        notifyDataSetChanged()
    }

    inner class DepositRecordViewHolder(
        private val binding: ItemContractDepositRecordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DepositRecordItemDto) {

            binding.apply {

                // The column headers are set on every bind because the header labels are part of
                // each row's layout.
                text4.text =
                    ResourceStrings.getString("ob_contract_margin_change_time")
                text6.text =
                    ResourceStrings.getString("ob_contract_margin_change_type")
                // The settle coin comes from the stored symbol entity, so it is read again each
                // time a row binds.
                text2.text = ResourceStrings.formatString(
                    "ob_contract_margin_change_amount",
                    this@DepositRecordAdapter.contractMarketSymbolEntity?.settleCoin
                )

                // A null addTime makes let return null, which clears text3 rather than leaving the
                // time from a recycled row.
                text3.text = item.addTime?.let { DateUtils.formatDateTimeSeconds(it.toLong()) }

                // Reverse contracts truncate the amount to the symbol's amountScale, and all other
                // contracts pass a scale of 4. The result is unsigned, because the sign is added
                // below according to the type.
                val formatAddMargin = if (contractMarketSymbolEntity?.isReverseContract == true) {
                    AmountFormatter.formatDefault(
                        this@DepositRecordAdapter.contractMarketSymbolEntity?.let {
                            DecimalUtils.truncateStripped(
                                item.amount,
                                it.amountScale
                            )
                        }
                    )
                } else {
                    AmountFormatter.formatDefault(DecimalUtils.truncateStripped(item.amount, 4))
                }

                // Types not listed here, including null, leave text1 and text5 empty.
                when (item.type) {
                    // The four increase types (ADD, AUTO_ADD, LEV_ADD, ISO_TO_CRO_ADD) differ only
                    // in their label. Each one uses the green theme color and the "+" prefix, so
                    // an amount of 12.5 shows as "+12.5".
                    OperatorType.ADD.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorGreenPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("+", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_manual_addition")
                    }

                    OperatorType.AUTO_ADD.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorGreenPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("+", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_auto_addition")
                    }

                    OperatorType.LEV_ADD.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorGreenPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("+", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_leverage_adjustment_addition")
                    }

                    OperatorType.ISO_TO_CRO_ADD.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorGreenPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("+", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_isolated_to_cross_addition")
                    }

                    // The three decrease types use the red theme color and a "-" prefix on the
                    // same unsigned amount.
                    OperatorType.SUB.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorRedPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("-", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_manual_reduction")
                    }

                    OperatorType.LEV_SUB.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorRedPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("-", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_leverage_adjustment_reduction")
                    }

                    OperatorType.ISO_TO_CRO_SUB.toString() -> {
                        text1.setTextColor(
                            UiUtils.getThemeAttrData(
                                binding.root.context,
                                R.attr.colorRedPrimaryV2
                            )
                        )
                        text1.text =
                            TextUtil.concat("-", formatAddMargin)
                        text5.text =
                            ResourceStrings.getString("ob_contract_margin_isolated_to_cross_reduction")
                    }

                    else -> {
                        // View holders are recycled. Without clearing these fields, a row with an
                        // unknown type would keep the amount and label of whatever record it
                        // showed before.
                        text1.text = null
                        text5.text = null
                    }

                }

            }

        }
    }

}
