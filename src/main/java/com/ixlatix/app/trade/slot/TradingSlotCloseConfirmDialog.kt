/*
 * Asks the user to confirm closing the trading slot and returns the choice through the Fragment
 * Result API. show builds the title, the button labels and the button codes, and skips showing
 * when a dialog with the same tag already exists. Each button copies its code and the "don't
 * prompt again" checkbox state into the arguments bundle, posts it under the key
 * "TradingSlotCloseConfirmDialog", then dismisses. The skip flag lives in the key-value cache and
 * is only written by enableSkipConfirm; the dialog itself only reports the checkbox state.
 */
package com.ixlatix.app.trade.slot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogTradingSlotCloseConfirmBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class TradingSlotCloseConfirmDialog : BaseCenterDialog() {

    private var _binding: DialogTradingSlotCloseConfirmBinding? = null
    /**
     * Valid only between getContentView and onDestroyView; any access outside that span throws.
     */
    private val binding: DialogTradingSlotCloseConfirmBinding
        get() = _binding!!

    companion object {
        fun enableSkipConfirm() {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_slot_skip_confirm", true)
        }

        fun isSkipConfirm(): Boolean =
            CacheManager.getKeyValueCache().getBoolean("sf_trading_slot_skip_confirm", false)

        fun show(fragmentManager: FragmentManager) {
            // The tag matches the one passed to show below, so repeated calls while the dialog is
            // attached show it only once.
            if (fragmentManager.findFragmentByTag("TradingSlotCloseConfirmDialog") != null) {
                return
            }
            // Codes 1 (close) and 2 (keep) identify which button was pressed.
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_notification_custom_disable_title"))
                .setActionMode(2)
                .setNegativeWithCode(ResourceStrings.getString("ob_close"), 1)
                .setPositiveWithCode(ResourceStrings.getString("ob_notification_custom_keep"), 2)
                .args

            TradingSlotCloseConfirmDialog().apply {
                arguments = args
            }.show(fragmentManager, "TradingSlotCloseConfirmDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss it, so a result is posted only through
        // the two buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold on to a destroyed view.
        _binding = null
    }

    override fun getContentView(): View = DialogTradingSlotCloseConfirmBinding.inflate(layoutInflater)
        .also { _binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.text = ResourceStrings.getString("ob_notification_custom_disable_desc")
        binding.checkBox.setText(ResourceStrings.getString("ob_notification_custom_not_prompt"))
        getNegativeButton().setOnClickListener {
            val bundle = requireArguments()
            // The arguments bundle itself is reused as the result, so it carries the builder's
            // arguments alongside the two result keys.
            bundle.putInt("result_action_code", bundle.getInt("arg_negative_code"))
            bundle.putBoolean("result_skip_next_confirm", binding.checkBox.isChecked)
            setFragmentResult("TradingSlotCloseConfirmDialog", bundle)
            dismissAllowingStateLoss()
        }
        getPositiveButton().setOnClickListener {
            val bundle = requireArguments()
            bundle.putInt("result_action_code", bundle.getInt("arg_positive_code"))
            bundle.putBoolean("result_skip_next_confirm", binding.checkBox.isChecked)
            setFragmentResult("TradingSlotCloseConfirmDialog", bundle)
            dismissAllowingStateLoss()
        }
    }
}
