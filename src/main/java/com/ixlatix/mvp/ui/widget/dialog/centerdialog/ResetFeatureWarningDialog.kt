/*
 * Warning dialog asking the user to confirm a change to custom features, built on
 * BaseWarningDialog, which takes its texts from getFirstText and getSecondText. show adds at most
 * one instance per fragment manager by checking the tag first. Confirming posts an empty result
 * under "request_key_reset_custom_feature_confirm" on the parent fragment manager; the caller acts
 * on that key.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import app.theme.ThemeColors

class ResetFeatureWarningDialog : BaseWarningDialog() {

    companion object{
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // The lookup and show use the same tag string, so calling again while an instance is
            // attached does nothing.
            val dialog =  fragmentManager.findFragmentByTag("ResetFeatureWaringDialog")
            if ( dialog== null) {
                ResetFeatureWarningDialog().show(fragmentManager, "ResetFeatureWaringDialog")
            }
        }
    }

    init {
        val builder = MessageDialogBuilder()
            .setPositive(ResourceStrings.getString( "ob_common_confirm"))
                .setNegative(ResourceStrings.getString( "ob_common_cancel"))
        // Set in init so a recreated instance gets the same button labels.
        arguments = builder.args

    }

    /**
     * No second line of text is supplied.
     */
    override fun getSecondText(): String? {
        return null
    }

    override fun getFirstText(): String {
        return ResourceStrings.getString( "ob_more_custom_features_change_confirm_tip")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = getPositiveButton()
        // Colours the confirm button with the theme's action text colour attribute.
        button.setTextColor(ThemeColors.getColor(button.context, R.attr.obUITextColorAction))
        button.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // The bundle is empty; receiving the request key alone signals confirmation.
                parentFragmentManager.setFragmentResult("request_key_reset_custom_feature_confirm", Bundle())
                dismiss()
            }
        })
    }
}
