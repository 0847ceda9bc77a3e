/*
 * Bottom-sheet dialog that shows one stock dividend action. The companion show method builds the
 * dialog's argument Bundle with BottomDialogBuilder, adds the item and display alias to it, and
 * shows the dialog under a fixed tag. onViewCreated reads those arguments back, fills the labels
 * from string keys and the item's values, and colours the ex-date and pay date inside the
 * description. Tapping the banner area opens the announcement page. The view binding is valid only
 * between getContentView and onDestroyView.
 */
package com.ixlatix.app.spot.trade

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogSpotBstockDividendBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.market.BstockCompanyActionItem
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors

class SpotBstockDividendDialog : BaseBottomDialogV2() {

    private var _binding: DialogSpotBstockDividendBinding? = null
    /**
     * Throws if used before getContentView or after onDestroyView.
     */
    private val binding: DialogSpotBstockDividendBinding get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogSpotBstockDividendBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the item is missing from the arguments, the method returns early and every view is
        // left unfilled.
        val item = BundleCompat.getParcelable(
            requireArguments(),
            ARG_ITEM,
            BstockCompanyActionItem::class.java
        ) ?: return
        val displayAliasName = requireArguments().getString(ARG_DISPLAY_ALIAS_NAME)

        binding.textFive.setTextFromKey("ob_spot_bstock_dividend_title")
        binding.textFour.setTextFromKey("ob_spot_bstock_dividend_banner_title")
        binding.textNine.setTextFromKey("ob_spot_bstock_dividend_yield")
        binding.textSix.setTextFromKey("ob_spot_bstock_dividend_ex_date")
        binding.textOne.setTextFromKey("ob_spot_bstock_dividend_announcement")

        // A non-empty alias takes precedence over vcoinName.
        binding.textTwo.text = displayAliasName.takeIf { !it.isNullOrEmpty() } ?: item.vcoinName
        binding.textEight.text = item.vcoinFullName
        // An empty yield is shown as blank instead of being passed to the percent formatter.
        binding.textTen.text = if (item.dividendYield.isEmpty()) "" else DecimalUtils.formatPercent(item.dividendYield)
        binding.textSeven.text = item.exDate
        binding.textThree.text = buildDescription(item.exDate, item.dividendDate)

        binding.iconTwo.loadCircleImage(Api.getImageUrl(item.icon))
        // Opens the web page only when announcementUrl is non-empty, with an empty page title.
        binding.spacer.bindClick {
            if (TextUtils.isEmpty(item.announcementUrl)) return@bindClick
            WebActivity.start(context, "", item.announcementUrl)
        }
        // titleView can be null; when it is present, tapping the title dismisses the dialog.
        titleView?.let { title ->
            title.bindClick { dismiss() }
        }
    }

    private fun buildDescription(exDate: String, dividendDate: String): CharSequence {
        // Dates are wrapped before formatting, so the exact wrapped strings placed in the text are
        // the ones highlightDates searches for.
        val wrappedEx = TextUtil.wrapLtr(exDate)
        val wrappedPay = TextUtil.wrapLtr(dividendDate)
        val text = ResourceStrings.formatString(
            "ob_spot_bstock_dividend_desc",
            wrappedEx,
            wrappedPay
        )
        val spannable = SpannableStringBuilder(text)
        val primaryColor = ThemeColors.resolveColor(requireContext(), R.attr.C5)
        highlightDates(spannable, text, wrappedEx, primaryColor)
        highlightDates(spannable, text, wrappedPay, primaryColor)
        return spannable
    }

    private fun highlightDates(
        spannable: SpannableStringBuilder,
        content: String,
        date: String,
        color: Int
    ) {
        // The guard is needed because indexOf of an empty string matches at the same index over
        // and over; end would equal start and the loop would never finish.
        if (date.isEmpty()) return
        var start = content.indexOf(date)
        // Colours every occurrence, not just the first. If ex-date and pay date are the same
        // string, both passes colour the same ranges.
        while (start >= 0) {
            val end = start + date.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = content.indexOf(date, end)
        }
    }

    companion object {
        private const val TAG = "SpotBstockDividendDialog"
        private const val ARG_ITEM = "arg_item"
        private const val ARG_DISPLAY_ALIAS_NAME = "arg_display_alias_name"

        fun show(
            fragmentManager: FragmentManager,
            item: BstockCompanyActionItem,
            displayAliasName: String?
        ) {
            // Does nothing when a dialog with this tag is already attached, which prevents
            // duplicate sheets.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // The Bundle returned by the builder holds the dialog's layout configuration; the item
            // and alias are added to that same Bundle.
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(2)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .build()
            args.putParcelable(ARG_ITEM, item)
            args.putString(ARG_DISPLAY_ALIAS_NAME, displayAliasName)
            SpotBstockDividendDialog().apply { arguments = args }
                .show(fragmentManager, TAG)
        }
    }
}
