/*
 * Center dialog telling the user that closing all positions failed, with a single acknowledge
 * button. The init block sets the message and button label through MessageDialogBuilder.
 * onViewCreated copies the message from the arguments into the layout's text view.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesCancelAllFailBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class CancelAllPositionFailDialog : BaseCenterDialog() {

    private var binding: DialogFuturesCancelAllFailBinding? = null
    private fun getBinding(): DialogFuturesCancelAllFailBinding? {
        return binding
    }

    init {
        // Running in the constructor gives every instance the same arguments, including one the
        // system recreates through the no-argument constructor.
        applyArguments(
            MessageDialogBuilder()
                .setMessage(ResourceStrings.getString( "ob_contract_close_all_fail_tip"))
                .setPositive(ResourceStrings.getString( "ob_i_ready_know"))
                .setActionMode(0)
                .args
        )
    }

    override fun getContentView(): View {
        return DialogFuturesCancelAllFailBinding.inflate(LayoutInflater.from(requireContext())).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments are set; the code relies on setMessage having
        // stored the text under "arg_message".
        val message = requireArguments().getCharSequence("arg_message")
        with(getBinding()!!){
            text.setText(message)
        }
    }

}
