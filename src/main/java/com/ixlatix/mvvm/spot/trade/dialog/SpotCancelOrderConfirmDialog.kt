/*
 * Shows a centered confirmation dialog whose message text and gravity come from its arguments,
 * with a checkbox and a positive button. Tapping the positive button writes the action code and
 * checkbox state into the arguments bundle. It publishes that bundle as a fragment result under
 * the key "SpotCancelOrderConfirmDialog" and then dismisses. Callers pass arg_message,
 * arg_message_gravity and arg_positive_code through show.
 */
package com.ixlatix.mvvm.spot.trade.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSpotCancelOrderConfirmDialogBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class SpotCancelOrderConfirmDialog : BaseCenterDialog() {
    /**
     * Holds a value only between getContentView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: DialogSpotCancelOrderConfirmDialogBinding? = null
    private val binding
        get() = _binding!!

    override fun getContentView(): View {
        return DialogSpotCancelOrderConfirmDialogBinding.inflate(layoutInflater).let {
            _binding = it
            it.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches won't dismiss it, so the user must act on the dialog's
        // own buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            message.text = requireArguments().getString("arg_message")
            // getInt yields 0 when arg_message_gravity is missing.
            message.gravity = requireArguments().getInt("arg_message_gravity")
            checkBox.setText(ResourceStrings.getString("ob_common_none_reminder"))
            this@SpotCancelOrderConfirmDialog.getPositiveButton().setOnClickListener { onPositiveClick(this@SpotCancelOrderConfirmDialog, it) }
        }
    }

    companion object {
        private fun onPositiveClick(dialog: SpotCancelOrderConfirmDialog, clickEvent: View) {
            val bundle: Bundle = dialog.requireArguments()
            // The result is the arguments bundle itself, so listeners also see the arg_ keys; a
            // missing arg_positive_code gives 0.
            bundle.putInt("result_action_code", bundle.getInt("arg_positive_code"))
            bundle.putBoolean("result_key_is_no_more_tip", dialog.binding.checkBox.isChecked)
            dialog.setFragmentResult("SpotCancelOrderConfirmDialog", bundle)
            // Allowing state loss avoids an exception if the click arrives after the host saved
            // its state.
            dialog.dismissAllowingStateLoss()
        }

        fun show(fragment: FragmentManager, bundle: Bundle) {
            // Returns early when a dialog with this tag is already attached, so repeated calls
            // show only one.
            if (fragment.findFragmentByTag("SpotCancelOrderConfirmDialog") != null) {
                return
            }
            SpotCancelOrderConfirmDialog()
                .apply {
                    arguments = bundle
                }
                .show(fragment, "SpotCancelOrderConfirmDialog")
        }
    }
}
