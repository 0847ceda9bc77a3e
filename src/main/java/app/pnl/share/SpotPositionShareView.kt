/*
 * Builds the share card for a spot position from a SpotPositionShareInfo. init sets the fixed
 * labels and a timestamp taken at construction. bind fills in the symbol, return rate, income
 * amount, cost price and last price. The return rate and income follow the same rules as the
 * futures position card: a non-negative value gets a "+" prefix and green, a negative one gets
 * red, and zero counts as non-negative. The visibility setters hide the income line with GONE or
 * the price group with INVISIBLE.
 */
package app.pnl.share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewSpotPositionShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils

/**
 * Spot position share image layout
 */
class SpotPositionShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument ViewBinding inflate is generated for layouts with a merge root, so the
     * children attach straight to this ConstraintLayout.
     */
    private val binding = ViewSpotPositionShareBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        binding.secondLabel.setTextFromKey("ob_spot_cost_price")
        binding.fourthLabel.setTextFromKey("ob_common_latest_price")
        binding.eighthLabel.setTextFromKey("ob_contract_share_time_stamp_prfix")
        // The timestamp is taken once here and is not refreshed by bind.
        binding.seventhLabel.text =
            DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())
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
        // The colour follows the same sign, decided on the value cut to 8 decimals.
        val roundedReturnRate = DecimalUtils.truncate(returnRate, 8)
        // The flag is computed once and used for both the "+" prefix and the colour. The
        // isPosition argument passed in from bind is not consulted.
        val isNonNegative = DecimalUtils.compare(roundedReturnRate, DecimalUtils.zeroValue) >= 0
        var returnRateText =
            if (isNonNegative) {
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
        binding.fifthLabel.setTextColor(colorFor(isNonNegative))
        binding.fifthLabel.text = PercentUtils.formatPercent(returnRateText)
    }

    @SuppressLint("SetTextI18n")
    private fun setIncomeAmount(incomeAmount: String?, unit: String, isPosition: Boolean) {

        // A null or empty amount, or one starting with "--", shows "--" with the unit and does not
        // set a colour.
        if (incomeAmount.isNullOrEmpty() || incomeAmount.startsWith("--")) {
            binding.sixthLabel.text = "-- $unit"
        } else {
            val incomeAmountText = if (isPosition) {
                "+${AmountFormatter.formatWithFlag(incomeAmount, true)}"
            } else {
                AmountFormatter.formatWithFlag(incomeAmount, true)
            }
            binding.sixthLabel.setTextColor(colorFor(isPosition))
            binding.sixthLabel.text = StringBuilder(
                incomeAmountText
            ).append(" ").append(unit)
        }
    }

    fun bind(shareData: SpotPositionShareInfo) {
        binding.run {
            // The spot label is reset on every bind. The symbol is shown exactly as provided.
            ninthLabel.text = ResourceStrings.getString("ob_spot")
            tenthLabel.text = shareData.symbol
            val isPositiveReturnRate =
                DecimalUtils.compare(shareData.getReturnRate(), DecimalUtils.zeroValue) >= 0
            setReturnRate(shareData.getReturnRate(), isPositiveReturnRate)
            val isPositiveIncomeAmount =
                DecimalUtils.compare(shareData.getAmount(), DecimalUtils.zeroValue) >= 0
            setIncomeAmount(shareData.getAmount(), shareData.getAmountUnit().orEmpty(), isPositiveIncomeAmount)
            // The cost and last prices get a "$" prefix and no scaling, so they appear with
            // whatever precision the data carries.
            firstLabel.text = TextUtil.concat("$", shareData.getCostPrice())
            thirdLabel.text = TextUtil.concat("$", shareData.getLastPrice())
        }
    }

    fun setIncomeAmountVisible(visible: Boolean) {
        binding.sixthLabel.visibility = if (visible) VISIBLE else GONE
    }

    fun setPriceVisible(visible: Boolean) {
        // Only the group is toggled, and INVISIBLE keeps its layout space.
        binding.group.visibility = if (visible) VISIBLE else INVISIBLE
    }
}
