/*
 * Fills a spot-position share card with cost and latest price, a timestamp and a profit figure
 * shown as an amount, a percent or both. onViewCreated sets the static labels and formats, then
 * starts four collectors: one rebinds on new share data, two re-pick the display mode when
 * showProfit or showPnl changes, and one toggles the ROI group. bindByMode and both toggle
 * collectors choose among bindAmountOnly, bindPercentOnly and bindCombined with the same mapping.
 * All three write numericalValue3, and only the combined mode shows numericalValue4. The binding
 * exists from inflateContent until onDestroyView, and the view code reads it through getBinding.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSpotShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import kotlinx.coroutines.flow.collectLatest
import views.ViewVisibility

class SpotShareFragment : BaseShareFragment() {

    companion object {
        fun newInstance(imagePath: String): SpotShareFragment {
            return SpotShareFragment().apply {
                // Stores the image path in the arguments bundle under "arg_image_path".
                arguments = Bundle().apply { putString("arg_image_path", imagePath) }
            }
        }
    }

    private var binding: FragmentSpotShareBinding? = null

    /**
     * Throws if used before inflateShareContent has run or after onDestroyView has cleared the
     * binding.
     */
    private fun getBinding(): FragmentSpotShareBinding = binding!!

    override fun inflateContent(parentView: ViewGroup) {
        // Passing parentView as the parent makes this generated form attach the inflated content
        // to it.
        binding = FragmentSpotShareBinding.inflate(LayoutInflater.from(requireContext()), parentView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = getBinding()

        b.fontLabel1.setTextFromKey("ob_spot_cost_price")
        b.fontLabel3.setTextFromKey("ob_common_latest_price")

        // Must run after both setTextFromKey calls, because it measures the text those calls set.
        alignWidths()

        // The timestamp is taken once, when the view is created, and is not refreshed later.
        val now = System.currentTimeMillis()
        b.fontLabel2.text = DateUtils.formatDateTimeDashSeconds(now)

        // The two profit views show an explicit plus sign and two decimals.
        b.numericalValue3.setNeedPositiveSign(true)
        b.numericalValue3.scale = 2
        b.numericalValue4.setNeedPositiveSign(true)
        b.numericalValue4.scale = 2
        b.numericalValue1.prefix = "$"
        b.numericalValue2.prefix = "$"

        val vm = shareViewModel

        launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer value arrives.
            vm.shareData.collectLatest { data ->
                if (data is SpotPositionShareInfo) {
                    bindData(data)
                }
            }
        }

        launchWhenStarted {
            vm.showProfit.collectLatest { showProfit ->
                val data = vm.shareData.value as? SpotPositionShareInfo ?: return@collectLatest
                when {
                    !showProfit && vm.showPnl.value -> bindPercentOnly(data)
                    vm.showPnl.value -> bindCombined(data)
                    else -> bindAmountOnly(data)
                }
            }
        }

        launchWhenStarted {
            vm.showPnl.collectLatest { showPnl ->
                val data = vm.shareData.value as? SpotPositionShareInfo ?: return@collectLatest
                when {
                    !showPnl -> bindAmountOnly(data)
                    vm.showProfit.value -> bindCombined(data)
                    else -> bindPercentOnly(data)
                }
            }
        }

        launchWhenStarted {
            vm.showRoi.collectLatest { showRoi ->
                ViewVisibility.setVisible(getBinding().group, showRoi)
            }
        }
    }

    // Gives both price labels the width of the wider one.
    private fun alignWidths() {
        val b = getBinding()
        val paint = b.fontLabel1.paint
        // Both texts are measured with fontLabel1's paint. Widths of 80.4 and 95.7 px give 95 for
        // both labels.
        val w1 = paint.measureText(b.fontLabel1.text?.toString())
        val w3 = paint.measureText(b.fontLabel3.text?.toString())
        val maxW = w1.coerceAtLeast(w3).toInt()

        // Assigning layoutParams back makes the view lay itself out again with the new width.
        b.fontLabel1.layoutParams.let { lp ->
            lp.width = maxW
            b.fontLabel1.layoutParams = lp
        }
        b.fontLabel3.layoutParams.let { lp ->
            lp.width = maxW
            b.fontLabel3.layoutParams = lp
        }
    }

    private fun bindData(data: SpotPositionShareInfo) {
        val b = getBinding()
        b.fontLabel5.text = data.getDisplayName()
        b.fontLabel4.setTextFromKey("ob_spot")

        bindByMode(data)
        b.numericalValue1.setValueWithSuffix(data.getCostPrice(), "", false)
        b.numericalValue2.setValueWithSuffix(data.getLastPrice(), "", false)
    }

    // ── Unified style helpers ────────────────────────────────

    private fun getNegativeZeroText(): String {
        // Formats "-0" as a percent, so a loss that rounds to zero keeps its minus sign.
        return PercentUtils.formatPercent("-0")
    }

    private fun setAmountText(
        tv: NumericalTextView,
        incomeAmount: String?,
        amountUnit: String,
        isPnlPositive: Boolean,
        isExpanded: Boolean,
        isNegativeZero: Boolean
    ) {
        // A negative-zero amount skips number formatting and shows a literal "-0" plus the unit in
        // the loss color.
        if (isNegativeZero) {
            tv.setTextColor(colorFor(false))
            tv.text = appendUnit("-0", amountUnit, isExpanded)
            return
        }
        tv.setTextColor(colorFor(isPnlPositive))
        // Sets the value through the view's formatting first, then reads the formatted text back
        // so the unit can be appended to it.
        tv.setValueWithSuffix(incomeAmount.toString(), "", false)
        val numStr = tv.text.toString()
        tv.text = appendUnit(numStr, amountUnit, isExpanded)
    }

    /**
     * Combined mode needs both toggles. showPnl alone gives percent only, and showPnl off gives
     * amount only whatever showProfit is.
     */
    private fun bindByMode(data: SpotPositionShareInfo) {
        val vm = shareViewModel
        val showProfit = vm.showProfit.value
        val showPnl = vm.showPnl.value
        when {
            showProfit && showPnl -> bindCombined(data)
            showPnl -> bindPercentOnly(data)
            else -> bindAmountOnly(data)
        }
    }

    private fun bindAmountOnly(data: SpotPositionShareInfo) {
        val b = getBinding()
        // The same size range is applied in every mode, so switching modes keeps numericalValue3
        // sized consistently.
        val circleSize = requireContext().resources.getDimension(R.dimen.max_circle_size).toInt()
        val arcSize = requireContext().resources.getDimension(R.dimen.max_arc_size).toInt()
        val tv = b.numericalValue3
        ViewVisibility.setSizeRange(tv, circleSize, arcSize, 1)
        // Color follows the return rate, not the amount, and a rate of exactly zero counts as a
        // gain.
        val isPositive = DecimalUtils.compare(data.getReturnRate(), DecimalUtils.zeroValue) >= 0
        tv.showAsPercent = false
        // When the data has no amount unit, "USDT" is used.
        setAmountText(tv, data.getAmount(), data.getAmountUnit() ?: "USDT", isPositive, true, data.isPnlNegativeZero())
        ViewVisibility.hide(b.numericalValue4)
    }

    private fun bindPercentOnly(data: SpotPositionShareInfo) {
        val b = getBinding()
        val circleSize = requireContext().resources.getDimension(R.dimen.max_circle_size).toInt()
        val arcSize = requireContext().resources.getDimension(R.dimen.max_arc_size).toInt()
        val tv = b.numericalValue3
        ViewVisibility.setSizeRange(tv, circleSize, arcSize, 1)
        if (data.isPnlRateNegativeZero()) {
            // Percent display is turned off because the text set next is already formatted.
            tv.showAsPercent = false
            tv.setTextColor(colorFor(false))
            tv.text = getNegativeZeroText()
        } else {
            tv.showAsPercent = true
            val isPositive = DecimalUtils.compare(data.getReturnRate(), DecimalUtils.zeroValue) >= 0
            tv.setTextColor(colorFor(isPositive))
            // An empty rate shows "--" instead of a number.
            if (TextUtils.isEmpty(data.getReturnRate())) {
                tv.text = "--"
            } else {
                // The rate is divided by 100 before display, so "12.5" is set as 0.125 with
                // percent display on.
                tv.setValueWithSuffix(DecimalUtils.divide(data.getReturnRate(), "100"), "", false)
            }
        }
        ViewVisibility.hide(b.numericalValue4)
    }

    private fun bindCombined(data: SpotPositionShareInfo) {
        // One sign, taken from the rate, colors both the percent and the amount.
        val isPositive = DecimalUtils.compare(data.getReturnRate(), DecimalUtils.zeroValue) >= 0
        val b = getBinding()

        val percentView = b.numericalValue3
        val maxCircle = requireContext().resources.getDimension(R.dimen.max_circle_size).toInt()
        val maxArc = requireContext().resources.getDimension(R.dimen.max_arc_size).toInt()
        ViewVisibility.setSizeRange(percentView, maxCircle, maxArc, 1)
        if (data.isPnlRateNegativeZero()) {
            percentView.showAsPercent = false
            percentView.setTextColor(colorFor(false))
            percentView.text = getNegativeZeroText()
        } else {
            percentView.setTextColor(colorFor(isPositive))
            percentView.showAsPercent = true
            percentView.setValueWithSuffix(DecimalUtils.divide(data.getReturnRate(), "100"), "", false)
        }

        val amountView = b.numericalValue4
        // The amount view gets a smaller upper size than the percent view, set by arc_300dp_size.
        ViewVisibility.setSizeRange(amountView, maxCircle, requireContext().resources.getDimension(R.dimen.arc_300dp_size).toInt(), 1)
        // Passes false for isExpanded, where amount-only mode passes true.
        setAmountText(amountView, data.getAmount(), data.getAmountUnit() ?: "USDT", isPositive, false, data.isPnlNegativeZero())
        amountView.showAsPercent = false
        ViewVisibility.show(amountView)
    }
}
