/*
 * Center dialog explaining the simplified list, in one of two modes chosen by the isIntercept
 * flag. newInstance sets the title and button labels through MessageDialogBuilder and adds the
 * flag to the same arguments. onViewCreated fills four description lines and then wires the
 * buttons by mode. In intercept mode the positive button publishes the checkbox state under
 * "request_key_enable_result". Otherwise the checkbox and negative button are hidden and the
 * positive button is relabelled, and its click is left as the base dialog sets it.
 */
package com.ixlatix.mvp.ui.widget.dialog.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSimplifiedListBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.setTextFromKey
import views.ViewVisibility

class SimplifiedListDialog : BaseCenterDialog() {

    private var binding: DialogSimplifiedListBinding? = null
    private fun getBinding(): DialogSimplifiedListBinding? {
        return binding
    }

    companion object{
        @JvmStatic
        fun newInstance(isIntercept: Boolean): SimplifiedListDialog {
            val dialog = SimplifiedListDialog()
            val builder = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_assets_simplified_list"))
                .setNegative(ResourceStrings.getString( "ob_common_cancel"))
                .setPositive(ResourceStrings.getString( "ob_common_enable"))
            // The flag goes into builder.bundle before builder.args is handed to the dialog, so
            // both travel in one arguments bundle.
            builder.bundle.putBoolean("bundle_key_is_intercept", isIntercept)
            dialog.arguments = builder.args
            return dialog
        }
    }


    override fun getContentView(): View {
        return DialogSimplifiedListBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getBinding()!! is only valid between getContentView and this point; clearing it drops
        // the reference to the destroyed views.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()!!) {
            func1.setTextFromKey("ob_assets_simplified_list_dialog_desc")
            func2.setTextFromKey("ob_assets_simplified_list_dialog_desc1")
            func3.setTextFromKey("ob_assets_simplified_list_dialog_desc2")
            func4.setTextFromKey("ob_assets_simplified_list_dialog_waring")
            checkBox.setText(ResourceStrings.getString( "ob_common_none_reminder"))
            // Comparing with true sends a missing flag or null arguments to the non-intercept
            // branch.
            if (arguments?.getBoolean("bundle_key_is_intercept") == true){
                checkBox.visibility = View.VISIBLE
                getPositiveButton().setOnClickListener {
                    val bundle = Bundle()
                    // The result carries only whether reminders should stop; what enabling means
                    // is up to the listener for the request key.
                    bundle.putBoolean("bundle_key_no_more_reminders", checkBox.isChecked)
                    setFragmentResult("request_key_enable_result", bundle)
                    dismiss()
                }
            }else{
                checkBox.visibility = View.GONE
                getPositiveButton().setTextFromKey("ob_common_understand")
                ViewVisibility.hide(getNegativeButton())
            }
        }

    }

}
