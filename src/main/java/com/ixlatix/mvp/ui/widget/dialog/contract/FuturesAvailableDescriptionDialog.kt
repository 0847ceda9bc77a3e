/*
 * Shows a fixed information sheet about the futures available balance, with a single confirm
 * button. showDescription blocks duplicate copies by tag, getContentView inflates and keeps the
 * binding, and onViewCreated fills two text views from string keys.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesAvailableDescriptionBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey

class FuturesAvailableDescriptionDialog : BaseBottomDialogV2() {

    private var binding: DialogFuturesAvailableDescriptionBinding? = null

    companion object {
        @JvmStatic
        fun showDescription(
            fragmentManager: FragmentManager
        ) {
            if (fragmentManager.findFragmentByTag("FuturesAvailableDescriptionDialog") != null) {
                return
            }
            val dialog = FuturesAvailableDescriptionDialog()
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
            // Only the builder's settings go into the arguments; the dialog needs no other data.
            dialog.arguments = builder.args
            dialog.show(fragmentManager, "FuturesAvailableDescriptionDialog")
        }
    }

    override fun getContentView(): View {
        val binding =
            DialogFuturesAvailableDescriptionBinding.inflate(
                layoutInflater
            )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the dialog from keeping its views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! throws if getContentView has not stored the binding yet.
        binding!!.let {
            it.textView2.setTextFromKey("ob_assets_available")
            it.textView1.setTextFromKey("ob_futures_available_description")
        }
    }

}
