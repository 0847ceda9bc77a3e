/*
 * Shows a bottom dialog with four account risk figures, each with a label that opens a
 * FuturesMultiAssetMarginDescDialog explaining that figure. Three values come from the
 * multiAssetInfo LiveData of the activity-scoped FuturesAssetModeViewModel, observed with the view
 * lifecycle so updates stop once the view is destroyed. The fourth value is not taken from that
 * info but recomputed on each update from ContractDataCache using the symbol argument. The binding
 * lives from getContentView to onDestroyView, and the companion show returns early when a fragment
 * with the same tag is already present.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogFuturesAccountRiskDetailBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.text.UnderlineFontTextView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.ContractTradeUtils
import app.common.util.FuturesCalculator
import app.ui.helpers.bindClick as setListener
import app.ui.helpers.setTextFromKey

class FuturesAccountRiskDetailDialog : BaseBottomDialogV2() {

    private val viewModel: FuturesAssetModeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    private var _binding: DialogFuturesAccountRiskDetailBinding? = null
    /**
     * Throws if read before getContentView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(fm: FragmentManager, symbol: String?) {
            // Uses the same tag as the show call below, so repeated calls while the dialog is
            // present show nothing new.
            if (fm.findFragmentByTag("FuturesAccountRiskDetailDialog") != null) return
            FuturesAccountRiskDetailDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setBottomActionMode(1)
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                    .args.apply { putString("symbol", symbol) }
            }.show(fm, "FuturesAccountRiskDetailDialog")
        }
    }

    override fun getContentView(): View {
        _binding = DialogFuturesAccountRiskDetailBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView4.setTextFromKey("ob_futures_account_risk_title")

        // Each row passes its label, expression and tip keys together, so the label and the
        // explanation dialog it opens always stay matched.
        bindRiskRow(
            binding.underlineTextView2,
            "ob_futures_asset_mode_mmr",
            "ob_futures_asset_mode_mmr_expression",
            "ob_futures_asset_mode_mmr_tip"
        )
        bindRiskRow(
            binding.underlineTextView3,
            "ob_futures_total_occupancy_rate",
            "ob_futures_total_occupancy_rate_expression",
            "ob_futures_total_occupancy_rate_tip"
        )
        bindRiskRow(
            binding.underlineTextView4,
            "ob_futures_total_asset_contribution",
            "ob_futures_total_asset_contribution_expression",
            "ob_futures_total_asset_contribution_tip"
        )
        bindRiskRow(
            binding.underlineTextView1,
            "ob_futures_available_margin",
            "ob_futures_available_margin_expression",
            "ob_futures_available_margin_tip"
        )

        // LiveData delivers its current value once the view lifecycle starts, so values already
        // loaded appear at once; each later change reruns updateValues.
        viewModel.multiAssetInfo.observe(viewLifecycleOwner) { updateValues(it) }
    }

    private fun bindRiskRow(view: UnderlineFontTextView, labelKey: String, exprKey: String, tipKey: String) {
        view.setTextFromKey(labelKey)
        // parentFragmentManager is used so the explanation dialog is shown by the same manager
        // that holds this dialog.
        view.setListener {
            FuturesMultiAssetMarginDescDialog.show(parentFragmentManager, labelKey, exprKey, tipKey)
        }
    }

    private fun updateValues(info: FuturesMultiAssetInfo?) {
        // mmr and imr are passed, possibly null, to ContractTradeUtils formatters; the other two
        // figures go through this class's formatAmount instead.
        binding.textView2.text = ContractTradeUtils.formatAmount(info?.mmr)
        binding.textView3.text = ContractTradeUtils.formatAmountWithCap(info?.imr)
        binding.textView5.text = formatAmount(info?.contributeEquity)
        // Recomputed from the cache on every info update rather than read from info, then passed
        // through DecimalUtils.toNonNegative before formatting.
        val avail = DecimalUtils.toNonNegative(getSymbolArg())
        binding.textView1.text = formatAmount(avail)
    }

    private fun formatAmount(value: String?): String {
        // A null or empty value yields the placeholder instead of a bare unit; otherwise the value
        // goes through DecimalUtils.truncate with 8, is formatted, and is joined with the unit,
        // e.g. a value of 12.5 ends as its formatted text, a space, then USDT.
        if (value.isNullOrEmpty()) return "--"
        val fmt = AmountFormatter.formatWithFlag(DecimalUtils.truncate(value, 8), true)
        return TextUtil.joinWithSpace(fmt, "USDT")
    }

    /**
     * Looks up the symbol argument, which may be null, in ContractDataCache and returns
     * FuturesCalculator's available balance text for the cached item.
     */
    private fun getSymbolArg(): String? {
        val symbol = arguments?.getString("symbol")
        val item = ContractDataCache.lookupSymbol(symbol)
        return FuturesCalculator.getAvailableBalanceText(item)
    }
}
