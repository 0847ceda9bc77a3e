/*
 * Shows a bottom sheet that explains the cross and isolated margin modes, with a title and a
 * single acknowledgement button. show does nothing if a fragment with this tag exists; otherwise
 * it builds the arguments with the builder. The base dialog calls getContentView to inflate the
 * layout, and onViewCreated then fills four text views from string keys. The binding is cleared
 * after the base class destroys the view.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogMarginModeTipBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey

class MarginModeTipDialog : BaseBottomDialogV2() {

    private var binding: DialogMarginModeTipBinding? = null
    /**
     * Valid only between getContentView and onDestroyView. It throws after the binding is
     * cleared.
     */
    private val b get() = binding!!

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag("MarginModeTipDialog") != null) return
            val dialog = MarginModeTipDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitle(ResourceStrings.getString("ob_contract_margin_mode_title"))
                    .setTitleMode(1)
                    .setPositive(ResourceStrings.getString("ob_i_ready_know"))
                    .setBottomActionMode(1)
                    .getArgs()
            }
            dialog.show(fragmentManager, "MarginModeTipDialog")
        }
    }

    override fun getContentView(): View {
        // The binding is stored here so that b works once onViewCreated runs.
        return DialogMarginModeTipBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.apply {
            // The pairs are textTwo/textOne for the cross mode's title and description, and
            // textFour/textThree for the isolated mode's.
            textTwo.setTextFromKey("ob_contract_cross_argin_mode_title")
            textOne.setTextFromKey("ob_contract_cross_argin_mode_desc")
            textFour.setTextFromKey("ob_contract_isolated_margin_mode_title")
            textThree.setTextFromKey("ob_contract_isolated_margin_mode_desc")
        }
    }
}
