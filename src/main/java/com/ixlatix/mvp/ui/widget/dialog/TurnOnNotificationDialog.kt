/*
 * Shows a centred prompt that asks the user to turn on push notifications and opens the
 * notification settings when they confirm. The companion show() builds the title, message and both
 * buttons through MessageDialogBuilder, and it does nothing when a fragment with the same tag is
 * already present.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

class TurnOnNotificationDialog : SimpleCenterDialog() {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // The lookup uses the same tag as show() below, so a second copy does not stack while
            // one is already attached.
            val existing = fragmentManager.findFragmentByTag("TurnOnNotificationDialog")
            if (existing != null) {
                return
            }

            val dialog = TurnOnNotificationDialog()
            dialog.applyArguments(
                MessageDialogBuilder()
                    .setTitle(ResourceStrings.getString("ob_push_enbale"))
                    .setActionMode(0)
                    .setMessage(ResourceStrings.getString("ob_market_notify_setting_tips"))
                    .setPositiveWithCode(ResourceStrings.getString("ob_alert_enable"))
                    .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
                    .getArgs()
            )
            dialog.show(fragmentManager, "TurnOnNotificationDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The positive button gets its own handler so that it opens the system settings and then
        // dismisses the dialog.
        getPositiveButton().setOnClickListener { v -> onEnableClicked(v) }
    }

    private fun onEnableClicked(view: View) {
        AppSession.openNotificationSettings(requireContext())
        dismiss()
    }
}
