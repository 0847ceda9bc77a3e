/*
 * Shows a bottom dialog that lets the user pick between two futures asset modes and passes the
 * choice to the activity-scoped FuturesAssetModeViewModel. The companion show builds the dialog
 * arguments, including the starting mode, and returns early when a fragment with the same tag is
 * already in the manager. getContentView inflates the binding, onViewCreated reads the starting
 * mode and wires the views, and onDestroyView drops the binding, so binding may only be used
 * between those calls. Taps on the two rows set isUnified and repaint both rows together, and the
 * titleView click dismisses and sends the current isUnified to switchAssetMode.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesAccountAssetModeBinding
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick as setListener
import app.ui.helpers.setTextFromKey
import android.text.method.LinkMovementMethod
import app.theme.ThemeColors
import app.urls.SupportUrls

class FuturesAccountAssetModeDialog : BaseBottomDialogV2() {

    /**
     * Lazy, so the provider is only reached on first use, after the fragment is attached; keyed by
     * the activity, so other dialogs asking for this type from the same activity get the same
     * instance.
     */
    private val viewModel: FuturesAssetModeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    /**
     * Current selection: true marks layoutView1 and radioButton1, false marks layoutView2 and
     * radioButton2; seeded from arg_is_unified in onViewCreated.
     */
    private var isUnified = false

    private var _binding: DialogFuturesAccountAssetModeBinding? = null
    /**
     * Throws if read before getContentView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(fm: FragmentManager, isMultiAsset: Boolean) {
            // Uses the same tag as the show call below, so a second call while this dialog is
            // still in the manager does nothing.
            if (fm.findFragmentByTag("FuturesAccountAssetModeDialog") != null) return
            FuturesAccountAssetModeDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_futures_asset_mode_title"))
                    .setBottomActionMode(2)
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                    .setCancelable(true).args.apply {
                        putBoolean("arg_is_unified", isMultiAsset)
                    }
            }.show(fm, "FuturesAccountAssetModeDialog")
        }
    }

    override fun getContentView(): View {
        _binding = DialogFuturesAccountAssetModeBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before updateToggleState so the first paint shows the passed mode; a missing
        // key reads as false.
        isUnified = requireArguments().getBoolean("arg_is_unified")
        bindListeners()
        updateToggleState()
    }

    private fun bindListeners() {
        binding.textView4.setTextFromKey("ob_futures_asset_mode_single")
        binding.textView3.setTextFromKey("ob_futures_asset_mode_single_rule")
        binding.textView2.setTextFromKey("ob_futures_asset_mode_multi")
        setupLinkText()

        binding.layoutView2.setOnClickListener { isUnified = false; updateToggleState() }
        binding.layoutView1.setOnClickListener { isUnified = true; updateToggleState() }

        titleView?.setListener {
            dismiss()
            // isUnified is read at click time, so the last row the user tapped decides the mode
            // sent.
            viewModel.switchAssetMode(isUnified, parentFragmentManager)
        }
    }

    private fun updateToggleState() {
        // Both the row and its radio button are set on each call, so exactly one pair is selected
        // at a time.
        binding.layoutView2.isSelected = !isUnified
        binding.radioButton2.isSelected = !isUnified
        binding.layoutView1.isSelected = isUnified
        binding.radioButton1.isSelected = isUnified
    }

    private fun setupLinkText() {
        val key = "ob_futures_asset_mode_multi_rule"
        val linkKey = "ob_futures_asset_mode_multi_link"
        val full = ResourceStrings.getString(key)
        val link = ResourceStrings.getString(linkKey)
        val spannable = SpannableStringBuilder(full)
        // A result of -1 means the link text is not inside the rule text; the rule is then shown
        // as plain text with no span.
        val index = full.indexOf(link)
        // Colour the link part of the rule text and make it clickable
        if (index >= 0) {
            spannable.replace(index, index + link.length, link)
            val color = ThemeColors.getThemeColor(requireContext(), R.attr.contractSafe)
            spannable.setSpan(
                LinkSpan(color, this, link),
                index,
                index + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textView1.text = spannable
        // LinkMovementMethod lets taps on the text reach the span; it is left unset when no span
        // was added.
        if (index >= 0) binding.textView1.movementMethod = LinkMovementMethod.getInstance()
    }

    internal class LinkSpan(
        color: Int,
        private val dialog: FuturesAccountAssetModeDialog,
        private val url: String
    ) : app.text.span.LinkSpan(color, false) {
        override fun onClick(widget: View) {
            // Opens the web page with the stored link text and the multi-asset guide URL;
            // requireContext throws if the dialog is no longer attached when the span is tapped.
            WebActivity.start(dialog.requireContext(), url, SupportUrls.contractMultiAssetGuideUrl())
        }
    }
}
