/*
 * Shows a centered dialog asking the user to log in, replacing whatever dialog holds the shared
 * tag, and starts the login flow from its positive button.
 */
package com.ixlatix.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

class NeedLoginDialog : SimpleCenterDialog() {

    companion object {
        fun show(fragmentManager: FragmentManager, arguments: Bundle) {
            // The lookup uses the base class tag, so any SimpleCenterDialog shown with that tag is
            // dismissed, not only an earlier login prompt.
            val existing = fragmentManager.findFragmentByTag(SimpleCenterDialog.TAG) as? SimpleCenterDialog
            if (existing != null) {
                existing.dismissAllowingStateLoss()
            }
            val dialog = NeedLoginDialog().apply {
                applyArguments(arguments)
            }
            dialog.show(fragmentManager, SimpleCenterDialog.TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPositiveButton().setOnClickListener {
            onLoginClicked(it)
        }
    }

    private fun onLoginClicked(view: View) {
        LoginHelper.newInstance()
            .loginWithCallback(context){
                onLoginDone()
            }
        // The dialog closes right after login starts rather than waiting for the callback.
        dismissAllowingStateLoss()
    }

    private fun onLoginDone(){
    }

}
