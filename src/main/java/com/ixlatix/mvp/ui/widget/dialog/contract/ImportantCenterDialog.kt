/*
 * Shows a centred two-button dialog and reports which button was pressed to the parent fragment
 * manager. show does nothing if the tag is already in use; otherwise it applies the caller's
 * bundle and action mode 3. Either button dismisses the dialog, writes result_action_code (1 for
 * positive, 2 for negative) into that same arguments bundle, and posts the bundle as a result. The
 * result key is always "ImportantCenterDialog", even when a different tag is passed, so the
 * listener receives the caller's own arguments plus the code.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.callback3.ClickDebounceListener
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

class ImportantCenterDialog : SimpleCenterDialog() {

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            args: Bundle,
            tag: String = "ImportantCenterDialog",
        ) {
            if (fragmentManager.findFragmentByTag(tag) != null) return
            val dialog = ImportantCenterDialog()
            dialog.applyArguments(args)
            dialog.setActionMode(3)
            dialog.show(fragmentManager, tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The debounced listener ignores rapid repeat taps, so one press produces at most one
        // result.
        getPositiveButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                dismiss()
                requireArguments().putInt("result_action_code", 1)
                parentFragmentManager.setFragmentResult(
                    "ImportantCenterDialog",
                    requireArguments()
                )
            }
        })
        getNegativeButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                dismiss()
                requireArguments().putInt("result_action_code", 2)
                parentFragmentManager.setFragmentResult(
                    "ImportantCenterDialog",
                    requireArguments()
                )
            }
        })
    }
}
