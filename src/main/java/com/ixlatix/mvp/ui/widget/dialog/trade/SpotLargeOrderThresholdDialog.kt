/*
 * Shows a bottom sheet for entering an order amount threshold and hands the entered text back to
 * whoever listens for RESULT_THRESHOLD_SETTING. show() builds the sheet arguments, adding the
 * initial value and unit only when they are non-null. onViewCreated reads those arguments into the
 * number input and wires titleView's click as the confirm action. The confirm action sets
 * confirmed, publishes KEY_RESULT and dismisses. The confirmed flag lets notifyDismissResult send
 * its separate analytics event only for dismissals that did not go through confirm.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSpotLargeOrderThresholdBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.utilslib.DecimalUtils

class SpotLargeOrderThresholdDialog : BaseBottomDialogV2() {
    private var _binding: DialogSpotLargeOrderThresholdBinding? = null
    /**
     * Valid only between getContentView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in the confirm handler before dismissing, so notifyDismissResult skips its own analytics
     * event for that dismissal.
     */
    private var confirmed = false

    override fun getContentView(): View {
        _binding = DialogSpotLargeOrderThresholdBinding.inflate(
            LayoutInflater.from(requireContext()),
            getContentContainer(),
            false
        )
        return binding.root
    }

    override fun notifyDismissResult() {
        if (!confirmed) {
            // The safe calls on _binding pass null as the value when the view binding has already
            // been cleared.
            SpotTradeAnalytics.trackThresholdClick("取消", _binding?.input?.getTextValue())
        }
        super.notifyDismissResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input accepts at most 9 integer digits and 4 decimals, so 123456789.1234 is the
        // largest value that fits.
        with(binding.input) {
            setTitle(ResourceStrings.getString("ob_common_order_amount"))
            startTextView?.setTextFromKey("ob_greater_than_or_equal")
            addWatcher(object : NumberInputView.TextChangeListener {
                override fun afterTextChanged(s: CharSequence?) = updateConfirmButton()
            })
            setIntegerPartLength(9)
            setScale(4)
            // When show() received null, the key is absent, and null reaches setText and
            // setEndText.
            setText(requireArguments().getString(KEY_INIT_VALUE))
            setEndText(requireArguments().getString(KEY_UNIT))
        }
        // titleView acts as the confirm button, and updateConfirmButton enables or disables it.
        titleView?.setOnClickListener {
            confirmed = true
            SpotTradeAnalytics.trackThresholdClick("确认", binding.input.getTextValue())
            val result = Bundle()
            result.putString(KEY_RESULT, binding.input.getTextValue())
            // The result carries the raw input text rather than a parsed number, so listeners must
            // parse it themselves.
            setFragmentResult(RESULT_THRESHOLD_SETTING, result)
            dismissAllowingStateLoss()
        }
        // Sets the initial enabled state from the prefilled text, whether or not setText triggered
        // the watcher.
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // Runs on every text change and once after setup, so confirm is enabled only while
        // DecimalUtils.isPositive accepts the current text.
        titleView?.isEnabled = DecimalUtils.isPositive(binding.input.getTextValue())
    }

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            initValue: String?,
            unit: String?,
        ) {
            // A second call while a dialog with this tag exists returns silently, and the open
            // dialog keeps its current values.
            if (manager.findFragmentByTag(TAG) != null) return
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_order_large_of_delegate"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs()
            // Null arguments are left out of the bundle rather than stored as null entries.
            initValue?.let { args.putString(KEY_INIT_VALUE, it) }
            unit?.let { args.putString(KEY_UNIT, it) }
            SpotLargeOrderThresholdDialog().apply { arguments = args }
                .show(manager, TAG)
        }

        private const val TAG = "SpotLargeOrderThresholdDialog"

        const val RESULT_THRESHOLD_SETTING = "RESULT_THRESHOLD_SETTING"

        const val KEY_RESULT = "KEY_RESULT"

        const val KEY_INIT_VALUE = "KEY_INIT_VALUE"

        const val KEY_UNIT = "KEY_UNIT"
    }
}
