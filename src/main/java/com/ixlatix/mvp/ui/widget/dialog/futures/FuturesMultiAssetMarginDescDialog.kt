/*
 * Shows a read-only bottom dialog with a title and two description paragraphs, each given as a
 * language key, plus a single confirm button. The companion `show` stores the three keys in the
 * builder's arguments Bundle and shows the dialog under a fixed tag, doing nothing if a fragment
 * with that tag is already present. When the view is created, the keys are read back and rendered.
 * The second paragraph is hidden when its key is empty.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesMultiAssetMarginDescBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import views.setVisible

/**
 * 多资产保证金说明弹窗 — 显示标题与两段说明文本，第二段为空时隐藏。
 *
 * 参数传递方式: arguments Bundle（show(fm, titleKey, content1, content2) → dialog.arguments）
 */
class FuturesMultiAssetMarginDescDialog : BaseBottomDialogV2() {

    companion object {
        /**
         * 创建并显示 FuturesMultiAssetMarginDescDialog.
         *
         * @param fm FragmentManager
         * @param titleKey 标题多语言 key
         * @param content1 content1 多语言 key
         * @param content2 content2 多语言 key
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            titleKey: String,
            content1: String,
            content2: String
        ) {
            // This tag must stay equal to the one used in `dialog.show` below, or the guard
            // against duplicate dialogs stops working.
            if (fm.findFragmentByTag("FuturesMetricExpressionDialog") != null) return
            val dialog = FuturesMultiAssetMarginDescDialog()
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .getArgs()
            args.putString("arg_title_key", titleKey)
            args.putString("arg_content1_key", content1)
            args.putString("arg_content2_key", content2)
            dialog.arguments = args
            dialog.show(fm, "FuturesMetricExpressionDialog")
        }

    }

    private var binding: DialogFuturesMultiAssetMarginDescBinding? = null

    override fun getContentView(): View {
        // The binding is kept until `onDestroyView`, and `onViewCreated` relies on it being
        // non-null.
        val binding = DialogFuturesMultiAssetMarginDescBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys become empty strings, so a dialog recreated without its arguments still
        // renders instead of throwing.
        val titleKey = requireArguments().getString("arg_title_key") ?: ""
        val content1 = requireArguments().getString("arg_content1_key") ?: ""
        val content2 = requireArguments().getString("arg_content2_key") ?: ""

        val b = binding!!
        b.titleText.setTextFromKey(titleKey)
        b.contentText1.setTextFromKey(content1)
        b.contentText2.setTextFromKey(content2)
        // An empty `content2` key hides the second paragraph entirely, which allows a
        // one-paragraph dialog.
        b.contentText2.setVisible(content2.isNotEmpty())
    }
}
