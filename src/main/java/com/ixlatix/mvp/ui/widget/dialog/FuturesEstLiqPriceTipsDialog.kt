package com.ixlatix.mvp.ui.widget.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesEstLiqPirceTipsBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey

class FuturesEstLiqPriceTipsDialog : BaseBottomDialogV2() {

    private var binding: DialogFuturesEstLiqPirceTipsBinding? = null

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val tag = "FuturesEstLiqPriceTipsDialog"
            // Stops a second sheet from stacking on one that is already showing or still being
            // added.
            if (fragmentManager.findFragmentByTag(tag) != null) return
            FuturesEstLiqPriceTipsDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitle(ResourceStrings.getString("ob_contarct_estimate_force_close_price"))
                    .setTitleMode(1)
                    .setPositive(ResourceStrings.getString("ob_common_iknow"))
                    .setBottomActionMode(1)
                    .getArgs()
            }.show(fragmentManager, tag)
        }
    }

    override fun getContentView(): View {
        // Inflated with no parent and not attached; the base sheet places the returned root
        // itself.
        this.binding = DialogFuturesEstLiqPirceTipsBinding.inflate(layoutInflater, null, false)
        populateTexts()
        return binding!!.root
    }

    /**
     * Needs binding to be set already, which holds because its only caller runs it right after
     * inflation.
     */
    private fun populateTexts() = binding!!.run {
        text1.setTextFromKey("ob_contract_order_liquidation_price_desc")
        text2.setTextFromKey("ob_contract_order_liquidation_price_noti")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
