/*
 * Shows a bottom confirmation dialog before the futures asset mode is switched, with one body text
 * chosen by a language key and a help line whose FAQ part can be tapped. The companion `show`
 * builds the title and button setup through `BottomDialogBuilder`, adds the content key to the
 * same arguments Bundle, and skips the call if a dialog with the same tag already exists. After
 * the view is created, the dialog reads that key, fills both texts and wires the two action views.
 * Only confirming reaches the activity-scoped `FuturesAssetModeViewModel`; cancelling just
 * dismisses.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesMarginModeSwitchConfirmBinding
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.text.span.LinkSpan
import android.text.method.LinkMovementMethod
import app.theme.ThemeColors
import app.urls.SupportUrls

/**
 * 合约资产模式切换二次确认弹窗。
 *
 * text1 展示传入的内容 key 对应文本，text2 展示帮助文档 + FAQ 链接。
 */
class FuturesMarginModeSwitchConfirmDialog : BaseBottomDialogV2() {

    /**
     * Set in `getContentView` and cleared in `onDestroyView`, so the `!!` uses below hold only
     * while the view exists.
     */
    private var binding: DialogFuturesMarginModeSwitchConfirmBinding? = null

    /**
     * The ViewModel is scoped to the activity, so this dialog shares its instance with the
     * activity and its other fragments. It is resolved lazily on the first click, when
     * `requireActivity` can succeed.
     */
    private val viewModel: FuturesAssetModeViewModel by lazy { createViewModel() }

    private fun createViewModel(): FuturesAssetModeViewModel {
        return ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    companion object {

        /**
         * 显示切换二次确认弹窗。
         *
         * @param fm 外层 FragmentManager
         * @param titleKey 弹窗标题key（单资产：ob_futures_enable_single_asset，统一账户：ob_futures_enable_multi_asset）
         * @param contentKey 弹窗text1的国际化key
         * @param isUnified 是否为统一账户开启（写入弹窗参数）
         */
        fun show(fm: FragmentManager, titleKey: String, contentKey: String, isUnified: Boolean) {
            // The duplicate guard works only because this tag matches the one passed to
            // `dialog.show` below, so repeated taps open at most one dialog.
            if (fm.findFragmentByTag("FuturesMarginModeSwitchConfirmDialog") != null) return
            val dialog = FuturesMarginModeSwitchConfirmDialog()
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString(titleKey))
                .setBottomActionMode(1)
                .setNegativeWithCode(ResourceStrings.getString("ob_futures_disable"))
                .setPositiveWithCode(ResourceStrings.getString("ob_futures_enable"))
                .setCancelable(true)
            // The builder's Bundle already holds the title and button settings. The content key is
            // added to that same Bundle, so everything reaches the fragment through `arguments`.
            val args = builder.getArgs()
            args.putString("arg_content_key", contentKey)
            args.putBoolean("arg_is_unified", isUnified)
            dialog.arguments = args
            dialog.show(fm, "FuturesMarginModeSwitchConfirmDialog")
        }

        fun showSingleAsset(fm: FragmentManager) {
            show(fm, "ob_futures_enable_single_asset", "ob_futures_switch_to_single_warning", false)
        }

        fun showMultiAsset(fm: FragmentManager) {
            show(fm, "ob_futures_enable_multi_asset", "ob_futures_multi_asset_note", true)
        }
    }

    override fun getContentView(): View {
        val binding = DialogFuturesMarginModeSwitchConfirmBinding.inflate(LayoutInflater.from(requireContext()))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()

        // A missing key falls back to an empty string rather than failing.
        val contentKey = args.getString("arg_content_key") ?: ""
        binding!!.text1.setTextFromKey(contentKey)

        setHelpLinkText()

        // 确认按钮
        titleView?.bindClick { onConfirmClicked(it) }

        // 取消按钮
        messageView?.bindClick { onCancelClicked(it) }
    }

    // ══════════════════════════════════════
    // 帮助文档链接
    // ══════════════════════════════════════

    /**
     * text2：Help Doc + Multi-Asset FAQ（FAQ 部分为可点击链接）。
     */
    private fun setHelpLinkText() {
        val prefix = ResourceStrings.getString("ob_futures_asset_mode_help_doc")
        val faqText = ResourceStrings.getString("ob_futures_multi_asset_faq")
        val fullText = "$prefix $faqText"
        val spannable = SpannableString(fullText)
        // The `+ 1` skips the single space joined in above. For example, with an 8-character
        // prefix the FAQ part starts at index 9 and runs to the end, so the span covers exactly
        // `faqText`.
        val faqStart = prefix.length + 1
        val faqEnd = fullText.length
        val color = ThemeColors.getThemeColor(requireContext(), R.attr.theme1)
        spannable.setSpan(object : LinkSpan(color, false) {
            override fun onClick(widget: View) {
                // Opens the FAQ page in `WebActivity`, using the FAQ label as its title.
                WebActivity.start(requireContext(), faqText, SupportUrls.contractMultiAssetFaqUrl())
            }
        }, faqStart, faqEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding!!.text2.text = spannable
        // `LinkMovementMethod` passes taps on the text to the span's `onClick`. Without it, the
        // FAQ part would show the link color but do nothing when tapped.
        binding!!.text2.movementMethod = LinkMovementMethod.getInstance()
    }

    // ══════════════════════════════════════
    // 交互事件
    // ══════════════════════════════════════

    /** 确认 — 关闭弹窗并调用 viewModel.confirmChangeAssetMode()。 */
    private fun onConfirmClicked(view: View) {
        // The ViewModel belongs to the activity, so the mode-change call does not depend on this
        // dialog staying shown.
        dismiss()
        viewModel.confirmChangeAssetMode()
    }

    /** 取消 — 仅关闭弹窗。 */
    private fun onCancelClicked(view: View) {
        dismiss()
    }
}
