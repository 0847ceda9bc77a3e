/*
 * Fragment that fills a share card for a recurring spot-buy strategy from the shared view model.
 * Its content is inflated into the base class's container, and onViewCreated sets the fixed
 * labels, then collects the view model's flows. Each shareData emission of the matching info type
 * goes through bindData. The ROI, PnL, profit and QR toggles either flip a view directly or re-run
 * updatePnlViews against the latest shareData value, so the card always reflects the current
 * toggles. The binding lives only from inflateContent until onDestroyView.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlatix.client.databinding.FragmentSpotRecurringShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.SpotRecurringStrategyShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import kotlinx.coroutines.flow.collectLatest
import app.ui.helpers.setTextFromKey
import views.ViewVisibility
import views.invisible
import views.visible

class SpotRecurringShareFragment : BaseShareFragment() {

    private var _binding: FragmentSpotRecurringShareBinding? = null
    /**
     * Throws if read before inflateContent or after onDestroyView, so every binding access must
     * stay within that window.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(imagePath: String): SpotRecurringShareFragment {
            val fragment = SpotRecurringShareFragment()
            val args = Bundle()
            // Stored under this key so the base fragment can read the image path back from the
            // arguments.
            args.putString("arg_image_path", imagePath)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateContent(container: ViewGroup) {
        _binding = FragmentSpotRecurringShareBinding.inflate(LayoutInflater.from(requireContext()), container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            fontLabel1.setTextFromKey("ob_spot_recurring_buy_avg_price")
            fontLabel2.setTextFromKey("ob_spot_recurring_buy_market_price")
            fontLabel5.setTextFromKey("ob_spot")
            // Runs after the label texts are set, because the widths are measured from those
            // texts.
            alignLabelWidths()
            numericalValue2.setNeedPositiveSign(false)
            numericalValue2.setScale(2)

            val viewModel = shareViewModel
            // collectLatest cancels an unfinished bind when newer data arrives, and info of any
            // other type is ignored.
            launchWhenStarted { viewModel.shareData.collectLatest { if (it is SpotRecurringStrategyShareInfo) bindData(it) } }
            launchWhenStarted { viewModel.showRoi.collectLatest { binding.group.visible(it) } }
            // The toggle's own value is not used; updatePnlViews re-reads both toggles, and
            // nothing happens while shareData is null or of another type.
            launchWhenStarted { viewModel.showPnl.collectLatest { viewModel.shareData.value?.let { info -> if (info is SpotRecurringStrategyShareInfo) updatePnlViews(info) } } }
            launchWhenStarted { viewModel.showProfit.collectLatest { viewModel.shareData.value?.let { info -> if (info is SpotRecurringStrategyShareInfo) updatePnlViews(info) } } }
            launchWhenStarted { viewModel.showQrCode.collectLatest { binding.fontLabel3.visible(it) } }
        }
    }

    private fun bindData(data: SpotRecurringStrategyShareInfo) {
        binding.fontLabel4.text = data.getStrategyDisplayName() ?: ""
        updatePnlViews(data)

        // Both null and empty prices show the "--" placeholder.
        binding.numericalValue1.text = data.getAvgPrice()?.takeIf { it.isNotEmpty() } ?: "--"
        binding.numericalValue3.text = data.getMarketPrice()?.takeIf { it.isNotEmpty() } ?: "--"
        binding.fontLabel3.text = data.getStatusDurationLine() ?: ""

        // Applies the current toggle values here as well, so data that arrives after a toggle
        // emitted still gets the right visibility.
        binding.fontLabel3.visible(shareViewModel.showQrCode.value)
        binding.group.visible(shareViewModel.showRoi.value)
    }

    private fun updatePnlViews(data: SpotRecurringStrategyShareInfo) {
        val showPnl = shareViewModel.showPnl.value
        val showProfit = shareViewModel.showProfit.value
        // Hidden first, so the second value view is visible only in the case where both PnL and
        // profit are on.
        binding.numericalValue4.invisible()

        when {
            // Both on puts the percent in numericalValue2 and the amount in numericalValue4, while
            // a single toggle uses numericalValue2 alone.
            showPnl && showProfit -> showPnlBoth(data)
            showPnl -> showPnlPercent(data)
            showProfit -> showPnlAmount(data)
            else -> hideAllButtons()
        }
    }

    private fun hideAllButtons() {
        binding.numericalValue2.invisible()
        binding.numericalValue4.invisible()
    }

    private fun showPnlBoth(data: SpotRecurringStrategyShareInfo) {
        showPnlPercent(data)
        ViewVisibility.applyDimens(binding.numericalValue4, requireContext().resources.getDimension(2131166354).toInt(), requireContext().resources.getDimension(2131166350).toInt(), 1)
        setPnlText(binding.numericalValue4, data.getPnlAmount(), data.getPnlAmountUnit() ?: "USDT", false)
        binding.numericalValue4.visible()
    }

    private fun showPnlPercent(data: SpotRecurringStrategyShareInfo) {
        binding.numericalValue2.visible()
        ViewVisibility.applyDimens(binding.numericalValue2, requireContext().resources.getDimension(2131166354).toInt(), requireContext().resources.getDimension(2131166353).toInt(), 1)
        binding.numericalValue2.setShowAsPercent(false)
        val value = data.getReturnRateText()
        // The placeholder keeps whatever text color was set before.
        if (value.isNullOrEmpty() || value == "--") {
            binding.numericalValue2.text = "--"
        } else {
            // The color depends only on whether a minus sign is present, so "-3.2" gets
            // colorFor(false) and "3.2" gets colorFor(true).
            binding.numericalValue2.setTextColor(colorFor(!value.contains("-")))
            binding.numericalValue2.text = value
        }
    }

    private fun showPnlAmount(data: SpotRecurringStrategyShareInfo) {
        binding.numericalValue2.visible()
        ViewVisibility.applyDimens(binding.numericalValue2, requireContext().resources.getDimension(2131166354).toInt(), requireContext().resources.getDimension(2131166353).toInt(), 1)
        // Passes true as the last argument, whereas showPnlBoth passes false for the same amount.
        setPnlText(binding.numericalValue2, data.getPnlAmount(), data.getPnlAmountUnit() ?: "USDT", true)
    }

    // Gives both price labels the width of the wider text, measured with the first label's paint.
    private fun alignLabelWidths() {
        val f1 = binding.fontLabel1
        val f2 = binding.fontLabel2
        val w1 = f1.paint.measureText(f1.text?.toString())
        val w2 = f1.paint.measureText(f2.text?.toString())
        val targetWidth = w1.coerceAtLeast(w2).toInt()

        // Assumes both labels already have layout params, which holds once they are inflated into
        // a parent.
        f1.layoutParams = (f1.layoutParams as ViewGroup.LayoutParams).apply { width = targetWidth }
        f2.layoutParams = (f2.layoutParams as ViewGroup.LayoutParams).apply { width = targetWidth }
    }

    private fun setPnlText(view: NumericalTextView, pnl: String?, unit: String, getRelative: Boolean) {
        // A missing, empty or "--" amount is shown as "+0" and colored like a non-negative value.
        val p = if (pnl.isNullOrEmpty() || pnl == "--") "+0" else pnl
        view.setTextColor(colorFor(!p.contains("-")))
        view.text = appendUnit(p, unit, getRelative)
    }
}
