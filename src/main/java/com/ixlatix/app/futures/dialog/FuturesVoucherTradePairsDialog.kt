/*
 * Shows a centered dialog that lists the futures pairs a voucher supports and, below a dashed
 * line, the pairs that were removed. show copies the voucher's active and delisted symbol lists
 * into the arguments. onViewCreated reads both lists back and fills two flow layouts with tag
 * views built by createTagView. The binding exists only between getContentView and onDestroyView,
 * and all view access goes through it in that span.
 */
package com.ixlatix.app.futures.dialog

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.google.android.flexbox.FlexboxLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesVoucherTradePairsBinding
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import com.ixlatix.uicomponents.flowlayout.FlowLayout
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.uicomponents.text.TagView
import views.DimenUtils
import views.ViewVisibility

class FuturesVoucherTradePairsDialog : BaseCenterDialog() {

    private var _binding: DialogFuturesVoucherTradePairsBinding? = null
    /**
     * Throws if read before getContentView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Horizontal and vertical gaps between tags, converted from dp once per dialog instance.
     */
    private val tagHorizontalSpacing = DimenUtils.dp(8)
    private val tagVerticalSpacing = DimenUtils.dp(6)

    override fun getContentView(): View {
        _binding = DialogFuturesVoucherTradePairsBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list reads as empty, so the dialog still opens with no tags.
        val supportPairs = requireArguments().getStringArrayList(ARG_SUPPORT_PAIRS).orEmpty()
        val removedPairs = requireArguments().getStringArrayList(ARG_REMOVED_PAIRS).orEmpty()

        with(binding) {
            addPairTags(flowLayoutFirst, supportPairs)
            // The dashed line and the second layout hide together when nothing was removed. The
            // layout is filled afterwards, and an empty list leaves it cleared.
            ViewVisibility.setVisible(dashLine, removedPairs.isNotEmpty())
            ViewVisibility.setVisible(flowLayoutSecond, removedPairs.isNotEmpty())
            addRemovedPairsSection(flowLayoutSecond, removedPairs)
        }
    }

    private fun addPairTags(flowLayout: FlowLayout, pairs: List<String>) {
        // Clearing first keeps tags from doubling if the view is set up again with the same
        // layout.
        flowLayout.removeAllViews()
        pairs.forEach { pair ->
            flowLayout.addView(createTagView(flowLayout, pair))
        }
    }

    private fun addRemovedPairsSection(flowLayout: FlowLayout, pairs: List<String>) {
        flowLayout.removeAllViews()
        if (pairs.isEmpty()) {
            return
        }
        // The heading is the first child of the same flow layout as the removed pairs, so the tags
        // flow after it. Its 8dp end margin and 12dp bottom margin differ from the tag spacing.
        val title = FontTextView(flowLayout.context).apply {
            text = ResourceStrings.getString("ob_contract_coupons_removed_pairs")
            setTextAppearance(R.style.FontText_Medium_Body2_PrimaryColor)
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = DimenUtils.dp(8)
                bottomMargin = DimenUtils.dp(12)
            }
        }
        flowLayout.addView(title)

        pairs.forEach { pair ->
            flowLayout.addView(createTagView(flowLayout, pair))
        }
    }

    private fun createTagView(flowLayout: FlowLayout, pair: String): TagView {
        // The ContextThemeWrapper applies the grey tag style as the view's theme. Underscores are
        // dropped from the pair name, so "BTC_USDT" shows as "BTCUSDT".
        return TagView(ContextThemeWrapper(flowLayout.context, R.style.Tag_GreyBase_M)).apply {
            text = pair.replace("_", "")
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = tagHorizontalSpacing
                bottomMargin = tagVerticalSpacing
            }
        }
    }

    companion object {
        private const val ARG_SUPPORT_PAIRS = "arg_support_pairs"
        private const val ARG_REMOVED_PAIRS = "arg_removed_pairs"
        private const val TAG = "FuturesVoucherTradePairsDialog"

        fun show(fragmentManager: FragmentManager, item: VoucherListDto) {
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            val dialog = FuturesVoucherTradePairsDialog()
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_note"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setActionMode(2)
                .args
            // Copied into ArrayList because putStringArrayList accepts only that type.
            args.putStringArrayList(ARG_SUPPORT_PAIRS, ArrayList(item.getActiveFuturesSymbols()))
            args.putStringArrayList(ARG_REMOVED_PAIRS, ArrayList(item.getDelistedFuturesSymbols()))
            dialog.applyArguments(args)
            dialog.show(fragmentManager, TAG)
        }
    }
}
