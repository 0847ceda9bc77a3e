/*
 * One-button notice sheet about low contract liquidity, with an acknowledge label as its only
 * action; the note title and body text are set once the view is created.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesLiquidityNoticeBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class FuturesLiquidityNoticeDialog : BaseBottomDialogV2() {

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager
        ) {
            // If any fragment already sits under this tag, the call returns, so calling again
            // while the notice is open does nothing.
            val tag = "FuturesLiquidityNoticeDialog"
            // 注意在这里显示时 在同一个 fragment manager 弹出框已经显示 避免重复显示
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val dialog = FuturesLiquidityNoticeDialog()
            // Bottom action mode 1 with a single positive label; unlike the unit dialog, no action
            // code is passed.
            val args = BottomDialogBuilder().setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_iknow"))
                .args
            dialog.arguments = args
            dialog.show(fragmentManager, tag)
        }
    }

    private var binding: DialogFuturesLiquidityNoticeBinding? = null
    private val mBinding get() = binding!!

    override fun getContentView(): View {
        binding = DialogFuturesLiquidityNoticeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * From here on mBinding throws, so no text may be set after the view is destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.text2.setTextFromKey("ob_common_note")
        mBinding.text1.setTextFromKey("ob_contract_liquidity_low_dialog_content")
    }

}
