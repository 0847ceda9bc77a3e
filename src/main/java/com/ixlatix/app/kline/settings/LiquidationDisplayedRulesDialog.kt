/*
 * Centered dialog that explains how liquidation orders are shown on the K-line chart. Its title
 * and message are passed as arguments in init using MessageDialogBuilder with action mode 2, and
 * the inflated content view gets a separate rules text in onViewCreated. The companion show does
 * nothing when a fragment with its tag is already present, so repeated taps open only one copy.
 */
package com.ixlatix.app.kline.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.setTextFromKey
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogLiquidationDisplayedRulesBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class LiquidationDisplayedRulesDialog : BaseCenterDialog() {
    private var binding: DialogLiquidationDisplayedRulesBinding? = null

    private val viewBinding: DialogLiquidationDisplayedRulesBinding
        get() = binding!!

    init {
        // The arguments are applied at construction, so they exist before the base class reads
        // them; the title and the message use the same string key.
        applyArguments(
            MessageDialogBuilder()
                .setTitle(ResourceStrings.getStringByKey("ob_kline_contract_liquidation_order"))
                .setMessage(ResourceStrings.getStringByKey("ob_kline_contract_liquidation_order")) // 消息内容
                .setActionMode(2).build()
        )

    }

    override fun getContentView(): View {
        binding = DialogLiquidationDisplayedRulesBinding.inflate(
            LayoutInflater.from(requireContext()),
            null, false
        )
        return viewBinding.root
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val TAG = "LiquidationDisplayedRulesDialog"
            val dialog = fragmentManager.findFragmentByTag(TAG)
            if (dialog != null) return
            LiquidationDisplayedRulesDialog().show(fragmentManager, TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog cancelable, so a back press can close it.
        this.isCancelable = true
        viewBinding.rulesText.setTextFromKey("ob_kline_contract_liquidation_order_displayed_rules")
    }
}
