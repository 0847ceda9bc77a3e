/*
 * Shows buy and sell percentage labels above a bid/ask bar, derived from two decimal-string
 * totals. updateRatio forwards the totals to the bar, then fills the two texts with labels,
 * percentages and price colors. The layout stays left-to-right. Right-to-left locales are handled
 * by swapping the sides and colors by hand.
 */
package com.ixlatix.mvp.ui.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.theme.ThemeColors

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.ViewDepthBidAskRatioProgressBinding
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils

import java.math.RoundingMode

class DepthBidAskRatioProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on the first call to updateRatio rather than at construction.
     */
    private val binding by lazy { inflateBinding(context, this) }

    init {
        orientation = VERTICAL
        // Fixed left-to-right; right-to-left order comes from swapping texts and colors in
        // updateRatio instead.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    private fun joinLtr(first: String, second: String): String {
        return TextUtil.join(TextUtil.wrapLtr(first), TextUtil.wrapLtr(second))
    }

    fun updateRatio(bidValue: String?, askValue: String?) = with(binding) {
        bidAskProgress.setTotals(bidValue, askValue)

        var bidColor = ThemeColors.getPriceColor(context, true)
        var askColor = ThemeColors.getPriceColor(context, false)
        val rtl = ThemeColors.isRtl()

        val totalValue = DecimalUtils.addTwo(bidValue, askValue)
        // A zero or negative total leaves no ratio to show, so both texts become dashes in their
        // side colors.
        if (DecimalUtils.signum(totalValue) <= 0) {
            val emptyBidColor = if (rtl) askColor else bidColor
            val emptyAskColor = if (rtl) bidColor else askColor
            buyText.text = "--"
            sellText.text = "--"
            buyText.setTextColor(emptyBidColor)
            sellText.setTextColor(emptyAskColor)
            return@with
        }

        // The bid share is truncated to a whole percent and ask takes the rest, so the two always
        // sum to 100: bid 1 and ask 2 give 33 and 67.
        val bidRatio = DecimalUtils.multiplyRounded(
            DecimalUtils.divide(bidValue, totalValue),
            "100",
            0,
            RoundingMode.DOWN
        )
        val askRatio = DecimalUtils.subtract("100", bidRatio)
        val bidPercentText = PercentUtils.formatPercent(bidRatio)
        val askPercentText = PercentUtils.formatPercent(askRatio)
        val buyLabel = ResourceStrings.getString("ob_contract_flag_buy")
        val sellLabel = ResourceStrings.getString("ob_contract_flag_sell")

        val bidDisplay: String
        val askDisplay: String
        if (rtl) {
            // Mirrored layout: the sell side comes first and the colors are swapped.
            bidDisplay = joinLtr(sellLabel, askPercentText)
            askDisplay = joinLtr(bidPercentText, buyLabel)
            val tmpColor = bidColor
            bidColor = askColor
            askColor = tmpColor
        } else {
            bidDisplay = joinLtr(buyLabel, bidPercentText)
            askDisplay = joinLtr(askPercentText, sellLabel)
        }

        // In right-to-left mode buyText carries the sell label, the ask percent and the ask color,
        // matching the swapped bar.
        buyText.text = bidDisplay
        sellText.text = askDisplay
        buyText.setTextColor(bidColor)
        sellText.setTextColor(askColor)
    }

    companion object {
        private fun inflateBinding(
            context: Context,
            progress: DepthBidAskRatioProgress
        ): ViewDepthBidAskRatioProgressBinding {
            return ViewDepthBidAskRatioProgressBinding.inflate(
                LayoutInflater.from(context), progress
            )
        }
    }
}
