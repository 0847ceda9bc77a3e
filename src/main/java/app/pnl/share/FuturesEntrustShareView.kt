/*
 * Builds the share card for a futures order. bind takes a FuturesEntrustShareInfo and fills in the
 * symbol, a coloured direction and leverage label, the return rate, the average close and entry
 * prices, and the income amount. The static labels and the timestamp are set once in init, so the
 * time shown is when the view was created, not when bind runs. Green or red theme colours follow
 * the sign of each value, and zero counts as positive. The two visibility setters work on their
 * own: prices become INVISIBLE and keep their space, while the income line becomes GONE.
 */
package app.pnl.share

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.helpers.formatPlainValue
import app.ui.helpers.formatSignedNumber
import app.ui.helpers.formatValueWithScale
import app.ui.helpers.orDash
import app.util.UiUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewFuturesEntrustShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.utilslib.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Futures order share image layout
 */
class FuturesEntrustShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout. The
     * property is declared above init, so it is already set when bindLabels runs.
     */
    private val binding = ViewFuturesEntrustShareBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        bindLabels()
    }

    private fun buildColoredText(
        marginMode: String,
        leverage: String,
        signColorAttr: Int
    ): CharSequence {
        // The direction text takes the sign colour, the leverage the neutral colour.
        val display = TextUtil.joinWithSlash(marginMode, leverage)
        // The span bounds come only from the two lengths. The first span covers indices 0 until
        // marginMode.length, and the second covers the rest of display.
        val spannable = SpannableString(display)
        // The sign colour is read from a theme attribute. The leverage colour is a fixed colour
        // resource, so it does not change with the theme.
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

    /**
     * Callers pass a value >= 0 check, so zero results are shown in the green attribute.
     */
    private fun colorFor(isPositive: Boolean): Int {
        return if (isPositive) {
            UiUtils.getThemeAttrData(context, R.attr.color_green_or_red_green)
        } else {
            UiUtils.getThemeAttrData(context, R.attr.color_green_or_red_red)
        }
    }

    /**
     * Sets the static label texts from ResourceStrings keys. It also stamps the current time once,
     * when the view is constructed.
     */
    private fun bindLabels() {
        binding.run {
            tvAverageClosePriceName.text =
                ResourceStrings.getString("ob_contarct_share_avg_close_price")
            tvAverageEntryPriceName.text =
                ResourceStrings.getString("ob_contarct_share_avg_entry_price")
            tvContractShareTimeStampPrefix.text =
                ResourceStrings.getString("ob_contract_share_time_stamp_prfix")
            tvContractShareTimeStamp.text =
                DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())
        }
    }

    private fun setIncomeAmount(incomeAmount: BigDecimal, incomeAmountScale: Int, unit: String) {
        // RoundingMode.DOWN truncates toward zero, so 1.239 at scale 2 becomes 1.23 and -1.239
        // becomes -1.23. The sign is checked after this cut, so -0.001 at scale 2 becomes 0.00,
        // counts as non-negative, and gets a "+" and the green colour.
        val roundIncomeAmount = incomeAmount.setScale(incomeAmountScale, RoundingMode.DOWN)
        val isPositiveIncomeAmount = roundIncomeAmount >= BigDecimal.ZERO
        var incomeAmountText = roundIncomeAmount.formatPlainValue()
        if (isPositiveIncomeAmount) {
            // Only non-negative amounts get a prefix here. Negative amounts are left as
            // formatPlainValue returns them.
            incomeAmountText = "+$incomeAmountText"
        }
        binding.tvRoiValue2.setTextColor(colorFor(isPositiveIncomeAmount))
        // The signed text goes through AmountFormatter.formatPlain, and then a space and the unit
        // are added.
        binding.tvRoiValue2.text = StringBuilder(
            AmountFormatter.formatPlain(
                incomeAmountText
            )
        ).append(" ").append(unit)
    }

    private fun setContractDirection(contractReturnRateInfo: FuturesEntrustShareInfo) {
        binding.autotvContractDirection.text = "--"
        // Joins the numeric leverage with "X" to form the leverage suffix.
        val leverageText = TextUtil.concat(contractReturnRateInfo.leverage.toString(), "X")
        // side 2 maps to the close-short string in the green attribute. side 4 maps to the
        // close-long string in the red attribute. Any other side shows "--" in the overlay_low_0C
        // attribute.
        val directionText = when (contractReturnRateInfo.side) {
            2 -> {
                buildColoredText(
                    ResourceStrings.getString("ob_trade_close_short"),
                    leverageText,
                    R.attr.color_green_or_red_green
                )
            }

            4 -> {
                buildColoredText(
                    ResourceStrings.getString("ob_trade_close_long"),
                    leverageText,
                    R.attr.color_green_or_red_red
                )
            }

            else -> {
                buildColoredText("--", leverageText, R.attr.overlay_low_0C)
            }
        }
        binding.autotvContractDirection.text = directionText
    }

    fun bind(shareData: FuturesEntrustShareInfo) {
        // The return-rate sign is taken from the raw BigDecimal with no truncation, unlike the
        // income amount, which is cut to its scale first.
        val isPositiveReturnRate = shareData.returnRate >= BigDecimal.ZERO
        setContractDirection(shareData)
        binding.run {
            autotvContractName.text = TextUtil.wrapRtlIfNeeded( shareData.symbolDisplayName.orDash())
            tvRoiValue.setTextColor(colorFor(isPositiveReturnRate))
            tvRoiValue.text = shareData.returnRate.formatSignedNumber(true)
            // Each price is nullable. A null price falls back through orDash. Otherwise the value
            // is formatted to priceScale, given a "$" prefix and wrapped with wrapLtr.
            tvAverageClosePriceValue.text = shareData.averageClosePrice?.let {
                StringUtils.wrapLtr("$" + it.formatValueWithScale(shareData.priceScale))
            }.orDash()
            tvAverageEntryPriceValue.text = shareData.averageEntryPrice?.let {
                StringUtils.wrapLtr("$" + it.formatValueWithScale(shareData.priceScale))
            }.orDash()
        }
        // The income amount uses its own returnValueScale, not priceScale.
        setIncomeAmount(
            shareData.returnValue,
            shareData.returnValueScale,
            shareData.unit
        )
    }

    fun setIncomeAmountVisible(visible: Boolean) {
        binding.tvRoiValue2.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * INVISIBLE keeps the four price views in the layout, so hiding them does not move the rest of
     * the card.
     */
    fun setPriceVisible(visible: Boolean) {
        binding.run {
            tvAverageClosePriceName.visibility = if (visible) VISIBLE else INVISIBLE
            tvAverageClosePriceValue.visibility = if (visible) VISIBLE else INVISIBLE
            tvAverageEntryPriceName.visibility = if (visible) VISIBLE else INVISIBLE
            tvAverageEntryPriceValue.visibility = if (visible) VISIBLE else INVISIBLE
        }
    }
}
