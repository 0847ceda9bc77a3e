/*
 * Confirmation bottom sheet shown before turning automatic margin top-up on or off for a position.
 * isOpen chooses the title, body and checkbox texts. The body ends with a tappable "know more"
 * link that opens a web page. A click on titleView saves a "don't remind" flag if the box is
 * checked, posts a fragment result with action code 2113, and dismisses. The caller's position id
 * travels in the arguments and comes back in the result bundle.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesAutoDepositTipsBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.text.FontTextView
import app.ui.helpers.ImageBinder
import app.text.span.LinkSpan
import app.theme.ThemeColors
import app.urls.SupportUrls
import app.util.PreferenceStore

class FuturesAutoDepositTipsDialog: BaseBottomDialogV2() {
    private var binding: DialogFuturesAutoDepositTipsBinding? = null
    private var isOpen = false

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            positionId: String,
            isOpen: Boolean
        ) {
            // The tag check keeps the dialog from opening twice.
            if (fragmentManager.findFragmentByTag("FuturesAutoDepositTipsDialog") != null) {
                return
            }
            // The positive button is given code 2113, the same action code the click handler
            // writes into the result.
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(
                    ResourceStrings.getString("ob_common_confirm"),
                    2113
                )

            val args = builder.args
            // positionId is not read in this class; it goes back to the caller because the result
            // bundle is this arguments bundle.
            args.putString("key_position_id", positionId)
            args.putBoolean("key_is_open", isOpen)
            val dialog = FuturesAutoDepositTipsDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, "FuturesAutoDepositTipsDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read in onCreate, so it is set before onViewCreated picks texts based on it.
        isOpen = requireArguments().getBoolean("key_is_open")
    }

    private fun getBinding(): DialogFuturesAutoDepositTipsBinding {
        // Valid only between getContentView and onDestroyView; outside that range !! throws.
        return binding!!
    }

    override fun getContentView(): View {
        val binding =
            DialogFuturesAutoDepositTipsBinding.inflate(
                layoutInflater
            )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the dialog from keeping the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleKey: String
        val contentKey: String
        val checkContentKey: String
        val knowMoreText: String

        // Each mode uses its own title, body and checkbox string keys.
        if (isOpen) {
            titleKey = "ob_open_contarct_auto_add_margin"
            contentKey = "ob_contarct_auto_add_margin_alert_text"
            checkContentKey = "ob_contarct_auto_add_margin_alert_text1"
        } else {
            titleKey = "ob_close_contarct_auto_add_margin"
            contentKey = "ob_contarct_auto_add_margin_close_alert_text"
            checkContentKey = "ob_contarct_auto_add_margin_close_alert_text1"
        }
        setTitle2(
            ResourceStrings.getString(
                titleKey
            )
        )
        getBinding().checkBoxView.setText(
            ResourceStrings.getString(
                "ob_no_remainder"
            )
        )
        getBinding().textView2.setText(
            ResourceStrings.getString(
                checkContentKey
            )
        )


        knowMoreText = ResourceStrings.getString("ob_know_more") + ">"
        val contentText = ResourceStrings.getString(contentKey)
        // The span starts at contentText's length and covers knowMoreText: a 10-character body and
        // an 11-character link give the range 10 to 21.
        val linkText = SpannableString(TextUtil.concat(contentText, knowMoreText))

        getBinding().textView1.let {tipsView->
            linkText .setSpan(
                KnowMoreLinkSpan(
                    tipsView,
                    ThemeColors.resolveColor(
                        requireContext(),
                        R.attr.app_colorTextAccent
                    )
                ),
                contentText.length,
                contentText.length + knowMoreText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is needed for the span to get clicks; the transparent highlight
            // hides the press background.
            tipsView.movementMethod = LinkMovementMethod.getInstance()
            tipsView.highlightColor = Color.TRANSPARENT
            tipsView.text = linkText
        }
        // When the box is checked, true is stored under the open key or the close key, depending
        // on the mode.
        titleView?.let { ImageBinder.bindClick(it) { view1 ->
            if (getBinding().checkBoxView.isChecked)
                if (isOpen) {
                    PreferenceStore.putBoolean(
                        requireContext(),
                        "CONTRACT_AUTO_DEPOSIT_WARNING_SWITCH",
                        true
                    )
                } else {
                    PreferenceStore.putBoolean(
                        requireContext(),
                        "CONTRACT_CLOSE_AUTO_DEPOSIT_WARNING_SWITCH",
                        true
                    )
                }
            // The arguments bundle is reused as the result, so the result also carries
            // key_position_id, key_is_open and the builder's arguments, plus the action code.
            val result = requireArguments()
            result.putInt("result_action_code", 2113)
            // The request key is the dialog's tag string, so the listener must register under
            // "FuturesAutoDepositTipsDialog".
            setFragmentResult("FuturesAutoDepositTipsDialog", result)
            dismiss()
        } }
    }

    /**
     * The span uses the view only for its context when it opens the web page.
     */
    private class KnowMoreLinkSpan(
        private val view: FontTextView,
        color: Int
    ) : LinkSpan(color) {
        override fun onClick(widget: View) {
            WebActivity.start(view.context, ResourceStrings.getString("ob_contarct_auto_add_margin"), SupportUrls.contractPositionUrl())
        }
    }


}
