/*
 * Center dialog, which cannot be cancelled, asking whether the user is in a restricted country,
 * with text supplied by the caller. newInstance sets the labels, action mode and cancel flag
 * through MessageDialogBuilder and adds the popup text to the same bundle. The positive button
 * records through AppSession that the user is not limited. The negative button posts an update
 * event, logs out, starts a login flow and then dismisses.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogUsTipsBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import org.simple.eventbus.EventBus

class CountryLimitedUSTipsDialog : BaseCenterDialog() {

    private var binding: DialogUsTipsBinding? = null
    private fun getBinding(): DialogUsTipsBinding? {
        return binding
    }

    companion object {
        @JvmStatic
        fun newInstance(popUpText: String?): CountryLimitedUSTipsDialog {
            val dialog = CountryLimitedUSTipsDialog()
            val bundle = MessageDialogBuilder()
                .setPositive(ResourceStrings.getString("ob_common_not_the_country"))
                .setNegative(ResourceStrings.getString("ob_common_yes"))
                .setActionMode(3)
                .setCancelable(false)
                .args
            // A null popUpText is stored as null and shows up as an empty title, because of the
            // default read below.
            bundle.putString("key_popup_Text",popUpText)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun getContentView(): View {
        return DialogUsTipsBinding.inflate(LayoutInflater.from(requireContext())).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getString with a default returns "" both when the key is missing and when its
        // value is null.
        val text1 = requireArguments().getString("key_popup_Text","")
        with(getBinding()!!) {
            tipsText.setTextFromKey("ob_common_note")
            this.titleView.text = text1
            ImageBinder.bindClick(getPositiveButton()) {
                //cancel
                AppSession.declareNotLimited()
                dismiss()
            }
            ImageBinder.bindClick(getNegativeButton()) {
                //confirm
                EventBus.getDefault().post("","tag_update_floating_msg")
                AppSession.logout(AppSession.getAppContext())
                // The login callback does nothing, so the dialog dismisses at once and does not
                // wait for the login result.
                LoginHelper.newInstance().loginWithCallback(requireActivity()) { doNothing() }
                dismiss()
            }
        }

    }

    /**
     * Empty body, used only as the login callback.
     */
    private fun doNothing() {

    }

}
