/*
 * Shows a list of earn items, each as one of three row layouts: an expandable holding row, a
 * recommended-product row, or a blank row. The row type is chosen per position from the item and
 * the userList flag. onCreateDefViewHolder inflates the matching binding, and convert passes the
 * item to that holder's bind. A shared hidden flag replaces values in holding rows with asterisks,
 * and setHidden redraws the list when that flag changes. Taps on a holding row's footer, or
 * anywhere on a recommend row, are sent to onItemClick.
 */
package com.ixlatix.mvp.ui.adapter.asset

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.app.utils.ViewExpandAnimator
import com.ixlatix.client.databinding.ItemEarnEmptyBinding
import com.ixlatix.client.databinding.ItemEarnRecommendBinding
import com.ixlatix.client.databinding.ItemEarnSavingsBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.adapter.ObBaseQuickAdapter
import com.ixlatix.utilslib.formatPercent
import com.bumptech.glide.Glide

class EarnAdapter(
    isUserList: Boolean,
    private val onItemClick: (item: EarnFlexibleItem) -> Unit
) : ObBaseQuickAdapter<EarnFlexibleItem, BaseViewHolder>(null) {

    /**
     * This is read on every view-type lookup, so a change only affects rows whose type is looked
     * up again afterwards.
     */
    var userList: Boolean = isUserList

    /**
     * When true, holding rows show ***** in place of amounts, income and APY. Change it through
     * setHidden so that the bound rows are redrawn.
     */
    private var hidden: Boolean = false
    
    companion object {
        private const val TYPE_USER_LIST = 1 // 持倉
        private const val TYPE_RECOMMEND = 2 // 推薦產品
        private const val TYPE_EMPTY = 3 // 空佈局
    }

    /**
     * A non-null item with isEmpty false gets the holding or recommend type, depending on
     * userList. A null item, or one with isEmpty true, gets the empty layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return when {
            getItem(position) != null && getItem(position)?.isEmpty == false -> {
                if (userList) {
                    TYPE_USER_LIST
                } else {
                    TYPE_RECOMMEND
                }
            }

            else -> {
                TYPE_EMPTY
            }
        }
    }

    /**
     * Dispatches on the holder class. The empty holder has nothing to bind.
     */
    override fun convert(holder: BaseViewHolder, item: EarnFlexibleItem) {
        when (holder) {
            is UserListViewHolder -> {
                holder.bind(item)
            }

            is RecommendViewHolder -> {
                holder.bind(item)
            }

            is EmptyViewHolder -> {

            }
        }
    }

    /**
     * The list is redrawn only when the value actually flips, so repeated calls with the same
     * value do nothing.
     */
    fun setHidden(hide: Boolean) {
        if (hidden != hide) {
            hidden = hide
            notifyDataSetChanged()
        }
    }

    /**
     * Any view type not listed falls back to the holding layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_USER_LIST -> UserListViewHolder(
                ItemEarnSavingsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_RECOMMEND -> RecommendViewHolder(
                ItemEarnRecommendBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_EMPTY -> EmptyViewHolder(
                ItemEarnEmptyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> UserListViewHolder(
                ItemEarnSavingsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    inner class UserListViewHolder(private val binding: ItemEarnSavingsBinding) :
        BaseViewHolder(binding.root) {

        /**
         * The expanded state lives in contentLayout's selected flag on the recycled view, not in
         * the item. A reused view can therefore arrive already open, and bind sizes the footer to
         * match it.
         */
        fun bind(item: EarnFlexibleItem) {
            // 初始狀態檢查
            var isOpen = binding.contentLayout.isSelected

            Glide.with(binding.root.context)
                .load(item.currencyIcon?.let { Api.getImageUrl(it) })
                .placeholder(com.ixlatix.client.R.drawable.m2_coin_default)
                .circleCrop()
                .into(binding.iconImageOne)
            binding.rateText.setText(item.displayAlias)

            // 設定持有幣種數量文字
            binding.noteText.setTextFromKeyWithArg("ob_assets_earn_holding_count", "${item.positions}")

            // 設定數值
            if (hidden) {
                binding.subtitleText.setText("*****")
                // The masked value still passes through approxSymbolFormat, so the title keeps its
                // approximation prefix.
                binding.titleText.setText(String.format(ValuationHelper.getInstance().approxSymbolFormat,"*****"))
            } else {
                binding.subtitleText.setText(item.amount)
                val amountScale2 =
                    ValuationHelper.getInstance().convertAmountScale(item.currency, item.amount)
                binding.titleText.setText(
                    String.format(
                        ValuationHelper.getInstance().approxSymbolFormat,
                        amountScale2 ?: "--"
                    )
                )
            }

            binding.iconImageTwo.isSelected = isOpen

            // Here the height is set directly, with no animation: WRAP_CONTENT when open and 0
            // when closed. This keeps a recycled view from showing a stale footer size.
            if (isOpen) {
                bindExpandedDetails(binding, item)
                // 恢復高度為自適應
                val params = binding.footerLayout.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.footerLayout.layoutParams = params
            } else {
                // 設定為收摺狀態
                val params = binding.footerLayout.layoutParams
                params.height = 0
                binding.footerLayout.layoutParams = params
            }

            // 點擊事件
            binding.root.setOnClickListener {
                // The selected flag doubles as the open/closed state that bind reads on the next
                // rebind.
                binding.contentLayout.isSelected = !binding.contentLayout.isSelected
                val isExpand = binding.contentLayout.isSelected
                binding.iconImageTwo.isSelected = isExpand

                if (isExpand) {
                    // Details are filled before the height animation starts, so the footer already
                    // shows this item's values while it opens.
                    bindExpandedDetails(binding, item)
                }

                ViewExpandAnimator.animateHeight(
                    binding.footerLayout,
                    isExpand
                )
            }

            // 底部按鈕點擊事件
            binding.footerLayout.bindClick {
                // Only the footer opens the item. A tap elsewhere on the row toggles expansion
                // instead.
                onItemClick(item)
            }
        }

        /**
         * Each value falls back to "--" when null and is masked with ***** while hidden. The label
         * texts are set on every call.
         */
        private fun bindExpandedDetails(binding: ItemEarnSavingsBinding, item: EarnFlexibleItem) {
            binding.footerText.setTextFromKey("ob_assets_earn_today_income")
            binding.detailText.text =
                if (hidden) "*****" else ((item.todayEarnings ?: "--") + " " + (item.currency))

            binding.changeText.setTextFromKey("ob_assets_earn_est_year_profit")
            binding.hintText.text = if (hidden) "*****" else ((item.estApy ?: "--") + "%")

            binding.balanceText.setTextFromKey("ob_assets_earn_est_year_profit_max")

            binding.amountText.setTextFromKey("ob_assets_earn_total_income")
            binding.valueText.text =
                if (hidden) "*****" else ((item.cumulativeEarnings ?: "--") + " " + (item.currency))
        }
    }

    inner class RecommendViewHolder(private val binding: ItemEarnRecommendBinding) :
        BaseViewHolder(binding.root) {

        fun bind(item: EarnFlexibleItem) {
            Glide.with(binding.root.context)
                .load(item.currencyIcon?.let { Api.getImageUrl(it) })
                .placeholder(com.ixlatix.client.R.drawable.m2_coin_default)
                .circleCrop()
                .into(binding.iconImage)

            binding.descriptionText.setText(item.displayAlias)
            
            // If both range ends are non-empty, their formatPercent results are joined with "~".
            // If either end is null or empty, profitRate alone is used, and with no rate at all
            // the text is "--%".
            val pr =
                if (!item.profitRangeStart.isNullOrEmpty() && !item.profitRangeEnd.isNullOrEmpty()) {
                    "${item.profitRangeStart.formatPercent()}~${item.profitRangeEnd.formatPercent()}"
                } else {
                    if (!item.profitRate.isNullOrEmpty()) {
                        "${item.profitRate.formatPercent()}"
                    } else {
                        "--%"
                    }
                }
            // The percentage text is inserted into the APY template string.
            binding.titleText.setText(ResourceStrings.formatString("ob_assets_earn_tab_apy", pr))

            binding.root.bindClick {
                onItemClick(item)
            }
        }
    }

    /**
     * This holder is not inner because it reads no adapter state.
     */
    class EmptyViewHolder(binding: ItemEarnEmptyBinding) : BaseViewHolder(binding.root)
}
