/*
 * Shows a bottom dialog that warns the user about an outstanding debt in a given coin and offers
 * to start repayment. The companion show stores the debt amount and coin as arguments and returns
 * early when a fragment with the same tag already exists; onViewCreated reads them back, fills the
 * amount row and builds a help text whose FAQ part opens a web page. The messageView click only
 * dismisses, while the titleView click dismisses and then passes the same debt and coin to
 * startRepayFlow on the activity-scoped FuturesAssetModeViewModel. The binding lives between
 * getContentView and onDestroyView.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesMarginModeDebtNoticeBinding
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick as setListener
import app.ui.helpers.setTextFromKey
import android.text.method.LinkMovementMethod
import app.theme.ThemeColors
import app.urls.SupportUrls

class FuturesMarginModeDebtNoticeDialog : BaseBottomDialogV2() {

    private val viewModel: FuturesAssetModeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    private var _binding: DialogFuturesMarginModeDebtNoticeBinding? = null
    /**
     * Throws if read before getContentView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(fm: FragmentManager, debtAmount: String, coin: String) {
            // Uses the same tag as the show call below, so a second call while this dialog is
            // present does nothing.
            if (fm.findFragmentByTag("FuturesMarginModeDebtNoticeDialog") != null) return
            FuturesMarginModeDebtNoticeDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_common_tips"))
                    .setBottomActionMode(1)
                    .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
                    .setPositiveWithCode(ResourceStrings.getString("ob_futures_repayment"))
                    .setCancelable(true).args.apply {
                        putString("arg_debt_amount", debtAmount)
                        putString("arg_coin", coin)
                    }
            }.show(fm, "FuturesMarginModeDebtNoticeDialog")
        }
    }

    override fun getContentView(): View {
        _binding = DialogFuturesMarginModeDebtNoticeBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty strings, so both the amount row and startRepayFlow
        // always receive non-null text.
        val debt = requireArguments().getString("arg_debt_amount") ?: ""
        val coin = requireArguments().getString("arg_coin") ?: ""

        binding.text2.setTextFromKey("ob_futures_debt_amount")
        // The formatted amount and the coin are joined with a space, e.g. a debt of 10 in coin X
        // shows as the formatted 10, a space, then X.
        binding.text3.text = TextUtil.joinWithSpace(AmountFormatter.formatDefault(debt), coin)
        binding.text1.setTextFromKey("ob_futures_switch_debt_tip")

        setupHelpLink()

        messageView?.setListener { dismiss() }
        // dismiss runs first, then startRepayFlow gets parentFragmentManager together with the
        // unformatted debt, the coin and true.
        titleView?.setListener { dismiss(); viewModel.startRepayFlow(parentFragmentManager, debt, coin, true) }
    }

    private fun setupHelpLink() {
        val s1 = ResourceStrings.getString("ob_futures_asset_mode_help_doc")
        val s2 = ResourceStrings.getString("ob_futures_multi_asset_faq")
        // The two texts are joined with exactly one space, which the span offsets below depend on.
        val spannable = android.text.SpannableString("$s1 $s2")
        // Only the FAQ part after the space is clickable
        val start = s1.length + 1
        // If s1 has 4 characters and s2 has 3, the text has 8, so the span runs from index 5 to 8
        // and covers all of s2 and nothing else.
        val end = spannable.length
        val color = ThemeColors.getThemeColor(requireContext(), R.attr.contractSafe)
        spannable.setSpan(LinkSpan(color, this, s2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.text4.text = spannable
        // LinkMovementMethod lets taps on the text reach the span's onClick.
        binding.text4.movementMethod = LinkMovementMethod.getInstance()
    }

    internal class LinkSpan(
        color: Int,
        private val dialog: FuturesMarginModeDebtNoticeDialog,
        private val url: String
    ) : app.text.span.LinkSpan(color, false) {
        override fun onClick(widget: View) {
            // Opens the web page with the stored FAQ text and the multi-asset FAQ URL;
            // requireContext throws if the dialog is no longer attached when the span is tapped.
            WebActivity.start(dialog.requireContext(), url, SupportUrls.contractMultiAssetFaqUrl())
        }
    }
}
