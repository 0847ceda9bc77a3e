/*
 * Builds the share card for a futures position from a FuturesPositionShareInfo whose numbers are
 * strings, compared through DecimalUtils. bind looks the symbol up in ContractDataCache for its
 * type, name and price scale, and records a non-fatal error to Crashlytics when the symbol is
 * missing. It then sets the direction, the return rate, the income, and the duration and price
 * block through setTimestampVisibility. For a held position it then overwrites the closing-price
 * and cost-basis rows with values based on the current price, so the held-position block has to
 * run after setTimestampVisibility.
 */
package app.pnl.share

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.common.util.ContractDataCache
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewFuturesPositionShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import kotlin.math.abs

/**
 * Futures position share image layout
 */
class FuturesPositionShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views are children of this FrameLayout.
     */
    private val binding = ViewFuturesPositionShareBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // This label is only the initial value. Every non-null bind replaces it, either in
        // setTimestampVisibility or in the held-position branch.
        binding.tvClosingPriceName.setTextFromKey("ob_fair_price")
    }

    private fun buildColoredText(
        marginMode: String,
        leverage: String,
        signColorAttr: Int
    ): CharSequence {
        // The direction text takes the sign colour, the leverage the neutral colour.
        val display = TextUtil.joinWithSlash(marginMode, leverage)
        val spannable = SpannableString(display)
        val signColor = UiUtils.getThemeAttrData(context, signColorAttr)
        val leverageColor =
            ContextCompat.getColor(
                context,
                R.color.share_panel_day_leverage_color
            )
        spannable.setSpan(
            ForegroundColorSpan(signColor),
            0,
            marginMode.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(leverageColor),
            marginMode.length,
            display.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun colorFor(isPositive: Boolean): Int {
        return if (isPositive) {
            UiUtils.getThemeAttrData(context, R.attr.color_green_or_red_green)
        } else {
            UiUtils.getThemeAttrData(context, R.attr.color_green_or_red_red)
        }
    }

    private fun setReturnRate(returnRate: String?, isPosition: Boolean) {
        // The sign is decided on the value cut to 8 decimals, and only the shown text is cut to 2.
        // The text colour follows the same check, so the sign and the colour always agree.
        val roundedReturnRate = DecimalUtils.truncate(returnRate, 8)
        var returnRateText =
            if (DecimalUtils.compare(roundedReturnRate, DecimalUtils.zeroValue) >= 0) {
                "+${
                    AmountFormatter.formatWithFlag(
                        DecimalUtils.truncate(
                            roundedReturnRate,
                            2
                        ), true
                    )
                }"
            } else {
                AmountFormatter.formatWithFlag(DecimalUtils.truncate(roundedReturnRate, 2), true)
            }
        binding.tvRateOfReturnValue.setTextColor(
            colorFor(DecimalUtils.compare(roundedReturnRate, DecimalUtils.zeroValue) >= 0)
        )
        // The truncated, signed text goes through PercentUtils.formatPercent as the last step.
        binding.tvRateOfReturnValue.text = PercentUtils.formatPercent(returnRateText)
    }

    @SuppressLint("SetTextI18n")
    private fun setIncomeAmount(incomeAmount: String?, unit: String, isPosition: Boolean) {
        // A null or empty amount, or one starting with "--", shows the placeholder with the unit.
        // In that case the text colour is not set, so it keeps whatever colour it had before.
        if (incomeAmount.isNullOrEmpty() || incomeAmount.startsWith("--")) {
            binding.tvIncomeAmountValue.text = "-- $unit"
        } else {
            // isPosition here is the sign flag from bind. True adds "+" and picks green, and false
            // leaves the text unprefixed and picks red.
            val incomeAmountText = if (isPosition) {
                "+${AmountFormatter.formatWithFlag(incomeAmount, true)}"
            } else {
                AmountFormatter.formatWithFlag(incomeAmount, true)
            }
            binding.tvIncomeAmountValue.setTextColor(colorFor(isPosition))
            binding.tvIncomeAmountValue.text = StringBuilder(
                incomeAmountText
            ).append(" ").append(unit)
        }
    }

    private fun setContractDirection(contractReturnRateInfo: FuturesPositionShareInfo) {
        val leverageText = TextUtil.concat(contractReturnRateInfo.leverage, "X")
        // side 1 maps to the make-long string in the green attribute. side 3 maps to the
        // make-short string in the red attribute. Any other side shows "--" in the overlay_low_0C
        // attribute.
        val directionText = when (contractReturnRateInfo.side) {
            1 -> {
                buildColoredText(
                    ResourceStrings.getString("ob_contarct_make_long"),
                    leverageText,
                    R.attr.color_green_or_red_green
                )
            }

            3 -> {
                buildColoredText(
                    ResourceStrings.getString("ob_contarct_make_short"),
                    leverageText,
                    R.attr.color_green_or_red_red
                )
            }

            else -> {
                buildColoredText("--", leverageText, R.attr.overlay_low_0C)
            }
        }
        binding.tvContractDirection.text = directionText
    }

    private fun setTimestampVisibility(shareData: FuturesPositionShareInfo) {
        binding.run {
            tvTimestampValue.visibility = VISIBLE
            // The duration runs from createTime to now for a held position, or to updateTime for a
            // closed one. abs keeps it non-negative if the order of the two times is reversed.
            val dateDhmFormat = DateUtils.splitDurationDhm(
                abs(
                    (if (shareData.isHoldPosition) System.currentTimeMillis() else shareData.updateTime)
                        .minus(shareData.createTime)
                )
            )
            // Index 0 is read as days, 1 as hours and 2 as minutes. Days appear only when greater
            // than zero, so parts 1, 3, 5 give "1D 3H 5M" and parts 0, 3, 5 give "3H 5M".
            tvTimestampValue.text = buildString {
                if (dateDhmFormat[0].toInt() > 0) {
                    append(dateDhmFormat[0])
                    append("D")
                    append(" ")
                }
                append(dateDhmFormat[1])
                append("H")
                append(" ")
                append(dateDhmFormat[2])
                append("M")
            }
            // These are the closed-position texts. For a held position, bind replaces both rows
            // afterwards.
            tvClosingPriceName.setTextFromKey("ob_contarct_share_avg_close_price")
            tvClosingPriceValue.text = TextUtil.concat("$", shareData.closePrice)

            tvCostBasisName.setTextFromKey("ob_contarct_share_avg_entry_price")
            tvCostBasisValue.text = TextUtil.concat("$", shareData.averageOpenPrice)
        }
    }

    fun bind(shareData: FuturesPositionShareInfo?) {

        // A null shareData leaves every view as it was.
        if (shareData == null) return

        binding.shapeGroupContract.visibility = VISIBLE
        val symbolEntity = ContractDataCache.getSymbol(shareData.symbol)
        // A missing symbol is logged together with the number of cached symbol names, and bind
        // keeps going. The type and name texts then become null, and the closing price below is
        // left untruncated.
        if (symbolEntity == null) {
            FirebaseCrashlytics.getInstance()
                .log("SymbolEntities size: ${ContractDataCache.getSymbolNames().size}")
            FirebaseCrashlytics.getInstance()
                .recordException(
                    IllegalArgumentException("not found shareData.symbol : ${shareData.symbol}")
                )
        }
        binding.tvSymbolType.text = symbolEntity?.futureTypeString
        binding.tvSymbolName.text = symbolEntity?.displayName

        setContractDirection(shareData)

        // This flag uses the raw string, and setReturnRate ignores it. setReturnRate decides the
        // sign again from the value truncated to 8 decimals.
        val isPositiveReturnRate =
            DecimalUtils.compare(shareData.returnRate, DecimalUtils.zeroValue) >= 0
        setReturnRate(shareData.returnRate, isPositiveReturnRate)

        val isPositiveIncomeAmount =
            DecimalUtils.compare(shareData.incomeAmount, DecimalUtils.zeroValue) >= 0
        setIncomeAmount(shareData.incomeAmount, shareData.incomeAmountUnit.orEmpty(), isPositiveIncomeAmount)

        setTimestampVisibility(shareData)
        // The price group is shown only for held positions. A later call to setPriceVisible
        // overrides this.
        binding.group.visibility =
            if (!shareData.isHoldPosition) GONE else VISIBLE

        if (shareData.isHoldPosition) {
            // A pnl basis price type of "0" selects the fair price and its label. Any other value,
            // including null, selects the last price.
            val isFairPrice =
                "0" == ContractDataCache.getPnlBasisPriceType()
            binding.tvClosingPriceName.setTextFromKey(
                if (isFairPrice) "ob_fair_price" else "ob_trade_last_price"
            )
            val closingPrice =
                if (isFairPrice) shareData.fairPrice else shareData.lastPrice

            // The closing price is truncated to the symbol's priceScale only when the symbol was
            // found.
            val scaledClosingPrice =
                if (symbolEntity != null) DecimalUtils.truncate(closingPrice, symbolEntity.priceScale) else closingPrice
            binding.tvClosingPriceValue.text =
                TextUtil.concat("$", AmountFormatter.formatWithFlag(scaledClosingPrice, true))

            // Held positions use the entry-price key here, while closed positions use the
            // average-entry key in setTimestampVisibility.
            binding.tvCostBasisName.setTextFromKey("ob_contarct_share_entry_price")
            binding.tvCostBasisValue.text = TextUtil.concat("$", shareData.averageOpenPrice)
        }
    }

    fun setIncomeAmountVisible(visible: Boolean) {
        binding.tvIncomeAmountValue.visibility = if (visible) VISIBLE else GONE
    }

    fun setPriceVisible(visible: Boolean) {
        // Only the group is toggled, and INVISIBLE keeps its space. This replaces the GONE that
        // bind sets for closed positions.
        binding.group.visibility = if (visible) VISIBLE else INVISIBLE
    }
}
