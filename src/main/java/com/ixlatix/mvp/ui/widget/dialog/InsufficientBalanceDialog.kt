/*
 * Shows a centered message dialog for an insufficient balance with two buttons, and reports which
 * one was tapped through the Fragment Result API. The companion show builds the title, message and
 * button texts, stores the caller's coin in the arguments and adds the dialog under a fixed tag.
 * onViewCreated then wires both buttons to dismiss the dialog and post a result under that same
 * key.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.callback3.ClickDebounceListener
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

class InsufficientBalanceDialog : SimpleCenterDialog() {

    companion object {
        fun show(fragmentManager: FragmentManager, coin: String?) {
            // If a dialog already exists under this tag, the call does nothing, so repeated calls
            // never stack copies.
            if (fragmentManager.findFragmentByTag("InsufficientBalanceDialog") != null) return
            val dialog = InsufficientBalanceDialog()
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_insufficient_balance"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_recharge"))
                .setNegative(ResourceStrings.getString("ob_transfer"))
                .setActionMode(3)
                .setMessage(ResourceStrings.getString("ob_insufficient_balance_tips"))
                .getArgs()
            dialog.applyArguments(args)
            // The coin is kept in the arguments bundle so it is still there after the fragment is
            // recreated; it may be null.
            dialog.requireArguments().putString("arg_coin", coin)
            dialog.show(fragmentManager, "InsufficientBalanceDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPositiveButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                dismiss()
                val result = Bundle()
                // Code 20 marks the positive button, and listeners read it from
                // result_action_code.
                result.putInt("result_action_code", 20)
                result.putString("result_coin", requireArguments().getString("arg_coin"))
                parentFragmentManager.setFragmentResult("InsufficientBalanceDialog", result)
            }
        })

        getNegativeButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                dismiss()
                val result = Bundle()
                // This uses the same result key as the positive button and is told apart only by
                // code 21.
                result.putInt("result_action_code", 21)
                result.putString("result_coin", requireArguments().getString("arg_coin"))
                parentFragmentManager.setFragmentResult("InsufficientBalanceDialog", result)
            }
        })
    }
}
