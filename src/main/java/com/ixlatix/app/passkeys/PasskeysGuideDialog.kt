/*
 * Shows a bottom sheet that explains passkeys. It is opened through the companion show function,
 * which does nothing if a fragment with the same tag is already attached. The layout is inflated
 * in getContentView and kept in binding; onViewCreated fills the labels with localized text and
 * wires the click listeners. Each start forces the sheet fully expanded. Tapping titleView posts a
 * fragment result and closes the sheet, while label8 opens the guide page.
 */
package com.ixlatix.app.passkeys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import app.urls.SupportUrls
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.DialogPasskeysTipBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class PasskeysGuideDialog : BaseBottomDialogV2() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The tag checked here must match the one passed to show below; otherwise repeated
            // calls could stack several copies of the sheet.
            if (fragmentManager.findFragmentByTag("PasskeysTipDialog") != null) return
            PasskeysGuideDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setBottomActionMode(2)
                    .setPositiveWithCode(ResourceStrings.getString("ob_passkeys_add"))
                    .setNegativeWithCode(ResourceStrings.getString("ob_common_ski"))
                    .args
            }.show(fragmentManager, "PasskeysTipDialog")
        }
    }

    private var binding: DialogPasskeysTipBinding? = null

    /**
     * This throws if read before getContentView has set binding.
     */
    private val viewBinding: DialogPasskeysTipBinding
        get() = binding!!

    override fun getContentView(): View {
        val view = DialogPasskeysTipBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false,
        )
        // onViewCreated reads viewBinding, so this assignment must happen first or the non-null
        // assertion throws.
        binding = view
        return view.root
    }

    override fun onStart() {
        super.onStart()
        (requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            label1.setTextFromKey("ob_passkeys_add")
            label2.setTextFromKey("ob_passkeys_unlock_title")
            label3.setTextFromKey("ob_passkeys_unlock_desc")
            label4.setTextFromKey("ob_passkeys_security_title")
            label5.setTextFromKey("ob_passkeys_security_desc")
            label6.setTextFromKey("ob_passkeys_cross_device_title")
            label7.setTextFromKey("ob_passkeys_cross_device_desc")
        }
        titleView?.setOnClickListener {
            // The empty bundle carries no data, so a listener registered under this key only
            // learns that the user chose to add a passkey.
            setFragmentResult("PasskeysTipDialog.add_passkey", Bundle())
            dismiss()
        }
        viewBinding.label8.apply {
            setTextFromKey("ob_contract_fund_rate_tips_learn_more")
            setOnClickListener {
                // The sheet stays open while the guide page is shown in WebActivity.
                WebActivity.start(this@PasskeysGuideDialog.context, "", SupportUrls.passkeyGuideUrl())
            }
        }
    }
}
