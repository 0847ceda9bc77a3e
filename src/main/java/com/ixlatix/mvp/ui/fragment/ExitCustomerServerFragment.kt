/*
 * A centered dialog that consumes Back key presses and is opened through replaceAndShow, which
 * keeps at most one instance under its fixed tag.
 */
package com.ixlatix.mvp.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

class ExitCustomerServerFragment : SimpleCenterDialog() , DialogInterface.OnKeyListener {

    companion object {
        @JvmStatic
        fun replaceAndShow(fragmentManager: FragmentManager, bundle: Bundle) {
            val fmTag = "ExitCustomerServerFragment"
            // Any dialog already shown under the tag is dismissed before the new one is shown;
            // dismissAllowingStateLoss does not throw if state has already been saved.
            val oldDialog = fragmentManager.findFragmentByTag(fmTag) as? ExitCustomerServerFragment
            oldDialog?.dismissAllowingStateLoss()
            ExitCustomerServerFragment().apply {
                applyArguments(bundle)
            }.show(fragmentManager, fmTag)
        }
    }

    /**
     * Consumes only the ACTION_DOWN of Back; every other key and action returns false and falls
     * through to default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                return true
            }
        }
        return false
    }

    override fun getResultKey(): String = "ExitCustomerServerFragment"
}
