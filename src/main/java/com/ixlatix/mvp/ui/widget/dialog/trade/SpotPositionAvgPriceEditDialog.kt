/*
 * Shows a bottom dialog with one number input, prefilled with an average cost price, and hands the
 * edited value back to the caller through the fragment result API. Launcher.show puts the currency
 * and starting price into the arguments. onViewCreated fills the input from them and re-runs
 * updateSaveEnabled on every text change. Tapping titleView counts as saving: it sends a bundle
 * under "spot_position_avg_price_edit" with the unchanged currency and the typed price, then
 * dismisses.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSpotPositionAvgPriceEditBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.input.NumberInputView

class SpotPositionAvgPriceEditDialog : BaseBottomDialogV2() {
    /**
     * Holds the inflated layout only between getContentView and onDestroyView; reading binding
     * outside that span throws.
     */
    private var _binding: DialogSpotPositionAvgPriceEditBinding? = null
    private val binding: DialogSpotPositionAvgPriceEditBinding
        get() = _binding!!



    override fun getContentView(): View {
        _binding = DialogSpotPositionAvgPriceEditBinding.inflate(LayoutInflater.from(requireContext()), getContentContainer(), false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The starting price comes from the arguments written by show, and the same key carries
        // the edited value back on save.
        val avgPrice = requireArguments().getString("key_avg_price")
        binding.input.setTitle(ResourceStrings.getString("ob_spot_cost_price"))
        binding.input.setText(avgPrice)
        binding.input.addWatcher(
            object : NumberInputView.TextChangeAdapter() {
                override fun afterTextChanged(s: CharSequence?) {
                    updateSaveEnabled()
                }
            }
        )
        // titleView comes from the base dialog and acts as the save button; when it is null, both
        // the click listener and the enable toggling are skipped.
        titleView?.setOnClickListener { onSaveClicked() }
        // Runs once here so the save state matches the prefilled text before any edit fires the
        // watcher.
        updateSaveEnabled()
    }

    private fun onSaveClicked() {
        val result = Bundle()
        // Currency is passed through from the arguments unchanged, pairing the new price with the
        // position the dialog was opened for.
        result.putString("key_currency", requireArguments().getString("key_currency"))
        result.putString("key_avg_price", binding.input.getTextValue())
        // The result goes to listeners registered for this key on the parent fragment manager;
        // dismissAllowingStateLoss then closes without throwing if state was already saved.
        setFragmentResult("spot_position_avg_price_edit", result)
        dismissAllowingStateLoss()
    }

    private fun updateSaveEnabled() {
        val saveView = titleView
        if (saveView != null) {
            // Only emptiness is checked: any non-empty text, such as "0", enables save, because
            // the value is not parsed here.
            saveView.setEnabled(!TextUtils.isEmpty(binding.input.getTextValue()))
        }
    }

    companion object Launcher {
        private const val TAG = "SpotPositionAvgPriceEditDialog"

        fun show(fragmentManager: FragmentManager, currency: String?, avgPrice: String?) {
            // If a dialog is already added under TAG, the call does nothing, so repeated taps do
            // not stack dialogs; the open one keeps its original currency and price.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            val dialog = SpotPositionAvgPriceEditDialog()
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_spot_edit_cost_price_title"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_save"))
                .setBottomActionMode(2)
                .getArgs()
            args.putString("key_currency", currency)
            args.putString("key_avg_price", avgPrice)
            dialog.setArguments(args)
            dialog.show(fragmentManager, TAG)
        }
    }
}
